/*
 * Loads chat records for a device, text filter, scene and time range, then pushes them to
 * ChatRecordView through the presenter's view state. The public method checks the network and
 * shows loading. The private overload sends the request with Retrofit. On success each non-empty
 * list goes to refreshList under its own type number. Failures hide the loading state, and a
 * message is shown only when the server sent one.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord;

import android.annotation.TargetApi;
import android.content.Context;

import com.arellomobile.mvp.InjectViewState;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.model.request.GetChatRecordListRequest;
import com.ralsatia.preschoolrobtp2p.model.response.GetChatRecordListResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.pub_utils.Check;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@InjectViewState
public class ChatRecordPresenter extends BasePresenter<ChatRecordView> {

    /**
     * The context argument is not read; network state comes from the application context.
     * showLoading follows the enqueue, but enqueue returns before any callback runs.
     */
    @TargetApi(23)
    public void getRecordChatList(String deviceid, String content, String scene, String beginTime, String endTime, Context context) {
        /**
         * 判断网络是否可用
         */
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            getRecordChatList(deviceid, content, scene, beginTime, endTime);
            getViewState().showLoading();
        } else {
            // Offline, no request is made and loading is never shown; only a string-resource
            // message appears.
            getViewState().showMsg(R.string.msg_family_network_unavailable);
        }
    }

    private void getRecordChatList(String deviceid, String content, String scene, String beginTime, String endTime) {
        GetChatRecordListRequest getChatRecordListRequest = new GetChatRecordListRequest(deviceid, content, scene, beginTime, endTime);

        NetworkClient.getInstance().getService(APIService.class).getRecordChatList(getChatRecordListRequest)
                .enqueue(new Callback<GetChatRecordListResponse>() {

                    @Override
                    public void onResponse(Call<GetChatRecordListResponse> call, Response<GetChatRecordListResponse> response) {
                        if (!LogUtil.LogOFF) {
                        }

                        // Success needs a body, an HTTP success status and isResult() true;
                        // anything else goes to the else branch.
                        if (response.body() != null && response.isSuccessful() && response.body().isResult()) {
                            getViewState().hideLoading();

                            if (response.body().data!=null){
                                // Lists map to types in reverse: list0 goes to 7, list1 to 6 and
                                // so on down to list6 at 1. A null or empty list, per
                                // Check.isEmpty, gets no refreshList call for its type.
                                if (!Check.isEmpty(response.body().data.list0)){
                                    getViewState().refreshList(7,response.body().data.list0);
                                }

                                if (!Check.isEmpty(response.body().data.list1)){
                                    getViewState().refreshList(6,response.body().data.list1);
                                }

                                if (!Check.isEmpty(response.body().data.list2)){
                                    getViewState().refreshList(5,response.body().data.list2);
                                }

                                if (!Check.isEmpty(response.body().data.list3)){
                                    getViewState().refreshList(4,response.body().data.list3);
                                }
                                if (!Check.isEmpty(response.body().data.list4)){
                                    getViewState().refreshList(3,response.body().data.list4);
                                }

                                if (!Check.isEmpty(response.body().data.list5)){
                                    getViewState().refreshList(2,response.body().data.list5);
                                }

                                if (!Check.isEmpty(response.body().data.list6)){
                                    getViewState().refreshList(1,response.body().data.list6);
                                }

                                if (!Check.isEmpty(response.body().data.currentTime)){
                                }
                            }

                        } else {
                            getViewState().hideLoading();
                            // A failure with no body or no message only hides the loading state.
                            if (response.body() != null && response.body().message != null) {
                                getViewState().showMsg(response.body().message);
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<GetChatRecordListResponse> call, Throwable t) {
                        // Transport errors hide the loading state without any message.
                        getViewState().hideLoading();
                    }
                });
    }


}
