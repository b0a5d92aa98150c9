/*
 * Activity for the system settings screen that acts as SSettingView. It shows presenter messages
 * as toasts and opens the about, privacy policy and update screens on click. It shows a red dot
 * while the application reports an update, and it reports page views to MobclickAgent between
 * resume and pause.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.more.setting.aboutus.AboutUsActivity;
import com.ralsatia.preschoolrobtp2p.ui.register.PrivacyPolicyActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.setting.update.APPUpdateActivity;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class SystemSettingActivity extends MvpAppCompatActivity implements SSettingView {

    @BindView(R.id.background_style_ripple)
    ImmersionTopView topView;
    @BindView(R.id.et_pwd)
    ImageView redPoint;
    @BindView(R.id.btn_complete)
    TextView privacyPolicyTv;
    /**
     * Moxy sets this field through SystemSettingActivity$$PresentersBinder, which assigns it from
     * another class, so it must stay non-private.
     */
    @InjectPresenter
    public SSettingPresenter sSettingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come after setContentView, because the bound views are looked up in the inflated
        // layout; initView then relies on topView already being set.
        ButterKnife.bind(this);
        initView();
    }


    @OnClick({R.id.about_rl, R.id.privacy_policy_tv, R.id.rl_updata, R.id.rl_update_msg})
    public void onClick(View view) {
        // Each handled id starts its screen on top of this one without finishing this activity.
        switch (view.getId()) {
            case R.id.about_rl:
                startActivity(new Intent(SystemSettingActivity.this, AboutUsActivity.class));
                break;
            case R.id.privacy_policy_tv:
                startActivity(new Intent(SystemSettingActivity.this, PrivacyPolicyActivity.class));
                break;
            case R.id.rl_updata:
                startActivity(new Intent(SystemSettingActivity.this, APPUpdateActivity.class));
                break;
        }
    }

    public void initView() {
        topView.setBackIconEnable(this);
        topView.setTitle(getResources().getString(R.string.system_setting));

    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showMsg(int msg) {
        // Resolves the resource to text and reuses the text overload, so both paths end in the
        // same toast.
        showMsg(getResources().getString(msg));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the dot matches the current update flag after returning from
        // another screen; GONE also frees the dot's layout space.
        if (MainApplication.getInstance().isUpdate()) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }
        // The simple class name serves as the page name and matches the onPageEnd call in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);

    }

    @Override
    public void onBackPressed() {
        // Closes this activity, and then the default back handling runs as usual.
        finish();
        super.onBackPressed();
    }

}
