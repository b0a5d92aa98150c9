/*
 * Connects the add-row ViewHolder to its layout by finding the btn_add ImageView and storing it in
 * btnAdd; unbind nulls the field and the target, and throws if called a second time.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class MemberAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MemberAdapter.ViewHolder target;

    @UiThread
    public MemberAdapter$ViewHolder_ViewBinding(MemberAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup fails if btn_add is missing or is not an ImageView.
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnAdd = null;
    }
}
