/*
 * Shows one medical package's detail screen: a swipe-refresh load through MedicalDetailPresenter
 * fills a banner, star rating, a one-tab content pager and store and price text, and three buttons
 * open comments, ordering and the phone dialer. The screen calls back into this class through the
 * MedicalDetailView methods; addMedicalDetailData receives the loaded bean, keeps it for the click
 * handlers and hands it to each init helper in turn. The content stays invisible until the first
 * successful load, and banner auto-scrolling is stopped in onPause and started again in onResume.
 */
package com.evvovan.www.loye.code.healthy.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hedgehog.ratingbar.RatingBar;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.comment.CommentListActivity;
import com.evvovan.www.loye.code.healthy.bean.MedicalDetailBean;
import com.evvovan.www.loye.code.healthy.presenter.MedicalDetailPresenter;
import com.evvovan.www.loye.code.healthy.view.MedicalDetailView;
import com.evvovan.www.loye.code.home.viewHolder.BannerImageViewHolder;
import com.evvovan.www.loye.code.market.bean.GoodDetailBean;
import com.evvovan.www.loye.code.market.bean.GoodImage;
import com.evvovan.www.loye.code.nanny.widget.NannyServiceFragment;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.evvovan.www.loye.view.ShowViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view and as the refresh listener, so pulling down and the first
 * start share one load path, onRefresh.
 */
