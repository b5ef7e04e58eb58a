/*
 * Binds a cursor of saved search records to a list, putting each row's name column into the
 * TextView with the id tv_local_history in the row view.
 */
package com.valretec.mohusou.mvp.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.valretec.mohusou.R;

public class SeekRecordAdapter extends SimpleCursorAdapter{
    private Cursor cursor;
    private Context context;
    private LayoutInflater inflater;
    private TextView mTextView;

    public SeekRecordAdapter(Context context, int layout, Cursor c, String[] from, int[] to,
                               int flags) {
        super(context, layout, c, from, to, flags);
        cursor = c;
        this.context = context;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        if(view==null){
            view = inflater.inflate(R.layout.item_seek_record,null);
        }
        // The row layout must contain tv_local_history, and the cursor must have a column named
        // name; a missing column gives index -1 and getString then fails.
        mTextView = (TextView) view.findViewById(R.id.tv_local_history);
        mTextView.setText(cursor.getString(cursor.getColumnIndex("name")));
    }


}
