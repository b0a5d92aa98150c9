/*
 * Submits a new album, made from a title, a description and a list of image strings, through a
 * MemoryModelImpl. It reports the outcome to a NewAlbumView. Progress shows before each request.
 * Both callbacks hide it, then pass the view either the returned MemoryDetailBean or the failure
 * message.
 */
package com.evvovan.www.loye.code.memory.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.memory.bean.MemoryDetailBean;
import com.evvovan.www.loye.code.memory.model.MemoryModel;
import com.evvovan.www.loye.code.memory.model.MemoryModelImpl;
import com.evvovan.www.loye.code.memory.model.OnNewAlbumListener;
import com.evvovan.www.loye.code.memory.view.NewAlbumView;

import java.util.List;

public class NewAlbumPresenter implements OnNewAlbumListener {

    private MemoryModel mMemoryModel;

    private NewAlbumView mAlbumView;

    public NewAlbumPresenter(NewAlbumView mAlbumView) {
        this.mAlbumView = mAlbumView;
        this.mMemoryModel = new MemoryModelImpl();
    }

    /**
     * Each call is one submission, so progress always shows, unlike the paged list loads. Title,
     * description and list are passed to the model without any check here.
     */
    public void newAlbum(Context mContext, String title, String describe, List<String> list) {
        mAlbumView.showProgress();
        mMemoryModel.newAlbum(
                "http://app.example//index.php/Mobile/Article/build_album",
                title,
                describe,
                list,
                mContext,
                this);
    }

    @Override
    public void onSuccess(MemoryDetailBean memoryDetailBean) {
        // The MemoryDetailBean from the model goes to the view as it is.
        mAlbumView.hideProgress();
        mAlbumView.addNewAlbumResult(memoryDetailBean);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mAlbumView.hideProgress();
        mAlbumView.showLoadFail(msg);
    }
}
