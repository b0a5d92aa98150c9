/*
 * Binds and releases the two views that CommonActivity keeps as fields, the top bar and the
 * content frame, in the ButterKnife binding style. The one-argument constructor searches from the
 * window's decor view. The two-argument one searches from any given root and fails if either id is
 * missing or holds a view of the wrong type.
 */
package com.ralsatia.preschoolrobtp2p.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralsatia.preschoolrobtp2p.R;
import com.prirara.publiclib.pub_customview.ImmersionTopView;

public class CommonActivity_ViewBinding implements Unbinder {
    private CommonActivity target;

    @UiThread
    public CommonActivity_ViewBinding(CommonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonActivity_ViewBinding(CommonActivity target, View source) {
        this.target = target;

        target.ImmersionTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'ImmersionTopView'", ImmersionTopView.class);
        target.mContentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'mContentFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonActivity target = this.target;
        // A second unbind throws instead of passing quietly, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ImmersionTopView = null;
        target.mContentFl = null;
    }
}
