/*
 * Shows one product's detail page and lets the user collect, share, pick a spec and buy it.
 * loadLayout reads the product id and share text from the launching Intent, and initView calls
 * onRefresh, which asks GoodDetailPresenter to load the data. The presenter hands the result to
 * addGoodDetailData, which stores it in mGoodDetailBean and fills the banner, price block, tab
 * pages and collect state. Every later handler reads that shared bean, and rebuildGoods must run
 * before the spec dialog opens. Buying posts the chosen spec and quantity to the cart endpoint,
 * and "buy now" chains a second post and opens GoodConfirmActivity.
 */
package com.evvovan.www.loye.code.market.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.home.viewHolder.BannerImageViewHolder;
import com.evvovan.www.loye.code.market.bean.GoodDetailBean;
import com.evvovan.www.loye.code.market.bean.GoodImage;
import com.evvovan.www.loye.code.market.bean.GoodInfo;
import com.evvovan.www.loye.code.market.bean.GoodSpec;
import com.evvovan.www.loye.code.market.bean.GoodSpecKeyList;
import com.evvovan.www.loye.code.market.bean.GoodSpecMatchInfo;
import com.evvovan.www.loye.code.market.bean.GoodSpecSelectResult;
import com.evvovan.www.loye.code.market.presenter.GoodDetailPresenter;
import com.evvovan.www.loye.code.market.view.GoodDetailView;
import com.evvovan.www.loye.code.nanny.bean.AddCartResult;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.CustomerServiceUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.SizeUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.SelectSpecDialog;
import com.evvovan.www.loye.view.StickyNavLayout;
import com.evvovan.www.loye.view.VpSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as the presenter's GoodDetailView, receiving loaded data and progress callbacks, and as the
 * pull-to-refresh listener whose onRefresh triggers each load.
 */
