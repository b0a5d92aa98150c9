/*
 * Settings screen that shows the cache size, clears the cache, opens the about, password and
 * version screens, logs out, and checks the server for a newer app version. The update check posts
 * to the server, parses the JSON reply into update info and compares its version with the
 * installed one. If the server version is newer, a dialog either opens an APK already saved at the
 * install path or downloads it there. The two path fields are written in the response callback and
 * read later by that dialog's update button, so they hold values only after a successful check.
 */
package com.evvovan.www.loye.code.mine.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.login.widget.LoginActivity;
import com.evvovan.www.loye.code.login.widget.ModifyPasswordActivity;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.function.updateapp.DownloadAppUtils;
import com.evvovan.www.loye.function.updateapp.UpdateInfoBean;
import com.evvovan.www.loye.function.updateapp.VersionManagertUtils;
import com.evvovan.www.loye.utils.DataCleanManager;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.SharePrefUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ConfirmDialog;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.UpdateDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.item_cache_size)
    TextView mTvCacheSize;
    /**
     * Local target path for the APK, built from the server's APK name. It stays empty until a
     * check finds a newer version, and the update button does nothing while it is empty.
     */
    private String apkInstallPath = "";
    /**
     * Download URL from the server reply, used only when no file exists yet at apkInstallPath.
     */
    private String serviceApkPath = "";

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        setTitleBar(R.string.title_setting, true);
    }

    @Override
    protected void initView() {

        try {
            // The size text comes from DataCleanManager; if it throws, the trace is printed and
            // the view keeps whatever text the layout gave it.
            mTvCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler serves all six rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.item_check_update, R.id.item_clear_cache, R.id.item_about_us, R.id.item_chang_code, R.id.item_login_out, R.id.item_vison_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_check_update://检查更新
                getUpdateInfo();
                break;
            case R.id.item_clear_cache://清除缓存
                DataCleanManager.clearAllCache(this);
                try {
                    // The size is read again after clearing so the row shows what remains instead
                    // of the old figure.
                    mTvCacheSize.setText(DataCleanManager.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item_about_us://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.item_chang_code://修改密码
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.item_vison_number:
                startActivity(new Intent(this, VersionNumberActivity.class));
                break;
            case R.id.item_login_out://退出登录
                ConfirmDialog dialog = new ConfirmDialog(this).builder();
                dialog.setTopTitle("退出登录?");
                dialog.show();
                dialog.setOnBackListener(new ConfirmDialog.onBackListener() {
                    @Override
                    public void confirm() {
                        // Stored user info is removed before the login screen starts. This screen
                        // then finishes, and the string "finish" is posted on the default EventBus
                        // for any String subscribers to act on.
                        SharePrefUtils.removeUserInfo();
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        finish();
                        EventBus.getDefault().post("finish");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 获取最新版本更新信息
     */
    private void getUpdateInfo() {
        // The loading dialog shown here is dismissed in every branch of both callbacks before any
        // toast or update dialog appears.
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dimiss();
                ToastUtils.showShort(getBaseContext(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<UpdateInfoBean> jsonModel = JsonModel.fromJson(response, UpdateInfoBean.class);
                    if (jsonModel.isSuccess()) {
                        LoadingDialog.dimiss();
                        // The update dialog opens only when comparing the server version with the
                        // installed one returns 1; any other result shows the server's message
                        // instead.
                        if (VersionManagertUtils.VersionComparison(jsonModel.getResult().getVersion(),
                                VersionManagertUtils.getVersion(getBaseContext())) == 1) {
                            // Both values are kept in fields so the listener's update() uses the
                            // paths from this response.
                            apkInstallPath = VersionManagertUtils.getInstallPath(jsonModel.getResult().getApk_name(), SettingActivity.this);
                            serviceApkPath = jsonModel.getResult().getApk_url();
                            UpdateDialog updateDialog = new UpdateDialog(SettingActivity.this).builder();
                            updateDialog.setTitle(jsonModel.getResult().getTitle());
                            updateDialog.setContent(jsonModel.getResult().getContent());
                            updateDialog.setOnBackListener(new UpdateDialog.onBackListener() {
                                @Override
                                public void cancel() {
                                }

                                @Override
                                public void update() {
                                    if (!TextUtils.isEmpty(apkInstallPath)) {
                                        File file = new File(apkInstallPath);
                                        // If an APK is already at the path, it is opened in a new
                                        // task with the package-archive MIME type. Otherwise it is
                                        // downloaded to that path with a label made of "更新" plus
                                        // the app name.
                                        if (file.exists()) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setDataAndType(Uri.parse("file://" + apkInstallPath), "application/vnd.android.package-archive");
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        } else {
                                            DownloadAppUtils.downloadForAutoInstall(getBaseContext(),
                                                    serviceApkPath, apkInstallPath, "更新" + getResources().getString(R.string.app_name));
                                        }
                                    }
                                }
                            });
                            updateDialog.show();
                        } else {
                            ToastUtils.showShort(getBaseContext(), jsonModel.getMsg());
                        }

                    } else {
                        LoadingDialog.dimiss();
                        ToastUtils.showShort(getBaseContext(), jsonModel.getMsg());
                    }
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), getString(R.string.failure_str));
                }
            }
        };
        // This is a POST with no parameters added here; the callback receives the raw body string.
        OkHttpUtils
                .post(this)
                .url("https://api.example//index.php/Mobile/Index/app_update")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start and resume calls are paired with the end and pause calls in onPause, so
        // the analytics SDK tracks the time this screen is visible.
        MobclickAgent.onPageStart("SettingActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingActivity");
        MobclickAgent.onPause(this);
    }
}
