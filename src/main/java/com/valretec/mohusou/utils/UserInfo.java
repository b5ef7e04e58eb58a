/*
 * Reads and writes the logged-in user's values in the app's private SharedPreferences file and
 * builds URL query fragments from them. String values go through getData and setData, which open
 * the file through the Context passed in. The login and list-refresh flags go through UiHelper
 * instead. Missing keys read as empty strings, so the fragments still contain the parameter names,
 * with empty values.
 */
package com.valretec.mohusou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valretec.mohusou.mohusou.MyContext;

public class UserInfo {
    /*
    *   用户的id
    * */
    public static String getUid(Context context){
        // Reads key "tb_id", which is a different key from the "uid" that getUrl_part uses.
        String uid = getData(context,"tb_id");
        return uid;
    }
    /*
    *   用户登陆的参数
    * */
    public static String getUrl_part(Context context){
        String uid = getData(context,"uid");
        String token = getData(context,"token");
        // Plain concatenation without encoding: for example, uid "7" and token "abc" give
        // "&uid=7&token=abc".
        return "&uid="+uid + "&token="+ token;
    }
    /*
    *   用户的token
    * */
    public static String getToken(Context context){
        String token = getData(context,"token");
        return token;
    }
    /*
    *   经度纬度
    * */
    public static String getXY(Context context){
        String la = getData(context,"latitude");
        String lo = getData(context,"longitude");
        // Longitude comes first, for example "&longitude=116.4&latitude=39.9".
        return "&longitude="+lo + "&latitude="+ la;
    }
    /**
     * @return --true 表示登陆了
     */
    public static boolean getLogInState(Context context) {
        boolean state = UiHelper.getShareBooleanData(context, "loginstate", false);
        return state;
    }

    /**
     * Returns the state it was given, so a caller can store and use it in one expression.
     */
    public static boolean setLogInState(Context context, boolean state) {
        UiHelper.setShareBooleanData(context, "loginstate", state);
        return state;
    }
    /**
    *  列表是否需要刷新
    * */
    public static boolean getRefushState(Context context) {
        boolean state = UiHelper.getShareBooleanData(context, "listrefush", false);
        return state;
    }

    public static boolean setRefushState(Context context, boolean state) {
        UiHelper.setShareBooleanData(context, "listrefush", state);
        return state;
    }
    public static void setData(Context context,String key , String value) {
        SharedPreferences sp = context.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key,value);
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here.
        editor.commit();
    }
    public static String getData(Context context,String key) {
        // Uses the same file name as SaveUtil, so each class sees the keys the other writes.
        SharedPreferences sp = context.getSharedPreferences(getPackageName(),Context.MODE_PRIVATE);//获取share
        String msg= sp.getString(key,"");
        return msg;
    }





    //获取app包名
    private static String getPackageName(){
        return MyContext.getInstance().getApplicationContext() != null ?
                MyContext.getInstance().getApplicationContext().getPackageName() : null;
    }
}
