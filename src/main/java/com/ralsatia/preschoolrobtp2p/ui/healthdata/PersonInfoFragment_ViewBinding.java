/*
 * Finds PersonInfoFragment's text view and recycler view inside the given root and writes them
 * into its fields, and unbind clears both fields. Both lookups are required: a missing ID or a
 * wrong view class throws, and no listener is attached.
 */
package com.ralsatia.preschoolrobtp2p.ui.healthdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ralsatia.preschoolrobtp2p.R;
import com.ralsatia.preschoolrobtp2p.ui.model.DeviceDataInfo;
import com.ralsatia.preschoolrobtp2p.ui.model.FamilyInfo;
import com.prirara.publiclib.base.BaseFragment;
import com.prirara.publiclib.pub_adapter.CommonAdapter;
import com.prirara.publiclib.pub_adapter.CommonViewHolder;
import com.prirara.publiclib.pub_utils.UIUtils;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds PersonInfoFragment's views and attaches its click handlers; unbind clears them again.
 */
public class PersonInfoFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind. A second unbind checks for that and throws.
     */
    private PersonInfoFragment target;


    @UiThread
    public PersonInfoFragment_ViewBinding(final PersonInfoFragment target, View source) {
        this.target = target;

        View view;
        // Casting to TextView is checked, so if the ID points to another kind of view the error
        // names the field 'mHealthContent'.
        target.mHealthContent = Utils.findRequiredViewAsType(source, R.id.layout_window1, "field 'mHealthContent'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonInfoFragment target = this.target;
        // The exception marks a repeated unbind before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHealthContent = null;
        target.recyclerView = null;
    }
}
