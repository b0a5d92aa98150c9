/*
 * Shows a three-column grid of categories loaded by EducationLinePresenter, with pull-to-refresh.
 * onCreate binds the views, builds the adapter, tints the status bar and then calls onRefresh, so
 * the first load starts as soon as the screen opens and every later swipe repeats that same call.
 * Results arrive through the EducationLineView methods below, which toggle the refresh spinner,
 * fill or empty the adapter, and toast error text. Tapping a cell starts EducationLine2Activity
 * with that category's name and id.
 */
package com.evvovan.www.loye.code.educationline.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.code.educationline.bean.EducationLineCollectBean;
import com.evvovan.www.loye.code.educationline.presenter.EducationLinePresenter;
import com.evvovan.www.loye.code.educationline.view.EducationLineView;
import com.evvovan.www.loye.function.statusbar.StatusBarUtils;
import com.evvovan.www.loye.utils.ScreenUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class EducationLineActivity extends Activity implements EducationLineView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the category cells. It starts with a null list and is filled or cleared only in
     * addEducationLineData.
     */
    private CommonBaseAdapter<EducationLineCollectBean.AudioinfosBean.CatsBean> mAdapter;
    /**
     * Created together with the activity instance, before ButterKnife binds any views in onCreate.
     */
    private EducationLinePresenter mPresenter = new EducationLinePresenter(this);
    @BindView(R.id.nutrition_menu_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nutrition_menu_swipeRefreshLayout)
    SwipeRefreshLayout swipRefreshLayout;

    @OnClick({R.id.title_bar_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_return: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_line);
        // Must run after setContentView and before init, since initRecyclerView uses the bound
        // recyclerView and swipRefreshLayout.
        ButterKnife.bind(this);
        init();
        setStatusBar1();
        // Starts the first load directly rather than through a swipe. Any spinner shown for it
        // comes from showProgress, not from this call.
        onRefresh();
    }
    protected void setStatusBar1() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
    }
    private void init() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        swipRefreshLayout.setOnRefreshListener(this);
        // Three spans. convert reads this span count back from the layout manager to size each
        // image.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Built with a null list, so the grid shows no cells until addEducationLineData supplies
        // categories.
        mAdapter = new CommonBaseAdapter<EducationLineCollectBean.AudioinfosBean.CatsBean>(EducationLineActivity.this, null, true) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_education_line_list;
            }

            @Override
            protected void convert(ViewHolder holder, EducationLineCollectBean.AudioinfosBean.CatsBean data) {
                ImageView iv = (ImageView) holder.getView(R.id.item_education_line_image);
                // The image takes the width of one grid cell (screen width divided by the span
                // count) and wraps its height, capped at five cell widths.
                int screenWidth = ScreenUtils . getScreenWidthByContext(getApplicationContext()) / ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
                // Example: a screen width of 1080 over 3 spans gives 360, so the image is 360 wide
                // and at most 1800 tall.
                android.view.ViewGroup.LayoutParams lp=   iv.getLayoutParams();
                lp.width=screenWidth;
                lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                iv.setLayoutParams(lp);
                iv.setMaxWidth(screenWidth);
                iv.setMaxHeight(screenWidth*5);
                // The size limits are applied before the icon URL is handed to the holder's Glide
                // helper.
                holder.setImageGlide(EducationLineActivity.this, R.id.item_education_line_image, data.getCat_icon_url());
                holder.setText(R.id.item_education_line_name, data.getCat_name());
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<EducationLineCollectBean.AudioinfosBean.CatsBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, EducationLineCollectBean.AudioinfosBean.CatsBean data, int position) {
                Intent mIntent = new Intent();
                // Both extras are Strings. The id is turned into text by concatenating it with "",
                // so the receiving screen has to read it with getString.
                mIntent.putExtra("name", data.getCat_name());
                mIntent.putExtra("id", data.getCat_id()+"");
                mIntent.setClass(EducationLineActivity.this, EducationLine2Activity.class);
                startActivity(mIntent);
            }
        });
        // The same adapter setup that addEducationLineData repeats after each successful load.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.removeFooterView();
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh() {
        // Passes this activity as the context. The current grid is left as it is until
        // addEducationLineData replaces or clears it.
        mPresenter.loadEducationLineData(this);
    }

    @Override
    public void addEducationLineData(EducationLineCollectBean mEducationLineCollectBean) {
        // A missing audioinfos, a missing cats list or an empty list are all treated alike: the
        // grid is cleared and the empty-data layout is shown. Only a non-empty list reaches
        // setNewData.
        if (mEducationLineCollectBean.getAudioinfos() != null && mEducationLineCollectBean.getAudioinfos().getCats() != null && mEducationLineCollectBean.getAudioinfos().getCats().size() > 0) {
            mAdapter.setLoadingView(R.layout.item_default_loading);
            mAdapter.setNewData(mEducationLineCollectBean.getAudioinfos().getCats());
            mAdapter.removeFooterView();
        } else {
            mAdapter.clearAllData();
            mAdapter.setEmptyView(Util.inflate(this, R.layout.layout_empty_data, recyclerView, false));
        }
    }

    @Override
    public void showProgress() {
        // Also shows the spinner for loads that did not start from a swipe, such as the first one
        // from onCreate.
        swipRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        // The error text is shown as a short toast, and the grid keeps whatever it last held.
        ToastUtils.showShort(EducationLineActivity.this, errorStr);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EducationLineActivity"); //统计页面
      MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume, so the two tracking calls pair up.
        MobclickAgent.onPageEnd("EducationLineActivity");
           MobclickAgent.onPause(this);
    }
}
