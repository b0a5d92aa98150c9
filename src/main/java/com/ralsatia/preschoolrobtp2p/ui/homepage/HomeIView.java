/*
 * Two callbacks, implemented by HomeFragment, that replace the scene header list and the content
 * grid data.
 */
package com.ralsatia.preschoolrobtp2p.ui.homepage;

import com.arellomobile.mvp.MvpView;
import com.ralsatia.preschoolrobtp2p.model.ApkInfoResponse;

import java.util.List;

public interface HomeIView  extends MvpView {
    void refreshScene(Object headerlist);

    void refreshContent(List<ApkInfoResponse.ApkInfo.Data> dataList);
}
