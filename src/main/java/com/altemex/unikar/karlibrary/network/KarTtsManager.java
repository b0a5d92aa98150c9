/*
 * Sends signed requests to a remote service for managing pronunciation voices and voice-training
 * tasks, and routes each asynchronous reply back to the caller. Every public method first stores
 * its callback in a field kept for that operation, then reads the udid, device app key and account
 * through SharedPreferencesHelper. It builds a TCL with Utils.constructionTcl and signs it over
 * those values. It then nests the tcl and a data map into one JSON string and posts it through
 * OkHttpUtils with a string tag. The single mCallBack instance switches on that tag to pick the
 * stored callback and the matching parse helper. oralEvaluate alone skips the TCL and signature
 * and sends plain form fields, a file and custom headers on its own client.
 */
package com.altemex.unikar.karlibrary.network;

import android.content.Context;
import android.os.Environment;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.altemex.unikar.karlibrary.model.AuditionInfo;
import com.altemex.unikar.karlibrary.model.CttsTaskInfo;
import com.altemex.unikar.karlibrary.model.KarResponseInfo;
import com.altemex.unikar.karlibrary.model.OralEvaluaterResponse;
import com.altemex.unikar.karlibrary.model.PronunciationListInfo;
import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;
import com.altemex.unikar.karlibrary.model.TCL;
import com.altemex.unikar.karlibrary.model.TtsTaskStatus;
import com.altemex.unikar.karlibrary.model.tts.CttsStatusBean;
import com.altemex.unikar.karlibrary.okhttp.OkHttpUtils;
import com.altemex.unikar.karlibrary.util.JsonParseUtil;
import com.altemex.unikar.karlibrary.util.JsonTool;
import com.altemex.unikar.karlibrary.util.SharedPreferencesHelper;
import com.altemex.unikar.karlibrary.util.SignatureUtil;
import com.altemex.unikar.karlibrary.util.StringByteUtils;
import com.altemex.unikar.karlibrary.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements TtsManager over HTTP. Beyond the Context, the only state it holds is the most recent
 * callback for each kind of request, so it keeps no queue of pending calls.
 */
public class KarTtsManager implements TtsManager {
    private static final String TAG = "KarTtsManager";
    /**
     * Each tag travels with its request through OkHttpUtils and comes back to mCallBack, where a
     * string switch matches it by equality. The values must stay distinct or two operations would
     * be routed to the same branch.
     */
    private static final String TAG_GET_PRONUNCIATION_PERSON_LIST = "getPronunciationPersonList";
    private static final String TAG_UPDATE_PRONUNCIATION_PERSON = "updatePronunciationPerson";
    private static final String TAG_QUERY_CTTS_RESOURCE_STATUS = "queryCttsResourceStatus";
    private static final String TAG_CREATE_TTS_TASK = "createTtsTask";
    private static final String TAG_UPLOAD_AUDIO_RESOURCE = "uploadAudioResource";
    private static final String TAG_START_TTS_TASK = "startTtsTask";
    private static final String TAG_CANCEL_TTS_TASK = "cancelTtsTask";
    private static final String TAG_QUERY_TTS_TASK_STATUS = "queryTtsTaskStatus";
    private static final String TAG_QUERY_RESOURCE_TEXT = "queryResourceText";
    private static final String TAG_ORAL_EVALUATE = "oralEvaluate";
    private static final String TAG_GET_AUDITION_INFO = "getAuditionInfo";
    private static final String TAG_GET_AUDITION_STREAM = "getAuditionStream";
    private static final String TAG_USER_FEEDBACK = "userFeedback";
    /**
     * The text of this tag differs in style from the others, but only its uniqueness matters to
     * the switch statements.
     */
    private static final String TAG_DELETE_TTS_PLAYER = "delete_tts_player";

