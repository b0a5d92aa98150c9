/*
 * One Retrofit call drives the whole screen. After a connectivity check, lookUpBookCount enqueues
 * the count request. A good reply stores both book lists in the PRClien singleton and then calls
 * refreshList with the three counts. Any other outcome ends in loadFail.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.history;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.model.request.LookUpBookReadCountRequest;
import com.ralsatia.preschoolrobtp2p.model.response.BookCountResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;

import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Reading statistics of the robot: counts to the view, the read and recorded books into PRClien. */
@InjectViewState
public class BookHistoryPresenter extends BasePresenter<BookHistoryView> {

    public void lookUpBookCount(String userId, String deviceId, Context context) {
        // Offline, the view gets the no-network string resource and no request is sent.
        if (!NetworkUtil.isNetworkConnected(context)) {
            getViewState().showMsg(R.string.no_network);
            return;
        }
        NetworkClient.getInstance().getService(APIService.class)
                .lookUpBookReadCount(APIUtils.toMap(context), new LookUpBookReadCountRequest(userId, deviceId,
                        JPushInterface.getRegistrationID(context), "YOUR_APP_KEY"))
                .enqueue(new Callback<BookCountResponse>() {
                    @Override
                    public void onResponse(Call<BookCountResponse> call, Response<BookCountResponse> response) {
                        BookCountResponse body = response.body();
                        // A reply counts only with a 2xx status, a parsed body, isResult() true
                        // and non-null data. Anything else ends in loadFail with no server text
                        // shown.
                        if (response.isSuccessful() && body != null && body.isResult() && body.data != null) {
                            // Absent lists become empty lists, so PRClien never receives null for
                            // either.
                            PRClien.getInstance().setmBookHistoryList(body.data.historyList != null ? body.data.historyList : new ArrayList<>());
                            PRClien.getInstance().setmBookRecordList(body.data.recordList != null ? body.data.recordList : new ArrayList<>());
                            // This runs after both lists are stored, so the view can read them
                            // from PRClien while refreshing. The counts pass through as the
                            // strings received.
                            getViewState().refreshList(body.data.bookCount, body.data.acount, body.data.time);
                        } else {
                            getViewState().loadFail();
                        }
                    }

                    @Override
                    public void onFailure(Call<BookCountResponse> call, Throwable t) {
                        // Network errors also end in loadFail, and the Throwable is not shown.
                        getViewState().loadFail();
                    }
                });
    }
}
