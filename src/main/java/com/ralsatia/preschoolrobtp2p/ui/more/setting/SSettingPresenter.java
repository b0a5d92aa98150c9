/*
 * Presenter for the system settings screen. It checks connectivity and shows a message through the
 * view state when offline, and it saves the message switch through Account.
 */
package com.ralsatia.preschoolrobtp2p.ui.more.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.arellomobile.mvp.InjectViewState;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.prirara.publiclib.base.BasePresenter;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.network.NetworkUtil;

@InjectViewState
public class SSettingPresenter extends BasePresenter<SSettingView> {

    //检测版本
    protected void detectionVersion() {
        if (netWorkUsable()) {
        }
    }

    /**
     * When NetworkUtil reports no connection, this returns false and shows the network-unavailable
     * string resource through the view state, so callers need not show their own message.
     */
    private boolean netWorkUsable() {
        if (NetworkUtil.isNetworkConnected(MainApplication.getInstance().getContext())) {
            return true;
        } else {
            getViewState().showMsg(R.string.msg_family_network_unavailable);
            return false;
        }
    }

    //获取app信息
    private PackageInfo getPackageInfo(String path) {
        PackageManager pm = MainApplication.getInstance().getContext().getPackageManager();
        // Parses the archive file at path and includes its activity details; Android returns null
        // when the file cannot be parsed.
        PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        return info;
    }

    protected void msgBtnClick(boolean checked) {
        Account.setMessage(checked);
    }
}
