/*
 * Connects a MasterViewHolder to the views of one member row. The constructor looks up six views
 * by id in the row and stores each in the holder's matching field, and unbind later clears them.
 * The holder is kept so that unbind knows whose fields to clear, and unbind can run only once per
 * binding.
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

public class MemberAdapterNew$MasterViewHolder_ViewBinding implements Unbinder {
  private MemberAdapterNew.MasterViewHolder target;

  @UiThread
  public MemberAdapterNew$MasterViewHolder_ViewBinding(MemberAdapterNew.MasterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that message.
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
    MemberAdapterNew.MasterViewHolder target = this.target;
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
