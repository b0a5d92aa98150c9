/*
 * Binds three fields of GalleryFragmentEx (the refresh layout, the moment list and the top bar)
 * and attaches no listeners, so unbind has only fields to clear. Only a two-argument constructor
 * exists, and the source must be the fragment's inflated layout holding every id. unbind may run
 * once, and a second call throws IllegalStateException.
 */
package com.ralsatia.preschoolrobtp2p.ui.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.gallery.filesynchronize.FileSynchronizeActivity;
import com.ralsatia.preschoolrobtp2p.ui.login.LoginActivity;
import com.prirara.photoviewlib.adapter.FamilyPhotoAdapter;
import com.prirara.photoviewlib.customView.DividerItemDecoration;
import com.prirara.photoviewlib.customView.PhotoEditDialog;
import com.prirara.photoviewlib.entity.FamilyPhotoInfo;
import com.prirara.photoviewlib.listener.CallbackInfo;
import com.prirara.photoviewlib.listener.OnDeleteClickListener;
import com.prirara.photoviewlib.manager.ImageRequest;
import com.prirara.photoviewlib.utils.FamilyPhotoComparator;
import com.prirara.publiclib.PublicApp;
import com.prirara.publiclib.base.BaseFragment;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_utils.DateUtils;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Finds GalleryFragmentEx's views and attaches its click handlers; unbind clears them again.
 */
public class GalleryFragmentEx_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as released.
     */
    private GalleryFragmentEx target;


    @UiThread
    public GalleryFragmentEx_ViewBinding(final GalleryFragmentEx target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming its field if the id is missing or the
        // view is of another type; fields set before a failure stay set.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.evvovan.www.loye.R.id.line_account, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mMomentRecycle = Utils.findRequiredViewAsType(source, com.evvovan.www.loye.R.id.side_letter_bar, "field 'mMomentRecycle'", RecyclerView.class);
        target.immersionTopView = Utils.findRequiredViewAsType(source, R.id.background_style_ripple, "field 'immersionTopView'", ImmersionTopView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be nulled before the views are cleared; later calls
        // then find null and throw.
        GalleryFragmentEx target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's three fields are null, so its code must touch them only while
        // bound.
        target.mRefreshLayout = null;
        target.mMomentRecycle = null;
        target.immersionTopView = null;
    }
}