    /**
     * There is one slot per operation. It is written at the start of the matching public method
     * and read when the reply arrives. A second call of the same kind before the first reply
     * returns overwrites the slot, so both replies reach only the newer callback.
     */
    private PronunciationListCallback mGetListCallback;
    private CommonCallback mUpdateCallback;
    /**
     * queryCttsResourceStatus and deleteTTSPlayer both write this field. Replies tagged for either
     * operation are delivered to whichever HttpCallback was stored last.
     */
    private HttpCallback mHttpCallback;
    private CommonCallback mStartTtsTaskCallback;
    private CreateTaskCallback mCreateTaskCallback;
    private CommonCallback mUpLoadAudioCallback;
    private CommonCallback mCancelTtsTaskCallback;
    private TaskStatusCallback mQueryTaskStatusCallback;
    private ResourceTextCallback mQueryResourceTextCallback;
    private OralEvaluateCallback mOralEvaluateCallback;
    private AuditionInfoCallback mAuditionInfoCallback;
    private GetAuditionStreamCallback mGetAuditionStreamCallback;
    private CommonCallback mUserFeedbackCallback;
    private CommonCallback mCttsStatusCallback;

    /**
     * Used for every SharedPreferencesHelper read and every TCL construction, and handed to
     * OkHttpUtils with each request.
     */
    private Context mContext;

    /**
     * Only stores the context. No request is sent and no callback exists until a public method
     * runs.
     */
    public KarTtsManager(Context context) {
        mContext = context;
    }

