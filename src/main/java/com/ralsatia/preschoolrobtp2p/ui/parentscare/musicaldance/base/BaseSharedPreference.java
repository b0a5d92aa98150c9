/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, with typed get and
 * set overloads for subclasses and a public pair that stores a List as a JSON array string. The
 * setters queue their writes with apply, while remove writes at once with commit. The list methods
 * are meant to be used together: setValue serializes the list with Gson, and getValue parses the
 * array back one element at a time into the given class.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 父类SharePreference 只提供对SharePreference操作的支持
 */
public class BaseSharedPreference {

    /**
     * Opened once in the constructor and shared by every accessor; subclasses may also read it
     * directly.
     */
    protected SharedPreferences sharePre;

    /**
     * A null context or name is rejected with a RuntimeException before any storage is opened;
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public BaseSharedPreference(Context context, String name) {
        if (context == null || name == null) {
            throw new RuntimeException("BaseSharedPreference params error !!!");
        }
        sharePre = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected float getValue(String key, float defValue) {
        return sharePre.getFloat(key, defValue);
    }

    protected void setValue(String key, float defValue) {
        sharePre.edit().putFloat(key, defValue).apply();
    }

    protected int getValue(String key, int defValue) {
        return sharePre.getInt(key, defValue);
    }

    protected void setValue(String key, int defValue) {
        sharePre.edit().putInt(key, defValue).apply();
    }

    protected long getValue(String key, long defValue) {
        return sharePre.getLong(key, defValue);
    }

    protected void setValue(String key, long defValue) {
        sharePre.edit().putLong(key, defValue).apply();
    }

    protected String getValue(String key, String defValue) {
        String value = sharePre.getString(key, defValue);
        // The literal text "null" in any letter case counts as absent, so a stored "NULL" returns
        // defValue just as a missing key does.
        return "null".equalsIgnoreCase(value) ? defValue : value;
    }

    protected void setValue(String key, String defValue) {
        sharePre.edit().putString(key, defValue).apply();
    }

    protected Set<String> getValue(String key, Set<String> defValue) {
        return sharePre.getStringSet(key, defValue);
    }

    protected void setValue(String key, Set<String> defValue) {
        sharePre.edit().putStringSet(key, defValue).apply();
    }

    protected boolean getValue(String key, boolean defValue) {
        return sharePre.getBoolean(key, defValue);
    }

    protected void setValue(String key, boolean defValue) {
        sharePre.edit().putBoolean(key, defValue).apply();
    }

    public boolean remove(String key) {
        // Uses commit, not apply, so the removal is written synchronously and the returned boolean
        // says whether it succeeded.
        return sharePre.edit().remove(key).commit();
    }

    /**
     * 使用JSON来实现List的传递
     */

    public <T> void setValue(String key,List<T> list) {

        // A null or empty list writes nothing, so any value already stored under key stays in
        // place.
        if (list != null && list.size() >0) {                                                  //检查list集合中是否有元素
            Gson gson = new Gson();                                                             //创建Gson对象

            String jsonString = gson.toJson(list);                                                 //Json转换

            sharePre.edit().putString(key, jsonString).apply();
        }

    }


    public <T> List<T> getValue(String key,Class<T> cls) {

        List<T> list = new ArrayList<T>();
        // A key with no stored value leaves the returned list empty, never null.
        String jsonString = sharePre.getString(key, null);
        // Each element is decoded on its own with cls, which yields objects of that type even
        // though the generic type is erased at runtime; the stored text must be a JSON array, or
        // getAsJsonArray throws.
        if (jsonString != null) {
            //解析拿到的json数组
            JsonArray array = new JsonParser().parse(jsonString).getAsJsonArray();

            //循环遍历
            for (JsonElement elem : array) {

                //通过反射 得到bean的类型
                list.add(new Gson().fromJson(elem, cls));                                            //此处有一个Gson对象
            }
        }
        return list;

    }

    /**
     * Removes every key in this preferences file, written asynchronously.
     */
    protected void clear() {
        sharePre.edit().clear().apply();
    }  // 清除
}
