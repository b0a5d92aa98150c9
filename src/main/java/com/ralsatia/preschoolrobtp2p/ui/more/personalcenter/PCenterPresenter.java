/*
 * Drives the personal-center screen. It fills in the phone, name, nickname and head picture from
 * the stored account, and sends name, nickname, head-picture and logout requests to the server.
 * Every view update goes through getViewState(), so results reach the screen through the
 * PCenterView$$State command queue. A head-picture change takes three steps: fetch an upload token
 * and address prefix, upload the file with that token, then send the returned key through the same
 * update request used for name and nickname. On success the new values are written back to Account
 * before the view is refreshed; server code "122" clears the login flag and calls tokenInvalid.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.personalcenter;

import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.model.request.LogoutRequest;
import com.ralsatia.preschoolrobtp2p.model.request.QiNiuConfigRequest;
import com.ralsatia.preschoolrobtp2p.model.request.UserUpdataRequest;
import com.ralsatia.preschoolrobtp2p.model.response.QiNiuConfigResponse;
import com.ralsatia.preschoolrobtp2p.model.response.SimpleResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.ralsatia.preschoolrobtp2p.ui.utils.UploadFileUtils;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.base.BaseEventMessage;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.repository.DeviceRepository;
import com.prirara.publiclib.model.table.User;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.pub_utils.Check;
import com.prirara.publiclib.rx.TransformUtils;
import com.prirara.publiclib.rxbus.RxBus;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * 个人信息界面的 presenter
 */

@InjectViewState
public class PCenterPresenter extends BasePresenter<PCenterView> {

    /**
     * Read by the upload's cancellation signal while a head picture uploads. It keeps whatever
     * value isCancelled last set, including for later uploads, until it is changed again.
     */
    private boolean isCancel = false;

    /**
     * 更新昵称
     *
     * @param nickName 新的昵称
     */
    void upLoadingNick(String nickName) {
        // Only a non-empty nickname is sent. The other three fields go as empty strings, which the
        // success handler skips, so only the nickname is saved locally and the screen then closes.
        if (nickName != null && nickName.length() > 0) {
            upLoadingUserInfo("", nickName, "", "");
        } else {
            getViewState().showMsg(R.string.fill_nick);
        }
    }

    /**
     * 更新姓名
     *
     * @param userName 新的姓名
     */
    void upLoadingName(String userName) {
        // Mirrors upLoadingNick with the name in the first slot. On success only the name is
        // saved, and the screen closes.
        if (userName != null && userName.length() > 0) {
            upLoadingUserInfo(userName, "", "", "");
        } else {
            getViewState().showMsg(R.string.fill_in_the_name);
        }

    }

    /**
     * 获取用户信息并显示
     */
    void getUserInfo() {
        User user = Account.getUser();
        // With no stored user the view is left unchanged.
        if (user != null) {
            getViewState().showPhoneNum(user.getMobile() + "");
            getViewState().showName(user.getUserName() + "");
            getViewState().showNickName(user.getNickName() + "");
            getViewState().refreshHeadPic(user.getHeadPic() + "");
        }
    }

