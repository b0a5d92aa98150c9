/*
 * Groups the view and presenter interfaces for the music picker. The presenter loads, plays,
 * stops, syncs and releases songs, and the view receives the song list, the end of playback and
 * the finish signal.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.music;

import android.content.Context;

import com.arellomobile.mvp.MvpView;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.SongBean;

import java.util.List;

public class IMusicContract {
    interface IView extends MvpView {
        // 更新音乐列表
        void onUpdateList(List<SongBean> list);

        // 音乐播放结束
        void onUpdateEndOfPlay(SongBean song);

        // finish
        void onUpdateFinisActivity();
    }

    interface IPresenter {
        // 查询音乐列表
        void requestSongList(Context context);

        // 播放音乐
        void requestPlayMusic(SongBean song);

        // 结束音乐
        void requestStopMusic();

        // 结束播放器
        void requestRelease();

        /**
         * Starts sending the chosen song; MusicPresenterImpl first broadcasts and sends only once
         * a server address arrives.
         */
        void requestSyncMusic(SongBean song);
    }

}
