/*
 * Settings screen for one device: a robot info entry, two switches (protect eye time and night
 * rest mode), and device deletion. Work that reaches the device goes through the injected
 * SettingPresenter, which answers through the SettingView methods. On first view creation the
 * fragment requests the device config, and displayConfig then sets both checkboxes. A switch click
 * sends the new value with a loading dialog showing. Delete asks for confirmation, and on success
 * finish returns DELETE_CODE to the host activity. displayConfig and hideLoading post their work
 * to the UI thread.
 */
package com.ralsatia.preschoolrobtp2p.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import com.arellomobile.mvp.MvpAppCompatFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_customview.ConfirmDialog;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingFragment extends MvpAppCompatFragment implements SettingView {

    /**
     * These two names are the keys sent by sendCmd and also the keys read back in displayConfig,
     * so both paths must use the same strings.
     */
    private static final String NIGHT_REST_MODE = "night_rest_mode";
    private static final String PROTECT_EYE_TIME = "protect_eye_time";
    /**
     * Result code the host activity receives when the device was deleted.
     */
    public static final int DELETE_CODE = 1;


    /**
     * Taken from the host CommonActivity in onAttach; its ids go into the config request, every
     * command and the delete call.
     */
    private DeviceBean deviceBean;
    /**
     * Same reuse scheme as in RobotInfoFragment: the config is requested again only when the
     * cached view is gone.
     */
    private WeakReference<View> reference;
    private SettingPresenter settingPresenter;
    /**
     * Created on the first delete click and reused; its yes listener is replaced on every click.
     */
    private ConfirmDialog confirmDialog;
    private LoadDialog loadDialog;

    /**
     * Filled through SettingFragment$$PresentersBinder; onCreateView calls it, so injection must
     * be done by then.
     */
    @InjectPresenter
    public SettingPresenter presenter;

    @BindView(R.id.iv_btn_Vedio_Play_full_screen)
    CheckBox homeProtectEyeCb;
    @BindView(R.id.imbt_yuyinfullscreen)
    CheckBox homeRestModeCb;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        deviceBean = ((CommonActivity) context).getDeviceBean();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((CommonActivity)getActivity()).getImmersionTopView().setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.home_setting));
        // The config request is sent only on first creation or after the cached view was
        // collected.
        if (reference == null || reference.get() == null) {
            View view = inflater.inflate(com.ralsatia.preschoolrobtp2p.R.layout.fragment_home_setting, container, false);
            ButterKnife.bind(this, view);
            settingPresenter = new SettingPresenter();
            presenter.getDeviceConfig(deviceBean);
            reference = new WeakReference<>(view);
        }
        return reference.get();
    }

    @OnClick({R.id.robot_info_rl, R.id.home_faq_tv, R.id.home_feedback_tv, R.id.home_delete_device,
            R.id.home_protect_eye_cb, R.id.home_rest_mode_cb})
    public void onClick(View view) {
        // One handler serves all six ids, so the branch is chosen by comparing view.getId().
        if (view.getId() == com.ralsatia.preschoolrobtp2p.R.id.robot_info_rl) {
            ((CommonActivity)getActivity()).replace(com.ralsatia.preschoolrobtp2p.R.id.content_fl, new RobotInfoFragment());
        } else if (view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_faq_tv) {
            gotoFaq();
        } else if (view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_feedback_tv) {
            gotoFeedBack();
        } else if (view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_delete_device) {
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(getContext());
            }
            // The listener deletes the current device by id and closes the dialog; the view later
            // closes the activity only if the presenter reports success.
            confirmDialog.yesClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.deleteDevice(deviceBean.getDeviceId());
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.setMessage(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.home_delete_confirm));
            confirmDialog.show();

        } else if (view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_protect_eye_cb) {
            // Whatever isChecked returns after toggle() is what gets sent, so a switch that reads
            // checked at this point sends "1".
            homeProtectEyeCb.toggle();
            presenter.sendCmd(PROTECT_EYE_TIME, homeProtectEyeCb.isChecked() ? "1" : "0", deviceBean);
        } else if (view.getId() == com.ralsatia.preschoolrobtp2p.R.id.home_rest_mode_cb) {
            homeRestModeCb.toggle();
            presenter.sendCmd(NIGHT_REST_MODE, homeRestModeCb.isChecked() ? "1" : "0", deviceBean);
        }
    }

    private void gotoFaq() {
    }

    private void gotoFeedBack() {
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToastInThread(getActivity(), msg);
    }

    @Override
    public void showMsg(@IdRes int id) {
        ToastUtils.showToastInThread(getActivity(), id);
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use, and this call comes from the presenter's sendCmd and
        // deleteDevice.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getContext());
        }
        loadDialog.show();
    }

    @Override
    public void hideLoading() {
        // This runs in answer to SDK replies, so the dismiss is posted to the UI thread and
        // skipped once detached. The null check covers a reply arriving before any dialog existed.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadDialog != null) {
                        loadDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void displayConfig(String config) {
        // Parsing and checkbox updates are posted to the UI thread. A reply that arrives after
        // detaching is ignored.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(config);
                        String protectEye = jsonObject.optString(PROTECT_EYE_TIME);
                        String restMode = jsonObject.optString(NIGHT_REST_MODE);
                        // Only "0" unchecks a box, so a missing key ("") checks it; for example
                        // protect_eye_time "0" and night_rest_mode "1" give eye off and rest on.
                        homeProtectEyeCb.setChecked(!protectEye.equals("0"));
                        homeRestModeCb.setChecked(!restMode.equals("0"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void finish() {
        // Sets the result before finishing, so the caller sees DELETE_CODE.
        getActivity().setResult(DELETE_CODE, new Intent());
        getActivity().finish();
    }
}
