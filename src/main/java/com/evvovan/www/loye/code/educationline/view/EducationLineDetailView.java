/*
 * Contract for a screen that shows one education-line detail record and the shared CommonView
 * callbacks.
 */
package com.evvovan.www.loye.code.educationline.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.educationline.bean.EducationLineDetailBean;

public interface EducationLineDetailView extends CommonView{
    void addEducationLineDetailData(EducationLineDetailBean bean);
}
