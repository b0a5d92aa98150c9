/*
 * Finds four required views in a fragment's inflated layout and stores them in its fields, then
 * nulls those fields again in unbind. findRequiredViewAsType throws when a view is missing or has
 * another type, naming the field in its message.
 */
package com.ralsatia.preschoolrobtp2p.ui.infanteducation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.CommonDefaultView;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class InfantEducationFragment_ViewBinding implements Unbinder {
  private InfantEducationFragment target;

  @UiThread
  public InfantEducationFragment_ViewBinding(InfantEducationFragment target, View source) {
    this.target = target;

    target.immersionTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'immersionTopView'", ImmersionTopView.class);
    target.mChildContentRv = Utils.findRequiredViewAsType(source, R.id.rv_child_content, "field 'mChildContentRv'", RecyclerView.class);
    target.mHotRecommendRv = Utils.findRequiredViewAsType(source, R.id.rv_hot_recommend, "field 'mHotRecommendRv'", RecyclerView.class);
    target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'mDefaultView'", CommonDefaultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfantEducationFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.immersionTopView = null;
    target.mChildContentRv = null;
    target.mHotRecommendRv = null;
    target.mDefaultView = null;
  }
}
