/*
 * Stores and reads chat log entries in the roobWechat table, keyed by a user id and device id
 * pair, through a WechatOpenHelper opened on each call. insert and updata copy a ListBean's
 * content, creation time, played flag, send type and type into columns, and updata picks rows only
 * by the time column. queryAll rebuilds ListBeans from the matching rows, while queryAlltime
 * returns only their time strings. Both read the cursor backwards, and calls share no state
 * besides the database file.
 */
package com.elreria.loye.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elreria.loye.info.ImLogInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryDBUtils {

    public static void insert(Context context, String userid, String deviceid, ImLogInfo.ListBean listBean){
        WechatOpenHelper mDbHelper = new WechatOpenHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("deviceid", deviceid);
        values.put("userid", userid);
        values.put("content", listBean.getContent());
        values.put("time", listBean.getCreated_at());
        // The column is an int, so the played boolean is stored as 1 or 0, and queryAll reads any
        // value above 0 back as true.
        values.put("isPlay", listBean.getisPlayed()?1:0);
        values.put("sendtype",listBean.getSendtype());
        values.put("type", listBean.getType());


        db.insert("roobWechat",null, values);
    }

    /**
     * args fills the single ? in "time = ?", so it needs exactly one value. Every row with that
     * time is overwritten, including its userid and deviceid, whichever user or device it belonged
     * to.
     */
    public static void updata(Context context, String userid,String deviceid , ImLogInfo.ListBean listBean, String[] args){
        WechatOpenHelper mDbHelper = new WechatOpenHelper(context);
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("userid",userid);
        values.put("deviceid",deviceid);
        values.put("content", listBean.getContent());
        values.put("time", listBean.getCreated_at());
        values.put("isPlay",listBean.getisPlayed()?1:0);
        values.put("sendtype",listBean.getSendtype());
        values.put("type", listBean.getType());


        db.update("roobWechat", values,"time = ?",args);
    }


    /**
     * Returns null, not an empty list, when either id is null. Otherwise it returns a list that
     * may be empty. Rows are read from moveToLast back through moveToPrevious, so the list holds
     * the cursor's order reversed: cursor rows A, B, C give [C, B, A].
     */
    public static List<ImLogInfo.ListBean> queryAll(Context context, String userid, String deviceid){
        List<ImLogInfo.ListBean> list = null;
        if (userid != null && deviceid != null){
            list = new ArrayList<>();
            WechatOpenHelper mDbHelper = new WechatOpenHelper(context);
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            // A null projection selects every column, which the getColumnIndexOrThrow lookups
            // below depend on for all five names.
            String[] projection = null;
            String selection = "userid = ? and deviceid = ?";
            String[] selectionArgs = { userid,deviceid};
            Cursor c = db.query("roobWechat",projection,selection,selectionArgs,null,null,null);

            // moveToLast is false only when no row matched, and the list then stays empty.
            if(c.moveToLast()){
                do {
                    String content = c.getString(c.getColumnIndexOrThrow("content"));
                    String time = c.getString(c.getColumnIndexOrThrow("time"));
                    boolean isPlay = c.getInt(c.getColumnIndexOrThrow("isPlay")) > 0 ? true : false;
                    int sendtype = c.getInt(c.getColumnIndexOrThrow("sendtype"));
                    int type = c.getInt(c.getColumnIndexOrThrow("type"));
                    ImLogInfo.ListBean mListBean = new ImLogInfo.ListBean();
                    mListBean.setContent(content);
                    mListBean.setCreated_at(time);
                    mListBean.setisPlayed(isPlay);
                    mListBean.setSendtype(sendtype);
                    mListBean.setType(type);
                    list.add(mListBean);
                }while (c.moveToPrevious());
            }
            // The cursor is closed only after the loop has copied every value out of it.
            c.close();

        }
        return list;
    }


    /**
     * Applies the same null rule, filter and reversed order as queryAll but keeps only the time
     * column. These are the values that updata matches on.
     */
    public static List<String> queryAlltime(Context context, String userid, String deviceid){
        List<String> list = null;
        if (userid != null && deviceid != null){
            list = new ArrayList<>();
            WechatOpenHelper mDbHelper = new WechatOpenHelper(context);
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            String[] projection = null;
            String selection = "userid = ? and deviceid = ?";
            String[] selectionArgs = { userid,deviceid};
            Cursor c = db.query("roobWechat",projection,selection,selectionArgs,null,null,null);

            if(c.moveToLast()){
                do {
                    String time = c.getString(c.getColumnIndexOrThrow("time"));
                    list.add(time);
                }while (c.moveToPrevious());
            }
            c.close();

        }
        return list;
    }


}
