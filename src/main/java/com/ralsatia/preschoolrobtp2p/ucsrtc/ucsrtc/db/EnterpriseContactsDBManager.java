/*
 * Reads and rewrites the local enterprise_contacts table, whose rows carry the columns cid, cname,
 * sid, sname, sub_sid, sub_sname, eid, ename, emobile, esex, eduty and portraituri. Callers reach
 * one shared instance through getInstance and can drill down in steps: distinct sname values
 * first, then distinct sub_sname values for a chosen sid, then distinct ename values for a chosen
 * sub_sid. Lookups by eid or by name are also available. Each query opens its own cursor on
 * sqliteDB(), prints and swallows any exception, and closes the cursor in finally, so a failure
 * shows up as an empty list, an empty string or null. insert(EnterpriseContacts) replaces the
 * whole table inside one transaction.
 */
package com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.EnterpriseContacts;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.EnterpriseContactsInfo;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseContactsDBManager extends AbsDBManager implements IDBManager<EnterpriseContactsInfo>{

    /**
     * Single shared instance, built lazily by getInstance; every query in this class also goes
     * through getInstance().sqliteDB() rather than this directly.
     */
    private static EnterpriseContactsDBManager mInstance;

    public static EnterpriseContactsDBManager getInstance() {
        if (mInstance == null) {
            // Built with the context from MainApplication on the first call; later calls return
            // the same object.
            mInstance = new EnterpriseContactsDBManager(MainApplication.getInstance().getContext());
        }
        return mInstance;
    }

    private EnterpriseContactsDBManager(Context context) {
        super(context);
    }

    /**
     * 获取一级部门
     * @return
     */
    public List<EnterpriseContactsInfo> getFirstDepartList(){
        // Scans every row and keeps one entry per distinct sname, in first-seen order, with only
        // sname and sid filled in.
        List<EnterpriseContactsInfo> list =new ArrayList<>();
        Cursor cursor=null;
        try {
            String sql="SELECT * FROM enterprise_contacts";
            cursor=getInstance().sqliteDB().rawQuery(sql,null);
            while (cursor.moveToNext()){
                EnterpriseContactsInfo info=new EnterpriseContactsInfo();
                String sname=cursor.getString(cursor.getColumnIndex("sname"));
                String sid=cursor.getString(cursor.getColumnIndex("sid"));
                // The empty-list branch only stores the first row; the duplicate scan below would
                // reach the same result for it.
                if (list.size()==0){
                    info.sname=sname;
                    info.sid=sid;
                    list.add(info);
                    continue;
                }
                boolean isInclude = false;
                // Duplicates are judged by sname alone, so the first row's sid wins: rows (sid 1,
                // A), (sid 2, A), (sid 3, B) give [A/1, B/3]. The scan is linear per row, so the
                // work grows with the square of the row count.
                for (EnterpriseContactsInfo isonly:list) {
                    if (isonly.sname.equals(sname)) {
                        isInclude = true;
                        break;
                    }
                }
                if (!isInclude){
                    info.sname=sname;
                    info.sid=sid;
                    list.add(info);
                }
            }
        } catch (  Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null)
                cursor.close();
        }
        return list;
    }
    /**
     * 获取二级部门
     * @return
     */
    public List<EnterpriseContactsInfo>getSecondDepartList(String sid){
        // Same distinct-by-name scan as getFirstDepartList, limited to rows whose sid equals the
        // argument and keyed on sub_sname, with only sub_sname and sub_sid set.
        List<EnterpriseContactsInfo> list =new ArrayList<>();
        Cursor cursor=null;
        try {
            String sql="SELECT * FROM enterprise_contacts where sid=?";
            cursor=getInstance().sqliteDB().rawQuery(sql,new String[]{sid});
            while (cursor.moveToNext()){
                EnterpriseContactsInfo info=new EnterpriseContactsInfo();
                String sub_sname=cursor.getString(cursor.getColumnIndex("sub_sname"));
                String sub_sid=cursor.getString(cursor.getColumnIndex("sub_sid"));
                if (list.size()==0){
                    info.sub_sname=sub_sname;
                    info.sub_sid=sub_sid;
                    list.add(info);
                    continue;
                }
                boolean isInclude = false;
                for (EnterpriseContactsInfo isonly:list) {
                    if (isonly.sub_sname.equals(sub_sname)) {
                        isInclude = true;
                        break;
                    }
                }
                if (!isInclude){
                    info.sub_sname=sub_sname;
                    info.sub_sid=sub_sid;
                    list.add(info);
                }
            }
        } catch (  Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null)
                cursor.close();
        }
        return list;
    }
    /**
     * 获取分机部门
     * @return
     */
    public List<EnterpriseContactsInfo>getDepartNumberList(String sub_sid){
        // Distinct by ename among rows with the given sub_sid; a later row whose ename was already
        // seen is dropped even if its eid differs, and only ename and eid are set.
        List<EnterpriseContactsInfo> list =new ArrayList<>();
        Cursor cursor=null;
        try {
            String sql="SELECT * FROM enterprise_contacts where sub_sid=?";
            cursor=getInstance().sqliteDB().rawQuery(sql,new String[]{sub_sid});
            while (cursor.moveToNext()){
                EnterpriseContactsInfo info=new EnterpriseContactsInfo();
                String ename=cursor.getString(cursor.getColumnIndex("ename"));
                String eid=cursor.getString(cursor.getColumnIndex("eid"));
                if (list.size()==0){
                    info.ename=ename;
                    info.eid=eid;
                    list.add(info);
                    continue;
                }
                boolean isInclude = false;
                for (EnterpriseContactsInfo isonly:list) {
                    if (isonly.ename.equals(ename)) {
                        isInclude = true;
                        break;
                    }
                }
                if (!isInclude){
                    info.ename=ename;
                    info.eid=eid;
                    list.add(info);
                }
            }
        } catch (  Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null)
                cursor.close();
        }
        return list;
    }
    /**
     * 根据eid查询ename
     * @return
     */

    public  String findByEid(String eid){
        // Returns the ename of the first row with this eid, or an empty string when no row matches
        // or the query throws.
        Cursor cursor=null;
        try {
            String sql="SELECT * FROM enterprise_contacts where eid=?";
            cursor=getInstance().sqliteDB().rawQuery(sql,new String[]{eid});
            if (cursor.moveToFirst()){
                return cursor.getString(cursor.getColumnIndex("ename"));
            }
        } catch (  Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null)
                cursor.close();
        }
        return "";
    }
    /**
     * 根据eid查询emobile
     * @return
     */

    public  String findEmobileByEid(String eid){
        // Same lookup as findByEid but reads emobile; an empty string means no match or a failure.
        Cursor cursor=null;
        try {
            String sql="SELECT * FROM enterprise_contacts where eid=?";
            cursor=getInstance().sqliteDB().rawQuery(sql,new String[]{eid});
            if (cursor.moveToFirst()){
                return cursor.getString(cursor.getColumnIndex("emobile"));
            }
        } catch (  Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null)
                cursor.close();
        }
        return "";
    }
    /**
     * 根据ename模糊查询name
     * @return
     */

    public  List<EnterpriseContactsInfo> findByBlurName(String ename){
        Cursor cursor=null;
        List<EnterpriseContactsInfo> list=new ArrayList<>();
        try {
            String sql="SELECT * FROM enterprise_contacts where ename LIKE ?";
            // Appending % makes this a prefix match: Ann finds Ann and Anna but not Joann. Only
            // ename is set on each result, and duplicate names are kept.
            cursor=getInstance().sqliteDB().rawQuery(sql,new String[]{ename+"%"});
            while (cursor.moveToNext()){
                EnterpriseContactsInfo info=new EnterpriseContactsInfo();
                info.ename=cursor.getString(cursor.getColumnIndex("ename"));
                list.add(info);
            }
        } catch (  Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null)
                cursor.close();
        }
        return list;
    }

    /**
     * 根据ename查询联系人信息
     */

    public EnterpriseContactsInfo getContactNumberInfo( String ename) {
        Cursor cursor=null;
        // Stays null when no row has this ename or the query fails.
        EnterpriseContactsInfo enterpriseContactsInfo=null;
        try {
            String sql="SELECT * FROM enterprise_contacts where ename=?";
            cursor=getInstance().sqliteDB().rawQuery(sql,new String[]{ename});
            // Each matching row overwrites the previous object, so when several rows share the
            // ename the last one read is returned.
            while (cursor.moveToNext()){
                enterpriseContactsInfo=new EnterpriseContactsInfo();
                enterpriseContactsInfo.cid=cursor.getString(cursor.getColumnIndex("cid"));
                enterpriseContactsInfo.cname=cursor.getString(cursor.getColumnIndex("cname"));
                enterpriseContactsInfo.sid=cursor.getString(cursor.getColumnIndex("sid"));
                enterpriseContactsInfo.sname=cursor.getString(cursor.getColumnIndex("sname"));
                enterpriseContactsInfo.sub_sid=cursor.getString(cursor.getColumnIndex("sub_sid"));
                enterpriseContactsInfo.sub_sname=cursor.getString(cursor.getColumnIndex("sub_sname"));
                enterpriseContactsInfo.eid=cursor.getString(cursor.getColumnIndex("eid"));
                enterpriseContactsInfo.ename=cursor.getString(cursor.getColumnIndex("ename"));
                enterpriseContactsInfo.emobile=cursor.getString(cursor.getColumnIndex("emobile"));
                enterpriseContactsInfo.esex=cursor.getString(cursor.getColumnIndex("esex"));
                enterpriseContactsInfo.eduty=cursor.getString(cursor.getColumnIndex("eduty"));
                enterpriseContactsInfo.portraituri=cursor.getString(cursor.getColumnIndex("portraituri"));
            }
        } catch (  Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null)
                cursor.close();
        }
        return enterpriseContactsInfo;
    }

    @Override
    public List<EnterpriseContactsInfo> getAll() {
        // Every row with all twelve columns copied, in cursor order; the list is empty on failure.
        List<EnterpriseContactsInfo> list =new ArrayList<>();
        Cursor cursor=null;
        try {
            String sql="SELECT * FROM enterprise_contacts";
            cursor=getInstance().sqliteDB().rawQuery(sql,null);
            while (cursor.moveToNext()){
                EnterpriseContactsInfo userNumberInfo=new EnterpriseContactsInfo();
                userNumberInfo.cid=cursor.getString(cursor.getColumnIndex("cid"));
                userNumberInfo.cname=cursor.getString(cursor.getColumnIndex("cname"));
                userNumberInfo.sid=cursor.getString(cursor.getColumnIndex("sid"));
                userNumberInfo.sname=cursor.getString(cursor.getColumnIndex("sname"));
                userNumberInfo.sub_sid=cursor.getString(cursor.getColumnIndex("sub_sid"));
                userNumberInfo.sub_sname=cursor.getString(cursor.getColumnIndex("sub_sname"));
                userNumberInfo.eid=cursor.getString(cursor.getColumnIndex("eid"));
                userNumberInfo.ename=cursor.getString(cursor.getColumnIndex("ename"));
                userNumberInfo.emobile=cursor.getString(cursor.getColumnIndex("emobile"));
                userNumberInfo.esex=cursor.getString(cursor.getColumnIndex("esex"));
                userNumberInfo.eduty=cursor.getString(cursor.getColumnIndex("eduty"));
                userNumberInfo.portraituri=cursor.getString(cursor.getColumnIndex("portraituri"));
                list.add(userNumberInfo);
            }
        } catch (  Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null)
                cursor.close();
        }
        return list;
    }

    /**
     * 获取所有联系人姓名
     * @return String类型List
     */
    public List<String> getAllNumberName() {
        // One ename per row with no dedup, so the list size equals the row count unless the query
        // fails.
        List<String> list = new ArrayList<>();
        Cursor cursor=null;
        try {
            String sql="SELECT * FROM enterprise_contacts";
            cursor=getInstance().sqliteDB().rawQuery(sql,null);
            while (cursor.moveToNext()){
                String ename=cursor.getString(cursor.getColumnIndex("ename"));
                list.add(ename);
            }
        } catch (  Exception e) {
            e.printStackTrace();
        }finally {
            if (cursor!=null)
                cursor.close();
        }
        return list;
    }

    @Override
    public EnterpriseContactsInfo getById(String id) {
        return null;
    }

    @Override
    public int deleteById(String id) {
        return 0;
    }

    /**
     * 删除所有联系人信息
     */

    public int deleteAll(){
        // A null whereClause deletes every row; the return value is the number of rows removed.
        return getInstance().sqliteDB().delete("enterprise_contacts",null,null);
    }

    @Override
    public int insert(EnterpriseContactsInfo enterpriseContactsInfo) {
        return 0;
    }
    /**
     * 增加所有联系人信息
     */
    public int insert(EnterpriseContacts enterpriseContacts) {
        // Stays -1 when the input is null or has no contacts; otherwise it ends as the value of
        // the last database.insert, which is the new row id, or -1 if that insert failed.
        int insertCount=-1;
        if(null==enterpriseContacts || enterpriseContacts.contactBook==null||enterpriseContacts.contactBook.size()<=0)
            return insertCount;
        ContentValues contentValues=null;
        SQLiteDatabase database =getInstance().sqliteDB();
        try {
            // The delete and the inserts run after beginTransaction; if anything throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the changes on database
            // back instead of committing them.
            database.beginTransaction();
            // Clears the old rows first so the table ends up holding only the given contact book.
            deleteAll();
            List<EnterpriseContactsInfo> contactBook =enterpriseContacts.contactBook;
            for (EnterpriseContactsInfo enterpriseContactsInfo:contactBook){
                // Null entries are skipped, not inserted.
                if(enterpriseContactsInfo==null)
                    continue;
                // Fresh values for each contact; the column names must match those read by the
                // query methods above.
                contentValues=new ContentValues();
                contentValues.put("cid",enterpriseContactsInfo.cid);
                contentValues.put("cname",enterpriseContactsInfo.cname);
                contentValues.put("sid",enterpriseContactsInfo.sid);
                contentValues.put("sname",enterpriseContactsInfo.sname);
                contentValues.put("sub_sid",enterpriseContactsInfo.sub_sid);
                contentValues.put("sub_sname",enterpriseContactsInfo.sub_sname);
                contentValues.put("eid",enterpriseContactsInfo.eid);
                contentValues.put("ename",enterpriseContactsInfo.ename);
                contentValues.put("emobile",enterpriseContactsInfo.emobile);
                contentValues.put("esex",enterpriseContactsInfo.esex);
                contentValues.put("eduty",enterpriseContactsInfo.eduty);
                contentValues.put("portraituri",enterpriseContactsInfo.portraituri);
                insertCount=(int)database.insert("enterprise_contacts",null,contentValues);
            }
            database.setTransactionSuccessful();
        } catch (  Exception e) {
            e.printStackTrace();
        }finally {
            // Runs even after an exception so the transaction is always ended; only the last
            // ContentValues built is cleared.
            database.endTransaction();
            if(contentValues!=null)
                contentValues.clear();
        }
        return insertCount;
    }

    @Override
    public int update(EnterpriseContactsInfo enterpriseContactsInfo) {
        return 0;
    }
}
