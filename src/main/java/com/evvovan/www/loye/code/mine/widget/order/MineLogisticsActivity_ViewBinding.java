/*
 * Assigns MineLogisticsActivity's view fields to views looked up by id under a root view, and
 * clears them again on unbind. When only the activity is given, the root is its window's decor
 * view. Each lookup is required: findRequiredViewAsType throws if the id is absent or the view is
 * not of the requested class. unbind may be called only once per instance, because it nulls target
 * before clearing the fields.
 */
package com.evvovan.www.loye.code.mine.widget.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

public class MineLogisticsActivity_ViewBinding implements Unbinder {
    private MineLogisticsActivity target;

    @UiThread
    public MineLogisticsActivity_ViewBinding(MineLogisticsActivity target) {
        // The decor view must already contain the activity's content layout, or the required
        // lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineLogisticsActivity_ViewBinding(MineLogisticsActivity target, View source) {
        this.target = target;

        // The quoted field description is used only to build the error message when the view is
        // missing or has the wrong type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mine_order_logistics_swipeRefreshLayout, "field 'mRefresh'", MySwipeRefreshLayout.class);
        target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_logistics_linear, "field 'mLlLayout'", LinearLayout.class);
        target.mImgGood = Utils.findRequiredViewAsType(source, R.id.mine_order_logistics_image, "field 'mImgGood'", ImageView.class);
        target.mTvStats = Utils.findRequiredViewAsType(source, R.id.mine_order_logistics_status, "field 'mTvStats'", TextView.class);
        target.mTvExpressName = Utils.findRequiredViewAsType(source, R.id.mine_order_logistics_expressName, "field 'mTvExpressName'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.mine_order_logistics_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvExpressPhone = Utils.findRequiredViewAsType(source, R.id.mine_order_logistics_express_phone, "field 'mTvExpressPhone'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_order_logistics_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineLogisticsActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references means the activity no longer holds its views after unbinding.
        target.mRefresh = null;
        target.mLlLayout = null;
        target.mImgGood = null;
        target.mTvStats = null;
        target.mTvExpressName = null;
        target.mTvOrderNumber = null;
        target.mTvExpressPhone = null;
        target.mRecyclerView = null;
    }
}
