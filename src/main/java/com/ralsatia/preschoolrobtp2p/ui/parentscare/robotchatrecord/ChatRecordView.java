/*
 * Contract the chat record presenter drives: a loading indicator, record lists keyed by a type
 * number, a date string, and messages given as text or string resource ids.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.robotchatrecord;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface ChatRecordView extends MvpView {

    void showLoading();

    void hideLoading();

    void refreshList(int state,List<ChatRecordItem> chatRecordItemList);

    void refreshDataTime(String dataTime);

    void showMsg(String msg);

    void showMsg(int msg);
}
