/*
 * Shows a two-column grid of products, fetched page by page from a source chosen by the "moreType"
 * intent extra, with swipe-to-refresh and load-more. initView builds the adapter and then calls
 * onRefresh, which resets the page to 1 and calls onLoadMore(true). onLoadMore asks
 * MoreListPresenter for home or market data for the current page. The public addHomeData and
 * addMarketData methods take each loaded page with the same isReload flag, advance the page
 * counter, and replace or append the adapter's items. Tapping an item opens a detail screen chosen
 * by the product's module value.
 */
package com.evvovan.www.loye.code.common.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.common.presenter.MoreListPresenter;
import com.evvovan.www.loye.code.education.widget.EducationDetailActivity;
import com.evvovan.www.loye.code.healthy.widget.MedicalDetailActivity;
import com.evvovan.www.loye.code.home.bean.ClearanceBean;
import com.evvovan.www.loye.code.home.bean.ClearanceBeanListItem;
import com.evvovan.www.loye.code.home.bean.HomeBean;
import com.evvovan.www.loye.code.home.bean.ProductBean;
import com.evvovan.www.loye.code.home.widget.HomeSearchActivity;
import com.evvovan.www.loye.code.market.widget.GoodDetailActivity;
import com.evvovan.www.loye.code.nanny.widget.NannyDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

//  更多列表界面
public class MoreListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.more_list_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.more_list_swipeRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    private CommonBaseAdapter<ProductBean> mAdapter;
    private MoreListPresenter mPresenter;
    /**
     * Next page to request: starts at 1, is reset to 1 by onRefresh, and goes up by one each time
     * addHomeData or addMarketData runs.
     */
    private int mPageIndex = 1;
    private int mTotalPages = 1;
    /**
     * Picks the data source in onLoadMore; only "recommend_more" and "hot_more" load anything.
     */
    private String moreType = null;
    private boolean mIsRefreshing = false;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_list);
        // Read before the first load, because onLoadMore switches on this value.
        moreType = getIntent().getStringExtra("moreType");
        mPresenter = new MoreListPresenter(this);
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // Runs after initRecyclerView because the add methods write into mAdapter, which must
        // exist by then.
        onRefresh();
    }

    /**
     * Stops the swipe indicator and clears the flag together, so the two stay in step.
     */
    public void hidenProgress() {
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
    }

    public void showProgress() {
        mRefreshLayout.setRefreshing(true);
        mIsRefreshing = true;
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter = new CommonBaseAdapter<ProductBean>(this, null, true) {
            @Override
            protected void convert(ViewHolder holder, ProductBean data) {
                holder.setImageWithGlide(MoreListActivity.this, (ImageView) holder.getView(R.id.item_home_list_image), data.getOriginal_img());
                holder.setText(R.id.item_home_list_current_price, data.getShop_price());
                // The sales field is always left blank in this list.
                holder.setText(R.id.item_home_list_sales, "");
                holder.setText(R.id.item_home_list_name, data.getGoods_name());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_home_list;
            }
        };
        // Two items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener<ProductBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ProductBean data, int position) {
                // Module 0 bundles id, name, content and image under "args" for
                // GoodDetailActivity. Module 1 passes only goodId. Modules 2 and 4 pass the id
                // with the store name as title, and module 3 uses the goods name. Any other value
                // does nothing.
                switch (data.getModule()) {
                    case 0:
                        Bundle bundle =new Bundle();
                        // The "" + prefix turns each value into a String, as the Bundle string
                        // keys expect.
                        bundle.putString("goodId", "" +data.getGoods_id());
                        bundle.putString("goodTitle", "" +data.getGoods_name());
                        bundle.putString("goodContent", "" +data.getGoods_content());
                        String original_img = data.getOriginal_img();
                        bundle.putString("goodImage", "" +original_img);
                        Log.d("zjcMoreListActivity","bundle:----MoreListActivity " + bundle);
                        startActivity(new Intent(MoreListActivity.this, GoodDetailActivity.class).putExtra("args", bundle));
                        break;
                    case 1:
                        startActivity(new Intent(MoreListActivity.this, GoodDetailActivity.class).putExtra("goodId", "" + data.getGoods_id()));
                        break;
                    case 2:
                        startActivity(new Intent(MoreListActivity.this, EducationDetailActivity.class)
                                .putExtra("id", data.getGoods_id())
                                .putExtra("title", data.getStore_name())
                        );
                        break;
                    case 3:
                        startActivity(new Intent(MoreListActivity.this, NannyDetailActivity.class)
                                .putExtra("id", data.getGoods_id())
                                .putExtra("title", data.getGoods_name())
                        );
                        break;
                    case 4:
                        startActivity(new Intent(MoreListActivity.this, MedicalDetailActivity.class)
                                .putExtra("id", data.getGoods_id())
                                .putExtra("title", data.getStore_name())
                        );
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        mPageIndex = 1;
        // A refresh is a load of page 1 that replaces the list instead of appending to it.
        onLoadMore(true);
    }

    public void addMarketData(ClearanceBean data, boolean isReload) {
        List<ClearanceBeanListItem> datas = data.getOnSaleGoodsList();
        // Advanced before the empty check, so an empty page still moves the counter.
        mPageIndex++;
        if (datas == null || datas.size() == 0) {
            // An empty or missing page removes the loading footer, which ends further load-more
            // for this list.
            mAdapter.removeFooterView();
        } else {
            // Copies goods id, name, image, price and module from each market item into a
            // ProductBean so the shared adapter can show it.
            List<ProductBean> resultData = new ArrayList<>();
            for (ClearanceBeanListItem item : datas) {
                ProductBean bean = new ProductBean();
                bean.setGoods_id(item.getGoods_id());
                bean.setGoods_name(item.getGoods_name());
                bean.setOriginal_img(item.getOriginal_img());
                bean.setShop_price(item.getShop_price());
                bean.setModule(item.getModule());
                resultData.add(bean);
            }
            if (isReload) {
                mAdapter.setNewData(resultData);
            } else {
                mAdapter.setLoadMoreData(resultData);
            }
        }
    }

    public void addHomeData(HomeBean data, boolean isReload) {
        mPageIndex++;
        List<ProductBean> datas = data.getFavourite_goods();
        if (datas == null || datas.size() == 0) {
            mAdapter.removeFooterView();
        } else {
            if (isReload){
                mAdapter.setNewData(datas);
                // After the first page of a reload the counter is 2, so page 2 is requested at
                // once as an append. For example, refresh asks for page 1; when it arrives the
                // counter goes 1→2, the list is replaced and page 2 is fetched; when that arrives
                // the counter goes to 3. Market data has no such step.
                if (mPageIndex == 2) onLoadMore(false);
            } else {
                mAdapter.setLoadMoreData(datas);
            }
        }
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Uses the current mPageIndex; a type other than the two cases sends no request.
        switch (moreType) {
            case "recommend_more":
                mPresenter.loadHomeData(mPageIndex, isReload);
                break;
            case "hot_more":
                mPresenter.loadMarketData(mPageIndex, isReload);
                break;
        }
    }

    @OnClick({R.id.more_list_btn_back, R.id.more_list_btn_seach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_list_btn_back:
                finish();
                break;
            case R.id.more_list_btn_seach:
                startActivity(new Intent(this, HomeSearchActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng page tracking here and ends it in onPause, so each visible period is
        // counted as one page view.
        MobclickAgent.onPageStart("MoreListActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MoreListActivity");
        MobclickAgent.onPause(this);
    }
}
