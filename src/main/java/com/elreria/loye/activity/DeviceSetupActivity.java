/*
 * Shows a device settings screen. After binding its views, it fills the nickname row from stored
 * user info and sets the toolbar title each time the screen starts. Taps on six rows either open
 * another activity or show a newly created popup. The nickname is read once in onCreate, and that
 * value is passed to the rename popup.
 */
package com.elreria.loye.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.windows.AmendNicknamePopup;
import com.elreria.loye.windows.RebootDevicePopup;
import com.elreria.loye.windows.RemoveBindingPopup;
import com.elreria.loye.windows.UpdatePopup;

/*<p>设备设置</p>*/
public class DeviceSetupActivity extends BaseActivity {

    @BindView(R.id.tv_nick_name)
    TextView mtNickName;
    @BindView(R.id.rl_nick_name)
    RelativeLayout mNickName;
    @BindView(R.id.rl_linked_network)
    RelativeLayout mLinkedNetwork;
    @BindView(R.id.rl_about_device)
    RelativeLayout mAboutDevice;
    @BindView(R.id.rl_reboot_device)
    RelativeLayout mRebootDevice;
    @BindView(R.id.rl_remove_binding)
    RelativeLayout mRemoveBinding;
    @BindView(R.id.rl_update_device)
    RelativeLayout mUpdateDevice;
    /**
     * 当前用户昵称
     */
    private String nickName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devic_setup);
        // ButterKnife.bind must follow setContentView, or the @BindView lookups fail.
        ButterKnife.bind(this);
        // With no stored user info, nickName becomes a fixed placeholder string; otherwise it is
        // the stored name.
        nickName = DyuSharedPreferencesUtil.getUserinfo() == null ?"未登录":
                DyuSharedPreferencesUtil.getUserinfo().getName();
        // An empty name falls back to the mobile number. This branch can only be reached when user
        // info existed on the previous line, because the placeholder is not empty.
        mtNickName.setText(nickName.equals("")? DyuSharedPreferencesUtil.getUserinfo().getTelMobile():nickName);
        mtNickName.setText(nickName);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt is inherited from BaseActivity; setting it in onStart reapplies the title
        // every time the screen becomes visible.
        toolbar_txt.setText("设备设置");
    }

    /**
     * Only the listed ids are routed to OnClick, so a new row needs its id both here and in the
     * switch.
     */
    @OnClick({R.id.rl_nick_name, R.id.rl_linked_network, R.id.rl_about_device, R.id.rl_reboot_device, R.id.rl_update_device, R.id.rl_remove_binding})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_nick_name:
                // Receives nickName as it was read in onCreate, not a fresh read.
                AmendNicknamePopup amendNicknamePopup = new AmendNicknamePopup(this,nickName);
                amendNicknamePopup.showPopupWindow();
                break;
            case R.id.rl_linked_network:
                setIntentActivity(LinkedWorkActivity.class);
                break;
            case R.id.rl_about_device:
                setIntentActivity(AboutDeviceActivity.class);
                break;
            case R.id.rl_reboot_device:
                RebootDevicePopup rebootDevicePopup = new RebootDevicePopup(this);
                rebootDevicePopup.showPopupWindow();
                break;
            case R.id.rl_remove_binding:
                RemoveBindingPopup removeBindingPopup = new RemoveBindingPopup(this);
                removeBindingPopup.showPopupWindow();
                break;
            case R.id.rl_update_device:
                UpdatePopup updatePopup = new UpdatePopup(this);
                updatePopup.showPopupWindow();
                break;
        }
    }
}
