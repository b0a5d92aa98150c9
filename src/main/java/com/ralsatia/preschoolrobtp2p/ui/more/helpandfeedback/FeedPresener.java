/*
 * Backs the feedback screen. FeedBackActivity calls sendContent, which checks the content, then
 * the mobile number, then connectivity, and only then posts the feedback. Results return
 * asynchronously through the Retrofit callback. They reach the activity through getViewState(), a
 * FeedBackView$$State that queues showMsg and navigateToHome for replay if no view is attached.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.helpandfeedback;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.Log;

import com.arellomobile.mvp.InjectViewState;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.model.request.FeedBackRequest;
import com.ralsatia.preschoolrobtp2p.model.response.SimpleResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.pub_utils.StringUtils;
import com.prirara.publiclib.pub_utils.UIUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@InjectViewState
public class FeedPresener extends BasePresenter<FeedBackView> {


    protected void sendContent(Context context, String feedContent, String mobile, String feedTarget) {
        Log.d("sendContent", "sendContent: " + feedTarget);
        // The checks run left to right and stop at the first failure, so the user sees one message
        // per tap. For example, empty content with a valid phone number never reaches the network
        // check.
        if (verifyContent(feedContent) && verifyPhone(mobile) && netWorkState()) {
            updataFeedContent(context, feedContent, mobile, feedTarget);
        }

    }

    private boolean netWorkState() {
        // Connectivity is read from the application context, not from the context argument.
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            return true;
        } else {
            getViewState().showMsg(UIUtils.getString(R.string.msg_family_network_unavailable));
            return false;
        }

    }

    private boolean verifyPhone(String phoneNum) {
        // Any number that StringUtils.isValidMobile rejects, including null if the helper rejects
        // it, stops the send here.
        if (StringUtils.isValidMobile(phoneNum)) {
            return true;
        } else {
            getViewState().showMsg(UIUtils.getString(R.string.msg_family_phone_exception));
            return false;
        }
    }

    private boolean verifyContent(String content) {
        // Only null or zero-length content is rejected; a string of spaces passes.
        if (content != null && content.length() > 0) {
            return true;
        } else {
            getViewState().showMsg(UIUtils.getString(R.string.msg_family_feedback_content));
            return false;
        }
    }


    /**
     * This annotation affects lint only; no run-time version check follows from it.
     */
    @TargetApi(23)
    private void updataFeedContent(Context context, String feedContent, String mobile, String feedTarget) {

        // The context is turned into the common parameter map that the API call takes next to the
        // body.
        Map<String, Object> request = APIUtils.toMap(context);
        // The user name comes from Account.getUser(), which must not be null when a send passes
        // validation.
        FeedBackRequest feedBackRequest = new FeedBackRequest(Account.getUserId(),Account.getUser().getUserName(), feedContent,mobile,feedTarget,"YOUR_APP_KEY");


        // The call is asynchronous, so the view learns the outcome only through the messages
        // below.
        NetworkClient.getInstance().getService(APIService.class)
                .feedBack(request, feedBackRequest)
                .enqueue(new Callback<SimpleResponse>() {
                    @Override
                    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                        response.toString();
                        // Error responses carry no body
                        if (response.body() == null) {
                            getViewState().showMsg("feedback fail");
                            return;
                        }
                        if (!LogUtil.LogOFF) {
                            // Logged under the tag "feedback" only while logging is enabled.
                            LogUtil.LogShow("feedback", response.body().toString(), 112);
                        }
                        // The screen closes only when the HTTP status is a success and the body's
                        // result flag is true. Otherwise the server's message is shown and the
                        // typed input stays.
                        if (response.isSuccessful() && response.body().isResult()){
                            getViewState().showMsg(response.body().message);
                            getViewState().navigateToHome();
                        }else {
                            getViewState().showMsg(response.body().message);
                        }
                    }

                    @Override
                    public void onFailure(Call<SimpleResponse> call, Throwable t) {
                        // Network or conversion failures show the same fixed "feedback fail" text
                        // as an empty body.
                        getViewState().showMsg("feedback fail");
                    }

                });
    }
}
