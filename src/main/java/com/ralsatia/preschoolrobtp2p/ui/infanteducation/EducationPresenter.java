/*
 * Connects the education screen to two back ends: a device SDK that plays or controls audio on a
 * chosen device, and an HTTP API that returns children's content lists. play and control send a
 * request through the SDK singleton and show loading. The reply arrives later as a JSON string in
 * the ralsatiaFactory listener, which hides loading and reports the outcome. That listener is
 * registered in attachView and removed in destroyView. The three fetch methods build a signed
 * request map, enqueue it with Retrofit and pass either the returned list or loadFail to the view
 * state.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.ralsatia.preschoolrobtp2p.ui.model.ChildContentRequest;
import com.ralsatia.preschoolrobtp2p.ui.model.ChildContentResponse;
import com.ralsatia.preschoolrobtp2p.ui.model.ContentsInfo;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.sdk.RalsatiaCallback;
import com.belritia.mqttserve.sdk.IRalsatiaFactory;
import com.belritia.mqttserve.sdk.bean.ControlPlay;
import com.belritia.mqttserve.sdk.bean.PlayAlbum;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.pub_utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * getViewState() returns the generated EducationView$$State, which records every command before
 * forwarding it, so replies arriving while no view is attached are still kept.
 */
@InjectViewState
public class EducationPresenter extends MvpPresenter<EducationView> {
    /**
     * Receives device replies from the SDK callback singleton; each reply is a JSON string where
     * error_no "0" means success and any other value means failure, with error_msg as the text to
     * show.
     */
    private IRalsatiaFactory ralsatiaFactory = new IRalsatiaFactory() {

        @Override
        public void playAlbum(String message) {
            super.playAlbum(message);
            try {
                // Hiding loading before parsing means the spinner clears even when the message is
                // not valid JSON and the parse below throws.
                getViewState().hideLoading();
                JSONObject object = new JSONObject(message);
                // optString returns an empty string for a missing key and the text form of a
                // number, so error_no 0 or "0" is success while a missing error_no counts as
                // failure. Example: {"error_no":"3","error_msg":"offline"} gives playFail then
                // showMsg("offline").
                String error_no = object.optString("error_no");
                String error_msg = object.optString("error_msg");
                getViewState().hideLoading();
                if (!error_no.equals("0")) {
                    getViewState().playFail();
                    getViewState().showMsg(error_msg);
                } else {
                    getViewState().playSuccess();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void controlPlay(String message) {
            super.controlPlay(message);
            try {
                getViewState().hideLoading();
                JSONObject object = new JSONObject(message);
                String error_no = object.optString("error_no");
                String error_msg = object.optString("error_msg");
                //如果出错提示错误
                getViewState().hideLoading();
                if (!error_no.equals("0")) {
                    getViewState().controlFail();
                    getViewState().showMsg(error_msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void attachView(EducationView view) {
        super.attachView(view);
        // Without this registration the SDK's replies never reach this presenter, and play or
        // control would leave loading shown.
        RalsatiaCallback.getInstance().setIRalsatiaListener(ralsatiaFactory);
    }

    @Override
    public void destroyView(EducationView view) {
        super.destroyView(view);
        // Removing the listener stops the singleton from calling into this presenter after the
        // view is destroyed.
        RalsatiaCallback.getInstance().removeIRalsatiaListener(ralsatiaFactory);
    }

    /**
     * Sends a one-track album to the device: the content's url, icon, name and description become
     * the single PlayAlbum.Data entry. Loading is shown after sending and cleared when the
     * playAlbum reply reaches the listener. Both arguments are dereferenced, so neither may be
     * null.
     */
    public void play(DeviceBean device, ContentsInfo contentsInfo) {
        PlayAlbum playAlbum = new PlayAlbum();
        playAlbum.userID = Account.getUserId();
        playAlbum.deviceId = device.getDeviceId();
        playAlbum.parentDeviceId = device.getDeviceId();
        playAlbum.deviceTypeId = device.getDeviceTypeId();
        PlayAlbum.Data data = new PlayAlbum.Data();
        data.play_url = contentsInfo.play_url;
        data.icon = contentsInfo.icon;
        data.songName = contentsInfo.audio_name;
        data.introduce = contentsInfo.description;
        List<PlayAlbum.Data> datas = new ArrayList<>();
        datas.add(data);
        playAlbum.data = datas;
        RalsatiaSDK.getInstance().playAlbum(playAlbum);
        getViewState().showLoading();
    }

    /**
     * Sends the function string unchanged to the device; the outcome arrives through the
     * listener's controlPlay.
     */
    public void control(DeviceBean device, String function) {
        ControlPlay controlPlay = new ControlPlay();
        controlPlay.userID = Account.getUserId();
        controlPlay.deviceId = device.getDeviceId();
        controlPlay.parentDeviceId = device.getDeviceId();
        controlPlay.deviceTypeId = device.getDeviceTypeId();
        controlPlay.function = function;
        RalsatiaSDK.getInstance().controlPlay(controlPlay);
        getViewState().showLoading();
    }

    /**
     * Requests category content for the paging window given by offset and limit and the given
     * category ids. The time argument is both sent in the request and hashed into its SHA-1
     * signature of app key, secret and time.
     */
    public void getChildContent(String device_id,String app_uid,String time,int offset,int limit,String cat_ids){

        APIService childClient = NetworkClient.getInstance().getService(APIService.class);

        ChildContentRequest childContentRequest = new ChildContentRequest();
        // The nonce is a random UUID with its 4 dashes removed, turning 36 characters into 32 hex
        // digits, so each request carries a fresh value.
        childContentRequest.childRequest("YOUR_APP_KEY",device_id,app_uid,time,
                UUID.randomUUID().toString().replace("-", ""),
                StringUtils.getSha1("YOUR_APP_KEY".concat("YOUR_APP_SECRET").concat(time)),offset,limit,cat_ids);
        Call<ChildContentResponse> childContentCall = childClient.getChildContent(childContentRequest.toMap());
        childContentCall.enqueue(new Callback<ChildContentResponse>() {
            @Override
            public void onResponse(Call<ChildContentResponse> call, Response<ChildContentResponse> response) {
                if (!LogUtil.LogOFF) {
                    LogUtil.LogShow("MySoundActivity", String.valueOf(response.body()), 112);
                }
                // On a 2xx reply with a null audioInfo or cats, nothing is sent to the view:
                // neither displayContent nor loadFail.
                if(response.isSuccessful()){
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "success", 112);
                    }
                    if(response.body().audioInfo != null && response.body().audioInfo.cats != null )
                        getViewState().displayContent(response.body().audioInfo.cats);
                }else {
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "fail", 112);
                    }
                    // Non-2xx HTTP status; onFailure below covers network errors and unparsable
                    // bodies, so both paths end in loadFail.
                    getViewState().loadFail();
                }
            }

            @Override
            public void onFailure(Call<ChildContentResponse> call, Throwable t) {
                Log.d("getChildContent", "onFailure: " + t.getMessage());
                if (!LogUtil.LogOFF) {
                    LogUtil.LogShow("MySoundActivity", "getViewState().loadFail();", 112);
                }
                getViewState().loadFail();
            }
        });
    }

    /**
     * Same signing scheme as getChildContent, but built with hotRuest, a fixed "hot" argument and
     * no category ids; it shows audioInfo.contents rather than cats.
     */
    public void getHotRecommend(String device_id,String app_uid,String time,int offset,int limit){

        APIService childClient = NetworkClient.getInstance().getService(APIService.class);

        ChildContentRequest childContentRequest = new ChildContentRequest();
        childContentRequest.hotRuest("YOUR_APP_KEY",device_id,app_uid,time,
                UUID.randomUUID().toString().replace("-", ""),
                StringUtils.getSha1("YOUR_APP_KEY".concat("YOUR_APP_SECRET").concat(time)),offset,limit,"hot");
        Call<ChildContentResponse> hotRecommendCall = childClient.getHotRecommend(childContentRequest.toMap());

        hotRecommendCall.enqueue(new Callback<ChildContentResponse>() {
            @Override
            public void onResponse(Call<ChildContentResponse> call, Response<ChildContentResponse> response) {
                if(response.isSuccessful()){
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "success", 112);
                    }
                    if(response.body().audioInfo != null && response.body().audioInfo.contents != null )
                        getViewState().displayHotRecommend(response.body().audioInfo.contents);
                }else {
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("MySoundActivity", "fail", 112);
                    }
                    getViewState().loadFail();
                }
            }

            @Override
            public void onFailure(Call<ChildContentResponse> call, Throwable t) {
                Log.d("getHotRecommend", "onFailure: " + t.getMessage());
                getViewState().loadFail();
            }
        });
    }

    /**
     * Builds the same signed request as getChildContent but converts it with toAudioMap, which
     * takes verbose before chapter (the reverse of this method's parameter order), and sends it
     * through the getHotRecommend endpoint.
     */
    public void getAudioInfo(String device_id,String app_uid,String time,int offset,int limit,String cat_ids,int chapter,int verbose){

        APIService childClient = NetworkClient.getInstance().getService(APIService.class);

        ChildContentRequest childContentRequest = new ChildContentRequest();
        childContentRequest.childRequest("YOUR_APP_KEY",device_id,app_uid,time,
                UUID.randomUUID().toString().replace("-", ""),
                StringUtils.getSha1("YOUR_APP_KEY".concat("YOUR_APP_SECRET").concat(time)),offset,limit,cat_ids);
        Call<ChildContentResponse> audioInfoCall = childClient.getHotRecommend(childContentRequest.toAudioMap(verbose, chapter));
        audioInfoCall.enqueue(new Callback<ChildContentResponse>() {
            @Override
            public void onResponse(Call<ChildContentResponse> call, Response<ChildContentResponse> response) {
                if(response.isSuccessful()){
                    // Only audioInfo is checked here, so displayAudio can receive a null contents
                    // list.
                    if(response.body().audioInfo != null)
                        getViewState().displayAudio(response.body().audioInfo.contents);
                }else {
                    getViewState().loadFail();
                }
            }

            @Override
            public void onFailure(Call<ChildContentResponse> call, Throwable t) {
                Log.d("getAudioInfo", "onFailure: " + t.getMessage());
                getViewState().loadFail();
            }
        });
    }
}
