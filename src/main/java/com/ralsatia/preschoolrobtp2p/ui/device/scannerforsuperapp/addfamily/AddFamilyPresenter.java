/*
 * Sends a request to add a family member to a device and reports the outcome to the screen. The
 * public method checks the network, gathers common parameters from APIUtils and the JPush
 * registration id, and passes them to the private overload. That overload builds the request body
 * and enqueues it with Retrofit, so the reply arrives later in a callback. Callbacks talk only to
 * getViewState(), so their commands reach any attached AddFamilyView or wait in the view state
 * until one attaches.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.addfamily;

import android.annotation.TargetApi;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.arellomobile.mvp.InjectViewState;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.model.request.AddFamilyRequest;
import com.ralsatia.preschoolrobtp2p.model.response.AddFamilyResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@InjectViewState
public class AddFamilyPresenter extends BasePresenter<AddFamilyView> {
    @TargetApi(23)
    public void addFamilyRequest(String userid, String deviceid, String mobile, String identity, Context context) {
        // When offline, nothing is sent and no view command is issued.
        if (NetworkUtil.isNetworkConnected(context)) {
            Map<String, Object> map = APIUtils.toMap(context);
            addFamilyRequest(map, userid, deviceid, mobile, identity, JPushInterface.getRegistrationID(context));
        }
    }

    //添加家庭成员
    private void addFamilyRequest(Map<String, Object> map, String userid, String deviceid, String mobile, String identity, String pushToken) {
        // The JPush registration id travels in the body as the push token next to the user,
        // device, mobile and identity values.
        AddFamilyRequest addFamilyRequest = new AddFamilyRequest(userid, deviceid, mobile, identity,
                pushToken, "YOUR_REQUEST_SIGN");
        NetworkClient.getInstance().getService(APIService.class)
                .addFamily(map, addFamilyRequest)
                .enqueue(new Callback<AddFamilyResponse>() {
                    @Override
                    public void onResponse(Call<AddFamilyResponse> call, Response<AddFamilyResponse> response) {
                        // The reply is logged only when logging is switched on and a body was
                        // parsed.
                        if(!LogUtil.LogOFF && response.body() != null)  {
                            response.body().toString();
                            LogUtil.LogShow("addfamily", response.body().toString(), 113);
                        }
                        // There are three outcomes. A successful reply whose result is true shows
                        // its message and goes home. Any other parsed body shows only its message
                        // and does not hide the loader. A reply with no body, as with a non-2xx
                        // status, only hides the loader.
                        if (response.isSuccessful() && response.body() != null && response.body().isResult()) {
                            getViewState().showMsg(response.body().message);
                            getViewState().navigateToHome();
                        } else if (response.body() != null) {
                            getViewState().showMsg(response.body().message);
                        } else {
                            getViewState().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddFamilyResponse> call, Throwable t) {
                        // A transport failure hides the loader and shows no message.
                        getViewState().hideLoading();
                    }
                });
    }

}
