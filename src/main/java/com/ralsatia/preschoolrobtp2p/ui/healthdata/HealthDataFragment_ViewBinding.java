/*
 * Binds HealthDataFragment's device list, pager, tab strip and default view from the fragment's
 * inflated root, and nulls them again on unbind. The four lookups run in order, and each one is
 * required. A missing ID or a view of another class throws at once and leaves any fields set
 * before it in place. No listeners are attached, so unbinding only clears fields, and doing it
 * twice throws.
 */
package com.ralsatia.preschoolrobtp2p.ui.healthdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.adapter.HealthDataAdapter;
import com.ralsatia.preschoolrobtp2p.ui.model.DeviceDataInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.FamilyInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.SubDeviceList;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_customview.CircleImageView;
import com.prirara.publiclib.pub_customview.CommonDefaultView;
import com.prirara.publiclib.pub_customview.PagerSlidingTabStrip;
import com.prirara.publiclib.pub_utils.ToastUtils;
import com.prirara.publiclib.pub_utils.UIUtils;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds HealthDataFragment's views and attaches its click handlers; unbind clears them again.
 */
public class HealthDataFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets this to null, and a later unbind call checks for that.
     */
    private HealthDataFragment target;


    /**
     * source must be the root returned from the fragment's onCreateView, because every ID is
     * searched below it.
     */
    @UiThread
    public HealthDataFragment_ViewBinding(final HealthDataFragment target, View source) {
        this.target = target;

        View view;
        // The field names in quotes only appear in the error message when a lookup fails.
        target.mDeviceRecycle = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDeviceRecycle'", RecyclerView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'mViewPager'", ViewPager.class);
        // The tab strip and the pager are bound separately here. Connecting the strip to the pager
        // is left to the fragment.
        target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.lvChooseMusicList, "field 'mSlideTab'", PagerSlidingTabStrip.class);
        target.defaultView = Utils.findRequiredViewAsType(source, R.id.title_template, "field 'defaultView'", CommonDefaultView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthDataFragment target = this.target;
        // Throwing here keeps a double unbind from going unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so this binding object holds no reference to the fragment
        // afterwards.
        this.target = null;

        target.mDeviceRecycle = null;
        target.mViewPager = null;
        target.mSlideTab = null;
        target.defaultView = null;
    }
}
