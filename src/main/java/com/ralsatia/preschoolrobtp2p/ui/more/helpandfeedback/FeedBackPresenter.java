/*
 * Validates feedback input and posts it to the server, reporting every outcome through
 * getViewState() rather than through a view reference. sendContent runs three checks in a fixed
 * order and calls updataFeedContent only when all of them pass. The post is enqueued
 * asynchronously. Its callback always ends with a message, plus navigateToHome when the server
 * confirms success.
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
public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    protected void sendContent(Context context, String feedContent, String mobile, String feedTarget) {
        Log.d("sendContent", "sendContent: " + feedTarget);
        // && short-circuits, so only the first failing check shows its message. For example, empty
        // content with a bad phone number shows just the content message, and connectivity is
        // never checked.
        if (verifyContent(feedContent) && verifyPhone(mobile) && netWorkState()) {
            updataFeedContent(context, feedContent, mobile, feedTarget);
        }
    }

    private boolean netWorkState() {
        // Uses the application context rather than the context passed to sendContent.
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            return true;
        } else {
            getViewState().showMsg(UIUtils.getString(R.string.msg_family_network_unavailable));
            return false;
        }

    }

    private boolean verifyPhone(String phoneNum) {
        // Whether the number is valid is decided entirely by StringUtils.isValidMobile.
        if (StringUtils.isValidMobile(phoneNum)) {
            return true;
        } else {
            getViewState().showMsg(UIUtils.getString(R.string.msg_family_phone_exception));
            return false;
        }
    }

    private boolean verifyContent(String content) {
        // Null or zero-length content fails. Whitespace such as "  " has length 2 and passes.
        if (content != null && content.length() > 0) {
            return true;
        } else {
            getViewState().showMsg(UIUtils.getString(R.string.msg_family_feedback_content));
            return false;
        }
    }


    /**
     * This only silences lint API-level warnings; nothing checks the API level at run time.
     */
    @TargetApi(23)
    private void updataFeedContent(Context context, String feedContent, String mobile, String feedTarget) {

        // Common parameters built from the context are sent alongside the body in the same call.
        Map<String, Object> request = APIUtils.toMap(context);
        // The body carries the user id, user name, content, mobile number, target name and app
        // key. Account.getUser() must be non-null at this point.
        FeedBackRequest feedBackRequest = new FeedBackRequest(Account.getUserId(),Account.getUser().getUserName(), feedContent,mobile,feedTarget,"YOUR_APP_KEY");


        // enqueue returns at once and the callback runs later, so sendContent gives its caller no
        // result.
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
                        // The body is written to the log under the tag "addfamily" only while
                        // logging is switched on.
                        if (!LogUtil.LogOFF) {
                            LogUtil.LogShow("addfamily", response.body().toString(), 112);
                        }
                        // Success needs both an HTTP success code and a true result flag. For
                        // example, HTTP 200 with a false result shows the server message and keeps
                        // the screen open.
                        if (response.isSuccessful() && response.body().isResult()){
                            getViewState().showMsg(response.body().message);
                            getViewState().navigateToHome();
                        }else {
                            getViewState().showMsg(response.body().message);
                        }
                    }

                    @Override
                    public void onFailure(Call<SimpleResponse> call, Throwable t) {
                        // A transport failure gets the same fixed text as a response with no body.
                        getViewState().showMsg("feedback fail");
                    }

                });
    }

}
