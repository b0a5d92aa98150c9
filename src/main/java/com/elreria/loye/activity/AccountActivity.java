/*
 * Runs the account screen: on creation it binds the views, shows the logged-in user's mobile
 * number and requests unit app info, which it only logs. On each resume it schedules a cache-size
 * read 500 ms later, refreshes the nickname from the current device model, and reloads the head
 * image with Glide from the stored login info. A head image taken by the camera or picked from the
 * gallery comes back through onActivityResult as a file path and is uploaded by setHeadImg. A
 * successful upload is posted to mHandler, which shows a toast and reloads the image. onDestroy
 * clears both handlers and sets destroyed so that late upload results are ignored.
 */
package com.elreria.loye.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telderia.cms.api.MWAccountAPI;
import com.telderia.cms.api.MWDeviceAPI;
import com.telderia.cms.been.LoginUserInfo;
import com.telderia.cms.common.util.mwToaster;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.handler.CMSRequestHeadImgUploadHandler;
import com.telderia.cms.handler.CMSRequestUnitAppInfoHandler;
import com.evvovan.www.loye.R;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.CircleImageView;
import com.elreria.loye.listener.MyOnItemClickListener;
import com.elreria.loye.other.CleanMessageUtil;
import com.elreria.loye.other.FileUtil;
import com.elreria.loye.utils.MyLog;
import com.elreria.loye.windows.CachePopup;
import com.elreria.loye.windows.OutLoginPopup;
import com.elreria.loye.windows.PostHeadPopup;

import java.util.Date;

/**
 * Implements MyOnItemClickListener so that the CachePopup opened from the ll_use row can call back
 * into OnItemClick.
 */
public class AccountActivity extends BaseActivity implements MyOnItemClickListener {
    @BindView(R.id.account_head)
    CircleImageView accountHead;
    @BindView(R.id.ll_personal)
    RelativeLayout llPersonal;
    @BindView(R.id.account_name_txt)
    TextView accountNameTxt;
    @BindView(R.id.im_arrow_name)
    ImageView imArrowName;
    @BindView(R.id.account_name_item)
    RelativeLayout accountNameItem;
    @BindView(R.id.im_arrow)
    ImageView imArrow;
    @BindView(R.id.account_password_item)
    RelativeLayout accountPasswordItem;
    @BindView(R.id.account_phone_txt)
    TextView accountPhoneTxt;
    @BindView(R.id.im_arrow_phone)
    ImageView imArrowPhone;
    @BindView(R.id.account_phone_item)
    RelativeLayout accountPhoneItem;
    @BindView(R.id.account_cache)
    TextView accountCache;
    @BindView(R.id.account_cache_arrow)
    ImageView accountCacheArrow;
    @BindView(R.id.ll_use)
    RelativeLayout llUse;
    @BindView(R.id.ll_advice)
    RelativeLayout llAdvice;
    @BindView(R.id.ll_about_app)
    RelativeLayout llAboutApp;
    @BindView(R.id.ll_login_out)
    RelativeLayout llLoginOut;
    @BindView(R.id.account_phoneshow_txt)
    TextView account_phoneshow_txt;
    @BindView(R.id.rl_amend_phone)
    RelativeLayout rl_amend_phone;
    @BindView(R.id.account_guanxi_txt)
    TextView account_guanxi_txt;
    @BindView(R.id.guanxi)
    RelativeLayout guanxi;
    /**
     * Used only for the delayed cache-size read; onDestroy empties it and then sets it to null, so
     * clearCache must not be called after onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Matched in onActivityResult for the camera result, which carries a Bitmap in the "data"
     * extra; it has to stay different from IMAGE so the two result branches don't both run.
     */
    private int REQUEST_CODE = 0;

