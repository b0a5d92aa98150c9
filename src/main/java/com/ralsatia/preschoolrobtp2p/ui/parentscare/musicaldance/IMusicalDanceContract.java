/*
 * Defines how the dance-list screen and its presenter talk: the view asks the presenter to load,
 * delete or control dances and to unregister MQTT. The presenter answers only through the view's
 * update callbacks.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance;

import android.content.Context;

import com.arellomobile.mvp.MvpView;
import com.ralsatia.preschoolrobtp2p.model.GetDanceListInfo;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.DanceBean;

import java.util.List;

public class IMusicalDanceContract {
    interface IPresenter {
        void requestGetDanceList(Context context);

        void requestSplicingDanceList(List<GetDanceListInfo.DanceListBean> data);

        void requestDeleteDance(String step_id);

        void requestControlDance(String step_id, String danceHandle);

        void requestUnregisterMQTT();
    }

    interface IView extends MvpView {
        void onUpdateDanceList(List<DanceBean> list);

        void onUpdateMQTTMessage(String message);

        void onUpdateFinishActivity();
    }
}
