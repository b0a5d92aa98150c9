/*
 * Lists the audio items of one category in a vertical list with pull-to-refresh. The category
 * arrives as the "name" and "id" extras: the name becomes the title bar text, and the id is passed
 * to EducationLineDetailPresenter on every load. onCreate binds the views, sets up the adapter and
 * calls onRefresh for the first load. Results return through the EducationLineDetailView methods,
 * which fill or empty the list, toggle the spinner or toast an error. Tapping an item opens
 * EducationLinePlayMusicActivity with that item's name, icon, play URL and id.
 */
package com.evvovan.www.loye.code.educationline.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.code.educationline.bean.EducationLineDetailBean;
import com.evvovan.www.loye.code.educationline.presenter.EducationLineDetailPresenter;
import com.evvovan.www.loye.code.educationline.view.EducationLineDetailView;
import com.evvovan.www.loye.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class EducationLineDetailActivity extends Activity implements EducationLineDetailView, SwipeRefreshLayout.OnRefreshListener {


    private CommonBaseAdapter<EducationLineDetailBean.AudioinfosBean.ContentsBean> mAdapter;
    private EducationLineDetailPresenter mPresenter = new EducationLineDetailPresenter(this);
    /**
     * The category id taken from the "id" extra in onCreate and sent unchanged with each refresh.
     * It is null if that extra was not supplied.
     */
    private String cat_id;
    @BindView(R.id.nutrition_menu_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar_title)
    TextView mTvTitle;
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
        setContentView(R.layout.activity_education_line_detail);
        ButterKnife.bind(this);
        // getExtras() is used directly, so this screen has to be started with an intent that
        // carries extras. Both "name" and "id" are read as Strings.
        mTvTitle.setText(getIntent().getExtras().getString("name"));
        cat_id = getIntent().getExtras().getString("id");
        init();
        // cat_id is assigned above, before this first load, because onRefresh sends it to the
        // presenter.
        onRefresh();
    }

    private void init() {
        initRecyclerView();

    }

    private void initRecyclerView() {
        swipRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonBaseAdapter<EducationLineDetailBean.AudioinfosBean.ContentsBean>(EducationLineDetailActivity.this, null, true) {
            @Override
            protected int getItemLayoutId() {
                return R.layout.item_education_line_detail_list;
            }

            @Override
            protected void convert(ViewHolder holder, EducationLineDetailBean.AudioinfosBean.ContentsBean data) {
                holder.setImageGlide(EducationLineDetailActivity.this, R.id.item_education_line_image, data.getIcon());
                // Surrounding whitespace is trimmed from the name before it is shown. The taxonomy
                // text is shown exactly as received.
                holder.setText(R.id.item_education_line_name, data.getName().trim());
                holder.setText(R.id.item_education_line_content, data.getTaxonomys());
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<EducationLineDetailBean.AudioinfosBean.ContentsBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, EducationLineDetailBean.AudioinfosBean.ContentsBean data, int position) {
                Intent mIntent = new Intent();
                // These four keys are the ones EducationLinePlayMusicActivity reads with getString
                // in its initView. Renaming a key here means renaming it there as well.
                mIntent.putExtra("name",data.getName());
                mIntent.putExtra("url_image",data.getIcon());
                mIntent.putExtra("url_music",data.getPlay_url());
                mIntent.putExtra("id_music",data.getId());
                mIntent.setClass(EducationLineDetailActivity.this,EducationLinePlayMusicActivity.class);
                startActivity(mIntent);
            }
        });
        // The same setup that addEducationLineDetailData repeats after each successful load.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.removeFooterView();
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onRefresh() {
        // Every refresh, swiped or initial, reloads the same category, because cat_id never
        // changes after onCreate.
        mPresenter.loadEducationLineDetailData(this, cat_id);
    }

    @Override
    public void addEducationLineDetailData(EducationLineDetailBean mEducationLineDetailBean) {
        // A missing audioinfos, missing contents or an empty list all clear the list and show the
        // empty-data layout. Otherwise the received contents are handed to setNewData.
        if (mEducationLineDetailBean.getAudioinfos() != null && mEducationLineDetailBean.getAudioinfos().getContents() != null && mEducationLineDetailBean.getAudioinfos().getContents().size() > 0) {
            mAdapter.setLoadingView(R.layout.item_default_loading);
            mAdapter.setNewData(mEducationLineDetailBean.getAudioinfos().getContents());
            mAdapter.removeFooterView();
        } else {
            mAdapter.clearAllData();
            mAdapter.setEmptyView(Util.inflate(this, R.layout.layout_empty_data, recyclerView, false));
        }
    }

    @Override
    public void showProgress() {
        swipRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        // The error text appears as a short toast, and the list keeps its previous items.
        ToastUtils.showShort(EducationLineDetailActivity.this, errorStr);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("EducationLineDetailActivity"); //统计页面
      MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume, so page tracking starts and ends in
        // pairs.
        MobclickAgent.onPageEnd("EducationLineDetailActivity");
           MobclickAgent.onPause(this);
    }

}
