/*
 * Shows a shopping-market screen as a six-column grid whose rows are built locally around one page
 * of goods fetched through GoodListPresenter. Creating the view binds the fields and runs
 * lazyLoad, which sets up the refresh layout, grid and adapter and then calls onRefresh to request
 * page 1 with mKeyword. The presenter reports back through the GoodListView callbacks, and
 * addGoodListData passes the result to rebuildData, which replaces the adapter's whole data set.
 * Taps are routed by the row's item type and, for products, by the good's module to a detail
 * activity. Page start and end are reported to Umeng analytics in onResume and onPause.
 */
package com.evvovan.www.loye.code.market.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnMultiItemClickListeners;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.common.widget.MoreListActivity;
import com.evvovan.www.loye.code.education.widget.EducationDetailActivity;
import com.evvovan.www.loye.code.healthy.widget.MedicalDetailActivity;
import com.evvovan.www.loye.code.home.bean.BannerBean;
import com.evvovan.www.loye.code.home.widget.HomeSearchActivity;
import com.evvovan.www.loye.code.market.adapter.ShoppingMarketAdapter;
import com.evvovan.www.loye.code.market.bean.GoodBean;
import com.evvovan.www.loye.code.market.presenter.GoodListPresenter;
import com.evvovan.www.loye.code.market.view.GoodListView;
import com.evvovan.www.loye.code.nanny.widget.NannyDetailActivity;
import com.evvovan.www.loye.function.statusbar.StatusBarUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.SizeUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingMarketFragment extends LazyFragment implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, GoodListView {

    @BindView(R.id.fragment_shopping_market_list)
    RecyclerView mRecyclerView;


    private int mPadding;

    @BindView(R.id.shopping_market_swipeRefreshLayout)
    MySwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set to true by onRefresh and back to false by onLoadMore.
     */
    private boolean mIsRefreshing;
    /**
     * Reset to 1 by onRefresh, which always asks the presenter for page 1.
     */
    private int mPageIndex = 1;//当前页数
    private int mTotalPages = 1;//总页数

    private ShoppingMarketAdapter mAdapter;
    private int mScreenWidth = 0;//手机屏幕宽度

    /**
     * Built when the field is initialised, with this fragment as its view, so every presenter
     * callback lands in the GoodListView methods below.
     */
    private GoodListPresenter mPresenter = new GoodListPresenter(this);

    /**
     * Sent as the keyword of every load request; nothing in this class changes it.
     */
    private String mKeyword = "";

    @BindView(R.id.market_btn_back)
    View btnBack;

    @OnClick(R.id.market_btn_seach)
    public void onBtnClieck(){
        // Opens the search screen with the extra "type" set to 2.
        startActivity(new Intent(getActivity(), HomeSearchActivity.class)
                .putExtra("type",2));
    }


    @Override
    protected void lazyLoad() {
        initView();
    }

    @Override
    protected void initView() {
        initRecyclerView();
        initBtn();
        // Must run after initRecyclerView, because the data callback ends in rebuildData, which
        // writes into mAdapter.
        onRefresh();//从网络加载商品数据
    }

    private void initBtn() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button does not finish anything itself; it posts the plain string
                // "removeFragment" on the default EventBus and leaves the response to whichever
                // subscriber receives it.
                EventBus.getDefault().post("removeFragment");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each null check matters because onResume can run before data has arrived and before the
        // banner row exists. Turning restarts only if the banner is stopped and the adapter's own
        // flag says it should be turning.
        if (null != mAdapter && null != mAdapter.getBanner() && !mAdapter.getBanner().isTurning() && mAdapter.isTurning())
            mAdapter.getBanner().startTurning(ShoppingMarketAdapter.mTurnCycle);
         MobclickAgent.onPageStart("ShoppingMarketFragment"); //统计页面
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner's end position is the search bar height plus the status bar height plus
        // 25dp, so it stops below the top bar rather than under it.
        mSwipeRefreshLayout.setProgressViewEndTarget(true, (int) (this.getActivity().getResources().getDimension(R.dimen.search_bar_height) + StatusBarUtils.getStatusBarHeight(getActivity()) + SizeUtils.dip2px(getActivity(), 25)));//下拉刷新的位置

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));

        // The adapter starts with no data; rows only arrive through setNewData in rebuildData.
        mAdapter = new ShoppingMarketAdapter(getActivity(), null, true);
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnMultiItemClickListener(new OnMultiItemClickListeners<GoodBean>() {
            @Override
            public void onItemClick(ViewHolder vh, GoodBean data, int position, int type) {
                // type is the value each row was given by setDataType in rebuildData.
                switch (type) {
                    case ShoppingMarketAdapter.ITEM_BANNER:
                        ToastUtils.showShort(getActivity(),"我被点击了0");
                        break;
                    case ShoppingMarketAdapter.ITEM_PRODUCT:
                        Intent intent;
                        //按商品所属模块跳转到对应详情页
                        switch (data.getModule()){
                            case 1:
                                Bundle bundle = new Bundle();
                                // Every value is built with ""+, so numbers become strings and a
                                // null field becomes the text "null" instead of a null extra.
                                bundle.putString("goodId",""+data.getGoods_id());
                                bundle.putString("goodTitle",""+data.getGoods_name());
                                bundle.putString("goodContent",""+data.getGoods_content());
                                String original_img = data.getOriginal_img();
                                bundle.putString("goodImage",""+original_img);
                                Log.d("devlog", "bundle:---- "+bundle);
                                getActivity().startActivity(new Intent(getActivity(), GoodDetailActivity.class).putExtra("args", bundle));
                                break;
                            // Modules 2 and 4 pass the store name as the title, while module 3
                            // passes the goods name. Any other module value falls through the
                            // switch and opens nothing.
                            case 2:
                                intent = new Intent(getActivity(), EducationDetailActivity.class)
                                        .putExtra("id",data.getGoods_id())
                                        .putExtra("title",data.getStore_name());
                                startActivity(intent);
                                break;
                            case 3:
                                intent = new Intent(getActivity(), NannyDetailActivity.class)
                                        .putExtra("id",data.getGoods_id())
                                        .putExtra("title",data.getGoods_name());
                                startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(getActivity(), MedicalDetailActivity.class)
                                        .putExtra("id",data.getGoods_id())
                                        .putExtra("title",data.getStore_name());
                                startActivity(intent);
                                break;
                        }


                        break;
                    case ShoppingMarketAdapter.ITEM_PRODCUT_RECOMMEND:
                        ToastUtils.showShort(getActivity(),"敬请期待!");
                        break;
                    case ShoppingMarketAdapter.ITEM_MORE_TITLE:
                        // Only the ITEM_MORE_TITLE header (the hot-goods title) leads here; the
                        // two ITEM_LINE_TITLE headers have no case and ignore taps.
                        getActivity().startActivity(new Intent(getActivity(), MoreListActivity.class)
                                .putExtra("moreType", "recommend_more"));
                        break;
                }
            }

        });

        // The footer is removed straight after setup, so the grid shows no footer before the first
        // data arrives.
        mAdapter.removeFooterView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout_ attributes of the layout's root element are not applied
        // when it is inflated.
        View view = inflater.inflate(R.layout.fragment_shopping_market, null);
        ButterKnife.bind(this, view);
        // Called only after bind, because initView uses the bound swipe layout, recycler view and
        // back button.
        lazyLoad();
        return view;
    }

    @Override
    public void onLoadMore(boolean isReload) {
        this.mIsRefreshing = false;
    }

    /**
     * Builds the rows in a fixed order: banner, the "最热商品" more-title, up to the first two goods,
     * the "为你推荐" title, one recommendation row, the "最新商品" title, then every good again. For a
     * result with 5 goods this gives 1+1+2+1+1+1+5 = 12 rows; an empty list gives 5.
     */
    private void rebuildData(GoodBean bean) {
        List<GoodBean> mList = new ArrayList<>();
        GoodBean itemBanner;
        GoodBean itemHotProductTitle;
        GoodBean itemRecommendTitle;
        GoodBean itemRecommend;
        GoodBean itemNewTitle;
        GoodBean itemNewProduct;

        //轮播图
        itemBanner = new GoodBean();
        itemBanner.setDataType(ShoppingMarketAdapter.ITEM_BANNER);
        List<BannerBean> bannerBeanList = new ArrayList<>();
        BannerBean imageCycleEntity1 = new BannerBean();

        // The banner images are fixed paths set here, not taken from the server response.
        imageCycleEntity1.setAd_code("/public/upload/ad/2017/09-23/4b854a52d99af662603f95955785e0b97953796.jpg");
        bannerBeanList.add(imageCycleEntity1);

        BannerBean imageCycleEntity2 = new BannerBean();
        imageCycleEntity2.setAd_code("/public/upload/ad/2017/09-23/7aaf1cca129207bbcd6fa280f898e5f27760711.jpg");
        bannerBeanList.add(imageCycleEntity2);

        BannerBean imageCycleEntity3 = new BannerBean();
        imageCycleEntity3.setAd_code("/public/upload/ad/2017/09-23/c6302d9b8c78ac989ee4fa5347e6e7a77183380.jpg");
        bannerBeanList.add(imageCycleEntity3);

        BannerBean imageCycleEntity4 = new BannerBean();
        imageCycleEntity4.setAd_code("/public/upload/ad/2017/09-23/3048858da059ba8058fc41b1ef71d5671198852.jpg");
        bannerBeanList.add(imageCycleEntity4);

        itemBanner.setBannerList(bannerBeanList);
        mList.add(itemBanner);

        itemHotProductTitle = new GoodBean();
        itemHotProductTitle.setDataType(ShoppingMarketAdapter.ITEM_MORE_TITLE);
        itemHotProductTitle.setText("最热商品");
        mList.add(itemHotProductTitle);

        //最热商品只取前两个
        int i=0;
        // The counter stops the loop after two goods; a shorter list adds all of them. These same
        // objects are added again in the last loop.
        for (GoodBean hotProductEntity : bean.getList()) {
            hotProductEntity.setDataType(ShoppingMarketAdapter.ITEM_PRODUCT);
            mList.add(hotProductEntity);
            i++;
            if (i==2){
                break;
            }
        }

        itemRecommendTitle = new GoodBean();
        itemRecommendTitle.setDataType(ShoppingMarketAdapter.ITEM_LINE_TITLE);
        itemRecommendTitle.setText("为你推荐");
        mList.add(itemRecommendTitle);

        itemRecommend = new GoodBean();
        itemRecommend.setDataType(ShoppingMarketAdapter.ITEM_PRODCUT_RECOMMEND);

        List<GoodBean> recommendList = new ArrayList<>();
        // Four blank beans with no fields set fill the recommendation row.
        for (int j = 0; j < 4; j++) {
            GoodBean recommendEntity = new GoodBean();
            recommendList.add(recommendEntity);
        }
        itemRecommend.setRecommendList(recommendList);
        mList.add(itemRecommend);

        itemNewTitle = new GoodBean();
        itemNewTitle.setDataType(ShoppingMarketAdapter.ITEM_LINE_TITLE);
        itemNewTitle.setText("最新商品");
        mList.add(itemNewTitle);

        for (GoodBean newProductEntity : bean.getList()) {
            newProductEntity.setDataType(ShoppingMarketAdapter.ITEM_PRODUCT);
            mList.add(newProductEntity);
        }

        // setNewData replaces the earlier rows, so a refresh rebuilds the list instead of
        // appending to it.
        mAdapter.setNewData(mList);
        mAdapter.removeFooterView();
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        mPageIndex = 1;
        mPresenter.loadGoodListData(getActivity(), mKeyword, 1);//请求服务器最新的数据
    }

    @Override
    public void addGoodListData(JsonModel<GoodBean> jsonModel) {
        // A null result leaves the current rows as they are; otherwise the loading view is set
        // again before the rows are rebuilt.
        if (jsonModel.getResult() != null) {
            mAdapter.setLoadingView(R.layout.item_default_loading);
            rebuildData(jsonModel.getResult());
        }
    }


    @Override
    public void showProgress() {
        // The swipe spinner follows the presenter's progress, whether the load came from a pull or
        // from initView.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public String getKeyword() {
        return null;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so each visible stretch of the page is counted once.
        MobclickAgent.onPageEnd("ShoppingMarketFragment");
    }
}
