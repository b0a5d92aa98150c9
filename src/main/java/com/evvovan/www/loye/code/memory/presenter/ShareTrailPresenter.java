/*
 * Shares a trail record, made from text content, an address and a list of image strings, through a
 * MemoryModelImpl. It reports back to a ShareTrailView. Progress shows for every request. Both
 * callbacks hide it, then give the view the reply or the failure message.
 */
package com.evvovan.www.loye.code.memory.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.memory.model.MemoryModel;
import com.evvovan.www.loye.code.memory.model.MemoryModelImpl;
import com.evvovan.www.loye.code.memory.model.OnShareTrailListener;
import com.evvovan.www.loye.code.memory.view.ShareTrailView;
import com.evvovan.www.loye.utils.JsonModel;

import java.util.List;

public class ShareTrailPresenter implements OnShareTrailListener {

    private MemoryModel mMemoryModel;

    private ShareTrailView mShareTrailView;

    public ShareTrailPresenter(ShareTrailView mShareTrailView) {
        this.mShareTrailView = mShareTrailView;
        this.mMemoryModel = new MemoryModelImpl();
    }

    /**
     * All three inputs go to the model unchanged, and this presenter receives the result.
     */
    public void shareTrail(Context mContext, String content, String address, List<String> list) {
        mShareTrailView.showProgress();
        mMemoryModel.shareTrail(
                "http://app.example//index.php/Mobile/Article/runRecord_on",
                content,
                address,
                list,
                mContext,
                this);
    }

    @Override
    public void onSuccess(JsonModel json) {
        // The reply is a raw JsonModel, so the view gets it without a typed payload.
        mShareTrailView.hideProgress();
        mShareTrailView.addShareTrailResult(json);
    }

    @Override
    public void onFailure(String msg, Exception e) {
        mShareTrailView.hideProgress();
        mShareTrailView.showLoadFail(msg);
    }
}
