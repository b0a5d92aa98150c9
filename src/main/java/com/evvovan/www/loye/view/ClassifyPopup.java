/*
 * Shows a list of SubCat entries as a focusable drop-down popup one third of the screen wide, and
 * hands the binding of each row to subclasses through myConvert. The constructor stores the list,
 * inflates the content and attaches a RecyclerView adapter. It then applies the window settings
 * and measures the content, so the showUp variants can place the popup relative to an anchor view.
 * Tapping a row reports its position to the registered listener and closes the popup.
 */
package com.evvovan.www.loye.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.code.market.bean.SubCat;
import com.evvovan.www.loye.utils.ScreenUtils;

import java.util.List;

/**
 * @Description: 全部分类
 */
public abstract class ClassifyPopup extends PopupWindow {
    private View mPopupView;
    private RecyclerView mRecyclerView;
    private OnPopupItemClickListener mListener;
    private int popupHeight;
    private int popupWidth;

    /**
     * The list must be stored before initView runs, because initView hands mList straight to the
     * adapter. setPopConfig comes last because it measures the content view that initView
     * inflated.
     */
    public ClassifyPopup(Context context, List<SubCat> list) {
        super(context);
        mList = list;

        initView(context);
        setPopConfig(context);

    }

    private List<SubCat> mList;
    private void initView(Context context) {
        mPopupView = View.inflate(context, R.layout.layout_popupwindow, null);
        mRecyclerView = (RecyclerView) mPopupView.findViewById(R.id.popupWindow_recyclerView);

        setContentView(mPopupView);

        initData(context,mList);
    }


    private void initData(Context context, final List<SubCat> list) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        final CommonBaseAdapter<SubCat> mAdapter = new CommonBaseAdapter<SubCat>(context, list, false) {
            @Override
            protected void convert(ViewHolder holder, SubCat data) {

                // The subclass binds the row first. Then the row at position list.size() - 1 has
                // its divider hidden: with five items, that is the row at position 4.
                myConvert(holder,data);

                // 最后一个隐藏分割线
                if (holder.getAdapterPosition() == list.size() - 1) {
                    holder.getView(R.id.item_popupWindow_divider).setVisibility(View.GONE);
                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_popupwindow;
            }
        };
        // A tap forwards only the position to mListener, which must have been set through
        // setOnPopupItemClickListener before any tap, and then closes the popup.
        mAdapter.setOnItemClickListener(new OnItemClickListener<SubCat>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, SubCat data, int position) {
                mListener.onItemClick(position);
                dismiss();
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Subclasses fill the views of each row from its SubCat here. It is called on every bind,
     * before the divider check.
     */
    abstract protected void myConvert(ViewHolder holder, SubCat data);

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        mListener = listener;
    }

    private void setPopConfig(Context context) { // 对PopupWindow 的配置
        // The context is cast to Activity to get the screen width, so the popup must be built from
        // an Activity. On a screen 1080 px wide, the popup is 360 px wide.
        setWidth(ScreenUtils.getScreenWidth((Activity) context) / 3);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.scalePopupAnimationDown); // 设置动画
        setFocusable(true); // 设置popupwindow可点击
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000"))); // 设置popupwindow显示的背景，这种默认的背景效果
        setOutsideTouchable(true); // 设置点击外部 popupwindow消失
        update();

        // Measuring with 0, 0 passes unspecified specs, so popupHeight and popupWidth hold the
        // natural size of the content. They are read only here and are not refreshed later.
        mPopupView.measure(0, 0); // 设置popupwindow 显示的 宽和高
        popupHeight = mPopupView.getMeasuredHeight();
        popupWidth = mPopupView.getMeasuredWidth();
    }

    public void showUp(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Places the popup above the anchor with a 20 px gap, aligned to the anchor's left edge.
        // An anchor whose top is at y 500 and a popup 300 px tall give y 180.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - popupHeight -20);

    }

    public void showUp2(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Centers the popup horizontally over the anchor, flush against its top. An anchor at x
        // 100 with width 200 and a popup width of 120 give x 100 + 100 - 60 = 140.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0]+v.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);

    }

    public void showUp3(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Puts the popup 10 px left of the anchor and 80 px below its top edge, without using the
        // measured popup size.
        showAtLocation(v, Gravity.NO_GRAVITY, location[0]-10, location[1] + 80);

    }

    /**
     * Returns the measured natural width, not the one-third screen width set on the window.
     */
    public int getPopupWidth() {
        return popupWidth;
    }


    public interface OnPopupItemClickListener {
        void onItemClick(int position);
    }
}
