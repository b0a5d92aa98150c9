/*
 * Hosts a four-tab shell in which a view pager holds the home, discovery, shopping cart and mine
 * fragments, and four bottom TextViews switch pages through changePager. loadLayout sets the
 * layout, registers with EventBus and paints a colored status-bar strip. initView then copies the
 * bound buttons into btns, builds the pager and asks the server for update info. When the server
 * reports a version that compares as newer, an UpdateDialog either installs an already downloaded
 * APK or starts a download. The activity finishes on a second back press within two seconds, or
 * when the string "finish" is posted on EventBus.
 */
package com.evvovan.www.loye;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.discovery.widget.DiscoveryFragment;
import com.evvovan.www.loye.code.mine.widget.MineFragment;
import com.evvovan.www.loye.code.shoppingcart.widget.ShoppingCartFragment;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.function.statusbar.StatusBarUtils;
import com.evvovan.www.loye.function.updateapp.DownloadAppUtils;
import com.evvovan.www.loye.function.updateapp.UpdateInfoBean;
import com.evvovan.www.loye.function.updateapp.VersionManagertUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MyViewPager;
import com.evvovan.www.loye.view.UpdateDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always gets the toast, because the current time minus 0 is far above 2000.
     */
    private long mExitTime;

    @BindView(R.id.main_btn_home) TextView btnHome;
    @BindView(R.id.main_btn_discover) TextView btnDiscover;
    @BindView(R.id.main_btn_shopping_car) TextView btnShoppingCar;
    @BindView(R.id.main_btn_mine) TextView btnMine;
    /**
     * Index i of this array and of unSelectDraws must match btns[i] and pager position i, so the
     * order must stay in step with setupViewPager and initView.
     */
    private static final int[] selectDraws = {R.mipmap.icon_home_selected, R.mipmap.icon_discovery_selected,
                                              R.mipmap.icon_shopping_cart_selected, R.mipmap.icon_mine_selected};
    private static final int[] unSelectDraws = {R.mipmap.icon_home_unselected, R.mipmap.icon_discovery_unselected,
                                                R.mipmap.icon_shopping_cart_unselected, R.mipmap.icon_mine_unselected};

    /**
     * Fixed at four slots because changePager loops over exactly four positions.
     */
    private TextView[] btns = new TextView[4];
    @BindView(R.id.main_viewpager)
    public MyViewPager mViewPager;
    /**
     * Colored strip the size of the status bar, added to the decor view by initStatusBar.
     */
    private View rectView;

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        // Registered here so handleFinish can receive posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Must run after setContentView, because initStatusBar reads the first child of the
        // content view.
        initStatusBar(R.color.theme_color);
        MyApplication.addActivityWithTag(this);
    }

    // 不保存状态
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    protected void initView() {

        // Positions 0 to 3 here match the order of the fragments added to the pager and the icon
        // arrays.
        btns[0] = btnHome;
        btns[1] = btnDiscover;
        btns[2] = btnShoppingCar;
        btns[3] = btnMine;

        setupViewPager();
        getUpdateInfo();
    }

    private void setupViewPager() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        mAdapter.addFragment(new MainFragment(), getResources().getString(R.string.text_home));
        mAdapter.addFragment(new DiscoveryFragment(), getResources().getString(R.string.text_discovery));
        mAdapter.addFragment(new ShoppingCartFragment(), getResources().getString(R.string.text_shopping_cart));
        mAdapter.addFragment(new MineFragment(), getResources().getString(R.string.text_mine));

        // The limit equals the page count (4), so every fragment stays alive beside the current
        // page instead of being rebuilt when tabs change.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mViewPager.setAdapter(mAdapter);

        // Within this class, only changePager calls setCurrentItem.
        mViewPager.setScrollable(false);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @OnClick({R.id.main_btn_home, R.id.main_btn_discover, R.id.main_btn_shopping_car, R.id.main_btn_mine})
    public void onClick(TextView btn) {
        // Each button id maps to the pager position and icon index it was stored under in btns.
        switch (btn.getId()) {
            case R.id.main_btn_home: {
                changePager(0); break;
            }
            case R.id.main_btn_discover: {
                changePager(1); break;
            }
            case R.id.main_btn_shopping_car: {
                changePager(2); break;
            }
            case R.id.main_btn_mine: {
                changePager(3); break;
            }
        }
    }



    /**
     * For example, position 2 gives the shopping cart button its selected icon and the other three
     * their unselected ones. setBounds is needed because setCompoundDrawables draws with the
     * bounds already set on the drawable. "removeFragment" is posted on every call, even when the
     * tab does not change.
     */
    private void changePager(int position) {
        for (int i = 0; i < 4; i++) {
            if (i == position) {
                Drawable drawable = getResources().getDrawable(selectDraws[i]);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btns[i].setCompoundDrawables(null, drawable, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(unSelectDraws[i]);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btns[i].setCompoundDrawables(null, drawable, null, null);
            }
        }
        mViewPager.setCurrentItem(position);
        EventBus.getDefault().post("removeFragment");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only delegates; back handling happens in onKeyDown.
        return super.onKeyUp(keyCode, event);
    }

    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Worked case: a press at 10000 ms with mExitTime 0 shows the toast and stores 10000.
            // A press at 11500 ms gives a difference of 1500, which is not over 2000, so the
            // activity finishes. A press at 12500 ms instead gives 2500, which shows the toast
            // again.
            if (System.currentTimeMillis() - mExitTime > 2000) {//系统当前时间-点击时的系统时间>2s
                ToastUtils.showShort(this,"再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back behavior never runs for
            // it.
            flag = true;
        }
        else {
            flag = super.onKeyDown(keyCode, event);

        }
        return flag;
    }

    /**
     * From KitKat on, this makes the status bar translucent and lays a view of the system
     * status_bar_height over it in the given color. It then sets the layout root to fit system
     * windows, so the content is padded below the strip rather than drawn under it.
     */
    public void initStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = getResources().getDimensionPixelSize(resId);

            rectView = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            rectView.setLayoutParams(params);
            rectView.setBackgroundColor(getResources().getColor(color));

            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.addView(rectView);

            // The root is the first child of the content frame, which is why this needs
            // setContentView to have run first.
            ViewGroup rootView = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }


    /**
     * Both paths are written in onResponse and read later by the dialog's update callback.
     */
    private String apkInstallPath = "";//apk的安装路径
    private String serviceApkPath = "";//apk的下载地址
    private void getUpdateInfo(){
        // Errors are ignored, so a failed request simply shows no dialog.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(String response, int id) {
                Log.d("getUpdateInfo", "onResponse: " + response);
                if (!TextUtils.isEmpty(response)){
                    JsonModel<UpdateInfoBean> jsonModel = JsonModel.fromJson(response, UpdateInfoBean.class);
                    // The dialog appears only when the parse reports success and VersionComparison
                    // of the server version against the installed version returns 1.
                    if (jsonModel.isSuccess() && VersionManagertUtils.VersionComparison(jsonModel.getResult().getVersion(), VersionManagertUtils.getVersion(getBaseContext())) == 1){

                        apkInstallPath = VersionManagertUtils.getInstallPath(jsonModel.getResult().getApk_name(), MainActivity.this);
                        String apk_url = jsonModel.getResult().getApk_url();
                        serviceApkPath = apk_url;
                        UpdateDialog updateDialog = new UpdateDialog(MainActivity.this).builder();
                        updateDialog.setTitle(jsonModel.getResult().getTitle());
                        updateDialog.setContent(jsonModel.getResult().getContent());
                        // An is_forced of 0 makes the update optional, and any other value makes
                        // it mandatory.
                        updateDialog.isMust( (jsonModel.getResult().getIs_forced() == 0) ? false : true);
                        updateDialog.setOnBackListener(new UpdateDialog.onBackListener() {
                            @Override
                            public void cancel() {
                                // Cancelling the dialog closes this activity.
                                finish();
                            }

                            @Override
                            public void update() {
                                if (!TextUtils.isEmpty(apkInstallPath)){
                                    File file = new File(apkInstallPath);
                                    if (file.exists()){
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setDataAndType(Uri.parse("file://" + apkInstallPath), "application/vnd.android.package-archive");
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(i);
                                    }else{
                                        DownloadAppUtils.downloadForAutoInstall(getBaseContext(), serviceApkPath,apkInstallPath, "更新" + getResources().getString(R.string.app_name));
                                    }
                                }
                            }
                        });
                        updateDialog.show();
                    }
                }
            }
        };
        OkHttpUtils.post(this)
                .url("https://app.example//index.php/Mobile/Index/app_update")
                .build()
                .execute(mCallBack);
    }


    /**
     * 友盟统计分析
     */
    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause, and onResume with onPause, so each
        // visible period is counted once.
        MobclickAgent.onPageStart("MainActivity"); //手动统计页面
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainActivity"); //手动统计页面
        MobclickAgent.onPause(this);        //统计时长
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFinish(String result) {
        if ("finish".equals(result)){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in loadLayout so the bus holds no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
