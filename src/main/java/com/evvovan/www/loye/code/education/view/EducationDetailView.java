/*
 * Detail screen contract: on top of CommonView, it receives the one bean the presenter loads.
 */
package com.evvovan.www.loye.code.education.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.education.bean.EducationDetailBean;

public interface EducationDetailView extends CommonView {

    void addEducationDetailData(EducationDetailBean mEducationDetailBean);
}
