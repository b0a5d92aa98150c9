/*
 * Links an EducationLineView to the model for the category-filtered list. It shows progress before
 * the request and then acts as the model's listener. On success it hides progress and passes the
 * bean to the view. On failure it hides progress and shows the message.
 */
package com.evvovan.www.loye.code.educationline.presenter;

import android.content.Context;

import com.evvovan.www.loye.code.educationline.bean.EducationLineCollectBean;
import com.evvovan.www.loye.code.educationline.model.EducationLineModel;
import com.evvovan.www.loye.code.educationline.model.EducationLineModelImpl;
import com.evvovan.www.loye.code.educationline.model.OnLoadEducationLineListener;
import com.evvovan.www.loye.code.educationline.view.EducationLineView;

public class EducationLine2Presenter implements OnLoadEducationLineListener {
    private EducationLineView mEducationLineView;
    private EducationLineModel mEducationLineModel;
    /**
     * Creates its own model instance, so each presenter owns a separate model.
     */
    public EducationLine2Presenter(EducationLineView educationLineView) {
        mEducationLineView = educationLineView;
        mEducationLineModel = new EducationLineModelImpl();
    }
    /**
     * The cat_ids value goes to the model unchanged, and the model sends it as the cat_ids POST
     * field.
     */
    public void loadEducationLine2Data(Context context,String cat_ids) {
        mEducationLineView.showProgress();
        mEducationLineModel.loadEducationLine2Data("http://app.example//index.php/Mobile/father/audioList",cat_ids,context,this);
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
