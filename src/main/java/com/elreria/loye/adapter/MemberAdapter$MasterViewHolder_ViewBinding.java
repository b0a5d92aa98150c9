/*
 * Connects a MasterViewHolder to its member row. The constructor looks up six views by id in the
 * inflated row and stores them in the holder's fields, and unbind clears those fields again. A
 * binding can be unbound only once: the target reference is dropped first, so a second unbind
 * finds null and throws.
 */
package com.elreria.loye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;

public class MemberAdapter$MasterViewHolder_ViewBinding implements Unbinder {
    private MemberAdapter.MasterViewHolder target;

    @UiThread
    public MemberAdapter$MasterViewHolder_ViewBinding(MemberAdapter.MasterViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the view is absent or of
        // another type, so the layout must contain all six ids.
        target.userAvater = Utils.findRequiredViewAsType(source, R.id.user_avater, "field 'userAvater'", ImageView.class);
        target.myself = Utils.findRequiredViewAsType(source, R.id.myself, "field 'myself'", ImageView.class);
        target.layoutUserAvatar = Utils.findRequiredViewAsType(source, R.id.layout_user_avatar, "field 'layoutUserAvatar'", FrameLayout.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", TextView.class);
        target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberAdapter.MasterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userAvater = null;
        target.myself = null;
        target.layoutUserAvatar = null;
        target.userName = null;
        target.manager = null;
        target.layoutItem = null;
    }
}
