/*
 * Binds InfantEducationFragment2's recycler view, banner and default view from the root view the
 * constructor is given, and nulls the same three fields on unbind. Each lookup is required and
 * checks the view's class. A failure throws right away, and the fields assigned before it stay
 * set. There are no click handlers, so unbind has nothing to detach, and it throws if called a
 * second time.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.application.MainApplication;
import com.ralsatia.preschoolrobtp2p.ui.CommonActivity;
import com.ralsatia.preschoolrobtp2p.ui.MainActivity;
import com.ralsatia.preschoolrobtp2p.ui.adapter.EducationAdapter;
import com.ralsatia.preschoolrobtp2p.ui.customview.PopWindowDlg;
import com.ralsatia.preschoolrobtp2p.ui.infanteducation.factory.EducationType;
import com.ralsatia.preschoolrobtp2p.ui.model.CatsInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.ContentsInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.EducationTitle;
import com.belritia.mqttserve.RalsatiaSDK;
import com.prirara.publiclib.model.repository.Account;
import com.prirara.publiclib.model.table.DeviceBean;
import com.prirara.publiclib.network.NetworkUtil;
import com.prirara.publiclib.network.ReconnectionMqtt;
import com.prirara.publiclib.pub_customview.CommonDefaultView;
import com.prirara.publiclib.pub_customview.ImmersionTopView;
import com.prirara.publiclib.pub_customview.loaddialog.LoadDialog;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finds InfantEducationFragment2's views and attaches its click handlers; unbind clears them again.
 */
public class InfantEducationFragment2_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fields. Null here means the binding is already cleared.
     */
    private InfantEducationFragment2 target;


    /**
     * Call this after the layout is inflated, because source has to contain all three IDs.
     */
    @UiThread
    public InfantEducationFragment2_ViewBinding(final InfantEducationFragment2 target, View source) {
        this.target = target;

        View view;
        // The quoted field name is used only in the exception thrown when the view is missing or
        // of the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal, "field 'mRecyclerView'", RecyclerView.class);
        target.immersionTopView = Utils.findRequiredViewAsType(source, R.id.background_style_ripple, "field 'immersionTopView'", ImmersionTopView.class);
        // If this lookup fails, mRecyclerView and immersionTopView have already been assigned.
        target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.title_template, "field 'mDefaultView'", CommonDefaultView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfantEducationFragment2 target = this.target;
        // unbind runs at most once per binding, and a repeat throws before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.immersionTopView = null;
        target.mDefaultView = null;
    }
}