    /**
     * One handler for every listed row; rl_amend_phone and guanxi are listed but have no case, so
     * they reach default and do nothing.
     */
    @OnClick({R.id.ll_personal, R.id.account_name_item, R.id.account_password_item,
            R.id.account_phone_item, R.id.ll_use, R.id.ll_advice, R.id.ll_about_app, R.id.ll_login_out, R.id.rl_amend_phone,R.id.guanxi})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_personal:
                PostHeadPopup postHeadPopup = new PostHeadPopup(this);
                postHeadPopup.showPopupWindow();
                break;
            case R.id.account_name_item:
                // Reuses AddMemberActivity in "update" mode, passing the logged-in account as the
                // member id, so the user edits their own entry.
                Intent intent = new Intent(this,AddMemberActivity.class);
                intent.putExtra("type","update");
                intent.putExtra("shareuserid",MWAccessConfig.getAccount());
                startActivity(intent);
                break;
            case R.id.account_password_item:
                setIntentActivity(UpdataPasswordActivity.class);
                break;
            case R.id.ll_use:
                CachePopup cachePopup = new CachePopup(this);
                // Registering this activity means a choice in the popup returns to OnItemClick,
                // which re-reads the cache size for the label.
                cachePopup.setMyOnItemClickListener(this);
                cachePopup.showPopupWindow();
                break;
            case R.id.ll_advice:
                setIntentActivity(OpinionActivity.class);
                break;
            case R.id.ll_about_app:
                setIntentActivity(AboutActivity.class);
                break;
            case R.id.ll_login_out:
                OutLoginPopup outLoginPopup = new OutLoginPopup(this);
                outLoginPopup.showPopupWindow();
                break;
            case R.id.account_phone_item:
                setIntentActivity(UpdataPhoneActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // Must run after setContentView and before any field use below, because it fills the
        // @BindView fields by finding views in the window's decor view.
        ButterKnife.bind(this);
        // Without login info, both the phone label and the app-info request are skipped.
        if (MWAccessConfig.getLoginUserinfo() != null) {
            account_phoneshow_txt.setText(MWAccessConfig.getLoginUserinfo().getMobile());
            if (MWAccessConfig.getCurMWDevModel()!=null){

            }
            MWDeviceAPI.getInstance().getUnitAppInfo(new CMSRequestUnitAppInfoHandler() {
                @Override
                public void onUnitAppInfoResult(final int result, final String Apptitle, final String Videobg, final String Company, final String Loginbg, final String Launchbg, final String Logo, final String Robotname) {
                    // The success/failure branch is moved onto the UI thread; onError below logs
                    // on whatever thread calls it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A result of 0 means success; all the fields are only logged here,
                            // and nothing on screen changes.
                            if (result==0){
                                MyLog.i("获取公司信息成功,result="+result+",Apptitle="+Apptitle+",Company="+Company+",Videobg="+Videobg+",Loginbg="+Loginbg+",Launchbg="+Launchbg+",Logo="+Logo+",Robotname="+Robotname);
                            }else {
                                MyLog.e("获取公司信息失败,result="+result);
                            }
                        }
                    });
                }

                @Override
                public void onError(int error, String msg) {
                    MyLog.e("获取公司信息失败,error="+error+",msg="+msg);

                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set on every onStart; toolbar_txt comes from BaseActivity.
        toolbar_txt.setText("个人中心");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLog.i("AccountAcivity:onResume");
        // The cache size is only scheduled here and shows up 500 ms later, while the name and head
        // are set at once.
        clearCache();
        modifyName();
        setHead();
    }

    /**
     * Last name shown; it is never left empty, because both branches of modifyName assign a
     * non-empty value.
     */
    private String name;
    private void modifyName() {
        // A non-empty name on the current device model wins, and it is copied into the stored
        // login info and saved, so the login record follows the device name. Otherwise the
        // placeholder "please set nickname" is shown and nothing is saved.
        if (MWAccessConfig.getCurMWDevModel()!=null&&!MWAccessConfig.getCurMWDevModel().getThmName().equals("")){
            name = MWAccessConfig.getCurMWDevModel().getThmName();
            LoginUserInfo userInfo = MWAccessConfig.getLoginUserinfo();
            userInfo.setName(name);
            MWAccessConfig.saveLoginUserinfo(userInfo);

        }else {
            name="请设置呢称";
        }
        accountNameTxt.setText(name.equals("")? "请设置呢称":name);
    }

    /**
     * Only reads the total cache size through CleanMessageUtil and writes it into accountCache
     * after 500 ms. If the read throws, the trace is printed and the label keeps its previous
     * text.
     */
    public void clearCache() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    String totalCacheSize = CleanMessageUtil.getTotalCacheSize(AccountActivity.this);
                    accountCache.setText(totalCacheSize);
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        }, 500);
    }

    /**
     * Request code for a gallery pick, handled by the second branch of onActivityResult.
     */
    private static final int IMAGE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Date date = new Date(System.currentTimeMillis());
        String now = date.toLocaleString();
        // Cancelled or failed results do nothing; both branches below need RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                // The camera returns a Bitmap under the "data" extra; it is written to a file by
                // FileUtil.saveImage, and the returned path is what gets uploaded.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                long time=System.currentTimeMillis();
                path=FileUtil.saveImage(bitmap);
                setHeadImg(path);
            }
            // The gallery returns a content Uri, not a file; it is turned into a file path through
            // the MediaStore DATA column.
            if (requestCode==IMAGE&&resultCode==RESULT_OK&&data!=null){
                Uri selectedImage = data.getData();
                String[] filePathColumns={MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePathColumns, null,null, null);
                try {
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    // With an empty cursor or a missing column the method returns without
                    // uploading; the finally block still closes the cursor on that early return.
                    if (!c.moveToFirst() || columnIndex < 0) {
                        return;
                    }
                    long time=System.currentTimeMillis();
                    path = c.getString(columnIndex);
                } finally {
                    c.close();
                }
                setHeadImg(path);
            }
        }
    }

    /**
     * Path of the last image chosen; both result branches write it before calling setHeadImg.
     */
    private String path;

    /**
     * Reads the URL from the stored login info on every call. Memory caching is skipped while the
     * disk cache keeps all variants, and icon_baby_head is shown if loading fails.
     */
    private void setHead() {
        if (MWAccessConfig.getLoginUserinfo() != null) {
            MyLog.d("path="+MWAccessConfig.getLoginUserinfo().getHeadImageUrl());
            Glide.with(this).load(MWAccessConfig.getLoginUserinfo().getHeadImageUrl()).centerCrop().error(R.drawable.icon_baby_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                    .dontAnimate().into(accountHead);
        }
    }

    /**
     * Only a result of 0 is forwarded to mHandler; onError just logs. So from this code only the
     * success case of handleMessage is reached.
     */
    public void setHeadImg(String path) {
        MyLog.e("我的" + path);
        MWAccountAPI.getInstance().setHeadImg(path, new CMSRequestHeadImgUploadHandler() {
            @Override
            public void onResult(int result, String imgPath) {
                if (result == 0) {
                    // Going through mHandler moves the success handling onto the thread whose
                    // looper it was built on: the activity's main thread, during construction.
                    Message msg = new Message();
                    msg.what = result;
                    msg.obj = imgPath;
                    mHandler.sendMessage(msg);
                }
            }

            @Override
            public void onError(int error, String msg) {
                LogUtil.e(LogUtil.LOG, "上传失败，" + msg);
            }
        });
    }

    /**
     * Set in onDestroy and checked first in handleMessage, so an upload that finishes after the
     * screen is gone shows no toast and loads no image.
     */
    private boolean destroyed = false;

    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                // A what value of 0 is the upload result code for success; the image is then
                // reloaded from the stored login info through setHead.
                case 0:
                    mwToaster.show("上传成功");
                    setHead();
                    break;
                default:
                    mwToaster.show("上传失败");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending cache-size runnables are removed before the handler reference is dropped, so
        // none of them can touch accountCache after destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        destroyed = true;
        // Drops any queued upload message; the destroyed flag covers a message sent after this
        // point.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void OnItemClick(View view, int position) {
        clearCache();
    }
}
