/*
 * Links an EducationLineDetailView to the model's detail request. It shows progress when a load
 * starts and registers itself as the listener. Whichever callback fires first hides progress, then
 * either passes the detail bean to the view or shows the failure message.
 */
package com.evvovan.www.loye.code.educationline.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.educationline.bean.EducationLineDetailBean;
import com.evvovan.www.loye.code.educationline.model.EducationLineModel;
import com.evvovan.www.loye.code.educationline.model.EducationLineModelImpl;
import com.evvovan.www.loye.code.educationline.model.OnLoadEducationLineDetailListener;
import com.evvovan.www.loye.code.educationline.view.EducationLineDetailView;

public class EducationLineDetailPresenter implements OnLoadEducationLineDetailListener {
    private EducationLineDetailView mEducationLineView;
    private EducationLineModel mEducationLineModel;
    /**
     * Each presenter creates a new EducationLineModelImpl, so no model state is shared between
     * presenters.
     */
    public EducationLineDetailPresenter(EducationLineDetailView educationLineView) {
        mEducationLineView = educationLineView;
        mEducationLineModel = new EducationLineModelImpl();
    }
    /**
     * Posts cat_ids to the same endpoint that EducationLine2Presenter uses, but parses the reply
     * as a detail bean.
     */
    public void loadEducationLineDetailData(Context context,String cat_ids) {
        mEducationLineView.showProgress();
        mEducationLineModel.loadEducationLineDetailData("http://app.example//index.php/Mobile/father/audioList",cat_ids,context,this);
    }
    @Override
    public void onSuccess(EducationLineDetailBean educationLineBean){
        mEducationLineView.hideProgress();
        mEducationLineView.addEducationLineDetailData(educationLineBean);
    }
    @Override
    public void onFailure(String msg, Exception e) {
        mEducationLineView.hideProgress();
        mEducationLineView.showLoadFail(msg);
    }
}