public class GoodDetailActivity extends BaseActivity implements GoodDetailView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tab titles, in the same order as the three fragments added in initViewPager, and their count
     * sets the ViewPager's offscreen limit.
     */
    private String[] mTitles = {"图文详情", "产品参数", "店铺推荐"};
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.good_detail_titleBar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.good_detail_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.good_detail_stickyNavLayout)
    StickyNavLayout mStickyNavLayout;
    @BindView(R.id.good_detail_swipeRefreshLayout)
    VpSwipeRefreshLayout mRefresh;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;
    @BindViews({R.id.good_detail_name, R.id.good_detail_price, R.id.good_detail_salesNum})
    List<TextView> mTextList;
    @BindView(R.id.good_detail_select_spec)
    TextView mTvSelectSpec;
    @BindView(R.id.good_detail_express_fee)
    TextView mTvExpressFee;
    @BindView(R.id.id_stickynavlayout_indicator)
    LinearLayout mLlIndicator;
    @BindView(R.id.good_detail_convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.good_detail_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.good_detail_collect)
    TextView mTvCollect;

    private SelectSpecDialog mSpecDialog;                                //选择规格的dialog
    /**
     * Passed to each new SelectSpecDialog so it can tell a first showing from later ones, and only
     * set to true after the first show.
     */
    private boolean mDialogHasShowOnce;                                  //选择规格的dialog是否弹出过一次
    /**
     * Keeps rebuildGoods from re-parsing the spec data on every dialog opening.
     */
    private boolean mHasRebuildOnce;                                     //是否重造过商品信息

    private List<String> mBannerList;                                    // 轮播图资源
    /**
     * Auto-scroll interval in milliseconds, here 5000, used both when the banner is built and when
     * it restarts in onResume.
     */
    private int mTurnCycle = 5 * 1000;                                   // 轮播时间
    /**
     * True only when there is more than one banner image, and onResume checks it before restarting
     * auto-scroll.
     */
    private boolean isTurning = false;                                   // 是否需要轮播

    private String GoodId;
    private String mGoodId;                                              //商品Id
    /**
     * 1 means collected; any other value is shown as not collected, and the current value is sent
     * as the "type" parameter before it is toggled.
     */
    private int mIsCollect;                                              //商品是否被收藏的标志
    private GoodDetailPresenter mPresenter = new GoodDetailPresenter(this);
    /**
     * Set only in addGoodDetailData; click handlers that read it rely on the load having finished,
     * and the bottom bar is only made visible there.
     */
    private GoodDetailBean mGoodDetailBean;


    //分享相关字段
    private String goodTitle;
    private UMImage theme;
    private UMWeb web;

    private String url;
    private String goodContent;
    private String goodImage;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_good_detail);
        // Extras may carry the values inside a nested "args" bundle; when that is absent the
        // top-level extras are read directly, so both launch styles give the same keys.
        Bundle bundle = getIntent().getExtras().getBundle("args");
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        mGoodId = bundle.getString("goodId");
        goodTitle = bundle.getString("goodTitle");
        goodContent = bundle.getString("goodContent");
        goodImage = bundle.getString("goodImage");
    }

    @Override
    protected void initView() {
        // The first load uses the same path as pull-to-refresh, so the presenter's showProgress
        // and hideProgress drive the refresh spinner from the start.
        onRefresh();
    }

    @OnClick({
            R.id.title_bar_return,
            R.id.good_detail_customer_service,
            R.id.good_detail_collect,
            R.id.good_detail_share,
            R.id.good_detail_add_to_shoppingCart,
            R.id.good_detail_now_buy,
            R.id.good_detail_select_spec,
            R.id.good_detail_to_business})
    public void onClick(View view) {
        // Only the return and collect cases work without mGoodDetailBean; the customer-service,
        // store, cart, buy and spec cases dereference it.
        switch (view.getId()) {
            //返回键
            case R.id.title_bar_return:
                GoodDetailActivity.this.finish();
                break;
            //客 服
            case R.id.good_detail_customer_service:
                CustomerServiceUtils.comeToMobileQq(GoodDetailActivity.this, mGoodDetailBean.getStore_info().getStore_qq());
                break;
            //进店
            case R.id.good_detail_to_business:
                Intent mIntent = new Intent();
                String store_logo = mGoodDetailBean.getStore_info().getStore_logo();

                mIntent.putExtra("storeLogo", store_logo);
                mIntent.putExtra("storeName", mGoodDetailBean.getStore_info().getStore_name());
                // The numeric store id is concatenated with an empty string so it travels as a
                // String extra.
                mIntent.putExtra("storeId", mGoodDetailBean.getStore_info().getStore_id() + "");
                mIntent.setClass(this, BusinessDetailActivity.class);
                startActivity(mIntent);
                break;
            //收 藏
            case R.id.good_detail_collect:
                collectGood();
                break;
            //分 享
            case R.id.good_detail_share:
                //调用方法分享
                share(goodTitle,url,"我在示例商城发现了一个宝宝特别喜欢的宝宝，赶紧来看看吧","http://www.shop.example"+goodImage,"嘿嘿");
                break;
            //加入购物车
            case R.id.good_detail_add_to_shoppingCart:
                // A product with spec filters needs a selection with a non-empty spec id;
                // otherwise a toast is shown and the dialog opens so the user can choose, and
                // nothing is posted.
                if (mGoodDetailBean.getFilter_spec().size() != 0) {
                    if (mGoodDetailBean.getGoods().getGoodSpecSelectResult() == null) {
                        ToastUtils.showShort(this, "请选择规格");
                        showSelectSpecDialog();
                        break;
                    } else if (TextUtils.isEmpty(mGoodDetailBean.getGoods().getGoodSpecSelectResult().getSpecId())) {
                        ToastUtils.showShort(this, "请选择规格");
                        showSelectSpecDialog();
                        break;
                    }
                }
                // Reaching here with no spec filters is safe because addGoodDetailData already
                // created a GoodSpecSelectResult for such products.
                if (mGoodDetailBean.getGoods().getGoodSpecSelectResult().getSelectNum() == 0
                        ) {
                    ToastUtils.showShort(this, "请选择数量");
                    showSelectSpecDialog();
                    break;
                }
                // true means add only; the buy-now case below passes false so the cart response
                // leads on to nowBuy.
                addToCart(true);
                break;
            //立即购买
            case R.id.good_detail_now_buy:
                // Same checks as the cart case, so both buttons need a spec and a quantity before
                // any request is made.
                if (mGoodDetailBean.getFilter_spec().size() != 0) {
                    if (mGoodDetailBean.getGoods().getGoodSpecSelectResult() == null) {
                        ToastUtils.showShort(this, "请选择规格");
                        showSelectSpecDialog();
                        break;
                    } else if (TextUtils.isEmpty(mGoodDetailBean.getGoods().getGoodSpecSelectResult().getSpecId())) {
                        ToastUtils.showShort(this, "请选择规格");
                        showSelectSpecDialog();
                        break;
                    }
                }
                if (mGoodDetailBean.getGoods().getGoodSpecSelectResult().getSelectNum() == 0
                        ) {
                    ToastUtils.showShort(this, "请选择数量");
                    showSelectSpecDialog();
                    break;
                }
                addToCart(false);
                break;
            //拉起选择规格
            case R.id.good_detail_select_spec:
                showSelectSpecDialog();
                break;
        }
    }


    //一键分享：标题，链接地址，文本，图片地址，评论
    public void share(String title,String titleUrl,String text, String imageUrl,String comment){
        // The link is used three times, as title link, share URL and site URL, and the site name
        // comes from the app_name string.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        //链接地址
        oks.setTitleUrl(titleUrl);
        //分享的文本
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(titleUrl);
        oks.setComment(comment);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(titleUrl);
        // All three callbacks are empty, so share success, failure and cancel leave the page
        // unchanged.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
        //启动分享
        oks.show(this);
    }

    //选择规格的dialog
    private void showSelectSpecDialog() {
        // Must run before the dialog is built so the goods object handed to it carries the spec
        // key list and the price map.
        rebuildGoods();
        // A fresh dialog is built on every call from the same goods object, so its selection
        // result carries across openings.
        mSpecDialog = new SelectSpecDialog(GoodDetailActivity.this, mGoodDetailBean.getGoods(),
                mGoodDetailBean.getFilter_spec(), mDialogHasShowOnce)
                .builder();

        mSpecDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // On close, the spec row shows the selection tips with a prefix, or a prompt to
                // choose when the tips are empty.
                mTvSelectSpec.setText(TextUtils.isEmpty(mGoodDetailBean.getGoods()
                        .getGoodSpecSelectResult().getSelectedTips()) ? "请选择 颜色分类"
                        : "已选" + mGoodDetailBean.getGoods().getGoodSpecSelectResult().getSelectedTips());
            }
        });

        // The dialog's buttons go straight to addToCart, which repeats the spec, stock and
        // quantity checks because they skip the bottom-bar validation.
        mSpecDialog.setOnDialogClickListener(new SelectSpecDialog.OnDialogClickListener() {

            @Override
            public void clickAddToCart() {
                addToCart(true);
            }

            @Override
            public void clickToNowBuy() {
                addToCart(false);
            }
        });
        mSpecDialog.show();
        // Set after show, so only the very first dialog is built with false.
        mDialogHasShowOnce = true;
    }

    //设置粘性布局的偏移量和滚动监听
    private void initStickyNavLayout() {
        mStickyNavLayout.setIsStickNav(true);
        // The stick offset is the dip value of 400 px on this device, as returned by
        // SizeUtils.px2dip.
        mStickyNavLayout.setStickOffset(SizeUtils.px2dip(this, 400));
        mStickyNavLayout.updateTopViews();
        //设置滚动监听，动态改变标题栏透明度
        mStickyNavLayout.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void isStick(boolean isStick) {

            }

            @Override
            public void scrollPercent(float percent) {
                // At zero or negative scroll the title bar is fully transparent and shows the
                // themed return icon, so it stands out over the banner.
                if (percent <= 0) {
                    iv_return.setImageResource(R.mipmap.icon_return_theme);
                    mRlTitleBar.setBackgroundColor(Color.argb(0, 248, 26, 62));
                    return;
                }
                // In between, alpha grows linearly with the scroll: percent 0.4 gives 255 × 0.4 =
                // 102, truncated to int.
                if (percent > 0 && percent < 1) {
                    float alpha = 255 * percent;
                    iv_return.setImageResource(R.mipmap.icon_return);
                    mRlTitleBar.setBackgroundColor(Color.argb((int) alpha, 248, 26, 62));
                    return;
                }
                // At percent 1 or more the bar is fully opaque with the same red.
                iv_return.setImageResource(R.mipmap.icon_return);
                mRlTitleBar.setBackgroundColor(Color.argb(255, 248, 26, 62));
            }
        });
    }

    //初始化图片轮播
    private void initBanner(final List<GoodImage> bannerList) {
        // A single image gives no auto-scroll, no indicator and no swiping; two or more turn all
        // three on.
        isTurning = bannerList.size() > 1;
        mBannerList = new ArrayList<>();
        for (GoodImage goodImage : bannerList) {
            // Only the image URLs are handed to the banner; the full GoodImage list is kept for
            // the click handler.
            mBannerList.add(goodImage.getImage_url());
        }
        mConvenientBanner.setPages(new CBViewHolderCreator<BannerImageViewHolder>() {
            @Override
            public BannerImageViewHolder createHolder() {
                return new BannerImageViewHolder();
            }
        }, mBannerList)
                .setPageIndicator(new int[]{R.mipmap.icon_page_indicator, R.mipmap.icon_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap shows the tapped image's id in a toast, looked up by position in the
                // original list.
                ToastUtils.showShort(GoodDetailActivity.this, bannerList.get(position).getImg_id() + "");
            }
        });
        if (isTurning) {
            // Avoids restarting the timer when the banner is already turning, for example on a
            // second load.
            if (!mConvenientBanner.isTurning()) {
                mConvenientBanner.startTurning(mTurnCycle);
            }
            mConvenientBanner.setPointViewVisible(true);
        } else {
            mConvenientBanner.stopTurning();
            mConvenientBanner.setPointViewVisible(false);
            mConvenientBanner.setManualPageable(false);//禁止滑动
        }
    }

    //设置商品信息
    private void initGoodDetail(GoodInfo goodInfo) {
        mTextList.get(0).setText(goodInfo.getGoods_name());
        mTextList.get(1).setText("￥" + goodInfo.getShop_price());
        mTextList.get(2).setText("已销" + goodInfo.getSales_sum() + "笔");
        // Double.parseDouble throws on a null or non-numeric shipping price, so the server must
        // send a number string.
        double expressFee = Double.parseDouble(goodInfo.getShipping_price());
        // Zero gives the free-shipping text; for example 8.5 gives the prefix followed by "8.5元".
        SpannableString spannableString = new SpannableString("快递:" + (expressFee == 0 ? "免邮" : expressFee + "元"));
        if (expressFee > 0) {
            // Index 3 is the length of the three-character "快递:" prefix, so only the fee part
            // takes the theme color and free shipping stays uncolored.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 3,
                    spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvExpressFee.setText(spannableString);
    }

    //初始化ViewPager的布局
    private void initViewPager(GoodDetailBean goodDetailBean) {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The first argument is a page type code, 0x01 to 0x03, matching the tab titles: rich-text
        // content, attribute parameters and store recommendations.
        mAdapter.addFragment(new GoodRecyclerViewFragment(0x01, goodDetailBean.getGoods().getGoods_content()), mTitles[0]);
        mAdapter.addFragment(new GoodRecyclerViewFragment(0x02, goodDetailBean.getGoods_attribute(),
                goodDetailBean.getGoods_attr_list()), mTitles[1]);
        mAdapter.addFragment(new GoodRecyclerViewFragment(0x03, goodDetailBean.getStore_recommend()), mTitles[2]);
        // With a limit equal to the page count, all three fragments are kept alive when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(mAdapter);
        // Tab labels come from the adapter's page titles, so they follow the order fragments were
        // added in.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    //刷新布局
    @Override
    public void onRefresh() {
        mPresenter.loadGoodDetailData(this, mGoodId);
    }

    //将请求回来的商品信息设置到相应得布局和控件中
    @Override
    public void addGoodDetailData(GoodDetailBean goodDetailBean) {
        // Replaces the shared bean that every click handler and rebuildGoods read from.
        this.mGoodDetailBean = goodDetailBean;

        mIsCollect = goodDetailBean.getGoods().getIs_collect();

        // Products without spec filters never need the dialog, so an empty selection result is
        // created here and given the goods' stock count, so addToCart's stock check works.
        if (goodDetailBean.getFilter_spec().size() == 0) {
            if (mGoodDetailBean.getGoods().getGoodSpecSelectResult() == null)
                mGoodDetailBean.getGoods().setGoodSpecSelectResult(new GoodSpecSelectResult());
            mGoodDetailBean.getGoods().getGoodSpecSelectResult().setStoreCount(mGoodDetailBean.getGoods().getStore_count());
        }

        // Views are filled in this order and then revealed, so the page stays hidden until every
        // part has been populated.
        updateCollectStatus();
        initStickyNavLayout();
        initBanner(goodDetailBean.getGoods_images_list());
        initGoodDetail(goodDetailBean.getGoods());
        initViewPager(goodDetailBean);
        mStickyNavLayout.setVisibility(View.VISIBLE);
        mRlTitleBar.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
        // After data arrives the swipe gesture is turned off, so the page can't be pulled to
        // reload again.
        mRefresh.setEnabled(false);
    }

    //规格未初始化，请求回来的数据格式有点乱，需要规整一下
    private void rebuildGoods() {
        // Runs at most once per activity because of mHasRebuildOnce; later dialog openings reuse
        // the lists built here.
        if (!mHasRebuildOnce) {
            List<GoodSpecKeyList> mSpecList = new ArrayList<>();
            // Turns the filter_spec map into one GoodSpecKeyList per spec name, in the map's key
            // iteration order, each holding that name's option list.
            for (String key : mGoodDetailBean.getFilter_spec().keySet()) {
                GoodSpecKeyList goodSpec = new GoodSpecKeyList();
                goodSpec.setSpecName(key);
                goodSpec.setSpecList(mGoodDetailBean.getFilter_spec().get(key));
                mSpecList.add(goodSpec);
            }
            Gson gson = new Gson();
            // spec_goods_price arrives as a JSON object string; Gson parses it into a map from
            // string keys to GoodSpecMatchInfo, which is stored on the goods.
            Map<String, GoodSpecMatchInfo> map = gson.fromJson(mGoodDetailBean.getSpec_goods_price(),
                    new TypeToken<Map<String, GoodSpecMatchInfo>>() {
                    }.getType());
            mGoodDetailBean.getGoods().setGoodSpecPrice(map);
            mGoodDetailBean.getGoods().setGoodSpecKeyList(mSpecList);
            mHasRebuildOnce = true;
        }
    }

    //根据是否收藏更新底部收藏的标志
    private void updateCollectStatus() {
        // Only 1 shows the filled star in theme color; any other value shows the outline star in
        // light gray.
        if (mIsCollect == 1) {
            mTvCollect.setText("已收藏");
            mTvCollect.setTextColor(getResources().getColor(R.color.theme_color));
            Drawable redStar = getResources().getDrawable(R.mipmap.icon_favon_fill);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first or the icon would not be drawn at its size.
            redStar.setBounds(0, 0, redStar.getMinimumWidth(), redStar.getMinimumHeight());
            mTvCollect.setCompoundDrawables(null, redStar, null, null);
        } else {
            mTvCollect.setText("收藏");
            mTvCollect.setTextColor(getResources().getColor(R.color.light_gray));
            Drawable redStar = getResources().getDrawable(R.mipmap.icon_favor);
            redStar.setBounds(0, 0, redStar.getMinimumWidth(), redStar.getMinimumHeight());
            mTvCollect.setCompoundDrawables(null, redStar, null, null);
        }
    }

    /**
     * Called by the presenter around each load to show and hide the refresh spinner.
     */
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
    protected void onResume() {
        super.onResume();
        // Restarts auto-scroll only for multi-image banners that stopped in onPause; single-image
        // banners stay still.
        if (!mConvenientBanner.isTurning() && isTurning) {
            mConvenientBanner.startTurning(mTurnCycle);
        }
        //友盟统计
        MobclickAgent.onResume(GoodDetailActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps the banner timer from running while the page is not in the
        // foreground.
        mConvenientBanner.stopTurning();

        MobclickAgent.onPause(this);
    }

    //加入收藏和取消收藏
    private void collectGood() {
        // The loading dialog opens before the request, and every callback branch below dismisses
        // it.
        LoadingDialog.show(GoodDetailActivity.this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dimiss();
                ToastUtils.showShort(getBaseContext(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // The reply is parsed only for its success flag and message; no result body is
                    // used.
                    JsonModel<JsonModel> mJsonModel = JsonModel.fromJson(response, JsonModel.class);
                    if (mJsonModel.isSuccess()) {
                        // The flag flips only when the server reports success, for example 0
                        // becomes 1 and the star turns filled; on failure the old state stays and
                        // only the server's message is shown.
                        mIsCollect = mIsCollect == 0 ? 1 : 0;
                        updateCollectStatus();
                    }
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), mJsonModel.getMsg());
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), getString(R.string.failure_str));
                }
            }
        };
        OkHttpUtils
                .post(GoodDetailActivity.this)
                .addParams("goods_id", mGoodId)
                .addParams("type", mIsCollect + "")
                .url("http://www.shop.example//index.php/Mobile/Goods/collect_goods")
                .build()
                .execute(mCallBack);
    }

    // 加入购物车 isSimpleAddToCart : true:仅加入购物车 ; false:点击立即购买，直接生成订单
    private void addToCart(final boolean isSimpleAddToCart) {
        // Repeats the spec check because the dialog's buttons call this method directly; here it
        // only toasts, without reopening the dialog.
        if (mGoodDetailBean.getFilter_spec().size() != 0) {

            if (mGoodDetailBean.getGoods().getGoodSpecSelectResult() == null) {
                ToastUtils.showShort(this, "请选择规格");
                return;
            } else if (TextUtils.isEmpty(mGoodDetailBean.getGoods().getGoodSpecSelectResult().getSpecId())) {
                ToastUtils.showShort(this, "请选择规格");
                return;
            }
        }
        // Stock is checked before quantity, so an out-of-stock spec reports no stock even when no
        // quantity has been chosen.
        if (mGoodDetailBean.getGoods().getGoodSpecSelectResult().getStoreCount() == 0) {
            ToastUtils.showShort(this, "暂无库存");
        } else if (mGoodDetailBean.getGoods().getGoodSpecSelectResult().getSelectNum() == 0) {
            ToastUtils.showShort(this, "请选择数量");
        } else {
            // Dismissed in each callback branch, except buy-now success, where the dialog stays up
            // until nowBuy's request finishes.
            LoadingDialog.show(GoodDetailActivity.this);
            StringCallback mCallBack = new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), getString(R.string.no_network_str));
                }

                @Override
                public void onResponse(String response, int id) {
                    if (!TextUtils.isEmpty(response)) {
                        JsonModel<AddCartResult> mJsonModel = JsonModel.fromJson(response, AddCartResult.class);
                        if (mJsonModel.isSuccess()) {
                            // Add-only ends with the server's message; buy-now passes the returned
                            // cart data on to nowBuy.
                            if (isSimpleAddToCart) {
                                LoadingDialog.dimiss();
                                ToastUtils.showShort(getBaseContext(), mJsonModel.getMsg());
                                Log.d("dev", "onResponse: 111"+mJsonModel.getMsg());
                            } else {
                                nowBuy(mJsonModel.getResult().getCart_id(), mJsonModel.getResult().getCart_count());
                                Log.d("dev", "onResponse: 222"+mJsonModel.getMsg());
                            }
                        } else {
                            LoadingDialog.dimiss();
                            ToastUtils.showShort(getBaseContext(), mJsonModel.getMsg());
                            Log.d("dev", "onResponse: 333"+mJsonModel.getMsg());
                        }
                    } else {
                        LoadingDialog.dimiss();
                        ToastUtils.showShort(getBaseContext(), getString(R.string.failure_str));

                    }
                }
            };
            // The base form carries the product id, the chosen quantity and a fixed module value
            // of "1".
            PostFormBuilder mBuilder = OkHttpUtils
                    .post(GoodDetailActivity.this)
                    .addParams("goods_id", "" + mGoodId)
                    .addParams("goods_num", "" + mGoodDetailBean.getGoods().getGoodSpecSelectResult().getSelectNum())
                    .addParams("module", "1");

            // Spec parameters are added only when a spec id was chosen; each named spec becomes
            // goods_spec[name] set to its selected id, for example a spec "Size" with id 12 gives
            // goods_spec[Size] = "12".
            if (!TextUtils.isEmpty(mGoodDetailBean.getGoods().getGoodSpecSelectResult().getSpecId())) {
                for (GoodSpecKeyList keyList : mGoodDetailBean.getGoods().getGoodSpecKeyList()) {
                    // Entries without a spec name are skipped, so no goods_spec[null] parameter is
                    // sent.
                    if (keyList.getSpecName() != null) {
                        mBuilder.addParams(MessageFormat.format("goods_spec[{0}]", keyList.getSpecName()), keyList.getSelectedId() + "");
                    }
                }
            }

            mBuilder.url("http://www.shop.example//index.php/Mobile/Cart/ajaxAddCart")
                    .build()
                    .execute(mCallBack);
        }
    }

    //点击立即购买
    private void nowBuy(int cartId, int goodsNum) {
        // Second step of buy-now: it posts the cart id produced by addToCart, and on success opens
        // the order confirmation page.
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dimiss();
                ToastUtils.showShort(getBaseContext(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<AddCartResult> mJsonModel = JsonModel.fromJson(response, AddCartResult.class);
                    if (mJsonModel.isSuccess()) {
                        LoadingDialog.dimiss();
                        // The confirmation page receives the cart id from this reply, not the one
                        // passed in.
                        startActivity(new Intent(GoodDetailActivity.this, GoodConfirmActivity.class).putExtra("cartId", mJsonModel.getResult().getCart_id()));
                    } else {
                        LoadingDialog.dimiss();
                        ToastUtils.showShort(getBaseContext(), mJsonModel.getMsg());
                    }
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), getString(R.string.failure_str));
                }
            }
        };
        OkHttpUtils
                .post(GoodDetailActivity.this)
                .addParams("cart_id", cartId + "")
                .addParams("goods_num", mGoodDetailBean.getGoods().getGoodSpecSelectResult().getSelectNum() + "")
                .url("http://www.shop.example//index.php/Mobile/Cart/nowBuy")
                .build()
                .execute(mCallBack);
    }


}
