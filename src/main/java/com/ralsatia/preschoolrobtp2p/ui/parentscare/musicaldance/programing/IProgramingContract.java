/*
 * Declares the MVP contract for the dance-programming screen. The view asks the presenter to fetch
 * or splice songs, play or pause a song, add or modify a dance and send it, and unregister MQTT.
 * The presenter reports back through the IView callbacks.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.programing;

import android.content.Context;

import com.arellomobile.mvp.MvpView;
import com.ralsatia.preschoolrobtp2p.model.GetDanceListInfo;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.DanceBean;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.MusicBean;

import java.util.List;

public class IProgramingContract {

    interface IPresenter {

        void requestUnregisterMQTT();

        void requestControlMusic(String name, String content);

        void requestAddAndSendDance(DanceBean dance);

        void requestModifyAndSendDance(DanceBean dance);

        void requestSongList(final Context context);

        void requestSplicingMusicList(List<GetDanceListInfo.MusicListBean> list);
    }

    interface IView extends MvpView {
        void onUpdateMusicList(List<MusicBean> musicBean);

        void onUpdateMQTTMessage(String message);

        void onUpdateFinishActivity();

        /**
         * ProgramingActivity treats 1 as a finished add and 2 as a finished modify.
         */
        void onUpdateDanceListSuccessful(int type);
    }
}
