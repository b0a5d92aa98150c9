/*
 * Links an EducationLineView to the unfiltered list request. It shows progress, asks the model to
 * load the list without any form fields, and acts as the listener for the result. Both outcomes
 * hide progress before the view gets either the bean or the failure message.
 */
package com.evvovan.www.loye.code.educationline.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.educationline.bean.EducationLineCollectBean;
import com.evvovan.www.loye.code.educationline.model.EducationLineModel;
import com.evvovan.www.loye.code.educationline.model.EducationLineModelImpl;
import com.evvovan.www.loye.code.educationline.model.OnLoadEducationLineListener;
import com.evvovan.www.loye.code.educationline.view.EducationLineView;

public class EducationLinePresenter implements OnLoadEducationLineListener {
    private EducationLineView mEducationLineView;
    private EducationLineModel mEducationLineModel;
    /**
     * Creates a fresh model so this presenter can serve as its only listener.
     */
    public EducationLinePresenter(EducationLineView educationLineView) {
        mEducationLineView = educationLineView;
        mEducationLineModel = new EducationLineModelImpl();
    }
    /**
     * Sends no cat_ids, so the model uses its parameterless POST.
     */
    public void loadEducationLineData(Context context) {
        mEducationLineView.showProgress();
        mEducationLineModel.loadEducationLineData("http://app.example//index.php/Mobile/father/classList",context,this);
    }
    @Override
    public void onSuccess(EducationLineCollectBean educationLineBean){
        mEducationLineView.hideProgress();
        mEducationLineView.addEducationLineData(educationLineBean);
    }
    @Override
    public void onFailure(String msg, Exception e) {
        mEducationLineView.hideProgress();
        mEducationLineView.showLoadFail(msg);
    }
}
