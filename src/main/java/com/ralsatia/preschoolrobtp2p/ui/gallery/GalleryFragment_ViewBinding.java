/*
 * Looks up three views of a GalleryFragment inside a given root view and stores them into the
 * fragment's package-visible fields, and unbind sets those fields back to null. Create the binding
 * only after the fragment's layout has been inflated, because every lookup is required.
 * Utils.findRequiredViewAsType throws if an ID is missing or the view has another class, and the
 * quoted field description becomes part of that error. A binding can be unbound only once.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.contants.APIUtils;
import com.ralsatia.preschoolrobtp2p.log.LogUtil;
import com.ralsatia.preschoolrobtp2p.ui.ClienManager.PRClien;
import com.ralsatia.preschoolrobtp2p.ui.checkversion.VersionFileProvider;
import com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize.server.UDPManager;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.evvovan.www.loye.R;
import com.prirara.publiclib.base.BaseFragment;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.ConfirmDialog;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Finds GalleryFragment's views and attaches its click handlers; unbind clears them again.
 */
public class GalleryFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. Its being null is the sign that unbind has already run.
     */
    private GalleryFragment target;


    @UiThread
    public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
        this.target = target;

        View view;
        // The ID of mMomentRecycle comes from the R class imported at the top of the file.
        target.mMomentRecycle = Utils.findRequiredViewAsType(source, R.id.side_letter_bar, "field 'mMomentRecycle'", RecyclerView.class);
        // This ID comes from the app's own R class, unlike the other two, so the view must exist
        // under that class's ID in the same layout.
        target.immersionTopView = Utils.findRequiredViewAsType(source, com.ralsatia.preschoolrobtp2p.R.id.background_style_ripple, "field 'immersionTopView'", ImmersionTopView.class);
        // If any of these three views is missing, the constructor throws and leaves the earlier
        // fields already set.
        target.empty_img = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'empty_img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryFragment target = this.target;
        // A second call throws instead of silently nulling fields that a new binding may have set
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so no later call can reach the fragment through
        // this binding.
        this.target = null;

        target.mMomentRecycle = null;
        target.immersionTopView = null;
        target.empty_img = null;
    }
}
