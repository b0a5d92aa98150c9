/*
 * Callback through which a screen receives one MedicalDetailBean to show.
 */
package com.evvovan.www.loye.code.healthy.view;

import com.evvovan.www.loye.base.CommonView;
import com.evvovan.www.loye.code.healthy.bean.MedicalDetailBean;

public interface MedicalDetailView extends CommonView {

    void addMedicalDetailData(MedicalDetailBean medicalDetailBean);

}
