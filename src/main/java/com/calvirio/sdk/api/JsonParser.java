/*
 * Wraps one Gson instance for turning JSON text into typed objects and back; the Gson is built in
 * the constructor so that only fields marked with the Expose annotation are read or written, and
 * every method shares that rule.
 */
package com.calvirio.sdk.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONException;

public class JsonParser {
	private Gson gson;
	private GsonBuilder gsonb = new GsonBuilder();

	public JsonParser() {
		// Fields without Expose are skipped in both directions, so a model field missing the
		// annotation stays at its default after parsing.
		gsonb.excludeFieldsWithoutExposeAnnotation(); 
		gson = gsonb.create();

	}
	/*
	 * fromJson json数据 Type 类型
	 */
	public <T> T parseObjecta(String jsonData, Type fooType)
			throws JsonSyntaxException {
		
		// Throws JsonSyntaxException on malformed text; callers get the type they ask for through
		// the generic return.
		return gson.fromJson(jsonData, fooType);
	}
	/*
	 * toJson 对象 Type 类型
	 */
	public  String parseToObjecta(Object jsonData, Type fooType)
			throws JsonSyntaxException {
		return gson.toJson(jsonData, fooType);
	}
	public String toJson(Object object) throws JSONException {
		return gson.toJson(object);
	}
}
