/*
 * Shows the detail page of one course: on start it hides the content and asks
 * EducationDetailPresenter for the record named by the "id" extra. Results come back through the
 * EducationDetailView callbacks implemented below. A successful load fills the banner, star
 * rating, tab pages and price texts, then reveals the scroll view and turns pull-to-refresh off.
 * The loaded EducationDetailBean is kept so the place-order button can turn it into rows for
 * EducationPlaceOrderActivity. Banner auto-scrolling stops in onPause and restarts in onResume,
 * next to MobclickAgent's matching calls.
 */
package com.evvovan.www.loye.code.education.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindArray;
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
import com.evvovan.www.loye.code.education.bean.EducationDetailBean;
import com.evvovan.www.loye.code.education.presenter.EducationDetailPresenter;
import com.evvovan.www.loye.code.education.view.EducationDetailView;
import com.evvovan.www.loye.code.home.viewHolder.BannerImageViewHolder;
import com.evvovan.www.loye.code.market.bean.GoodDetailBean;
import com.evvovan.www.loye.code.market.bean.GoodImage;
import com.evvovan.www.loye.code.nanny.adapter.PlaceOrderAdapter;
import com.evvovan.www.loye.code.nanny.bean.PlaceOrderBean;
import com.evvovan.www.loye.code.nanny.widget.NannyServiceFragment;
import com.evvovan.www.loye.code.nanny.widget.StoreInfoFragment;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.evvovan.www.loye.view.ShowViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EducationDetailActivity extends BaseActivity implements EducationDetailView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.education_detail_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.education_detail_scrollView)
    ScrollView mScrollView;
    @BindView(R.id.education_detail_banner)
    ConvenientBanner mBanner;
    @BindView(R.id.education_detail_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.education_detail_viewPager)
    ShowViewPager mViewPager;
    @BindView(R.id.education_detail_ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.education_detail_commentNum)
    TextView mTvCommentNum;
    @BindView(R.id.education_detail_score)
    TextView mTvScore;
    @BindView(R.id.education_detail_shop_price)
    TextView mTvShopPrice;
    @BindView(R.id.education_detail_market_price)
    TextView mTvMarketPrice;
    @BindView(R.id.education_detail_classifyName)
    TextView mTvClassifyName;
    @BindView(R.id.education_detail_buyTips)
    TextView mTvBuyTips;
    @BindView(R.id.education_detail_salesNum)
    TextView mTvSalesNum;
    @BindArray(R.array.education_detail_titles)
    String[] mTitles;
    /**
     * Read from the "id" intent extra and 0 when that extra is absent; it is sent to the
     * presenter, and forwarded as "detailId" to the order screen and as "goodId" to the comment
     * list.
     */
    private int mDetailId;
    /**
     * Null until the first successful load; rebuildOrderData reads it, so the order button relies
     * on addEducationDetailData having run.
     */
    private EducationDetailBean mEducationDetail;
    /**
     * Page interval handed to mBanner.startTurning whenever auto-scrolling is started or
     * restarted.
     */
    private int mTurnCycle = 5000;
    private boolean isTurning = false;
    /**
     * The same list instance is given to mBanner.setPages on the first load; later loads refill it
     * in place, so the banner's reference to it stays current.
     */
    private List<String> mBannerList;
    /**
     * False until initBanner has run once; it decides between setPages and notifyDataSetChanged.
     */
    private boolean mBannerLoadOnce;
    private EducationDetailPresenter mPresenter = new EducationDetailPresenter(this);

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_education_detail);
        setTitleBar(getIntent().getStringExtra("title"), true);
        mDetailId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        // Kept hidden until addEducationDetailData has data, so empty views are never shown; the
        // first load is then started directly instead of waiting for a pull.
        mScrollView.setVisibility(View.INVISIBLE);
        onRefresh();
    }

    @OnClick({R.id.education_detail_place_order, R.id.education_detail_commentNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.education_detail_place_order:
                Intent mIntent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putInt("detailId", mDetailId);
                // rebuildOrderData returns an ArrayList, which is Serializable, so this cast
                // holds.
                mBundle.putSerializable("orderDetail", (Serializable) rebuildOrderData());
                mIntent.putExtras(mBundle);
                mIntent.setClass(this, EducationPlaceOrderActivity.class);
                startActivity(mIntent);
                break;
            case R.id.education_detail_commentNum:
                startActivity(new Intent(this, CommentListActivity.class).putExtra("goodId", mDetailId));
                break;
        }
    }

    /**
     * 　重新构建下单界面的数据
     *
     * @return 构建好的list
     */
    private List<PlaceOrderBean> rebuildOrderData() {
        // Three read-only rows taken from the loaded course (name, category, price with a ￥
        // prefix) come first, then two empty input rows for student name and contact mobile; the
        // list order is the order the rows appear on the order screen.
        PlaceOrderBean goodName = new PlaceOrderBean();
        goodName.setDataType(PlaceOrderAdapter.ITEM_SHOW);
        goodName.setSpecName("课程名称");
        goodName.setResult(mEducationDetail.getGoods().getGoods_name());

        PlaceOrderBean classify = new PlaceOrderBean();
        classify.setDataType(PlaceOrderAdapter.ITEM_SHOW);
        classify.setSpecName("课程分类");
        classify.setResult(mEducationDetail.getGoods().getCat_name());

        PlaceOrderBean price = new PlaceOrderBean();
        price.setDataType(PlaceOrderAdapter.ITEM_SHOW);
        price.setSpecName("课程价格");
        price.setResult("￥" + mEducationDetail.getGoods().getShop_price());

        PlaceOrderBean student = new PlaceOrderBean();
        student.setDataType(PlaceOrderAdapter.ITEM_INPUT);
        student.setSpecName(getString(R.string.text_student_name));

        PlaceOrderBean mobile = new PlaceOrderBean();
        mobile.setDataType(PlaceOrderAdapter.ITEM_INPUT);
        mobile.setSpecName(getString(R.string.text_contact_mobile));

        List<PlaceOrderBean> mList = new ArrayList<>();
        mList.add(goodName);
        mList.add(classify);
        mList.add(price);
        mList.add(student);
        mList.add(mobile);
        return mList;
    }

    /**
     * 解析图片数据，设置轮播图
     */
    private void initBanner(final List<GoodImage> bannerList) {
        isTurning = (bannerList.size() > 1); //根据图片的数量判断是否循环滚动
        if (mBannerList == null) {
            mBannerList = new ArrayList<>();
        }
        mBannerList.clear();
        for (GoodImage goodImage : bannerList) {
            mBannerList.add(goodImage.getImage_url());
        }

        // Pages and indicators are set up only on the first call; a refresh only tells the banner
        // that its list changed.
        if (mBannerLoadOnce) {
            mBanner.notifyDataSetChanged();
        } else {
            mBanner.setPages(new CBViewHolderCreator<BannerImageViewHolder>() {
                @Override
                public BannerImageViewHolder createHolder() {
                    return new BannerImageViewHolder();
                }
            }, mBannerList)
                    //设置小点图片，可不设 直接使用默认的点图片
                    .setPageIndicator(new int[]{R.mipmap.icon_page_indicator, R.mipmap.icon_page_indicator_focused})
                    //设置小点的位置 居中
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }

        //设置图片点击事件, 不设置则不响应点击
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The listener is replaced on every load, so it always reads the latest
                // bannerList; a tap shows that image's URL as a toast.
                ToastUtils.showShort(EducationDetailActivity.this, bannerList.get(position).getImage_url());
            }
        });
        // With two or more images, turning starts only if it is not already running, so a refresh
        // does not restart the timer; with one image or none, scrolling, dots and manual swiping
        // are all turned off.
        if (isTurning) {
            if (!mBanner.isTurning()) {
                mBanner.startTurning(mTurnCycle);
            }
            mBanner.setPointViewVisible(true);
        } else {
            mBanner.stopTurning();          //暂停翻页
            mBanner.setPointViewVisible(false);  //设置点不可见
            mBanner.setManualPageable(false);    //设置不能手动影响
        }
        mBannerLoadOnce = true; //表示是否加载过
    }

    /**
     * 设置平均星级
     */
    private void initRatingBar(int rate2) {
        // Maps rate2 to whole stars by dividing by 20 and rounding up: 75 gives 3.75 and then 4
        // stars, 81 gives 5, and 0 gives 0; the same number is shown as the score text.
        int num = (int) Math.ceil(rate2 / 20.0);
        mRatingBar.setStarCount(5);
        mRatingBar.setStar(num);
        mTvScore.setText(num + "分");
    }

    /**
     * 设置TabLayout，ViewPager
     */
    private void initViewPager(GoodDetailBean goodDetailBean) {
        // A new adapter is built on each load; the course description page always comes first,
        // titled mTitles[0].
        MyPagerAdapter mPageAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mPageAdapter.addFragment(new NannyServiceFragment(goodDetailBean.getGoods().getGoods_content()), mTitles[0]);
        // A store tab is added only when store info exists, so mTitles must hold at least two
        // entries; the tab strip gets layout weight 2.0 with two tabs and 0.5 with one.
        if (goodDetailBean.getStore_info() != null) {
            mPageAdapter.addFragment(new StoreInfoFragment(goodDetailBean.getStore_info()), mTitles[1]);
            mTabLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f));
        } else {
            mTabLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
        }
        mViewPager.setOffscreenPageLimit(mPageAdapter.getCount()); //避免切换的时候两个子页面重新加载
        mViewPager.setAdapter(mPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * 赋予其他控件值：评论条数、价格等
     */
    private void initOtherView(GoodDetailBean goodDetailBean) {
        // Shows the "c0" entry of the comment statistics as the comment count; this same view also
        // opens the comment list.
        mTvCommentNum.setText(goodDetailBean.getCommentStatistics().get("c0") + "条评论");
        mTvShopPrice.setText("￥" + goodDetailBean.getGoods().getShop_price());
        mTvMarketPrice.setText("门市价￥" + goodDetailBean.getGoods().getMarket_price());
        mTvClassifyName.setText(goodDetailBean.getGoods().getCat_name());
        mTvSalesNum.setText("已售" + goodDetailBean.getGoods().getSales_sum());
        // The buy note is HTML and is reduced to plain text; when it is empty, the tips view keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(goodDetailBean.getGoods().getBuy_note())) {
            mTvBuyTips.setText(Html.fromHtml(goodDetailBean.getGoods().getBuy_note()).toString());
        }
    }


    @Override
    public void onRefresh() {
        // Also called by initView for the first load.
        mPresenter.loadEducationDetailData(this, mDetailId);
    }

    @Override
    public void addEducationDetailData(EducationDetailBean educationDetailBean) {
        // Pull-to-refresh is disabled once data has arrived, so the swipe gesture cannot start
        // another load.
        mRefresh.setEnabled(false);
        mEducationDetail = educationDetailBean;
        initBanner(mEducationDetail.getGoods_images_list());
        // The rate2 value is unboxed to int, so the statistics map must contain that key.
        initRatingBar(mEducationDetail.getCommentStatistics().get("rate2"));
        // The EducationDetailBean is passed where a GoodDetailBean is expected, so it is a subtype
        // of it; the same object feeds the tabs and the price texts.
        initViewPager(educationDetailBean);
        initOtherView(educationDetailBean);
        mScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        // The swipe layout's spinner serves as the loading indicator, even while swiping itself is
        // disabled.
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        // A failure only shows a toast; the scroll view stays hidden and pull-to-refresh stays
        // enabled, so the user can retry by swiping.
        ToastUtils.showShort(this, errorStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the auto-scrolling that onPause stopped; the guard avoids restarting a banner
        // that is already turning.
        if (!mBanner.isTurning()) {
            mBanner.startTurning(mTurnCycle);
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's page timer while the screen is not in the foreground.
        mBanner.stopTurning();
        MobclickAgent.onPause(this);
    }
}
