/*
 * Presenter for the dance screen that asks the robot service for a device's dance list over MQTT
 * and turns the reply into DanceBean rows for the view. Construction registers it with PRClien and
 * starts the client. Replies and connection events then arrive in notify, which parses them and
 * either rebuilds the list through requestSplicingDanceList or passes a message to the view.
 * requestGetDanceList stores the Context that notify later uses for string resources, and
 * requestUnregisterMQTT undoes the constructor's registration. Control and delete requests go
 * straight to RalsatiaSDK with the current user id and the device id from MainApplication.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance;

import android.content.Context;

import com.arellomobile.mvp.MvpPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.model.GetDanceListInfo;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.ActionBean;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.musicaldance.bean.DanceBean;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MusicalDancePresenterImpl extends MvpPresenter<IMusicalDanceContract.IView> implements IMusicalDanceContract.IPresenter, IObserver {
    /**
     * Same view that is passed to attachView, kept so callbacks can call it directly.
     */
    private IMusicalDanceContract.IView view;
    /**
     * Rebuilt from scratch on each requestSplicingDanceList call, so rows from an earlier reply
     * never build up.
     */
    private List<DanceBean> list;
    /**
     * Set only by requestGetDanceList; notify reads it for string resources in its connection
     * cases.
     */
    private Context context;

    MusicalDancePresenterImpl(IMusicalDanceContract.IView view) {
        this.view = view;
        attachView(view);
        // The observer is registered before initClient runs, so events raised while the client
        // starts already find this presenter.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().registerObserver(this);
            PRClien.getInstance().initClient();
            PRClien.getInstance().initUserStateListen();
        }
    }

    @Override
    public void requestGetDanceList(Context context) {
        // Stored first, so that the events notify receives after the reconnect below have a
        // Context for their messages.
        this.context = context;
        if (NetworkUtil.isNetworkConnected(context)) {
            // If the MQTT link is down, only a reconnect is started here; the list is fetched
            // later from notify once case 257 arrives.
            if (RalsatiaSDK.getInstance().isConnected()) {
                RalsatiaSDK.getInstance().getDanceList(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId());
            } else {
                ReconnectionMqtt.getInstance().connectMqttServer();
            }
        } else {
            view.onUpdateMQTTMessage(context.getResources().getString(R.string.family_get_rembind_thing_fail_network_text));
        }
    }

    @Override
    public void requestControlDance(String action, String step_id) {
        // Unlike requestGetDanceList, there is no network or connection check before sending.
        RalsatiaSDK.getInstance().controlDeviceDance(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), action, step_id);
    }

    @Override
    public void requestSplicingDanceList(List<GetDanceListInfo.DanceListBean> dance_list) {
        // Six built-in dances, D0 to D5, come first, each with a null head action and foot list.
        // Server dances therefore always start at index 6, and a null or empty dance_list still
        // yields these six rows.
        list = new ArrayList<DanceBean>() {{
            add(new DanceBean("D0", "生日快乐", "生日快乐", null, null));
            add(new DanceBean("D1", "花好月圆", "花好月圆", null, null));
            add(new DanceBean("D2", "风吹麦浪", "风吹麦浪", null, null));
            add(new DanceBean("D3", "妈妈的吻", "妈妈的吻", null, null));
            add(new DanceBean("D4", "铃儿响叮当", "铃儿响叮当", null, null));
            add(new DanceBean("D5", "幸福拍手歌", "幸福拍手歌", null, null));
        }};
        if (dance_list != null && dance_list.size() > 0) {
            for (GetDanceListInfo.DanceListBean bean : dance_list) {
                ActionBean head = new ActionBean();
                List<ActionBean> foots = new ArrayList<>();
                // A non-empty head_action is parsed as one integer used for both type and level,
                // so "3" gives type 3 and level 3. An empty string leaves head at its ActionBean
                // defaults.
                String head_action = bean.head_action;
                if (!head_action.equals("")) {
                    int i = Integer.parseInt(head_action);
                    head.setType(i);
                    head.setLevel(i);
                }
                String foot_action = bean.foot_action;
                if (foot_action != null) {
                    // Each character of foot_action is one digit action. For example, "120" yields
                    // three ActionBeans with types 1, 2, 0 and levels 3, 4, 2, because the level
                    // is the type shifted by two. A non-digit character makes parseInt throw
                    // NumberFormatException.
                    for (int i = 0; i < foot_action.length(); i++) {
                        char c = foot_action.charAt(i);
                        int actionType = Integer.parseInt(Character.toString(c));
                        ActionBean actionBean = new ActionBean();
                        actionBean.setType(actionType);
                        actionBean.setLevel(actionType + 2);
                        foots.add(actionBean);
                    }
                }
                DanceBean danceBean = new DanceBean();
                danceBean.setStepId(bean.step_id);
                danceBean.setStepName(bean.step_name);
                danceBean.setMusicName(bean.music_name);
                danceBean.setActionHead(head);
                danceBean.setActionFoots(foots);
                list.add(danceBean);
            }
        }
        // The view receives the list on every call, including when it holds only the built-in
        // rows.
        view.onUpdateDanceList(list);
    }

    @Override
    public void requestDeleteDance(String step_id) {
        RalsatiaSDK.getInstance().deleteDanceToServer(Account.getUserId(), MainApplication.getInstance().getmDeviceBean().getDeviceId(), step_id);
    }

    @Override
    public void requestUnregisterMQTT() {
        // Removes this observer first, then releases the client and the user-state listening
        // started in the constructor.
        if (PRClien.getInstance() != null) {
            PRClien.getInstance().unRegisterObserver(this);
            PRClien.getInstance().release();
            PRClien.getInstance().releaseUserStateListen();
        }
    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        // When the data is null the event is dropped entirely, including connection events that
        // never read the data.
        if (aData != null) {
            String response = aData.toString();
            GetDanceListInfo info;
            switch (iEvent) {
                case 12295:
                    if (response != null) {
                        try {
                            // Parse failures, including a NumberFormatException thrown while
                            // splicing, are caught below and only printed, so the view gets no
                            // update for that reply.
                            info = GsonUtils.getSingleBean(response, GetDanceListInfo.class);
                            if (info.error_no.equals("0")) {
                                requestSplicingDanceList(info.dance_list);
                            } else {
                                requestSplicingDanceList(null);
                                view.onUpdateMQTTMessage(info.error_msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 12297:
                    if (response != null) {
                        try {
                            info = GsonUtils.getSingleBean(response, GetDanceListInfo.class);
                            // The reply is parsed with the same GetDanceListInfo type, but only
                            // error_no is read from it.
                            if (info.error_no.equals("0")) {
                                view.onUpdateMQTTMessage("删除成功！");
                            } else {
                                view.onUpdateMQTTMessage("删除失败！");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 257:  //连接成功
                    // Fetches the list once the link is up, which completes the reconnect path
                    // started in requestGetDanceList.
                    RalsatiaSDK.getInstance().getDanceList(Account.getUserId(),
                            MainApplication.getInstance().getmDeviceBean().getDeviceId());
                    break;
                case 258:
                    // This case and cases 259 and 263 need the context stored by
                    // requestGetDanceList.
                    view.onUpdateMQTTMessage(context.getResources().getString(R.string.connect_fail));
                    break;
                case 259:
                    view.onUpdateMQTTMessage(context.getResources().getString(R.string.msg_family_network_unavailable));
                    break;
                case 263:
                    view.onUpdateMQTTMessage(context.getResources().getString(R.string.connect_fail));
                    break;
                case 262:
                    // Asks the view to close its screen.
                    view.onUpdateFinishActivity();
                    break;
            }
        }
    }
}
