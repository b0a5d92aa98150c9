/*
 * Contract for a screen that receives a collected education-line list and the CommonView
 * callbacks.
 */
package com.evvovan.www.loye.code.educationline.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.educationline.bean.EducationLineCollectBean;

public interface EducationLineView extends CommonView{
    void addEducationLineData(EducationLineCollectBean bean);
}
