/*
 * Turns a parsed JSON response of the form {result, msg, data} into a ResultSupport. checkResult
 * runs first, then "result" is read as a required int and "msg" and "data" as optional fields. The
 * two abstract builders differ only in whether "data" is read as an object or as an array, and
 * each hands the parsed values to the subclass's buildModel, whose map becomes the result's model.
 * Any JSONException raised along the way is rethrown as ParseError.
 */
package com.minonix.basic.net;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.error.NetError;
import com.minonix.basic.error.ParseError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataBuilder {

    /**
     * Shared list builder. Its model holds the raw JSONArray under "data", which is null when the
     * response has no "data" key, and also repeats msg and result.
     */
    private static final ResultListDataBuilder listDataBuilder = new ResultListDataBuilder() {

        @Override
        protected Map<String, Object> buildModel(String msg, int result, Object data)
                throws JSONException {
            Map<String, Object> model = new HashMap<>();
            model.put("data", data);
            model.put("msg", msg);
            model.put("result", result);
            return model;
        }
    };

    /**
     * Shared object builder. It fills the same three model keys as the list builder, but "data"
     * holds a JSONObject or null.
     */
    private static final ResultDataBuilder objectDataBuilder = new ResultDataBuilder() {

        @Override
        protected Map<String, Object> buildModel(String msg, int result, Object data)
                throws JSONException {
            Map<String, Object> model = new HashMap<>();
            model.put("data", data);
            model.put("msg", msg);
            model.put("result", result);
            return model;
        }
    };

    public static ResultListDataBuilder getListDataBuilder() {
        return listDataBuilder;
    }

    public static ResultDataBuilder getObjectDataBuilder() {
        return objectDataBuilder;
    }

    /**
     * Only checks that the "result" key is present. Whether it is an int is checked later by
     * getInt, so a non-numeric value fails there as a ParseError instead.
     */
    public static void checkResult(JSONObject jsonObject) throws NetError {

        if (jsonObject == null) {
            throw new ParseError("response json is null");
        } else if (!jsonObject.has("result")) {
            throw new ParseError("no status in response");
        }
    }

    /**
     * Returns the value of the first key that exists, in argument order. For example, keys
     * ("name", "title") on {"title":"x"} give "x". It returns "" for a null object, for no keys,
     * or when none of the keys is present.
     */
    public static String optString(JSONObject jsonObject, String... keys) {
        if (jsonObject != null) {
            for (String key: keys) {
                if (jsonObject.has(key)) {
                    return jsonObject.optString(key,"")  ;
                }
            }
            return  "";
        }
        else {
            return "";
        }
    }


    public static abstract class ResultDataBuilder extends HttpRequest.ResultBuilder<JSONObject> {
        @Override
        public ResultSupport buildResult(JSONObject jsonObject) throws NetError {

            checkResult(jsonObject);
            ResultSupport taskResult = new ResultSupport();
            try {
                // Read before "data" and "msg", so a missing or non-integer result aborts the
                // whole build.
                int result = jsonObject.getInt("result");
                JSONObject object = null;
                String msg = "";
                // A "data" value that is present but not an object throws JSONException and
                // becomes a ParseError. An absent value leaves data null in the model.
                if (jsonObject.has("data")) {
                    object = jsonObject.getJSONObject("data");
                }
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }

                // Message and status are set on the result whatever buildModel later returns.
                taskResult.setMsg(msg);
                taskResult.setResult(result);

                Map<String, Object> model = buildModel(msg, result, object);
                taskResult.setModel(model);

            } catch (JSONException e) {
                throw new ParseError(e);
            }

            return taskResult;
        }

        /**
         * Receives the values already parsed above. The map it returns is stored as the model, and
         * a JSONException thrown here is turned into ParseError too.
         */
        protected abstract Map<String, Object> buildModel(String msg, int result, Object data)
                throws JSONException;
    }

    public static abstract class ResultListDataBuilder extends HttpRequest.ResultBuilder<JSONObject> {
        @Override
        public ResultSupport buildResult(JSONObject jsonObject) throws NetError {
            checkResult(jsonObject);
            ResultSupport taskResult = new ResultSupport();
            try {
                int result = jsonObject.getInt("result");
                JSONArray array = null;
                String msg = "";
                if (jsonObject.has("data")) {
                    // Here "data" must be an array. An object value throws JSONException and
                    // becomes a ParseError.
                    array = jsonObject.getJSONArray("data");
                }
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }
                taskResult.setMsg(msg);
                taskResult.setResult(result);
                Map<String, Object> model = buildModel(msg, result, array);
                taskResult.setModel(model);
            } catch (JSONException e) {
                throw new ParseError(e);
            }
            return taskResult;
        }

        protected abstract Map<String, Object> buildModel(String msg, int result, Object data)
                throws JSONException;
    }


    /**
     * For responses whose payload is not needed. Only result and msg are copied, and optString
     * leaves msg as "" when the key is absent.
     */
    public static class NoDataResultBuilder extends HttpRequest.ResultBuilder<JSONObject> {
        @Override
        public ResultSupport buildResult(JSONObject jsonObject) throws NetError {
            checkResult(jsonObject);
            ResultSupport taskResult = new ResultSupport();
            try {
                taskResult.setResult(jsonObject.getInt("result"));
                taskResult.setMsg(jsonObject.optString("msg"));
            } catch (JSONException e) {
            }
            return taskResult;
        }
    }

}
