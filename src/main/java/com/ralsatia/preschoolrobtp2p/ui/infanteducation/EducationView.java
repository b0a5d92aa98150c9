/*
 * Screen callbacks the presenter drives: loading state, error messages, play and control outcomes,
 * and the category, hot recommendation and audio lists from fetches.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation;

import com.arellomobile.mvp.MvpView;
import com.ralsatia.preschoolrobtp2p.ui.model.CatsInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.ContentsInfo;

import java.util.List;

public interface EducationView extends MvpView {
    void showMsg(String message);

    void showLoading();

    void hideLoading();

    /**
     * Shared by the HTTP error and network failure paths.
     */
    void loadFail();

    void playFail();

    void playSuccess();

    void controlFail();

    void displayContent(List<CatsInfo> list);

    void displayHotRecommend(List<ContentsInfo> list);

    void displayAudio(List<ContentsInfo> list);
}
