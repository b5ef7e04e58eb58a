/*
 * SQLiteOpenHelper for a phones database that has a phone table and a message table. The insert,
 * delete, deleteAll and update methods each store a writable handle in the shared db field, run
 * one statement on the phone table and then close that handle. query instead keeps its handle open
 * for the cursor it returns.
 */
package com.valretec.mohusou.mvp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OpenHelper extends SQLiteOpenHelper {

    private static final String CREATE_TBL_PHONE = "create table phone(_id integer primary key autoincrement, name text, sex text, number text, desc text)";
    private static final String CREATE_TBL_MESSAGE = "create table message(_id integer primary key autoincrement, msg text, number text)";
    public static final String DB_NAME = "phones.db";
    private static final String TABLE_NAME_PHONE = "phone";
    private static final String TABLE_NAME_MESSAGE = "message";
    private Context mContext;
    private SQLiteDatabase db;

    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Uses DB_NAME and the default cursor factory; a version higher than the stored one makes the
     * framework call onUpgrade.
     */
    public OpenHelper(Context context, int version) {
        this(context, DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TBL_PHONE);
        db.execSQL(CREATE_TBL_MESSAGE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade throws away both tables and all their rows, then rebuilds them empty through
        // onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_PHONE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_MESSAGE);
        onCreate(db);
    }


    @Override
    public void close() {
        // Closes the handle held in db, which open or query sets, instead of calling the
        // superclass close.
        db.close();
    }

    public void open() {
        db = getWritableDatabase();
    }

    public void insert(String nameStr, String sexStr, String numberStr, String descStr) {
        open();
        ContentValues values = new ContentValues();
        values.put("name", nameStr);
        values.put("sex", sexStr);
        values.put("number", numberStr);
        values.put("desc", descStr);
        db.insert(TABLE_NAME_PHONE, null, values);
        close();
    }

    public void delete(int id) {
        open();
        // The id is bound as text to the _id=? placeholder; an id that matches no row deletes
        // nothing.
        db.delete(TABLE_NAME_PHONE, "_id=?", new String[]{String.valueOf(id)});
        close();
    }

    public void deleteAll() {
        open();
        // A null where clause removes every row of the phone table, while the table itself stays.
        db.delete(TABLE_NAME_PHONE, null, null);
        close();
    }

    public void update(ContentValues values, String whereClause, String[] whereArgs) {
        open();
        db.update(TABLE_NAME_PHONE, values, whereClause, whereArgs);
        close();
    }

    public Cursor query() {
        db = getReadableDatabase();
        // Selects every column of every phone row in storage order; the returned cursor depends on
        // db staying open until the caller is done with it.
        Cursor c = db.query(TABLE_NAME_PHONE, null, null, null, null, null, null);
        return c;
    }
}
