/*
 * Lists the sub-categories of one category in a three-column grid and opens
 * EducationLineDetailActivity for the one tapped. onCreate reads the title and category id from
 * the launching intent, builds the grid adapter and then calls onRefresh, which asks the presenter
 * to load data for that id. The presenter holds this activity as its view. Through the
 * EducationLineView and CommonView methods, addEducationLineData can fill the grid or show an
 * empty layout, and the progress methods drive the pull-to-refresh spinner. A pull-down repeats
 * the same load with the stored id.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.code.educationline.bean.EducationLineCollectBean;
import com.evvovan.www.loye.code.educationline.presenter.EducationLine2Presenter;
import com.evvovan.www.loye.code.educationline.view.EducationLineView;
import com.evvovan.www.loye.utils.ScreenUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class EducationLine2Activity extends Activity implements EducationLineView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.nutrition_menu_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nutrition_menu_swipeRefreshLayout)
    SwipeRefreshLayout swipRefreshLayout;
    @BindView(R.id.title_bar_title)
    TextView mTvTitle;

    /**
     * Starts with no items and is filled only when a load delivers a non-empty cats list.
     */
    private CommonBaseAdapter<EducationLineCollectBean.AudioinfosBean.CatsBean> mAdapter;
    /**
     * Built with this activity as its view when the field initialises, so it exists before
     * onCreate runs.
     */
    private EducationLine2Presenter mPresenter = new EducationLine2Presenter(this);

    /**
     * Category id from the launching intent, reused by every refresh.
     */
    private String cat_id;

    /**
     * Only the title bar's return button is bound to this method, and tapping it closes the
     * screen.
     */
    @OnClick({R.id.title_bar_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_return:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_line2);
        ButterKnife.bind(this);

        // The caller must supply both "name" and "id" as String extras, which is why the item
        // click below turns the id into a String before passing it on.
        mTvTitle.setText(getIntent().getExtras().getString("name"));
        cat_id = getIntent().getExtras().getString("id");
        init();
        // Loads data right away, because the refresh listener fires only when the user pulls down.
        onRefresh();
    }

    private void init() {
        initRecyclerView();
    }


    private void initRecyclerView() {
        swipRefreshLayout.setOnRefreshListener(this);
        // Three columns, matching the one-third cell width worked out in convert.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        mAdapter = new CommonBaseAdapter<EducationLineCollectBean.AudioinfosBean.CatsBean>(this, null, true) {
            @Override
            protected void convert(ViewHolder holder, EducationLineCollectBean.AudioinfosBean.CatsBean data) {
                ImageView iv = holder.getView(R.id.item_education_line_image);
                // The width is read again for every bound item; a 720 px wide screen gives 240 px
                // cells.
                int screenWidth = ScreenUtils.getScreenWidthByContext(getApplicationContext());
                int cellWidth = screenWidth / 3;
                ViewGroup.LayoutParams lp = iv.getLayoutParams();
                // The width is set to a third of the screen width, one grid cell; with WRAP_CONTENT
                // height the image is capped at five times that width, e.g. 1800 px on a 1080 px
                // wide screen.
                lp.width = cellWidth;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                iv.setLayoutParams(lp);
                iv.setMaxWidth(cellWidth);
                iv.setMaxHeight(cellWidth*5);
                holder.setImageGlide(EducationLine2Activity.this, R.id.item_education_line_image, data.getCat_icon_url());
                holder.setText(R.id.item_education_line_name, data.getCat_name());

            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_education_line2_list;
            }
        };

        mAdapter.setOnItemClickListener(new OnItemClickListener<EducationLineCollectBean.AudioinfosBean.CatsBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, EducationLineCollectBean.AudioinfosBean.CatsBean data, int position) {
                // Passes name and id under the same keys this screen reads in onCreate. The id is
                // turned into a String by concatenation.
                Intent mIntent=new Intent();
                mIntent.putExtra("name",data.getCat_name());
                mIntent.putExtra("id",""+data.getCat_id());
                mIntent.setClass(EducationLine2Activity.this, EducationLineDetailActivity.class);
                startActivity(mIntent);
            }
        });

        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.removeFooterView();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Each call, whether from onCreate or a pull, requests the same category again using
        // cat_id.
        mPresenter.loadEducationLine2Data(this, cat_id);
    }

    @Override
    public void addEducationLineData(EducationLineCollectBean bean) {
        // Both nested levels must be present and the list non-empty. Otherwise the old items are
        // cleared and the empty layout replaces the grid, so no stale data remains from an earlier
        // load.
        if (bean.getAudioinfos()!=null&&bean.getAudioinfos().getCats()!=null&&bean.getAudioinfos().getCats().size()>0){
            mAdapter.setLoadingView(R.layout.item_default_loading);
            // Gives the adapter the full cats list from this response.
            mAdapter.setNewData(bean.getAudioinfos().getCats());
            mAdapter.removeFooterView();
        }else{
            mAdapter.clearAllData();
            mAdapter.setEmptyView(Util.inflate(this, R.layout.layout_empty_data, recyclerView, false));
        }
    }

    @Override
    public void showProgress() {
        // The shared progress callbacks are mapped onto the swipe layout's own spinner, so a
        // presenter load shows the same indicator as a manual pull.
        swipRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        // Load errors appear only as a short toast, and this method leaves the grid's current
        // contents unchanged.
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause under the same name, so the
        // analytics agent can time how long this screen stays visible.
        MobclickAgent.onPageStart("EducationLine2Activity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("EducationLine2Activity");
        MobclickAgent.onPause(this);
    }

}
