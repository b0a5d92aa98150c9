/*
 * Binds the goods-detail activity's views into its fields and routes clicks on eight views to one
 * shared click handler, then undoes both in unbind. The constructor looks each view up in the
 * source view, casting it when the activity keeps a typed field for it. It stores each clickable
 * view in its own field so unbind can later remove the listener. unbind clears the activity's
 * fields and those listeners, and it may run only once; a second call throws.
 */
package com.evvovan.www.loye.code.market.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.view.StickyNavLayout;
import com.evvovan.www.loye.view.VpSwipeRefreshLayout;

/**
 * Holds one binding per activity instance; the activity keeps it and calls unbind when its views
 * should be released.
 */
public class GoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks this null value to detect a second call.
     */
    private GoodDetailActivity target;

    /**
     * Each of these eight fields keeps one view that got a click listener, only so unbind can
     * detach it; all are set in the constructor and nulled in unbind.
     */
    private View view2131820604;
    private View view2131821767;
    private View view2131821777;
    private View view2131821768;
    private View view2131821764;
    private View view2131821769;
    private View view2131821766;
    private View view2131821765;

    @UiThread
    public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set when this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.good_detail_swipeRefreshLayout, "field 'mRefresh'", VpSwipeRefreshLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.good_detail_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mStickyNavLayout = Utils.findRequiredViewAsType(source, R.id.good_detail_stickyNavLayout, "field 'mStickyNavLayout'", StickyNavLayout.class);
        target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.good_detail_convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
        target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mLlIndicator'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.good_detail_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mTvExpressFee = Utils.findRequiredViewAsType(source, R.id.good_detail_express_fee, "field 'mTvExpressFee'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.good_detail_titleBar, "field 'mRlTitleBar'", RelativeLayout.class);
        // This view is both a field and a click target, so it is looked up once and then cast; the
        // message mentions both uses.
        view = Utils.findRequiredView(source, R.id.good_detail_select_spec, "field 'mTvSelectSpec' and method 'onClick'");
        target.mTvSelectSpec = Utils.castView(view, R.id.good_detail_select_spec, "field 'mTvSelectSpec'", TextView.class);
        view2131821777 = view;
        // The debouncing listener filters rapid repeated clicks before doClick runs. Every
        // listener here forwards the clicked view to the same target.onClick, which must tell the
        // views apart by their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_detail_collect, "field 'mTvCollect' and method 'onClick'");
        target.mTvCollect = Utils.castView(view, R.id.good_detail_collect, "field 'mTvCollect'", TextView.class);
        view2131821766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // iv_return is only a field and gets no listener; the click binding is on the
        // title_bar_return view below.
        target.iv_return = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'iv_return'", ImageView.class);
        // This view has no field in the activity; it is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.title_bar_return, "method 'onClick'");
        view2131820604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_detail_add_to_shoppingCart, "method 'onClick'");
        view2131821768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_detail_customer_service, "method 'onClick'");
        view2131821764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_detail_now_buy, "method 'onClick'");
        view2131821769 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_detail_to_business, "method 'onClick'");
        view2131821765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_detail_share, "method 'onClick'");
        view2131821767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Collects the name, price and sales-count text views into one list in that order, so code
        // that indexes mTextList depends on this order.
        target.mTextList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.good_detail_name, "field 'mTextList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.good_detail_price, "field 'mTextList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.good_detail_salesNum, "field 'mTextList'", TextView.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodDetailActivity target = this.target;
        // unbind may run only once; the second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the next call fails the check above.
        this.target = null;

        // After this point, activity code that touches any bound field gets null.
        target.mRefresh = null;
        target.mLlBottom = null;
        target.mStickyNavLayout = null;
        target.mConvenientBanner = null;
        target.mLlIndicator = null;
        target.mTabLayout = null;
        target.mTvExpressFee = null;
        target.mViewPager = null;
        target.mRlTitleBar = null;
        target.mTvSelectSpec = null;
        target.mTvCollect = null;
        target.iv_return = null;
        target.mTextList = null;

        // The anonymous listeners capture the final target, so each view's listener is removed to
        // drop that reference along with the view itself.
        view2131821777.setOnClickListener(null);
        view2131821777 = null;
        view2131821766.setOnClickListener(null);
        view2131821766 = null;
        view2131820604.setOnClickListener(null);
        view2131820604 = null;
        view2131821768.setOnClickListener(null);
        view2131821768 = null;
        view2131821764.setOnClickListener(null);
        view2131821764 = null;
        view2131821769.setOnClickListener(null);
        view2131821769 = null;
        view2131821765.setOnClickListener(null);
        view2131821765 = null;
        view2131821767.setOnClickListener(null);
        view2131821767 = null;
    }
}
