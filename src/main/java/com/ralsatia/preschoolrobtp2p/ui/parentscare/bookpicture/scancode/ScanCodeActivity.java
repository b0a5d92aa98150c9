/*
 * Screen that scans a book barcode with the camera and adds the matching book to the shelf of the
 * current device. Each scan result goes to BookByCodePresenter, which reports back through the
 * view methods. showLoading opens the dialog, and addBookShelf sends the add request using the
 * remembered book number. navigateToHome merges the scanned books into the client's list, asks the
 * device to refresh and closes the screen. For its whole lifetime the activity also observes
 * PRClien events, and it asks for camera permission as soon as it is created.
 */
package com.ralsatia.preschoolrobtp2p.ui.parentscare.bookpicture.scancode;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.ToastUtils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanCodeActivity extends MvpAppCompatActivity implements IObserver,BookByCodeView {
    private static final int SEND_ADD_FAMILY = 0x0200;
    protected LoadDialog progressDialog;
    @InjectPresenter
    BookByCodePresenter getPresenter;
    private String mBookNo;
    private ZXingScannerView mScannerView;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permission is requested before the layout is set; if the user denies it, doNext closes
        // the screen.
        ApplyCamera();
        setContentView(R.layout.activity_book_scancode_layout);
        ImmersionTopView top_view = findViewById(R.id.top_view);
        top_view.setBackIconEnable(this);
        top_view.setTitle(getString(R.string.bookpicture_book_scan_title));
        mScannerView = findViewById(R.id.scanner_view);
        // This registration is paired with the unregistration in onDestroy; both steps are skipped
        // when no PRClien instance exists.
        if (null != PRClien.getInstance()) {
            PRClien.getInstance().registerObserver(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts, so the text of each
        // scanned code reaches getBookPictureByCode.
        mScannerView.setResultHandler(result -> getBookPictureByCode(result.getText()));
        mScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the screen leaves the foreground; onResume starts it again.
        mScannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        dismissLoadDialog();
        if (null != PRClien.getInstance()) {
            PRClien.getInstance().unRegisterObserver(this);
            // After this observer is removed, the client itself is released as well.
            PRClien.getInstance().release();
        }
        super.onDestroy();
    }

    @Override
    public void notify(int iEvent, int iResultCode, Object aData) {
        switch (iEvent) {
            // Event 262 closes the screen; all other events are ignored.
            case 262:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built once and reused until dismissLoadDialog drops it. It hides itself after
     * 30000 ms (30 s) and is shown only if it is not already visible.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadDialog(this, true);
            progressDialog.setFailedMessage("");
            progressDialog.setAutoDismissTime(30000);
        }
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void dismissLoadDialog() {
        if ((null != progressDialog) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
            // The reference is cleared only after a visible dialog is dismissed, so the next
            // showProgressDialog builds a fresh dialog.
            progressDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * @dw 申请相机权限
     */
    public void ApplyCamera() {
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            // Request code 1 must match the value checked in doNext.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);
        }
    }

    /***
     * 接收请求码
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /***
     * 回传的请求码进行判断
     */
    private void doNext(int requestCode, int[] grantResults) {
        // Only a denial of the first permission for code 1 closes the screen. An empty result
        // array, which is what a cancelled request delivers, is ignored.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请在应用管理中打开此访问权限,否则应用将无法运行！", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void getBookPictureByCode(String mString) {
        if (mString != null) {
            // The code is kept so that addBookShelf can send it later; a null scan result is
            // ignored.
            mBookNo = mString;
            getPresenter.getBookPictureByCode(mString, this);
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadDialog();
        // Hiding the loading dialog also closes the screen.
        finish();
    }

    @Override
    public void addBookShelf() {
        // The scanned book list, the remembered book number and the device bean must all exist.
        // Otherwise the dialog closes and the screen finishes without sending a request.
        if ((null != PRClien.getInstance().getmBookListByCodeList()) && (null != mBookNo)
                && (MainApplication.getInstance().getmDeviceBean() != null)) {
            getPresenter.addBookShelfByCode(mBookNo, Account.getUserId(),MainApplication.getInstance().getmDeviceBean().getDeviceId(), this);
        } else {
            dismissLoadDialog();
            finish();
        }
    }

    @Override
    public void navigateToHome() {
        dismissLoadDialog();
        // Appends the books found for the scanned code to the client's own book list before the
        // device is asked to refresh.
        PRClien.getInstance().AddMyBookList(PRClien.getInstance().getmBookListByCodeList());
        sendDeviceCmd("refresh");
        finish();
    }


    @Override
    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMsg(int resId) {

    }

    /**
     * Sends msg as all three event fields for the current user and device. If the network is up
     * but the MQTT link is down, it starts a reconnect and this command is not sent. With no
     * network it only shows a toast.
     */
    private void sendDeviceCmd(String msg) {
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            if (RalsatiaSDK.getInstance().isConnected()) {
                RalsatiaSDK.getInstance().adultSetDeviceEvent(Account.getUserId(),Account.getDeviceId(), msg, msg, msg);
            } else {
                ReconnectionMqtt.getInstance().connectMqttServer();
            }
        } else {
            ToastUtils.showToast(this,
                    R.string.family_get_rembind_thing_fail_network_text);
        }
    }
}
