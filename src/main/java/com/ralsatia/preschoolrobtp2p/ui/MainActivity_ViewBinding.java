/*
 * Connects three fields of MainActivity to views found in a view tree, and clears them again in
 * unbind(). Binding fails at once when a view is missing or has the wrong type, so it never leaves
 * a field null. The target is kept only so that unbind() can reach the same activity later.
 */
package com.ralsatia.preschoolrobtp2p.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import cn.jpush.android.api.JPushInterface;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.receiver.Logger;
import com.ralsatia.preschoolrobtp2p.receiver.NetChangeReceiver;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.OnDbChangeListener;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.UserInfoDBManager;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.UserSettingsDbManager;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.db.domain.UserSetting;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.IMMessageActivity;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.fragment.ConversationFragment;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.im_demo.userdata.LoginHandler;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.listener.IObserverListener;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.model.LoginOutState;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.model.LoginState;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.mydefineview.MyToast;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools.NotificationTools;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools.RestTools;
import com.ralsatia.preschoolrobtp2p.ucsrtc.ucsrtc.tools.RunntimePermissionHelper;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.IObserver;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.checkversion.ClourdingVersionChecker;
import com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.SimpleScannerFragmentActivity;
import com.ralsatia.preschoolrobtp2p.ui.gallery.GalleryFragmentNull;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.InfantEducationFragment2;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.ralsatia.preschoolrobtp2p.ui.more.MoreFragmentActivity;
import com.ralsatia.preschoolrobtp2p.ui.parentscare.ParentsCareFragment;
import com.ralsatia.preschoolrobtp2p.ui.utils.SpUtil;
import com.ralsatia.preschoolrobtp2p.ui.utils.UnitUtil;
import com.belritia.mqttserve.RalsatiaSDK;
import com.belritia.mqttserve.request.RequestHelper;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.base.BaseActivity;
import com.prirara.publiclib.model.bean.DeviceListResponse;
import com.prirara.publiclib.control.MessageManager;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.repository.DeviceRepository;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_adapter.NoDestroyItemPagerAdapter;
import com.prirara.publiclib.pub_customview.NoSlideViewPager;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import com.prirara.publiclib.pub_utils.Check;
import com.prirara.publiclib.pub_utils.GsonUtils;
import com.prirara.publiclib.pub_utils.LogUtils;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.prirara.publiclib.rx.RxUtils;
import com.ucsrtcim.data.CategoryId;
import com.ucsrtcim.data.db.ChatMessage;
import com.ucsrtcim.data.db.ConversationInfo;
import com.ucsrtctcp.UCSManager;
import com.ucsrtctcp.data.UcsReason;
import com.ucsrtctcp.listener.ILoginListener;
import com.ucsrtctcp.listener.ISdkStatusListener;
import com.ucsrtctcp.tools.CustomLog;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds MainActivity's views and attaches its click handlers; unbind clears them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null marks the bindings as cleared.
     */
    private MainActivity target;


    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view holds the whole window, so the activity must already have set its content
        // view, or the required views are not found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view found is not a NoSlideViewPager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.lv_album, "field 'mViewPager'", NoSlideViewPager.class);
        // The quoted field description is used only in the message of such an exception.
        target.mMainBottomView = Utils.findRequiredViewAsType(source, R.id.iv_back5, "field 'mMainBottomView'", FrameLayout.class);
        // The fields are written directly, so they must be visible from this class, which is in
        // MainActivity's package.
        target.mRobotHomeRg = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'mRobotHomeRg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its view fields can still
        // be cleared below.
        MainActivity target = this.target;
        // A second call throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, MainActivity holds no references to the views it was bound to.
        target.mViewPager = null;
        target.mMainBottomView = null;
        target.mRobotHomeRg = null;
    }
}