public class MedicalDetailActivity extends BaseActivity implements MedicalDetailView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.medical_detail_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.medical_detail_scrollView)
    ScrollView mScrollView;
    @BindView(R.id.medical_detail_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.medical_detail_viewPager)
    ShowViewPager mViewPager;
    @BindView(R.id.medical_detail_ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.medical_detail_commentNum)
    TextView mTvCommentNum;
    @BindView(R.id.medical_detail_buyTips)
    TextView mTvBuyTips;
    @BindView(R.id.medical_detail_salesNum)
    TextView mTvSalesNum;
    @BindView(R.id.medical_detail_score)
    TextView mTvScore;
    @BindView(R.id.medical_detail_storeName)
    TextView mTvStoreName;
    @BindView(R.id.medical_detail_storeAddress)
    TextView mTvStoreAddress;
    @BindView(R.id.medical_detail_shop_price)
    TextView mTvShopPrice;
    @BindView(R.id.medical_detail_market_price)
    TextView mTvMarketPrice;
    @BindView(R.id.medical_detail_banner)
    ConvenientBanner mBanner;

    private MedicalDetailPresenter mPresenter = new MedicalDetailPresenter(this);
    /**
     * Set once from the launching Intent and reused for the load, the comment list and the order
     * screen.
     */
    private int mDetailId;

    /**
     * Null until the first load succeeds; the order and call buttons read it.
     */
    private MedicalDetailBean mMedicalDetailBean;

    /**
     * One title per pager tab; initViewPager adds exactly one page, using index 0.
     */
    String[] mTitles = {"套餐内容"};
    private List<String> mBannerList;
    /**
     * False until initBanner has run once; it decides between setting up the banner pages and just
     * refreshing them.
     */
    private boolean mBannerLoadOnce;
    /**
     * Auto-scroll period in milliseconds, used both in initBanner and in onResume.
     */
    private int turningCycle = 5000; //定时圆点轮播周期
    private boolean isTurning = false;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_medical_detail);
        setTitleBar(getIntent().getStringExtra("title"), true);

        //取出Intent附带的Bundle里的id
        mDetailId = getIntent().getIntExtra("id", 0);
    }

    @OnClick({R.id.medical_detail_commentNum, R.id.medical_detail_place_order, R.id.medical_detail_call})
    public void onClick(View view) {
        switch (view.getId()) {
            //查看所有评论
            case R.id.medical_detail_commentNum:
                startActivity(new Intent(this, CommentListActivity.class).putExtra("goodId", mDetailId));
                break;

            //下单操作
            case R.id.medical_detail_place_order:
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putInt("detailId", mDetailId);
                // Passes the detail id and the loaded filter spec to the order screen; the spec is
                // cast to Serializable so it can travel in the Bundle.
                mBundle.putSerializable("map", (Serializable) mMedicalDetailBean.getFilter_spec());
                mIntent.putExtras(mBundle);
                mIntent.setClass(this, HealthyPlaceOrderActivity.class);
                startActivity(mIntent);
                break;

            //拨打电话
            case R.id.medical_detail_call:
                // ACTION_DIAL only opens the dialer with the store number filled in, and the user
                // still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mMedicalDetailBean.getStore_info().getStore_phone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        // Hidden so the empty layout isn't shown; addMedicalDetailData makes it visible once the
        // data is in place.
        mScrollView.setVisibility(View.INVISIBLE);
        onRefresh();
    }

    private void initBanner(final List<GoodImage> bannerList) {
        // Only more than one image auto-scrolls; one image or none leaves the banner still.
        isTurning = bannerList.size() > 1;
        if (mBannerList == null) {
            mBannerList = new ArrayList<>();
        }
        // The same list object is cleared and refilled on each call, so the list handed to
        // setPages on the first call gets the new URLs and notifyDataSetChanged can redraw them.
        mBannerList.clear();
        for (GoodImage notice : bannerList) {
            mBannerList.add(notice.getImage_url());
        }

        if (mBannerLoadOnce) {
            mBanner.notifyDataSetChanged();
        } else {
            mBanner.setPages(new CBViewHolderCreator<BannerImageViewHolder>() {
                @Override
                public BannerImageViewHolder createHolder() {
                    return new BannerImageViewHolder();
                }
            }, mBannerList)
                    .setPageIndicator(new int[]{R.mipmap.icon_page_indicator, R.mipmap.icon_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
        // Set again on every call so the click reads from the newest image list passed in.
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ToastUtils.showShort(MedicalDetailActivity.this, bannerList.get(position).getImage_url());
            }
        });

        if (isTurning) {
            // Checked first so a second load doesn't start scrolling again while it is already
            // running.
            if (!mBanner.isTurning()) {
                mBanner.startTurning(turningCycle);
            }
            mBanner.setPointViewVisible(true);
        } else {
            // With a single image, the dots and manual swiping are turned off as well as
            // auto-scroll.
            mBanner.stopTurning();
            mBanner.setPointViewVisible(false);
            mBanner.setManualPageable(false);
        }

        mBannerLoadOnce = true;
    }

    //评分
    private void initRatingBar(int rate) {
        // Maps a 0–100 score to whole stars, rounding up: a rate of 73 gives 3.65, then 4 stars
        // and "4分"; a rate of 0 gives 0 stars.
        int num = (int) Math.ceil(rate / 20.0);
        mRatingBar.setStarCount(5);
        mRatingBar.setStar(num);
        mTvScore.setText(num + "分");
    }

    private void initViewPager(GoodDetailBean goodDetailBean) {
        MyPagerAdapter mPageAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mPageAdapter.addFragment(new NannyServiceFragment(goodDetailBean.getGoods().getGoods_content()), mTitles[0]);
        // Keeps every page in memory; with one page the limit is 1.
        mViewPager.setOffscreenPageLimit(mPageAdapter.getCount());
        mViewPager.setAdapter(mPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    //初始化其他的TextView
    private void initOtherView(GoodDetailBean goodDetailBean) {
        mTvStoreName.setText(goodDetailBean.getStore_info().getStore_name());
        mTvStoreAddress.setText(goodDetailBean.getStore_info().getStore_address());
        // The comment count is read from the "c0" entry of the statistics map.
        mTvCommentNum.setText(goodDetailBean.getCommentStatistics().get("c0") + "条评论");
        mTvShopPrice.setText("￥" + goodDetailBean.getGoods().getShop_price());
        mTvMarketPrice.setText("门市价￥" + goodDetailBean.getGoods().getMarket_price());
        mTvSalesNum.setText("已售" + goodDetailBean.getGoods().getSales_sum());

        if (!TextUtils.isEmpty(goodDetailBean.getGoods().getBuy_note())) {
            // The HTML buy note is turned into plain text, so its markup and styling are dropped;
            // an empty note leaves the text view as it was.
            mTvBuyTips.setText(Html.fromHtml(goodDetailBean.getGoods().getBuy_note()).toString());
        }

    }


    @Override
    public void onRefresh() {
        //下拉刷新
        mPresenter.loadMedicalDetailData(this, mDetailId);
    }

    @Override
    public void addMedicalDetailData(MedicalDetailBean medicalDetailBean) {
        // Pull-to-refresh is switched off after the first successful load, so later data comes
        // only from this first load; after a failure it stays on, and the user can pull again.
        mRefresh.setEnabled(false);

        //保存数据
        mMedicalDetailBean = medicalDetailBean;

        // MedicalDetailBean is passed wherever a GoodDetailBean is expected, so these helpers read
        // shared goods, store and comment fields from it.
        initBanner(medicalDetailBean.getGoods_images_list());
        initRatingBar(medicalDetailBean.getCommentStatistics().get("rate2"));
        initViewPager(medicalDetailBean);
        initOtherView(medicalDetailBean);

        mScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Starts the banner again after it was stopped in onPause.
        if (!mBanner.isTurning()) {
            mBanner.startTurning(turningCycle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner timer while the screen isn't in the foreground.
        mBanner.stopTurning();
    }
}
