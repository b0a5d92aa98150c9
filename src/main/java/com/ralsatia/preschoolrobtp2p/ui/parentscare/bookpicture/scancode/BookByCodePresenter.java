/*
 * Adds a book from a scanned code in two Retrofit steps. getBookPictureByCode looks the code up
 * and, when it matches, stores the result in PRClien and asks the view to continue through
 * addBookShelf. addBookShelfByCode then posts the shelf addition and sends the view home on
 * success. The loading state started in the first step stays up through both steps and is hidden
 * only on error paths.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.network.NetworkClient;
import com.prirara.publiclib.network.NetworkUtil;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.model.request.AddBookShelfByCodeRequest;
import com.ralsatia.preschoolrobtp2p.model.request.GetBookPictureByCodeRequest;
import com.ralsatia.preschoolrobtp2p.model.response.BookListResponse;
import com.ralsatia.preschoolrobtp2p.model.response.SimpleResponse;
import com.ralsatia.preschoolrobtp2p.network.APIService;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;

import cn.jpush.android.api.JPushInterface;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A scanned book code: find the book, then put it on the robot's shelf. */
@InjectViewState
public class BookByCodePresenter extends BasePresenter<BookByCodeView> {

    /**
     * Offline, only the no-network message is shown; no loading state and no request.
     */
    public void getBookPictureByCode(String bookNo, Context context) {
        if (!NetworkUtil.isNetworkConnected(context)) {
            getViewState().showMsg(R.string.no_network);
            return;
        }
        // This is shown after the network check, so an offline tap never shows loading.
        getViewState().showLoading();
        NetworkClient.getInstance().getService(APIService.class)
                .getBookPictureByCode(APIUtils.toMap(context), new GetBookPictureByCodeRequest(bookNo, JPushInterface.getRegistrationID(context), "YOUR_APP_KEY"))
                .enqueue(new Callback<BookListResponse>() {
                    @Override
                    public void onResponse(Call<BookListResponse> call, Response<BookListResponse> response) {
                        BookListResponse body = response.body();
                        // An empty list counts as failure, so a code that matches nothing shows
                        // the reply's message instead of moving on.
                        if (response.isSuccessful() && body != null && body.isResult() && body.data != null && body.data.list != null && !body.data.list.isEmpty()) {
                            // The list is stored before addBookShelf, so the view can read the
                            // found book from PRClien.
                            PRClien.getInstance().setmBookListByCodeList(body.data.list);
                            // hideLoading is not called here, and the view stays in its loading
                            // state while it continues to addBookShelf.
                            getViewState().addBookShelf();
                        } else {
                            // Without a parsed body the HTTP status becomes the message. For
                            // example, a 404 reply shows "404".
                            getViewState().showMsg(body != null ? body.message : String.valueOf(response.code()));
                            getViewState().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<BookListResponse> call, Throwable t) {
                        // t.getMessage() may be null, and it is passed on as is.
                        getViewState().showMsg(t.getMessage());
                        getViewState().hideLoading();
                    }
                });
    }

    /**
     * Failures here hide the loading state begun by getBookPictureByCode. Success leaves it to
     * navigateToHome.
     */
    public void addBookShelfByCode(String bookNo, String userId, String deviceId, Context context) {
        NetworkClient.getInstance().getService(APIService.class)
                .addBookShelfByCode(APIUtils.toMap(context), new AddBookShelfByCodeRequest(bookNo, userId, deviceId, JPushInterface.getRegistrationID(context), "YOUR_APP_KEY"))
                .enqueue(new Callback<SimpleResponse>() {
                    @Override
                    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                        SimpleResponse body = response.body();
                        if (response.isSuccessful() && body != null && body.isResult()) {
                            // Success leaves the screen through navigateToHome without calling
                            // hideLoading.
                            getViewState().navigateToHome();
                        } else {
                            // This takes the same fallback as the lookup: the server message, or
                            // else the HTTP status code as text.
                            getViewState().showMsg(body != null ? body.message : String.valueOf(response.code()));
                            getViewState().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<SimpleResponse> call, Throwable t) {
                        // Connection errors show the Throwable's message, which may be null, and
                        // then end the loading state.
                        getViewState().showMsg(t.getMessage());
                        getViewState().hideLoading();
                    }
                });
    }
}