    /**
     * 上传头像
     *
     * @param funType  七牛配置请求的类型
     * @param filePath 需要更换的图片路径
     */
    void upLoadingHeadPic(final String funType, final String filePath) {
        // This spinner is closed by onComplete or onError of the config request, not by the upload
        // itself.
        getViewState().showLoading();
        Map<String, Object> params = new HashMap<>();
        // The login token travels in the params map, while the request body carries the function
        // type and user id.
        params.put("token", Account.getLoginToken());
        QiNiuConfigRequest qiNiuConfigRequest = new QiNiuConfigRequest(funType, Account.getUserId(), "YOUR_APP_KEY");
        NetworkClient.getInstance().getService(APIService.class).getQiNiuConfig(params, qiNiuConfigRequest)
                .compose(TransformUtils.toMain()).subscribe(new Observer<QiNiuConfigResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d("updataHeadPic", "accessUrl: ");
            }

            @Override
            public void onNext(QiNiuConfigResponse response) {
                // The config response supplies both the upload token and the address prefix. The
                // prefix is carried along so it can later be joined to the uploaded file's key.
                if (response.isResult()) {
                    Log.e("updataHeadPic", "accessUrl: " + response.data.accessUrl);
                    uploadingHeadPic(filePath, response.data.token, response.data.accessUrl);
                } else if (response.code.equals("122")) {
                    Account.setLogin(false);
                    RxBus.getDefault().post(new BaseEventMessage<>(BaseEventMessage.EVENT_LOGOUT, Account.getUserId()));
                    getViewState().tokenInvalid();
                } else {
                    getViewState().showMsg(response.message);
                }
            }

            @Override
            public void onError(Throwable error) {
                getViewState().stopLoading();
                getViewState().showMsg(R.string.server_busy);
            }

            @Override
            public void onComplete() {
                // For a single-response request, onComplete follows onNext. The spinner therefore
                // closes once the config arrives, while the file upload carries on;
                // upLoadingUserInfo shows the spinner again afterwards.
                getViewState().stopLoading();
            }
        });
    }

    /**
     * Second step of the head-picture change: uploads the file with the token from the config
     * request, then hands the returned key and the prefix to the profile update.
     */
    private void uploadingHeadPic(final String filePath, String token, final String accessUrl) {
        UploadFileUtils.upLoadPicture(filePath, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                Log.i("qiniucomplete", "key = " + key + ":" + info + ":" + response);
                // Only an OK upload continues to the profile update. Otherwise the flow ends here,
                // and only a log line records the result.
                if (info.isOK()) {
                    Log.d("updataHeadPic", "accessUrl: " + accessUrl);
                    upLoadingUserInfo("", "", key, accessUrl);
                }
            }
        }, new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String s, double v) {
                        Log.i("qiniuprogress", s + ": " + v);
                    }
                }, new UpCancellationSignal() {
            // Polled by the upload library, so a view can stop this upload by calling
            // isCancelled(true).
            @Override
            public boolean isCancelled() {
                return isCancel;
            }
        }));
    }

    void isCancelled(boolean isCancel) {
        this.isCancel = isCancel;
    }

    /**
     * 更新用户信息
     *
     * @param userName 姓名
     * @param nickName 昵称
     * @param headPic  七牛上传返回的图片 key
     * @param accessUrl  图片路径返回的主地址
     */
    private void upLoadingUserInfo(final String userName, final String nickName, final String headPic, final String accessUrl) {
        // Shared by name, nickname and head-picture changes. Each caller fills one field and
        // leaves the others empty.
        getViewState().showLoading();
        UserUpdataRequest userUpdataRequest = new UserUpdataRequest(Account.getUserId(), userName, nickName, headPic,
                "YOUR_APP_KEY");
        Map<String, Object> params = new HashMap<>();
        params.put("token", Account.getLoginToken());
        NetworkClient.getInstance().getService(APIService.class).userUpdata(params, userUpdataRequest)
                .enqueue(new Callback<SimpleResponse>() {
                    @Override
                    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                        // The spinner is closed before branching, so every server response hides
                        // it.
                        getViewState().stopLoading();
                        // isSuccessful covers HTTP 2xx. Any other status shows the HTTP status
                        // message rather than the body's message.
                        if (response.isSuccessful()) {
                            if (response.body().isResult()) {
                                // Empty fields count as unchanged, so only the field the caller
                                // set is written to Account and shown. Name and nickname changes
                                // also close the screen.
                                if (!Check.isEmpty(userName)) {
                                    Account.setUserName(userName);
                                    getViewState().showName(userName);
                                    getViewState().finishSelf();
                                }
                                if (!Check.isEmpty(nickName)) {
                                    Account.setUserNick(nickName);
                                    getViewState().showNickName(nickName);
                                    getViewState().finishSelf();
                                }
                                if (!Check.isEmpty(headPic)) {
                                    Log.d("updataHeadPic", "accessUrl: " + accessUrl);
                                    // The stored picture address is prefix plus key: accessUrl
                                    // "P/" and key "k1" give "P/k1". This branch does not close
                                    // the screen.
                                    Account.setUserHeadPic(accessUrl + headPic);
                                    getViewState().refreshHeadPic(accessUrl + headPic);
                                }
                            } else if (response.body().code.equals("122")) {
                                Account.setLogin(false);
                                Account.setUserId("");
                                getViewState().tokenInvalid();
                            } else {
                                getViewState().showMsg(response.body().message);
                            }
                        } else {
                            getViewState().showMsg(response.message());
                        }

                    }

                    @Override
                    public void onFailure(Call<SimpleResponse> call, Throwable t) {
                        // A network failure only hides the spinner, and no message is shown.
                        getViewState().stopLoading();
                    }
                });
    }

    /**
     * 登出
     */
    void logout(Map<String, Object> params) {
        // Unlike the other requests, here the caller supplies the params map; the body carries the
        // login token, the user id and the key.
        getViewState().showLoading();
        LogoutRequest logoutRequest = new LogoutRequest(Account.getLoginToken(), Account.getUserId(),
                "YOUR_APP_KEY");
        NetworkClient.getInstance().getService(APIService.class).exitLogin(params, logoutRequest)
                .enqueue(new Callback<SimpleResponse>() {
                    @Override
                    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                        getViewState().stopLoading();
                        // Any HTTP 2xx logs out locally whatever the body's result. The login flag
                        // is cleared, then the device record for this user id and the
                        // application's device id is deleted, then the stored user.
                        if (response.isSuccessful()) {
                            Account.setLogin(false);
                            DeviceRepository.deleteSingleModle(Account.getUserId(), MainApplication.getInstance()
                                    .getmDeviceBean().getDeviceId(), "user_device");
                            Account.deleteUser(Account.getUser());
                            // The view is told to close before the SDK connection is dropped and
                            // the server message is logged.
                            getViewState().finishSelfLogout();
                            // RalsatiaSDK 登出
                            RalsatiaSDK.getInstance().disConnect();
                            Timber.i("logout response :%S", response.body().message);
                        } else {
                            getViewState().showMsg(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<SimpleResponse> call, Throwable t) {
                        // On failure the local session is left as it was.
                        getViewState().stopLoading();
                    }
                });
    }

}
