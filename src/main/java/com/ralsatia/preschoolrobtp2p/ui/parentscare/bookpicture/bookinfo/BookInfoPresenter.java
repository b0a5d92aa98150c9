/*
 * Runs three network calls for the picture-book screen: loading family members, loading a book's
 * details and reporting a reading session. Outcomes reach the view through its Moxy view state.
 * Each public method first checks connectivity; when offline it shows a string resource and stops.
 * Otherwise it builds a language map from the context and passes it to a private overload, which
 * builds the request with the JPush registration id and enqueues it with Retrofit. Results are
 * stored in the PRClien singleton (the family list and the book detail list) or passed to the view
 * as loading, message and result calls.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.bookinfo;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.arellomobile.mvp.InjectViewState;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.model.request.AddBookReadCountRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetFamilyRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetMyBookPictureInfoRequest;
import com.ralsatia.preschoolrobtp2p.model.response.AddBookReadCountResponse;
import com.ralsatia.preschoolrobtp2p.model.response.GetFamilyResponse;
import com.ralsatia.preschoolrobtp2p.model.response.GetMyBookPictureInfoResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.pub_utils.Check;
import com.prirara.publiclib.pub_utils.GsonUtils;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * InjectViewState makes getViewState return the BookInfoView$$State from the provider, so view
 * calls made while no view is attached are queued rather than lost.
 */
@InjectViewState
public class BookInfoPresenter extends BasePresenter<BookInfoView> {

