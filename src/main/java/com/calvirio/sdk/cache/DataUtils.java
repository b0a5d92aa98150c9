/*
 * Stores string, boolean, int and long values under keys in one named, app-private
 * SharedPreferences file per instance, chosen from the file-name constants. Each setter opens an
 * editor, writes one key and commits before returning. Getters fall back to fixed defaults when a
 * key is missing. The static clearCache empties several of these files without needing an
 * instance.
 */
package com.calvirio.sdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 
 * 类: DataUtils <br>
 * 描述: 本地存储. <br>
 */
public class DataUtils {
	/**
	 * Names of the preference files; pass one to the constructor to pick which store an instance
	 * reads and writes.
	 */
	public static String FILE_SYSTEM="ykan_system";
	public static String FILE_PROVINCE="ykan_province";
	public static String FILE_CITY="ykan_city";
	public static String FILE_CITY_FROM_PROVINCE="ykan_city_from_province";
	public static String FILE_PROVIDER="ykan_provider";
	public static String FILE_CHANNEL_INFO="ykan_channel_info";
	public static String FILE_APPOINTED="ykan_appointed";
	
	private SharedPreferences localPreferences;

	public DataUtils(Context ctx,String fileName) {
	 
		// MODE_PRIVATE keeps the file readable only by this app; two instances built with the same
		// name share the same stored data.
		localPreferences = ctx.getSharedPreferences(fileName, ctx.MODE_PRIVATE);
	}
 
	/**
	 * 设置本地存储
	 * 
	 * @param key
	 * @param value
	 */
	public void setKeyValue(String key, String value) {
		SharedPreferences.Editor localEditor = localPreferences.edit();
		localEditor.putString(key, value);
		// commit writes synchronously and blocks the calling thread until the disk write finishes,
		// so a following get sees the value.
		localEditor.commit();
	}

	public void setKeyValue(String key, boolean value) {
		SharedPreferences.Editor localEditor = localPreferences.edit();
		localEditor.putBoolean(key, value);
		localEditor.commit();
	}

	public void setKeyValue(String key, int value) {
		SharedPreferences.Editor localEditor = localPreferences.edit();
		localEditor.putInt(key, value);
		localEditor.commit();
	}

	public void setKeyValue(String key, long value) {
		SharedPreferences.Editor localEditor = localPreferences.edit();
		localEditor.putLong(key, value);
		localEditor.commit();
	}

	public String getKeyStrValue(String key) {
		// A missing key yields the empty string, so a stored "" and an absent key look the same to
		// callers.
		return localPreferences.getString(key, "");
	}

	public int getKeyIntValue(String key) {
		// A missing key yields 0, so callers cannot tell an unset value from a stored 0; the long
		// getter below behaves the same way.
		return localPreferences.getInt(key, 0);
	}

	public boolean getKeyBoolValue(String key) {
		return localPreferences.getBoolean(key, false);
	}

	/**
	 * Use this overload when false is a meaningful stored value and a different default is needed
	 * for absent keys.
	 */
	public boolean getKeyBoolValue(String key, boolean defaultValue) {
		return localPreferences.getBoolean(key, defaultValue);
	}

	public long getKeyLongValue(String key) {
		return localPreferences.getLong(key, 0);
	}
	/**
	 * 
	 * @方法名称: clearCache
	 * @功能描述: 清空缓存
	 */
	public static void clearCache(Context ctx) {
		SharedPreferences ykan_system = ctx.getSharedPreferences(FILE_SYSTEM, ctx.MODE_PRIVATE);
		ykan_system.edit().clear().commit();
		
		SharedPreferences ykan_province = ctx.getSharedPreferences(FILE_PROVINCE, ctx.MODE_PRIVATE);
		ykan_province.edit().clear().commit();
		
		SharedPreferences ykan_city = ctx.getSharedPreferences(FILE_CITY, ctx.MODE_PRIVATE);
		ykan_city.edit().clear().commit();
		
		SharedPreferences ykan_city_from_province = ctx.getSharedPreferences(FILE_CITY_FROM_PROVINCE, ctx.MODE_PRIVATE);
		ykan_city_from_province.edit().clear().commit();
		
		SharedPreferences ykan_provider = ctx.getSharedPreferences(FILE_PROVIDER, ctx.MODE_PRIVATE);
		ykan_provider.edit().clear().commit();
	}
	
}
