/*
 * Every public call follows the same path. offline() stops early without a connection. A Retrofit
 * request is built from the APIUtils.toMap map and the JPush registration id, and list() or
 * simple() enqueue it. On success the lambda first writes the result into the PRClien singleton
 * and only then tells the view, so the cache and the screen stay in step. Requests are
 * asynchronous, so several may be in flight and they finish in any order.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.model.request.BatchDeleteMyBookRequest;
import com.ralsatia.preschoolrobtp2p.model.request.DeleteMyBookRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetHotBookPictureRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetMyBookShelfRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetTodayBookPictureRequest;
import com.ralsatia.preschoolrobtp2p.model.response.BookListResponse;
import com.ralsatia.preschoolrobtp2p.model.response.SimpleResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.data.BookItem;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Picture books of the robot: today's and hot books, the shelf, and removing books from it. The lists are kept in PRClien. */
@InjectViewState
public class BookPresenter extends BasePresenter<BookView> {

    /**
     * Receives a list from list() that is never null, so the lambdas need no null check.
     */
    private interface ListDone {
        void done(List<BookItem> list);
    }

    /**
     * Returns true after showing the no-network message, and callers must return at once so that
     * no request is sent.
     */
    private boolean offline(Context context) {
        if (NetworkUtil.isNetworkConnected(context)) return false;
        getViewState().showMsgUnNetWork();
        return true;
    }

    /**
     * A reply is accepted only with a 2xx status, a parsed body and isResult() true; every other
     * case reports loadFail.
     */
    private void list(Call<BookListResponse> call, ListDone done) {
        call.enqueue(new Callback<BookListResponse>() {
            @Override
            public void onResponse(Call<BookListResponse> call, Response<BookListResponse> response) {
                BookListResponse body = response.body();
                if (response.isSuccessful() && body != null && body.isResult()) {
                    // A missing data or list becomes an empty ArrayList. For example, a successful
                    // reply whose data is null still reaches done, and the view draws an empty
                    // list rather than a failure.
                    done.done(body.data != null && body.data.list != null ? body.data.list : new ArrayList<BookItem>());
                } else {
                    getViewState().loadFail();
                    // The server's message is shown only when a body was parsed, so a non-2xx
                    // reply with no body gives loadFail alone.
                    if (body != null) getViewState().showMsg(body.message);
                }
            }

            @Override
            public void onFailure(Call<BookListResponse> call, Throwable t) {
                // Transport failures report loadFail without the Throwable's text, unlike
                // simple().
                getViewState().loadFail();
            }
        });
    }

    /**
     * Shared handling for requests that only succeed or fail. ok runs only when status, body and
     * isResult() all pass.
     */
    private void simple(Call<SimpleResponse> call, Runnable ok) {
        call.enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                SimpleResponse body = response.body();
                if (response.isSuccessful() && body != null && body.isResult()) {
                    ok.run();
                } else if (body != null) {
                    getViewState().showMsg(body.message);
                }
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                // Connection errors show the Throwable's message, which may be null.
                getViewState().showMsg(t.getMessage());
            }
        });
    }

    /**
     * The service is fetched from the shared NetworkClient on every call, not kept in a field.
     */
    private static APIService api() {
        return NetworkClient.getInstance().getService(APIService.class);
    }

    public void getTodayBookPicture(String userId, String deviceId, String type, Context context) {
        if (offline(context)) return;
        list(api().getTodayBookPicture(APIUtils.toMap(context), new GetTodayBookPictureRequest(userId, deviceId, type,
                JPushInterface.getRegistrationID(context), "YOUR_APP_KEY")), list -> {
            // The cache is written before the view call, so a view that reads PRClien already sees
            // this list.
            PRClien.getInstance().setmTodayBookList(list);
            getViewState().displayTodayBook(list);
        });
    }

    public void getHotBookPicture(String userId, String deviceId, String type, Context context) {
        if (offline(context)) return;
        list(api().getHotBookPicture(APIUtils.toMap(context), new GetHotBookPictureRequest(userId, deviceId, type,
                JPushInterface.getRegistrationID(context), "YOUR_APP_KEY")), list -> {
            PRClien.getInstance().setmHotBookList(list);
            getViewState().displayHotBook(list);
        });
    }

    /**
     * Shelf results go to the my-book list and to displayContent, not to a display*Book method.
     */
    public void getMyBookSHelf(String userId, String deviceId, Context context) {
        if (offline(context)) return;
        list(api().getMyBookShelf(APIUtils.toMap(context), new GetMyBookShelfRequest(userId, deviceId,
                JPushInterface.getRegistrationID(context), "YOUR_APP_KEY")), list -> {
            PRClien.getInstance().setmMyBookList(list);
            getViewState().displayContent(list);
        });
    }

    public void deleteMyBookPicture(String bookId, String deviceId, Context context) {
        if (offline(context)) return;
        simple(api().deleteMyBook(APIUtils.toMap(context), new DeleteMyBookRequest(bookId, deviceId,
                JPushInterface.getRegistrationID(context), "YOUR_APP_KEY")), () -> {
            // The local copy drops the book only after the server confirms, so a failed delete
            // leaves PRClien unchanged.
            PRClien.getInstance().deleteMyBook(bookId);
            getViewState().deletSuccess();
        });
    }

    /** type 0 empties the shelf; otherwise bookIds (a JSON array of ids) are removed. */
    public void batchdeleteMyBookPicture(String bookIds, String deviceId, int type, Context context) {
        if (offline(context)) return;
        simple(api().batchDeleteMyBook(APIUtils.toMap(context), new BatchDeleteMyBookRequest(bookIds, deviceId, type,
                JPushInterface.getRegistrationID(context), "YOUR_APP_KEY")), () -> {
            // The same bookIds and type are passed to PRClien.batchdeleteMyBook, so the local
            // shelf repeats the removal the server made.
            PRClien.getInstance().batchdeleteMyBook(bookIds, type);
            getViewState().deletSuccess();
        });
    }
}
