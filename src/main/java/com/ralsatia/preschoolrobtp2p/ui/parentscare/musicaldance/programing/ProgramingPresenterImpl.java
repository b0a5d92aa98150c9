/*
 * Drives the dance-programming screen by sending dance-list, music-control, add and modify
 * requests to the robot device through the MQTT SDK. Replies arrive later through notify, because
 * the constructor registers this presenter as an IObserver with PRClien; requestUnregisterMQTT
 * removes that registration. A dance-list reply is merged with six built-in songs and pushed to
 * the view. Other event codes become messages, success callbacks or a finish signal. notify loads
 * message strings from the context saved by requestSongList, so requestSongList must run before
 * any event that shows a message.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.programing;

import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.model.GetDanceListInfo;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.ActionBean;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.DanceBean;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.MusicBean;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgramingPresenterImpl extends MvpPresenter<IProgramingContract.IView> implements IProgramingContract.IPresenter, IObserver {
    private IProgramingContract.IView view;
    /**
     * Set only by requestSongList; notify uses it to look up string resources.
     */
    private Context context;

    /**
     * Rebuilt from scratch on every requestSplicingMusicList call: the built-in songs come first,
     * then the server entries.
     */
    private List<MusicBean> list;

    /**
     * The view is attached at once; events can only arrive if the PRClien singleton exists, which
     * is then initialised, subscribed to and told to listen for user state.
     */
    ProgramingPresenterImpl(IProgramingContract.IView view) {
        this.view = view;
        attachView(view);

        if (PRClien.getInstance() != null) {
            PRClien.getInstance().initClient();
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initUserStateListen();
        }

    }

    @Override
    public void requestSongList(Context context) {
        this.context = context;

        // With no network the view gets an error string, and neither a request nor a reconnect is
        // attempted.
        if (!NetworkUtil.isNetworkConnected(context)) {
            view.onUpdateMQTTMessage(context.getResources().getString(R.string.family_get_rembind_thing_fail_network_text));
            return;
        }

        // When MQTT is not connected, only a reconnect is started; this request is not queued,
        // though notify asks for the list again on event 257.
        if (RalsatiaSDK.getInstance().isConnected()) {
            RalsatiaSDK.getInstance().getDanceList(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId());

        } else {
            ReconnectionMqtt.getInstance().connectMqttServer();
        }

    }

    @Override
    public void requestControlMusic(String music_name, String type) {
        // The name and type go out unchanged with the current user and device ids, with no network
        // or connection check.
        RalsatiaSDK.getInstance().controlDeviceMusic(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), music_name, type);

    }

    @Override
    public void requestSplicingMusicList(List<GetDanceListInfo.MusicListBean> musicList) {

        // The six fixed entries D0 to D5 always lead the list and carry a null user id.
        list = new ArrayList<MusicBean>() {{
            add(new MusicBean("D0", "生日快乐", null));
            add(new MusicBean("D1", "花好月圆", null));
            add(new MusicBean("D2", "风吹麦浪", null));
            add(new MusicBean("D3", "妈妈的吻", null));
            add(new MusicBean("D4", "铃儿响叮当", null));
            add(new MusicBean("D5", "幸福拍手歌", null));
        }};

        // Null or empty input leaves just the six built-ins; otherwise server entries are appended
        // in order, e.g. two server dances give a list of eight.
        if (musicList != null && musicList.size() > 0) {
            for (GetDanceListInfo.MusicListBean musicListBean : musicList) {
                MusicBean musicBean = new MusicBean();
                musicBean.setId(musicListBean.step_id);
                musicBean.setMusicName(musicListBean.music_name);
                musicBean.setUserId(musicListBean.user_id);

                list.add(musicBean);
            }
        }

        view.onUpdateMusicList(list);
    }

    @Override
    public void requestAddAndSendDance(DanceBean danceBean) {
        // Foot actions are encoded by joining each action's type with no separator, e.g. types 1,
        // 3, 2 become "132"; an empty list gives "".
        StringBuilder footActions = new StringBuilder();

        for (ActionBean actionBean : danceBean.getActionFoots()) {
            footActions.append(actionBean.getType());
        }

        // A missing head action is sent as "0"; otherwise its type is sent as a string.
        RalsatiaSDK.getInstance().addDanceToServer(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(),
                danceBean.getStepName(),
                danceBean.getMusicName(),
                danceBean.getActionHead() == null ? "0" : "" + danceBean.getActionHead().getType(),
                footActions.toString());

    }

    @Override
    public void requestModifyAndSendDance(DanceBean danceBean) {
        // Same encoding as in requestAddAndSendDance, so both calls send actions in one format.
        StringBuilder footActions = new StringBuilder();// 脚部动作

        for (ActionBean actionBean : danceBean.getActionFoots()) {
            footActions.append(actionBean.getType());
        }

        // Differs from the add call only by also passing the dance's step id.
        RalsatiaSDK.getInstance().modifyDanceToServer(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(),
                danceBean.getStepName(),
                danceBean.getMusicName(),
                danceBean.getActionHead() == null ? "0" : "" + danceBean.getActionHead().getType(),
                footActions.toString(), danceBean.getStepId());

    }

    @Override
    public void requestUnregisterMQTT() {
        // The observer is removed first so no further notify calls reach this presenter, then the
        // client and the user-state listener are released.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        GetDanceListInfo singleBean = null;

        // aData is converted before the switch, so every event, even one that ignores its data,
        // needs a non-null aData.
        String data = aData.toString();
        switch (iEvent) {
            case 257:

                // Event 257 asks the device for the dance list again.
                RalsatiaSDK.getInstance().getDanceList(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId());

                break;
            case 258:
            case 259:
                // 258 and 259 share a case but show different strings.
                if (iEvent == 258) {
                    view.onUpdateMQTTMessage(context.getResources().getString(R.string.connect_fail));
                } else if (iEvent == 259) {
                    view.onUpdateMQTTMessage(context.getResources().getString(R.string.msg_family_network_unavailable));
                }

                break;

            case 263:
                view.onUpdateMQTTMessage(context.getResources().getString(R.string.connect_fail));
                break;
            // Event 262 tells the view to finish its screen.
            case 262:
                view.onUpdateFinishActivity();
                break;

            //舞蹈列表信息
            case 12295:
                // On error_no "0" the server music list is merged; on any other code the view
                // still gets the six built-ins plus the server's error text. A parse failure is
                // only printed, and the view gets nothing.
                if (data != null) {
                    try {
                        singleBean = GsonUtils.getSingleBean(data, GetDanceListInfo.class);
                        if (singleBean.error_no.equals("0")) {
                            requestSplicingMusicList(singleBean.music_list);
                        } else {
                            requestSplicingMusicList(null);
                            view.onUpdateMQTTMessage(singleBean.error_msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            case 12296:
                if (data != null) {
                    try {
                        singleBean = GsonUtils.getSingleBean(data, GetDanceListInfo.class);
                        if (singleBean.error_no.equals("0")) {
                            // Success on 12296 reports 1 to the view and success on 12304 reports
                            // 2; an error on either shows the server's message.
                            view.onUpdateDanceListSuccessful(1);
                        } else {
                            view.onUpdateMQTTMessage(singleBean.error_msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 12304:
                if (data != null) {
                    try {
                        singleBean = GsonUtils.getSingleBean(data, GetDanceListInfo.class);
                        if (singleBean.error_no.equals("0")) {
                            view.onUpdateDanceListSuccessful(2);
                        } else {
                            view.onUpdateMQTTMessage(singleBean.error_msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

}
