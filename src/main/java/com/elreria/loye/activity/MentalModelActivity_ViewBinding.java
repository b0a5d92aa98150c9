/*
 * Copies nine views from a MentalModelActivity layout into that activity's fields and later clears
 * them. The one-argument constructor passes the window's decor view to the two-argument one. That
 * constructor looks up each id and casts it to the field's type, including the custom circle image
 * and radar views. unbind may run only once per binding; it drops the held activity and then nulls
 * every field it set.
 */
package com.elreria.loye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.elreria.loye.custom_view.CircleImageView;
import com.elreria.loye.custom_view.RadarView;

public class MentalModelActivity_ViewBinding implements Unbinder {
  private MentalModelActivity target;

  @UiThread
  public MentalModelActivity_ViewBinding(MentalModelActivity target) {
    // This needs the activity's content view to be set already, because lookups search the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalModelActivity_ViewBinding(MentalModelActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing or its view type does not match, ButterKnife's
    // Utils throws and names the field.
    target.iv_baby_icons = Utils.findRequiredViewAsType(source, R.id.iv_baby_icons, "field 'iv_baby_icons'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_te_zhengs = Utils.findRequiredViewAsType(source, R.id.tv_te_zhengs, "field 'tv_te_zhengs'", TextView.class);
    target.tv_zaojiao_tieshiss = Utils.findRequiredViewAsType(source, R.id.tv_zaojiao_tieshiss, "field 'tv_zaojiao_tieshiss'", TextView.class);
    target.cobweb_view = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'cobweb_view'", RadarView.class);
    // The two lists are easy to mix up: mental_recycleview goes to recyclerView, and recycler_view
    // goes to recycler_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mental_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_miao_shu = Utils.findRequiredViewAsType(source, R.id.tv_miao_shu, "field 'tv_miao_shu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentalModelActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_baby_icons = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_te_zhengs = null;
    target.tv_zaojiao_tieshiss = null;
    target.cobweb_view = null;
    target.recyclerView = null;
    target.recycler_view = null;
    target.tv_miao_shu = null;
  }
}