    /**
     * 获取家庭成员
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void GetFamily(String userid, String deviceid, Context context) {
        // Connectivity is tested on the application context, not the one passed in; when offline
        // no request is sent and the loading indicator is left as it is.
        if (!NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            getViewState().showMsg(R.string.msg_family_network_unavailable);
            return;
        }

        // The map goes to the service call as a separate argument next to the request body.
        Map<String, Object> language = APIUtils.toMap(context);
        GetFamily(language, userid, deviceid, context);
    }

    private void GetFamily(Map<String, Object> language, String userid, String deviceid, Context context) {
        GetFamilyRequest request = new GetFamilyRequest(
                userid,
                deviceid,
                JPushInterface.getRegistrationID(context),
                "YOUR_API_KEY");
        Call<GetFamilyResponse> call = NetworkClient.getInstance().getService(APIService.class).getFamily(language, request);
        call.enqueue(new Callback<GetFamilyResponse>() {
            @Override
            public void onResponse(Call<GetFamilyResponse> call, final Response<GetFamilyResponse> response) {
                // hideLoading runs on every response, whether it succeeded or not.
                getViewState().hideLoading();
                if (!LogUtil.LogOFF && response.body() != null) {
                    String json = response.body().toString();
                    if (!LogUtil.LogOFF) {
                        LogUtil.LogShow("getfamily", response.body().toString(), 113);
                    }
                }
                // The message is read null-safely here because the else branch below can run when
                // the body is absent.
                String msg = response.body() != null ? response.body().message : null;
                // Success requires both an HTTP 2xx status and the body's own result flag.
                if (response.isSuccessful() && response.body().isResult()) {
                    if (response.body().data != null) {
                        // data is turned back into a string and parsed by Gson into
                        // GetFamlilyBean; any exception during parsing is caught and printed, and
                        // the stored family list is left unchanged.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().data.toString());
                            GetFamilyResponse.GetFamlilyBean getFamlilyBean = GsonUtils.getSingleBean(response.body().data.toString(), GetFamilyResponse.GetFamlilyBean.class);
                            // A null list also keeps the family list PRClien already holds.
                            if (getFamlilyBean.list != null) {
                                PRClien.getInstance().setmFamilyRember(getFamlilyBean.list);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Both branches send a push message through PRClien: the success branch with
                    // one code and the server message, the failure branch with a different code
                    // and the null-safe msg.
                    PRClien.getInstance().sendPushMessage(
                            '\u2017',
                            response.body().message);

                } else {
                    PRClien.getInstance().sendPushMessage(
                            '\u2018',
                            msg);
                }
            }

            @Override
            public void onFailure(Call<GetFamilyResponse> call, Throwable t) {
                // A transport failure only hides loading; nothing is stored and no push message is
                // sent.
                getViewState().hideLoading();

            }

        });

    }

    /**
     * 获取绘本详情
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void GetMyBookPictureInfo(String bookId, Context context) {
        if (!NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            getViewState().showMsg(R.string.msg_family_network_unavailable);
            return;
        }

        Map<String, Object> language = APIUtils.toMap(context);
        GetMyBookPictureInfo(language, bookId, context);
        // The loading indicator is shown only once a request has actually been enqueued; the
        // offline path returns before this line.
        getViewState().showLoading();
    }

    private void GetMyBookPictureInfo(Map<String, Object> language, String bookId, Context context) {
        GetMyBookPictureInfoRequest request = new GetMyBookPictureInfoRequest(
                bookId,
                JPushInterface.getRegistrationID(context),
                "YOUR_API_KEY");
        Call<GetMyBookPictureInfoResponse> call = NetworkClient.getInstance().getService(APIService.class).getMyBookPictureInfo(language, request);
        call.enqueue(new Callback<GetMyBookPictureInfoResponse>() {
            @Override
            public void onResponse(Call<GetMyBookPictureInfoResponse> call,
                                   final Response<GetMyBookPictureInfoResponse> response) {
                getViewState().hideLoading();
                final String json = String.valueOf(response.body());
                final String str = response.body() != null ? String.valueOf(response.body().data) : null;
                if (response.isSuccessful() && response.body().isResult()) {
                    // If Check.isEmpty reports the detail list empty, PRClien keeps its earlier
                    // list, but getBookInfo still runs, so the view reads whatever is stored.
                    if (!Check.isEmpty(response.body().data.appBookDetailList)){
                        PRClien.getInstance().setmBookInfoList(response.body().data.appBookDetailList);
                    }
                    // getBookInfo carries no data; the view is expected to read the details from
                    // PRClien.
                    getViewState().getBookInfo();
                } else {
                    getViewState().hideLoading();
                    // A message is shown only when the body carries one; an HTTP error with no
                    // body shows nothing.
                    if (response.body() != null && response.body().message != null) {
                        getViewState().showMsg(response.body().message);
                    }

                }
            }

            @Override
            public void onFailure(Call<GetMyBookPictureInfoResponse> call, Throwable t) {
                // A transport failure only hides loading and shows no message.
                getViewState().hideLoading();

            }

        });

    }


    /**
     * 汇交阅读量
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void addBookReadCount(String bookId,
                                 String deviceId,
                                 String userId,
                                 String startTime,
                                 String duration,
                                 Context context) {
        if (!NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            getViewState().showMsg(R.string.msg_family_network_unavailable);
            return;
        }

        Map<String, Object> language = APIUtils.toMap(context);
        addBookReadCount(language, bookId, deviceId, userId, startTime, duration, context);
        getViewState().showLoading();
    }

    private void addBookReadCount(Map<String, Object> language,
                                  String bookId,
                                  String deviceId,
                                  String userId,
                                  String startTime,
                                  String duration,
                                  Context context) {
        // The request takes userId before deviceId, the reverse of this method's parameter order.
        AddBookReadCountRequest request = new AddBookReadCountRequest(
                bookId,
                userId,
                deviceId,
                startTime,
                duration,
                JPushInterface.getRegistrationID(context),
                "YOUR_API_KEY");
        Call<AddBookReadCountResponse> call = NetworkClient.getInstance().getService(APIService.class).addBookReadCount(language, request);
        call.enqueue(new Callback<AddBookReadCountResponse>() {
            @Override
            public void onResponse(Call<AddBookReadCountResponse> call,
                                   final Response<AddBookReadCountResponse> response) {
                getViewState().hideLoading();
                final String json = String.valueOf(response.body());
                final String str = response.body() != null ? String.valueOf(response.body().data) : null;
                // The view receives true only when both the status and the result flag pass; every
                // other outcome, including the onFailure path, sends false, so each enqueued
                // request yields exactly one result call.
                if (response.isSuccessful() && response.body().isResult()) {
                    getViewState().addBookReadCount(true);
                } else {
                    getViewState().hideLoading();
                    if (response.body() != null && response.body().message != null) {
                        getViewState().showMsg(response.body().message);
                    }
                    getViewState().addBookReadCount(false);
                }
            }

            @Override
            public void onFailure(Call<AddBookReadCountResponse> call, Throwable t) {
                getViewState().hideLoading();
                getViewState().addBookReadCount(false);

            }

        });

    }

}
