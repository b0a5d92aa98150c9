/*
 * Builds request parameters for a chat-history query and a P2P ID lookup, then hands them to
 * request-task classes that make the HTTP calls asynchronously on Volley. The history methods pass
 * name/value lists to JsonObjectGetRequestTask, which drops empty values and encodes the rest into
 * the query string. Results therefore arrive only through the supplied listeners. One getP2PID
 * overload forwards raw Volley callbacks, while the other turns the JSON reply and network errors
 * into ResultSupport or error-code calls on a ResultAllListener. All methods are static, and the
 * only state is the two base URL fields.
 */
package com.velnerex.dyusdk.basic.http;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telderia.cms.config.MWAccessConfig;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.mw.audio.api.impl.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkTask {

    private static String BASE_HTTP_URL = "http://biz.turingos.cn/apilog/open/openapi/queryChatRecord";
    /**
     * This field is public and non-final, so other code can read or replace the base used by both
     * getP2PID overloads.
     */
    public static String P2P_BASE_HTTPS_URL = "https://stpm.orbwebsys.com/api/v1/sessions/client/getDeviceID/";

    /**
     * 获取对话历史记录（最近7天）
     *
     * @param context
     * @param apikey        必填
     * @param current       当前页数
     * @param size          每页加载几条日志
     * @param asc           是否升序
     * @param listener
     * @param errorListener
     */
    public static void getTalkHistory(Context context, String apikey, int current, int size,
                                      boolean asc, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        StringBuilder url = new StringBuilder(BASE_HTTP_URL);
        List<BasicNameValuePair> nameValuePairs = null;
        String thrdevsn;
        // The device serial comes from the current device model when one with a serial is set;
        // otherwise it falls back to the stored device ID with the fixed prefix added by
        // getDevIDTuling.
        if (MWAccessConfig.getCurMWDevModel() != null && MWAccessConfig.getCurMWDevModel().getThrDevSN() != null) {
            thrdevsn = MWAccessConfig.getCurMWDevModel().getThrDevSN();
        } else {
            thrdevsn = DyuSharedPreferencesUtil.getDevIDTuling();
        }
        nameValuePairs = new ArrayList<BasicNameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("apikey", apikey));
        nameValuePairs.add(new BasicNameValuePair("current", current + ""));
        nameValuePairs.add(new BasicNameValuePair("size", size + ""));
        // deviceNumber joins the stored API key and the serial with '@', so key K and serial S
        // give 'K@S'; with no key stored, the value starts with '@'.
        nameValuePairs.add(new BasicNameValuePair("deviceNumber", DyuSharedPreferencesUtil.getApiKey() + "@" + thrdevsn));
        // The boolean is sent as 'yes' or 'no' rather than true or false. For current=2, size=20
        // and asc=true, the query becomes
        // ?apikey=...&current=2&size=20&deviceNumber=K@S&asc=yes&recentDays=7.
        nameValuePairs.add(new BasicNameValuePair("asc", asc == true ? "yes" : "no"));  //是否升序
        nameValuePairs.add(new BasicNameValuePair("recentDays", "7"));
        // Creating the task sends the request, and the response reaches only the listeners.
        JsonObjectGetRequestTask req = new JsonObjectGetRequestTask(context, url.toString(), nameValuePairs, null, listener, errorListener);
    }

    /**
     * 获取对话历史记录
     *
     * @param context
     * @param apikey        必填
     * @param userId        用户id
     * @param recentDays    最近天数
     * @param type          类型
     * @param searchKey     用于在对话数据中做模糊查询字符串。传空字符串""或null忽略。
     * @param current       当前页数
     * @param size          每页加载几条日志
     * @param asc           是否升序
     * @param startDay      开始时间
     * @param endDay        结束时间
     * @param deviceNumber  设备编号
     * @param listener
     * @param errorListener
     */
    public static void getTalkHistory(Context context, String apikey, int userId, int recentDays, int type, String searchKey,
                                      int current, int size, boolean asc, String startDay, String endDay, String deviceNumber, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        StringBuilder url = new StringBuilder(BASE_HTTP_URL);
        List<BasicNameValuePair> nameValuePairs = null;

        nameValuePairs = new ArrayList<BasicNameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("apikey", apikey));
        nameValuePairs.add(new BasicNameValuePair("userId", userId + ""));
        nameValuePairs.add(new BasicNameValuePair("recentDays", recentDays + ""));
        nameValuePairs.add(new BasicNameValuePair("type", type + ""));
        // A null or empty searchKey, startDay, endDay or deviceNumber is left out of the URL by
        // the request task rather than sent empty.
        nameValuePairs.add(new BasicNameValuePair("searchKey", searchKey));
        nameValuePairs.add(new BasicNameValuePair("current", current + ""));
        nameValuePairs.add(new BasicNameValuePair("size", size + ""));
        nameValuePairs.add(new BasicNameValuePair("asc", asc == true ? "yes" : "no"));
        nameValuePairs.add(new BasicNameValuePair("startDay", startDay));
        nameValuePairs.add(new BasicNameValuePair("endDay", endDay));
        nameValuePairs.add(new BasicNameValuePair("deviceNumber", deviceNumber));

        JsonObjectGetRequestTask req = new JsonObjectGetRequestTask(context, url.toString(), nameValuePairs, null, listener, errorListener);
    }

    /**
     * 获取p2p id
     *
     * @param context
     * @param ipcam_token
     * @param listener
     * @param errorListener
     */
    public static void getP2PID(Context context, String ipcam_token, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        StringBuilder url = new StringBuilder(P2P_BASE_HTTPS_URL);
        // The token is passed to HttpsJsonGetRequestTask as its own argument instead of being
        // added to the URL here.
        HttpsJsonGetRequestTask req = new HttpsJsonGetRequestTask(context, url.toString(), ipcam_token, null, listener, errorListener);
    }

    public static void getP2PID(Context context, String ipcam_token, final ResultAllListener resultAllListener) {
        StringBuilder url = new StringBuilder(P2P_BASE_HTTPS_URL);
        HttpsJsonGetRequestTask req = new HttpsJsonGetRequestTask(context,
                url.toString(), ipcam_token
                , null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Success requires the integer field status to equal 1; the message field
                        // carries the P2P ID, which is returned as the msg of a ResultSupport
                        // whose result is the status.
                        ResultSupport resultSupporterr = new ResultSupport();//用于结果返回到页面
                        try {
                            int status = response.getInt("status");
                            String sessionID = response.getString("message");
                            LogUtil.i(LogUtil.LOG, "Network:getP2PID,resultlisten,status=" + status + ",p2pID=" + sessionID);
                            if (status == 1) {
                                resultSupporterr.setResult(status);
                                resultSupporterr.setMsg(sessionID);
                                resultAllListener.onSuccess(resultSupporterr);
                            } else {
                                resultAllListener.onError(-1, "msg:执行成功,status=" + status);
                            }
                        } catch (JSONException e) {
                            resultAllListener.onError(-1, "msg:执行成功," + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // When the server answered, its HTTP status code and the response body,
                        // decoded with the platform default charset, are passed on; failures with
                        // no response, such as timeouts, give -1.
                        if (error != null && error.networkResponse != null) {
                            resultAllListener.onError(error.networkResponse.statusCode, new String(error.networkResponse.data));
                            Log.e("TAG", "Network:getP2PID,resultlisten,出错 error = " + error.networkResponse.statusCode + " message = " + new String(error.networkResponse.data) + " devid = " + DyuSharedPreferencesUtil.getDevID());
                        } else {
                            resultAllListener.onError(-1, "Network:getP2PID msg=null");
                        }
                    }
                }
        );
    }
}
