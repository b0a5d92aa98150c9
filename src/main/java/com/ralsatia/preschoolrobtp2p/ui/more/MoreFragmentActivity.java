/*
 * Shows the account menu tab: a header with the user's greeting, avatar and an update dot,
 * followed by rows that open other screens. onCreateView inflates and binds the layout, and
 * onResume refreshes the header from Account each time the tab becomes visible. buttonClick routes
 * row taps, and rows that open a screen go through the private startActivity, which sends
 * logged-out users to LoginActivity instead. The quit row launches an explicit component.
 */
package com.ralsatia.preschoolrobtp2p.ui.more;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.devicecode.InvitFamilyActivit;
import com.ralsatia.preschoolrobtp2p.ui.more.helpandfeedback.FAQActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.helpandfeedback.FeedBackActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.personalcenter.PersonalCenterActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.robotinfo.RobotInfoActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.setting.SystemSettingActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.wifi.DeviceWifiActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.sportcontrol.SportControlActivity;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.User;
import com.prirara.publiclib.pub_customview.CircleImageView;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_utils.TimeUtils;

import java.lang.ref.WeakReference;

public class MoreFragmentActivity extends Fragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null until then, so
     * onResume relies on onCreateView having run first.
     */
    @BindView(com.evvovan.www.loye.R.id.content_fl)
    ImmersionTopView aboutMeTop;

    @BindView(com.evvovan.www.loye.R.id.edit_account)
    TextView name_tv;

    @BindView(R.id.spShortFormat)
    CircleImageView meHeadImg;

    @BindView(com.evvovan.www.loye.R.id.et_pwd)
    ImageView redPoint;

    /**
     * When it still holds a view, onCreateView returns that view as is, without inflating, binding
     * or setting the title again.
     */
    private WeakReference<View> reference;

    /**
     * Nickname read on the last logged-in onResume; a logged-out pass leaves it unchanged.
     */
    private String userName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (reference == null || reference.get() == null) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            view = inflater.inflate(R.layout.fragment_more_layout, container, false);
            ButterKnife.bind(this, view);

            aboutMeTop.setTitle(getResources().getString(R.string.tab_more_text));
            aboutMeTop.setLeftImageVisibility(false);
        } else {
            view = reference.get();
        }
        return view;
    }

    /**
     * Runs on every return to this tab, so login, logout or profile changes made elsewhere show up
     * without rebuilding the view.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // 显示登录状态的用户信息
        if (!Account.isLogin()) {
            name_tv.setText(R.string.not_logged_in);
            meHeadImg.setImageResource(R.drawable.default_headimg);
        } else {
            User user = Account.getUser();
            assert user != null;
            userName = user.getNickName();
            if (!TextUtils.isEmpty(userName)) {
                // The greeting from TimeUtils.getAM_PM is joined to the nickname with no
                // separator. With an empty nickname only the greeting shows, and the "" + makes it
                // String text whatever getAM_PM returns.
                name_tv.setText(TimeUtils.getAM_PM(getContext()) + userName);
            } else {
                name_tv.setText("" + TimeUtils.getAM_PM(getContext()));
            }
            // An empty or null head picture path skips loading and shows the default head image
            // directly; both drawable arguments to display are that same image.
            if (!TextUtils.isEmpty(user.getHeadPic())) {
                ImageUtils.getInstance().display(meHeadImg, user.getHeadPic(),
                        R.drawable.default_headimg, R.drawable.default_headimg);
            } else {
                meHeadImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_headimg));
            }
            // The red dot mirrors MainApplication's isUpdate flag, which is reread on each resume.
            if (MainApplication.getInstance().isUpdate()) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All listed ids share this handler and are told apart by view id. head_rl and
     * personal_center_rl both lead to PersonalCenterActivity.
     */
    @OnClick({R.id.head_rl, R.id.baby_rl, R.id.family_rl, R.id.help_rl, R.id.setting_rl,
            R.id.home_faq_tv, R.id.personal_center_rl, R.id.invit_rl,
            R.id.sport_control_tv, R.id.device_wifi_connect_rl, R.id.home_quit_tv})
    public void buttonClick(View view) {
        int id = view.getId();
        if (id == R.id.head_rl) {
            startActivity(PersonalCenterActivity.class);

        } else if (id == R.id.personal_center_rl) {
            // 个人中心
            startActivity(PersonalCenterActivity.class);

        } else if (id == R.id.baby_rl) {
            //关于宝贝
            startActivity(RobotInfoActivity.class);

        } else if (id == R.id.help_rl) {
            // 反馈与帮助
            startActivity(FeedBackActivity.class);

        } else if (id == R.id.setting_rl) {
            //系统设置
            startActivity(SystemSettingActivity.class);

        } else if (id == R.id.home_faq_tv) {
            //常见问题
            startActivity(FAQActivity.class);

        } else if (id == R.id.invit_rl) {
            //邀请家人
            startActivity(InvitFamilyActivit.class);

        } else if (id == R.id.sport_control_tv) {
            // 跳转到运动控制界面
            startActivity(SportControlActivity.class);

        } else if (id == R.id.device_wifi_connect_rl) {
            // 跳转到设备wifi连接界面
            startActivity(DeviceWifiActivity.class);

        }
        else if (id == R.id.home_quit_tv) {

            // Uses the application context, so the toast does not depend on the activity that is
            // finished a few lines below.
            Toast.makeText(MainApplication.mAppContext,"退出！",Toast.LENGTH_SHORT).show();
            //退出这个应用
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // ACTION_MAIN with CATEGORY_LAUNCHER asks for the target's main entry point; the
            // component set below picks which one.
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Opens the app's robot selector by explicit component, then finishes the host
            // activity.
            ComponentName cn = new ComponentName("com.evvovan.www.loye",
                    "com.evvovan.www.loye.JumpActivity");
            // An explicit component skips intent resolution. If no such activity is installed,
            // startActivity throws ActivityNotFoundException and finish is not reached.
            intent.setComponent(cn);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    //判断是否登录
    private void startActivity(Class clazz) {
        // This overload takes a Class, so the calls inside resolve to
        // Fragment.startActivity(Intent) rather than recursing. Logged-out users get LoginActivity
        // in place of the requested screen, and the requested class is not passed along.
        if (Account.isLogin()) {
            startActivity(new Intent(getContext(), clazz));
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }
}