    /**
     * 获取发音人列表
     *
     * @param callback
     */
    @Override
    public void getPronunciationPersonList(PronunciationListCallback callback) {
        // The callback is stored before the request is posted. The reply can only arrive after
        // postAsyn, so the slot is always filled when mCallBack reads it.
        this.mGetListCallback = callback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        // The signature covers the TCL plus exactly the values placed in data: udid, app key and
        // account, in that order. SignatureUtil sees them only through this list, so adding,
        // dropping or reordering an entry changes the signature it produces.
        List<String> other_params = new ArrayList<>();
        other_params.add(deviceUdid);
        other_params.add(deviceAppkey);
        other_params.add(account);
        // The signature must be set before object2Json runs below. request holds the same tcl
        // object, so the JSON captures whatever signature is on it at serialization time.
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        // The whole request, with tcl and data nested, becomes one JSON string sent as the single
        // form field reportJsonStr.
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        // postAsyn returns at once. The reply later reaches mCallBack with this tag, which selects
        // parseResponseList and mGetListCallback.
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_GET_PRONUNCIATION_PERSON_LIST,
                "http://api.cloud.example/csc/v2/pronounce/getPronPersonList", requestStrs, mCallBack);
    }

    /**
     * 修改发音人信息
     *
     * @param callback
     */
    @Override
    public void updatePronunciationPerson(PronunciationPersonInfo pronunciationPersonInfo, CommonCallback callback) {
        // All voice settings are read from the info object as strings and sent unchanged. No range
        // check is made here on pitch, speed or volume.
        this.mUpdateCallback = callback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        String code = pronunciationPersonInfo.getModeCode();
        String name = pronunciationPersonInfo.getName();
        String pitch = pronunciationPersonInfo.getPitch();
        String speed = pronunciationPersonInfo.getSpeed();
        String volume = pronunciationPersonInfo.getVolume();
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        // This signing order differs from the other methods: account first, then name, mode code,
        // pitch, speed, volume, the type flag, app key and udid last. The same nine values appear
        // in data under their own keys.
        List<String> other_params = new ArrayList<>();
        other_params.add(account);
        other_params.add(name);
        other_params.add(code);
        other_params.add(pitch);
        other_params.add(speed);
        other_params.add(volume);
        // String.valueOf(true) yields the text "true". This is the same text sent as type below,
        // so the signed value and the sent value match.
        other_params.add(String.valueOf(true));
        other_params.add(deviceAppkey);
        other_params.add(deviceUdid);
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("karAccount", account);
        data.put("name", name);
        data.put("modeCode", code);
        data.put("pitch", pitch);
        data.put("speed", speed);
        data.put("volume", volume);
        // Here type is "true", while getAuditionStream sends "false" in the same field.
        data.put("type", String.valueOf(true));
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_UPDATE_PRONUNCIATION_PERSON,
                "http://api.cloud.example/csc/v1/pronounce/updatePronPerson", requestStrs, mCallBack);
    }

    /**
     * 查询c-tts资源状态
     *
     * @param callback
     */
    @Override
    public void queryCttsResourceStatus(HttpCallback callback) {
        // The stored callback is shared with deleteTTSPlayer through mHttpCallback.
        this.mHttpCallback = callback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        // Here data is filled before the signature is computed. Both steps only need to finish
        // before the JSON is built, so the order between them has no effect.
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        List<String> other_params = new ArrayList<>();
        other_params.add(deviceUdid);
        other_params.add(deviceAppkey);
        other_params.add(account);
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        // The reply goes to parseCttsStatus. That helper passes the error code and the
        // CttsStatusBean result, but not the message.
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_QUERY_CTTS_RESOURCE_STATUS,
                "http://api.cloud.example/csc/v1/ttsRealTimeCustom/queryResourceStatus", requestStrs, mCallBack);
    }

    /**
     * 创建tts训练任务
     *
     * @param callback
     */
    @Override
    public void createTtsTask(CreateTaskCallback callback) {
        // Signs and sends only the udid, app key and account. The reply is parsed into
        // CttsTaskInfo by parseCreateTaskResponse.
        this.mCreateTaskCallback = callback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        List<String> other_params = new ArrayList<>();
        other_params.add(deviceUdid);
        other_params.add(deviceAppkey);
        other_params.add(account);
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        // Logs the full request JSON at debug level, including the tcl with its signature.
        Log.d(TAG, "createTtsTask:" + JsonParseUtil.object2Json(request));
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_CREATE_TTS_TASK,
                "http://api.cloud.example/csc/v1/ttsRealTimeCustom/addTask", requestStrs, mCallBack);
    }

    /**
     * 上传发音人训练音频
     *
     * @param callback
     */
    @Override
    public void uploadAudioResource(String modeCode, String filePath, String number, CommonCallback callback) {
        // number is taken as a string and is both signed and sent as num, so for example "3" goes
        // out as the text "3".
        this.mUpLoadAudioCallback = callback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        // Signing order is udid, app key, account, mode code, then number. This matches the order
        // of the data entries below.
        List<String> other_params = new ArrayList<>();
        other_params.add(deviceUdid);
        other_params.add(deviceAppkey);
        other_params.add(account);
        other_params.add(modeCode);
        other_params.add(number);
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        data.put("modeCode", modeCode);
        data.put("num", number);
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        // 拼接file
        ArrayMap<String, File> files = new ArrayMap<>();
        // The file is sent as the multipart part named file, next to the reportJsonStr field. No
        // existence or readability check is made here before posting.
        files.put("file", new File(filePath));
        // This logs requestStrs, so the request JSON appears escaped inside another JSON object.
        Log.d(TAG, "uploadAudioResource:" + JsonParseUtil.object2Json(requestStrs));
        OkHttpUtils.getInstance().postAsynWithFile(mContext, TAG_UPLOAD_AUDIO_RESOURCE,
                "http://api.cloud.example/csc/v1/ttsRealTimeCustom/uploadTTSResuorce", requestStrs, files, mCallBack);
    }

    /**
     * 开始tts训练
     *
     * @param callback
     */
    @Override
    public void startTtsTask(String modeCode, boolean retry, CommonCallback callback) {
        // retry is turned into "true" or "false" with String.valueOf. The same text is both signed
        // and sent, so the two cannot disagree.
        this.mStartTtsTaskCallback = callback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        List<String> other_params = new ArrayList<>();
        other_params.add(deviceUdid);
        other_params.add(deviceAppkey);
        other_params.add(account);
        other_params.add(modeCode);
        other_params.add(String.valueOf(retry));
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        data.put("modeCode", modeCode);
        data.put("retry", String.valueOf(retry));
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        // The reply is parsed by the CommonCallback overload of parseCommonResponse. Only the
        // error code and message are passed on.
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_START_TTS_TASK,
                "http://api.cloud.example/csc/v1/ttsRealTimeCustom/startTask", requestStrs, mCallBack);
    }

    /**
     * 取消tts训练
     *
     * @param modeCode
     * @param callback
     */
    @Override
    public void cancelTtsTask(String modeCode, CommonCallback callback) {
        // Signs and sends the usual three identifiers plus modeCode. The reply reaches
        // mCancelTtsTaskCallback through parseCommonResponse.
        this.mCancelTtsTaskCallback = callback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        List<String> other_params = new ArrayList<>();
        other_params.add(deviceUdid);
        other_params.add(deviceAppkey);
        other_params.add(account);
        other_params.add(modeCode);
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        data.put("modeCode", modeCode);
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        Log.d(TAG, "cancelTtsTask:" + JsonParseUtil.object2Json(request));
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_CANCEL_TTS_TASK,
                "http://api.cloud.example/csc/v1/ttsRealTimeCustom/cancelTask", requestStrs, mCallBack);
    }

    /**
     * modeCodeJson is passed through as it is, both as a signed value and as the modeCode field.
     * This method neither builds nor checks its contents. The reply is parsed into TtsTaskStatus.
     */
    @Override
    public void queryTtsTaskStatus(String modeCodeJson, TaskStatusCallback callback) {
        this.mQueryTaskStatusCallback = callback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        List<String> other_params = new ArrayList<>();
        other_params.add(deviceUdid);
        other_params.add(deviceAppkey);
        other_params.add(account);
        other_params.add(modeCodeJson);
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        data.put("modeCode", modeCodeJson);
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        // Logs the full request JSON, including the signature, at debug level.
        Log.d(TAG, "queryTtsTaskStatus: " + JsonParseUtil.object2Json(request));
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_QUERY_TTS_TASK_STATUS,
                "http://api.cloud.example/csc/v1/ttsRealTimeCustom/queryTaskStatus", requestStrs, mCallBack);
    }

    /**
     * Takes no argument beyond the callback. The reply's result is parsed as a map of string keys
     * to string values and handed over whole.
     */
    @Override
    public void queryResourceText(ResourceTextCallback callback) {
        this.mQueryResourceTextCallback = callback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        List<String> other_params = new ArrayList<>();
        other_params.add(deviceUdid);
        other_params.add(deviceAppkey);
        other_params.add(account);
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_QUERY_RESOURCE_TEXT,
                "http://api.cloud.example/csc/v1/ttsRealTimeCustom/queryResourceText", requestStrs, mCallBack);
    }

    /**
     * Follows a separate path from every other method: the caller gives the URL, no TCL is built
     * and nothing is signed. The text and mode go as form fields, the audio goes as a path string
     * under voice, and identifying data goes in headers.
     */
    @Override
    public void oralEvaluate(String text, String filePath, long connectOutTime, String url,
                             OralEvaluateCallback callback) {
        this.mOralEvaluateCallback = callback;
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("mode", "B");
        requestStrs.put("text", text);
        // 拼接file
        ArrayMap<String, String> files = new ArrayMap<>();
        files.put("voice", filePath);
        // 拼接header
        ArrayMap<String, String> headers = new ArrayMap<>();
        // A fresh random UUID is made on each call, so no two evaluations share a session-id
        // header.
        headers.put("session-id", UUID.randomUUID().toString());
        headers.put("appkey", "ORAL_EVALUATE_APPKEY_PLACEHOLDER");
        headers.put("score-coefficient", "1.0");
        // The device-id header comes from Utils.getPhoneID rather than the stored udid that the
        // other requests use.
        headers.put("device-id", Utils.getPhoneID(mContext));
        headers.put("Wrap-Create-Time", String.valueOf(true));
        headers.put("X-EngineType", "oral.zh_CH");
        // connectOutTime is read as milliseconds; for example 5000 gives a five-second connect
        // timeout. Only the connect timeout is set, so read and write timeouts keep OkHttp's
        // defaults.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(connectOutTime, TimeUnit.MILLISECONDS)
                .build();
        // The client built above is handed to OkHttpUtils for this request. The reply is parsed by
        // parseOralEvaluateResponse, which does not expect the KarResponseInfo wrapper used
        // elsewhere.
        OkHttpUtils.getInstance(client).postAsynWithPicAndHeader(mContext, TAG_ORAL_EVALUATE, url, requestStrs, files,
                headers, mCallBack);
    }

    /**
     * 获取发音人试听信息
     *
     * @param callback
     */
    @Override
    public void getAuditionInfo(String modeCode, AuditionInfoCallback callback) {
        // Signs and sends the three identifiers plus modeCode. The reply's result is parsed into
        // AuditionInfo.
        this.mAuditionInfoCallback = callback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        List<String> other_params = new ArrayList<>();
        other_params.add(deviceUdid);
        other_params.add(deviceAppkey);
        other_params.add(account);
        other_params.add(modeCode);
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        data.put("modeCode", modeCode);
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_GET_AUDITION_INFO,
                "http://api.cloud.example/csc/v1/pronounce/queryComposeAudioParam", requestStrs, mCallBack);
    }

    /**
     * 获取发音人合成试听文本音频流
     *
     * @param callback
     */
    @Override
    public void getAuditionStream(String modeCode, int speed, int pitch, int volume, GetAuditionStreamCallback
            callback) {
        // speed, pitch and volume are plain ints turned into decimal text; for example speed 50
        // becomes "50" both in the signature and in data.
        this.mGetAuditionStreamCallback = callback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        // Signing order is udid, app key, account, mode code, speed, pitch, volume, then the type
        // flag. This follows the order of the data entries below.
        List<String> other_params = new ArrayList<>();
        other_params.add(deviceUdid);
        other_params.add(deviceAppkey);
        other_params.add(account);
        other_params.add(modeCode);
        other_params.add(String.valueOf(speed));
        other_params.add(String.valueOf(pitch));
        other_params.add(String.valueOf(volume));
        // type is signed and sent as "false", the opposite of updatePronunciationPerson.
        other_params.add(String.valueOf(false));
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        data.put("modeCode", modeCode);
        data.put("speed", String.valueOf(speed));
        data.put("pitch", String.valueOf(pitch));
        data.put("volume", String.valueOf(volume));
        data.put("type", String.valueOf(false));
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        Log.d(TAG, "getAuditionStream: " + JsonParseUtil.object2Json(request));
        // The reply is handled by parseAuditionStreamResponse, which writes the returned audio to
        // a file and hands back its path instead of the raw result.
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_GET_AUDITION_STREAM,
                "http://api.cloud.example/csc/v1/pronounce/queryTrainingTextUrl", requestStrs, mCallBack);
    }

    /**
     * 用户反馈
     *
     * @param advice
     * @param callback
     */
    @Override
    public void userFeedback(String advice, int starNumber, CommonCallback callback) {
        // Unlike the other signed requests, only the account is read from preferences. Neither
        // udid nor app key is signed or sent.
        this.mUserFeedbackCallback = callback;
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        // Signing order is account, advice text, then star count as decimal text; for example 4
        // becomes "4". The same three values fill data.
        List<String> other_params = new ArrayList<>();
        other_params.add(account);
        other_params.add(advice);
        other_params.add(String.valueOf(starNumber));
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("karAccount", account);
        data.put("advise", advice);
        data.put("starNum", String.valueOf(starNumber));
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        Log.d(TAG, "userFeedback: " + JsonParseUtil.object2Json(request));
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_USER_FEEDBACK,
                "http://api.cloud.example/csc/v1/user/feedback", requestStrs, mCallBack);
    }

    /**
     * 删除训练的发音人
     *
     * @param modeCode
     * @param httpCallback
     */
    @Override
    public void deleteTTSPlayer(String modeCode, HttpCallback httpCallback) {
        // Overwrites mHttpCallback, the same slot queryCttsResourceStatus uses. Whichever of the
        // two ran last receives the replies tagged for either one.
        this.mHttpCallback = httpCallback;
        String deviceUdid = SharedPreferencesHelper.getUdId(mContext);
        String deviceAppkey = SharedPreferencesHelper.getDeviceAppkey(mContext);
        String account = SharedPreferencesHelper.getAccountId(mContext);
        // 获取TCL
        TCL tcl = Utils.constructionTcl(mContext);
        List<String> other_params = new ArrayList<>();
        other_params.add(deviceUdid);
        other_params.add(deviceAppkey);
        other_params.add(account);
        other_params.add(modeCode);
        tcl.setSignature(SignatureUtil.getSignature(tcl, other_params));
        // 拼接request data
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("udid", deviceUdid);
        data.put("dAppkey", deviceAppkey);
        data.put("karAccount", account);
        data.put("modeCode", modeCode);
        // 拼接request
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("tcl", tcl);
        request.put("data", data);
        // 拼接String params
        ArrayMap<String, String> requestStrs = new ArrayMap<>();
        requestStrs.put("reportJsonStr", JsonParseUtil.object2Json(request));
        // The reply goes through the HttpCallback overload of parseCommonResponse, which reports
        // only the error code and message.
        OkHttpUtils.getInstance().postAsyn(mContext, TAG_DELETE_TTS_PLAYER,
                "http://api.cloud.example/csc/v1/ttsRealTimeCustom/delTrainingModelCode", requestStrs, mCallBack);
    }

    /**
     * One listener instance serves every request this object sends. The tag returned with each
     * reply is its only link back to the operation and callback.
     */
    private OkHttpUtils.OkCallBack mCallBack = new OkHttpUtils.OkCallBack() {
        // No work is done before a request starts.
        @Override
        public void onBefore(Request request, Object tag) {

        }

        // No work is done after a request ends. All delivery happens in onError and onResponse.
        @Override
        public void onAfter(Object tag) {

        }

        @Override
        public void onError(Call call, Response response, Exception e, Object tag) {
            Log.e(TAG, "onError: " + e.getMessage());
            // The cast holds because every tag passed by this class is a String constant. A tag
            // that matches no case falls to default and no callback is told.
            switch ((String) tag) {
                case TAG_GET_PRONUNCIATION_PERSON_LIST:
                    mGetListCallback.onError(e);
                    break;
                case TAG_UPDATE_PRONUNCIATION_PERSON:
                    mUpdateCallback.onError(e);
                    break;
                case TAG_QUERY_CTTS_RESOURCE_STATUS:
                    mHttpCallback.onError(e);
                    break;
                case TAG_START_TTS_TASK:
                    mStartTtsTaskCallback.onError(e);
                    break;
                case TAG_CREATE_TTS_TASK:
                    mCreateTaskCallback.onError(e);
                    break;
                case TAG_UPLOAD_AUDIO_RESOURCE:
                    mUpLoadAudioCallback.onError(e);
                    break;
                case TAG_CANCEL_TTS_TASK:
                    mCancelTtsTaskCallback.onError(e);
                    break;
                case TAG_QUERY_TTS_TASK_STATUS:
                    mQueryTaskStatusCallback.onError(e);
                    break;
                case TAG_QUERY_RESOURCE_TEXT:
                    mQueryResourceTextCallback.onError(e);
                    break;
                case TAG_ORAL_EVALUATE:
                    mOralEvaluateCallback.onError(e);
                    break;
                case TAG_GET_AUDITION_INFO:
                    mAuditionInfoCallback.onError(e);
                    break;
                case TAG_GET_AUDITION_STREAM:
                    mGetAuditionStreamCallback.onError(e);
                    break;
                case TAG_USER_FEEDBACK:
                    mUserFeedbackCallback.onError(e);
                    break;
                case TAG_DELETE_TTS_PLAYER:
                    mHttpCallback.onError(e);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onResponse(Object response, Object tag) {
            // Logs the reply serialized by JsonTool before routing, whatever the operation.
            Log.d(TAG, "onResponse: " + JsonTool.toJson(response));
            // Each branch pairs a stored callback with the parse helper for that reply's shape.
            // The overload of parseCommonResponse is chosen by the declared type of the field
            // passed in.
            switch ((String) tag) {
                case TAG_GET_PRONUNCIATION_PERSON_LIST:
                    parseResponseList(mGetListCallback, response);
                    break;
                case TAG_UPDATE_PRONUNCIATION_PERSON:
                    parseCommonResponse(mUpdateCallback, response);
                    break;
                case TAG_QUERY_CTTS_RESOURCE_STATUS:
                    parseCttsStatus(mHttpCallback, response);
                    break;
                case TAG_START_TTS_TASK:
                    parseCommonResponse(mStartTtsTaskCallback, response);
                    break;
                case TAG_CREATE_TTS_TASK:
                    parseCreateTaskResponse(mCreateTaskCallback, response);
                    break;
                case TAG_UPLOAD_AUDIO_RESOURCE:
                    parseCommonResponse(mUpLoadAudioCallback, response);
                    break;
                case TAG_CANCEL_TTS_TASK:
                    parseCommonResponse(mCancelTtsTaskCallback, response);
                    break;
                case TAG_QUERY_TTS_TASK_STATUS:
                    parseTaskStatusResponse(mQueryTaskStatusCallback, response);
                    break;
                case TAG_QUERY_RESOURCE_TEXT:
                    parseResourceTextResponse(mQueryResourceTextCallback, response);
                    break;
                case TAG_ORAL_EVALUATE:
                    parseOralEvaluateResponse(mOralEvaluateCallback, response);
                    break;
                case TAG_GET_AUDITION_INFO:
                    parseAuditionInfoResponse(mAuditionInfoCallback, response);
                    break;
                case TAG_GET_AUDITION_STREAM:
                    parseAuditionStreamResponse(mGetAuditionStreamCallback, response);
                    break;
                case TAG_USER_FEEDBACK:
                    parseCommonResponse(mUserFeedbackCallback, response);
                    break;
                case TAG_DELETE_TTS_PLAYER:
                    parseCommonResponse(mHttpCallback, response);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The reply is re-read from response.toString() as JSON. A missing result gives a null list
     * rather than an error, while unreadable JSON goes to onError. An exception thrown inside
     * callback.onResponse is caught by the same block, so the callback can then receive onError as
     * well.
     */
    private void parseResponseList(PronunciationListCallback callback, Object response) {
        try {
            KarResponseInfo<PronunciationListInfo> karResponseInfo = JsonTool.fromJson(response.toString(),
                    new TypeToken<KarResponseInfo<PronunciationListInfo>>() {
                    }.getType());
            callback.onResponse(karResponseInfo.getErrorCode(), karResponseInfo.getMessage(),
                    karResponseInfo.getResult() == null ? null : karResponseInfo.getResult().getPronList());
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Parses the raw KarResponseInfo and passes on only the error code and message, ignoring any
     * result. Parse failures and exceptions thrown by the callback itself both end in onError.
     */
    private void parseCommonResponse(CommonCallback callback, Object response) {
        try {
            KarResponseInfo karResponseInfo = JsonTool.fromJson(response.toString(), KarResponseInfo.class);
            callback.onResponse(karResponseInfo.getErrorCode(), karResponseInfo.getMessage());
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Same logic as the overload above, taking an HttpCallback. It is used for delete replies,
     * while C-TTS status replies go to parseCttsStatus.
     */
    private void parseCommonResponse(HttpCallback callback, Object response) {
        try {
            KarResponseInfo karResponseInfo = JsonTool.fromJson(response.toString(), KarResponseInfo.class);
            callback.onResponse(karResponseInfo.getErrorCode(), karResponseInfo.getMessage());
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * The generic TypeToken keeps the CttsTaskInfo type parameter at runtime, so the result field
     * is built as that class and not as a generic map.
     */
    private void parseCreateTaskResponse(CreateTaskCallback callback, Object response) {
        try {
            KarResponseInfo<CttsTaskInfo> karResponseInfo = JsonTool.fromJson(response.toString(),
                    new TypeToken<KarResponseInfo<CttsTaskInfo>>() {
                    }.getType());
            callback.onResponse(karResponseInfo.getErrorCode(), karResponseInfo.getMessage(),
                    karResponseInfo.getResult());
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * The result is handed over as TtsTaskStatus, which may be null if the reply has none. This
     * helper does not inspect the error code.
     */
    private void parseTaskStatusResponse(TaskStatusCallback callback, Object response) {
        try {
            KarResponseInfo<TtsTaskStatus> karResponseInfo = JsonTool.fromJson(response.toString(),
                    new TypeToken<KarResponseInfo<TtsTaskStatus>>() {
                    }.getType());
            callback.onResponse(karResponseInfo.getErrorCode(), karResponseInfo.getMessage(),
                    karResponseInfo.getResult());
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * The result map is passed whole. Its keys and values are whatever strings the reply holds,
     * and a missing result gives null.
     */
    private void parseResourceTextResponse(ResourceTextCallback callback, Object response) {
        try {
            KarResponseInfo<Map<String, String>> karResponseInfo = JsonTool.fromJson(response.toString(),
                    new TypeToken<KarResponseInfo<Map<String, String>>>() {
                    }.getType());
            callback.onResponse(karResponseInfo.getErrorCode(), karResponseInfo.getMessage(),
                    karResponseInfo.getResult());
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * The reply has no error-code wrapper, so the engine result's lines are passed straight on. If
     * getEngineResult returns null, the resulting NullPointerException is caught and reported
     * through onError.
     */
    private void parseOralEvaluateResponse(OralEvaluateCallback callback, Object response) {
        try {
            OralEvaluaterResponse result = JsonTool.fromJson(response.toString(), OralEvaluaterResponse.class);
            callback.onResponse(result.getEngineResult().getLines());
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Passes the error code, message and AuditionInfo result, which may be null. Parse failures go
     * to onError.
     */
    private void parseAuditionInfoResponse(AuditionInfoCallback callback, Object response) {
        try {
            KarResponseInfo<AuditionInfo> karResponseInfo = JsonTool.fromJson(response.toString(),
                    new TypeToken<KarResponseInfo<AuditionInfo>>() {
                    }.getType());
            callback.onResponse(karResponseInfo.getErrorCode(), karResponseInfo.getMessage(),
                    karResponseInfo.getResult());
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Every call writes to the same fixed file, temp.mp3 at the root of external storage, so a
     * later reply overwrites the audio of an earlier one. When the result is null, no file is
     * touched and a null path is reported along with the error code and message.
     */
    private void parseAuditionStreamResponse(GetAuditionStreamCallback callback, Object response) {
        final String relativePath = "/temp.mp3";
        // The path is built before parsing and is only returned to the caller if the write
        // completes.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + relativePath;
        FileOutputStream fos = null;
        try {
            KarResponseInfo<String> karResponseInfo = JsonTool.fromJson(response.toString(),
                    new TypeToken<KarResponseInfo<String>>() {
                    }.getType());
            String result = karResponseInfo.getResult();
            if (result != null) {
                // 结果为十六进制字符串形式的音频数据，解码后写入文件
                byte[] data = StringByteUtils.hexStringToBytes(result);
                // FileOutputStream truncates any existing file at this path before the decoded
                // bytes are written.
                fos = new FileOutputStream(new File(filePath));
                fos.write(data);
                // onResponse runs before the stream is closed in finally. FileOutputStream is
                // unbuffered, so the bytes are already in the file when the caller gets the path.
                callback.onResponse(karResponseInfo.getErrorCode(), karResponseInfo.getMessage(), filePath);
            } else {
                callback.onResponse(karResponseInfo.getErrorCode(), karResponseInfo.getMessage(), null);
            }
        } catch (Exception e) {
            // A decoding failure, a file open or write error, or a parse failure all reach
            // onError. In those cases onResponse is not called unless it had already run.
            callback.onError(e);
        } finally {
            // Closing happens in every case where the file was opened. A close failure is only
            // printed and never reaches the callback.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Passes only the error code and the CttsStatusBean result, dropping the message. This is the
     * one helper that checks for a null callback before each call.
     */
    private void parseCttsStatus(HttpCallback httpCallback, Object response) {
        try {
            KarResponseInfo<CttsStatusBean> karResponseInfo = JsonTool.fromJson(response.toString(), new
                    TypeToken<KarResponseInfo<CttsStatusBean>>() {
                    }.getType());
            if (httpCallback != null)
                httpCallback.onResponse(karResponseInfo.getErrorCode(), karResponseInfo.getResult());
        } catch (Exception e) {
            if (httpCallback != null)
                httpCallback.onError(e);
        }
    }

}
