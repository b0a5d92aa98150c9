/*
 * Shows and edits the signed-in user's profile: phone, name, nickname and avatar. The injected
 * presenter loads data and performs uploads and logout, and calls back through the view methods
 * here to fill text views, toggle the loading dialog and show messages. One layout switches
 * between an info page and an edit page through viewState and setViewState, and back returns to
 * the info page before leaving. An avatar change runs as a chain of activity results (gallery or
 * camera, then crop, then upload), with resultIntent carrying state between steps. Camera
 * permission is requested at creation, and refusing it closes the screen.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.personalcenter;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.ralsatia.preschoolrobtp2p.ui.register.RegisterActivity;
import com.ralsatia.preschoolrobtp2p.ui.utils.ImageActions;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.activity.TextActivityDialog;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_customview.CircleImageView;
import com.prirara.publiclib.pub_customview.ClearEditText;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

public class PersonalCenterActivity extends MvpAppCompatActivity implements PCenterView {

    /**
     * Assigned through the MVP base class during super.onCreate, so initView can call it straight
     * away.
     */
    @InjectPresenter
    public PCenterPresenter pCenterPresenter;
    @BindView(com.ralsatia.preschoolrobtp2p.R.id.background_style_ripple)
        ImmersionTopView topView;
    @BindView(R.id.tcp_port)
    TextView phoneNumTv;
    @BindView(R.id.cps_port)
    Button logoutBtn;
    @BindView(R.id.edit_account)
    TextView nameTv;
    @BindView(R.id.as_address)
    TextView nickTv;
    @BindView(R.id.address_recyclerView)
    CircleImageView head_iv;
    @BindView(R.id.btn_connect_wifi)
    LinearLayout pcInfoLl;
    @BindView(R.id.cps_address)
    RelativeLayout pcEditRl;
    @BindView(R.id.tcp_address)
    RelativeLayout phoneRl;
    /**
     * One edit field is shared by the nickname and username modes; setViewState reloads its text
     * and hint on every switch.
     */
    @BindView(R.id.view_line_one)
    ClearEditText contentEt;
    /**
     * 当前界面状态，0 为信息页
     */
    private int viewState = 0;
    private PopupWindow mPopupWindow;
    /**
     * These codes tell onActivityResult which image step returned. CAMERA_REQUEST_CODE is also the
     * permission request code that doNext checks.
     */
    private static final int GALLERY_REQUEST_CODE = 0;    // 相册选图标记
    private static final int CAMERA_REQUEST_CODE = 1;     // 相机拍照标记
    private static final int CROP_REQUEST_CODE = 2;       // 裁剪完成标记
    public static final int RESULT_CODE = 3;
    private static final int NICK_CODE = 4;          //修改昵称
    private static final int NAME_CODE = 5;          //修改用户名
    /**
     * Set when capture or crop is launched and handed back to ImageActions in onActivityResult, so
     * it has to survive from startActivityForResult until the result arrives.
     */
    private Intent resultIntent;
    private LoadDialog loadDialog;

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request is made before the layout is set. Its answer arrives later in
        // onRequestPermissionsResult, so the screen is built either way.
        ApplyCamera();

        setContentView(com.ralsatia.preschoolrobtp2p.R.layout.activity_personinfo);
        // Binding has to come before initView, which uses topView and the other bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        topView.setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.personal_info));
        topView.setBackIconEnable(this);
        topView.setLeftOnClickListener(v -> {
            onBackPressed();
        });
        // showLoading and stopLoading check this dialog for null before using it.
        loadDialog = new LoadDialog(this);
        pCenterPresenter.getUserInfo();
    }

    public void initData() {
        pCenterPresenter.getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // Rechecked every time the screen returns to the foreground, for example after the login
        // dialog. Signing out or being kicked off closes this screen.
        if (!Account.isLogin() || MainApplication.getInstance().isKickedOff()) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes true to the presenter's isCancelled on teardown. A dialog that is still visible
        // is then dismissed so it does not outlive the activity window.
        pCenterPresenter.isCancelled(true);

        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    /**
     * Builds the avatar source picker, called once and lazily from onClick. Each button dismisses
     * the popup after acting, and a tap on the root layout dismisses it as a backdrop.
     */
    private void initPopupWindow() {
        View view = View.inflate(this, com.ralsatia.preschoolrobtp2p.R.layout.layout_select_img, null);
        Button photoAlbum = (Button) view.findViewById(com.ralsatia.preschoolrobtp2p.R.id.photo_album_btn);
        Button photoTake = (Button) view.findViewById(com.ralsatia.preschoolrobtp2p.R.id.photo_take_btn);
        Button cancel = (Button) view.findViewById(com.ralsatia.preschoolrobtp2p.R.id.cancel_btn);
        RelativeLayout root_rl = (RelativeLayout) view.findViewById(com.ralsatia.preschoolrobtp2p.R.id.root_rl);
        photoAlbum.setOnClickListener(v -> {
            //选择照片
            Intent intent = ImageActions.actionPickImage();
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
            mPopupWindow.dismiss();
        });
        photoTake.setOnClickListener(v -> {
            //照相

            if (!ImageActions.isImageCaptureAvailable(this)) {
                showMsg(com.ralsatia.preschoolrobtp2p.R.string.can_not_take_pictures);
            } else {
                // If actionCapture throws IOException, no activity is launched, the popup stays
                // open and resultIntent keeps its previous value.
                try {
                    resultIntent = ImageActions.actionCapture(this);
                } catch (IOException e) {
                    showMsg(com.ralsatia.preschoolrobtp2p.R.string.storage_is_not_available);
                    return;
                }
                startActivityForResult(resultIntent, CAMERA_REQUEST_CODE);
                mPopupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(v -> {
            //取消
            mPopupWindow.dismiss();
        });
        root_rl.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });
        // Alpha 70 out of 255 gives roughly 27% opaque black behind the popup.
        Drawable background = new ColorDrawable(Color.BLACK);
        background.setAlpha(70);
        mPopupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(com.ralsatia.preschoolrobtp2p.R.style.AnimBottom);
        mPopupWindow.setBackgroundDrawable(background);
        // Outside-touchable together with focusable lets outside taps and the back key close the
        // popup instead of reaching the activity.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    @Override
    public void showPhoneNum(String phoneNum) {
        phoneNumTv.setText(phoneNum);
    }

    @Override
    public void showName(String name) {
        nameTv.setText(name);
    }

    @Override
    public void showNickName(String nickName) {
        nickTv.setText(nickName);
    }

    @Override
    public void refreshHeadPic(String url) {
        //refresh user headPicUrl
        if (url != null && url.length() > 0) {
            ImageUtils.getInstance().display(url, head_iv);
        }
    }

    @Override
    public void showLoading() {
        // The guard means overlapping loading phases show the dialog only once; stopLoading
        // dismisses without a visibility check.
        if (loadDialog != null && !loadDialog.isShowing())
            loadDialog.show();
    }

    @Override
    public void stopLoading() {
        if (loadDialog != null)
            loadDialog.dismiss();
    }

    @Override
    public void showMsg(@StringRes int resId) {
        // Resolves the resource and reuses the String overload, so every message goes through the
        // same toast call.
        showMsg(getResources().getString(resId));
    }

    @Override
    public void finishSelf() {
        // Goes through onBackPressed, so finishing from an edit page first returns to the info
        // page. For example, in NICK_CODE state this calls setViewState(0) instead of leaving.
        onBackPressed();
    }

    @Override
    public void finishSelfLogout() {
        onBackPressed();
        // The client manager is notified only after back navigation has been triggered.
        PRClien.getInstance().HandleUSMgrEvent('\u0108', null);
    }

    @Override
    public void tokenInvalid() {
        // Confirm opens login and cancel opens the main screen. Both use CLEAR_TOP, so if the
        // target already exists in the task, the activities above it, including this one, are
        // finished.
        TextActivityDialog.startThis(this, getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.activity_dialog_title), getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.activity_dialog_tokenInvalid),
                getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.activity_dialog_login), getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.activity_dialog_cancel),
                new TextActivityDialog.DialogClickListener() {

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                        Intent intent = new Intent(getBaseContext(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({com.ralsatia.preschoolrobtp2p.R.id.head_rl, com.ralsatia.preschoolrobtp2p.R.id.nick_rl, com.ralsatia.preschoolrobtp2p.R.id.name_rl, com.ralsatia.preschoolrobtp2p.R.id.reset_pass_rl, com.ralsatia.preschoolrobtp2p.R.id.logout_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.ralsatia.preschoolrobtp2p.R.id.head_rl) {
            if (mPopupWindow == null) {
                initPopupWindow();
            }
            // Drops the picker down directly beneath the title bar, with no offset.
            mPopupWindow.showAsDropDown(topView, 0, 0);

        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.nick_rl) {
            setViewState(NICK_CODE);

        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.name_rl) {
            setViewState(NAME_CODE);

        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.reset_pass_rl) {//点击修改密码
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("Action", "change_password");
            startActivity(intent);

        } else if (id == com.ralsatia.preschoolrobtp2p.R.id.logout_btn) {
            pCenterPresenter.logout(APIUtils.toMap(this));

        }
    }

    @Override
    public void onBackPressed() {
        // Only the info page leaves the activity. From an edit page, back calls setViewState(0),
        // which restores the title and hides the right image.
        if (viewState == 0) {

            super.onBackPressed();

        } else {
            setViewState(0);
        }
    }

    /**
     * 切换信息页与编辑页
     *
     * @param requestCode 0:信息页, NICK_CODE:修改昵称, NAME_CODE:修改用户名
     */
    private void setViewState(int requestCode) {
        // Any code other than 0, NICK_CODE or NAME_CODE falls to default and changes nothing,
        // including viewState.
        switch (requestCode) {
            case 0://重置
                viewState = 0;
                pcInfoLl.setVisibility(View.VISIBLE);
                logoutBtn.setVisibility(View.VISIBLE);
                pcEditRl.setVisibility(View.GONE);
                topView.setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.personal_info));
                topView.setRightImageVisibility(false);
                break;
            case NICK_CODE://修改昵称
                viewState = NICK_CODE;
                pcInfoLl.setVisibility(View.GONE);
                logoutBtn.setVisibility(View.GONE);
                pcEditRl.setVisibility(View.VISIBLE);

                // Because the field is shared, an empty nickname clears out text left over from
                // the other mode. Otherwise the stored value is shown with the cursor at its end.
                if (TextUtils.isEmpty(Account.getUser().getNickName())) {
                    contentEt.setText("");
                } else {
                    contentEt.setText(Account.getUser().getNickName());
                    contentEt.setSelection(contentEt.getText().toString().length());//光标移到末尾
                }
                contentEt.setHint(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.pc_nick_hint));
                topView.setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.pc_reset_nick));
                topView.setRightText(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.msg_complete));
                // Set on each switch, so the complete action uploads the field that matches the
                // current mode.
                topView.setRightTextViewOnClickListener(v -> pCenterPresenter.upLoadingNick(contentEt.getText().toString()));
                break;
            case NAME_CODE://修改用户名
                viewState = NAME_CODE;
                pcInfoLl.setVisibility(View.GONE);
                logoutBtn.setVisibility(View.GONE);
                pcEditRl.setVisibility(View.VISIBLE);

                // This mirrors the nickname case for the username, with the same clearing and
                // cursor rules.
                if (TextUtils.isEmpty(Account.getUser().getUserName())) {
                    contentEt.setText("");
                } else {
                    contentEt.setText(Account.getUser().getUserName());
                    contentEt.setSelection(contentEt.getText().toString().length());//光标移到末尾
                }
                contentEt.setHint(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.pc_name_hint));
                topView.setTitle(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.pc_reset_name));
                topView.setRightText(getResources().getString(com.ralsatia.preschoolrobtp2p.R.string.msg_complete));
                topView.setRightTextViewOnClickListener(v -> pCenterPresenter.upLoadingName(contentEt.getText().toString()));
                break;
            default:
                break;

        }
    }

    @Override
    public void showMsg(String msg) {
        // Both showMsg overloads end here, so messages from presenter callbacks all take this
        // path.
        ToastUtils.showToastInThread(this, msg);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored at every step of the avatar chain.
        if (resultCode == RESULT_OK) {

            if (requestCode == GALLERY_REQUEST_CODE) {
                //对相册返回的数据处理.
                cropImage(data.getData());

            } else if (requestCode == CAMERA_REQUEST_CODE) {
                //对相机拍照返回的数据处理.
                Uri image = ImageActions.capturedImage(this, resultIntent, resultCode, data);
                cropImage(image);

            } else if (requestCode == CROP_REQUEST_CODE) {
                //对裁剪返回的数据处理
                Uri imgSaveUri = ImageActions.croppedImage(this, resultIntent, resultCode, data);
                String path = imgSaveUri.getPath();
                pCenterPresenter.upLoadingHeadPic("2", path);

            }
        }
    }

    /**
     * 图片裁剪
     */
    private boolean cropImage(Uri image) {
        // Returns false when the crop activity cannot be started; in that case nothing launches
        // and the avatar chain stops without a message.
        boolean success = false;
        try {
            resultIntent = ImageActions.actionCrop(this, image, 200);
            startActivityForResult(resultIntent, CROP_REQUEST_CODE);
            success = true;
        } catch (ActivityNotFoundException ignored) {
        }
        return success;
    }

    public void ApplyCamera() {
        // The request is made only when the permission is missing. If it is already granted, no
        // callback comes and doNext never runs.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // An empty grantResults, as when the request is interrupted, is ignored. A denial shows a
        // long toast and closes the screen.
        if (requestCode == CAMERA_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
// Permission Granted
            } else {
// Permission Denied
                Toast.makeText(this, "请在应用管理中打开此访问权限,否则应用将无法运行！", Toast.LENGTH_LONG)
                        .show();
                finish();
            }
        }
    }
}
