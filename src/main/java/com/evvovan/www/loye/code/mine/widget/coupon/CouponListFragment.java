/*
 * Shows one tab of the user's coupons in a swipe-to-refresh list, filtered by a type value kept in
 * the fragment arguments. Once the view is bound and the base class reports it visible, initView
 * builds the adapter and either shows a list handed over by the host CouponActivity or posts a
 * paged request. Responses pass through onSuccess or onFailure into addCouponListData, which
 * replaces the list on refresh or appends on load-more. It uses mIsRefreshing, mPageIndex and
 * mTotalPages as shared paging state. Tapping a row's action button either returns the coupon to
 * the host or opens its store's detail screen.
 */
package com.evvovan.www.loye.code.mine.widget.coupon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.market.widget.BusinessDetailActivity;
import com.evvovan.www.loye.code.mine.bean.CouponListBean;
import com.evvovan.www.loye.code.nanny.bean.CouponBean;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.DateUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.evvovan.www.loye.view.RadiusBackgroundSpan;
import com.umeng.analytics.MobclickAgent;

import okhttp3.Call;

/**
 * @function 优惠券列表
 */
@SuppressLint("ValidFragment")
public class CouponListFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CommonBaseAdapter<CouponBean> mAdapter;

    /**
     * Coupon status shown by this tab; per the switch in convert, 0 is unused, 1 used and 2
     * expired, and it is also sent as the request's type parameter.
     */
    private int mType;
    /**
     * Next page to request; a refresh response resets it to 1 and every applied response then
     * advances it, so after the first page it is 2.
     */
    private int mPageIndex = 1;
    /**
     * Page count from the last response's total_page; starting at 1 keeps onLoadMore idle until
     * the server reports more than one page.
     */
    private int mTotalPages = 1;

    private boolean mHasLoadOnce;       // 是否加载过数据
    private boolean mIsPrepare;         // 是否准备就绪
    /**
     * True for a request started by onRefresh, false for one from onLoadMore; addCouponListData
     * reads it to decide between replacing and appending.
     */
    private boolean mIsRefreshing;

    /**
     * Stores the type both in the field and in the arguments bundle; the lint suppression on the
     * class allows this non-default constructor.
     */
    public CouponListFragment(int type) {
        mType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * No-argument form used when the fragment is rebuilt; it defaults to type 0, and onCreateView
     * then takes the type from whatever arguments the fragment holds.
     */
    public CouponListFragment() {
        this(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swpie_recyclerview, null);
        ButterKnife.bind(this, view);
        // Reads the type from the arguments rather than the field, so a fragment rebuilt through
        // the no-argument constructor still shows its own tab once its saved arguments are
        // restored.
        mType = getArguments().getInt("type");
        // Marks the views as bound before calling lazyLoad, since initView touches mRefresh and
        // mRecyclerView.
        mIsPrepare = true;

        lazyLoad();

        return view;
    }

    /**
     * Runs initView only when the view is bound, the isVisible flag from the base class is set and
     * no response has been applied yet; mHasLoadOnce is set only in addCouponListData.
     */
    @Override
    protected void lazyLoad() {
        // 懒加载
        if (isVisible && mIsPrepare && !mHasLoadOnce) {
            initView();
        }
    }

    @Override
    protected void initView() {
        // 初始化RecyclerView
        initRecyclerView();
        // The host must be a CouponActivity. In return mode the unused tab shows the coupons the
        // host already holds, with no network request; every other case starts with a page-1
        // refresh.
        if (mType == 0 && ((CouponActivity) getActivity()).getIsReturn()) { // 可返回且为可使用时
            mAdapter.setNewData(((CouponActivity) getActivity()).getCouponList());
        } else { // 初始化数据
            onRefresh();
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // 刷新设置
        mRefresh.setOnRefreshListener(this);
        // 列表设置
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row is bound by convert: it fills the tip, date range and price, wires the action
        // button, then styles the row by coupon kind (getType) crossed with this tab's mType;
        // kinds other than 1 or 2 and unknown tabs keep only the common fields.
        mAdapter = new CommonBaseAdapter<CouponBean>(getActivity(), null, true) {
            @Override
            protected void convert(ViewHolder holder, final CouponBean data) {

                // Builds tip text of '乐券 仅限购买' followed by the store name and '的大部分商品'; the span
                // ranges below cover its first two characters, the label.
                StringBuffer buffer = new StringBuffer("乐券 ");
                buffer.append("仅限购买");
                buffer.append(data.getStore_name());
                buffer.append("的大部分商品");

                TextView mTvTips = holder.getView(R.id.item_red_packet_tips);       // 提示
                LinearLayout mPriceLayout = holder.getView(R.id.item_red_packet_price_layout);
                TextView mTvPrice = holder.getView(R.id.item_red_packet_price);     // 价格
                TextView mTvCondition = holder.getView(R.id.item_red_packet_condition); // 条件
                TextView mTvTime = holder.getView(R.id.item_red_packet_time);       // 时间
                TextView mTvLeft = holder.getView(R.id.item_red_packet_left);       // 剩余数量
                ImageView mImgType = holder.getView(R.id.item_red_packet_type_image);   // 类型图标
                TextView mTvClickReceive = holder.getView(R.id.item_red_packet_click_receive);   // 点击使用
                ProgressBar mProgressBar = holder.getView(R.id.item_red_packet_progressBar); // 进度条
                ImageView mImgHaveUsed = holder.getView(R.id.item_red_packet_have_used);    // 已使用

                SpannableString spanString = new SpannableString(buffer.toString());

                // 重置其余View的显示
                mTvLeft.setVisibility(View.INVISIBLE);
                // The quantity and progress views are not used for this list, so each bind hides
                // them while keeping their space.
                mProgressBar.setVisibility(View.INVISIBLE);

                // 有效期与价格
                mTvTime.setText(DateUtils.timeStampToString(data.getUse_start_time(), "yyyy.MM.dd") + "-" +
                        DateUtils.timeStampToString(data.getUse_end_time(), "yyyy.MM.dd"));
                // The date line formats the start and end timestamps as yyyy.MM.dd joined by '-'.
                // The price keeps only the part of the money string before its first point, so
                // '20.00' is shown as '￥20'; the string is expected to contain a point.
                mTvPrice.setText("￥" + data.getMoney().substring(0, data.getMoney().indexOf(".")));

                mTvClickReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same condition as initView: in return mode on the unused tab the tapped
                        // coupon is put into the result under 'coupon' and the host finishes with
                        // RESULT_OK.
                        if (mType == 0 && ((CouponActivity) getActivity()).getIsReturn()) {  //  返回
                            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("coupon", data));
                            getActivity().finish();
                        } else {
                            // 先进入店铺主页
                            if (data.getStore_id() != 0) {
                                // A non-zero store id opens the store detail screen, passing the
                                // id as a string extra built by concatenation.
                                Intent mIntent = new Intent();
                                mIntent.putExtra("storeId", "" + data.getStore_id());
                                mIntent.setClass(getActivity(), BusinessDetailActivity.class);
                                getActivity().startActivity(mIntent);
                            } else {
                                // Store id 0 is treated as a self-run coupon with no store page to
                                // open, so only a toast is shown.
                                ToastUtils.showShort(getActivity(), "自营商品优惠券");
                            }
                        }
                    }
                });

                // The outer switch is the coupon kind (1 full-reduction, 2 cash) and the inner
                // switch is the tab. Each of the six styled branches gives the first two tip
                // characters a rounded background span and a 36 px text size (2 * 18), using the
                // theme colour for unused coupons and dark grey otherwise.
                switch (data.getType()) {
                    case 1:     // 满减券
                        switch (mType) {
                            case 0:     // 未使用
                                spanString.setSpan(new RadiusBackgroundSpan(
                                                getResources().getColor(R.color.white),
                                                getResources().getColor(R.color.theme_color), 10),
                                        0,
                                        2,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spanString.setSpan(new AbsoluteSizeSpan(2 * 18), 0, 2,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTips.setText(spanString);
                                mPriceLayout.setBackgroundResource(R.mipmap.icon_full_cut_coupon_bg);
                                // The minimum spend uses the same cut at the first point, so a
                                // condition of '100.00' reads '满100元可用'.
                                mTvCondition.setText("满" + data.getCondition().substring(0,
                                        data.getCondition().indexOf(".")) + "元可用");
                                mTvCondition.setVisibility(View.VISIBLE);
                                mImgType.setImageResource(R.mipmap.icon_full_cut_unreceive);
                                mTvClickReceive.setText("立即使用");

                                break;
                            case 1:     // 已使用
                                spanString.setSpan(new RadiusBackgroundSpan(
                                                getResources().getColor(R.color.white),
                                                getResources().getColor(R.color.dark_gray), 10),
                                        0,
                                        2,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spanString.setSpan(new AbsoluteSizeSpan(2 * 18), 0, 2,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTips.setText(spanString);

                                mPriceLayout.setBackgroundResource(R.mipmap.icon_coupon_gray_bg);
                                mTvCondition.setText("满"
                                        + data.getCondition().substring(0, data.getCondition().indexOf("."))
                                        + "元可用");
                                mTvCondition.setVisibility(View.VISIBLE);
                                mImgType.setImageResource(R.mipmap.icon_full_cut_receive);
                                // Used coupons hide the action button and show the used stamp
                                // instead.
                                mTvClickReceive.setVisibility(View.GONE);
                                mImgHaveUsed.setVisibility(View.VISIBLE);

                                break;
                            case 2:     // 已失效
                                spanString.setSpan(new RadiusBackgroundSpan(
                                                getResources().getColor(R.color.white),
                                                getResources().getColor(R.color.dark_gray), 10),
                                        0,
                                        2,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spanString.setSpan(new AbsoluteSizeSpan(2 * 18), 0, 2,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTips.setText(spanString);

                                mPriceLayout.setBackgroundResource(R.mipmap.icon_coupon_gray_bg);
                                mTvCondition.setText("满" + data.getCondition().substring(0,
                                        data.getCondition().indexOf(".")) + "元可用");
                                mTvCondition.setVisibility(View.VISIBLE);
                                mImgType.setImageResource(R.mipmap.icon_full_cut_receive);
                                // Expired coupons keep the button but grey it out with a disabled
                                // label, grey text and a separate background drawable.
                                mTvClickReceive.setText("不可使用");
                                mTvClickReceive.setTextColor(getResources().getColor(R.color.dark_gray));
                                mTvClickReceive.setBackgroundResource(R.drawable.red_packet_receive_bg);

                                break;
                            default:
                                break;
                        }

                        break;
                    case 2:     // 现金券
                        switch (mType) {
                            case 0:     // 未使用
                                spanString.setSpan(new RadiusBackgroundSpan(
                                                getResources().getColor(R.color.white),
                                                getResources().getColor(R.color.theme_color), 10),
                                        0,
                                        2,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spanString.setSpan(new AbsoluteSizeSpan(2 * 18), 0, 2,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTips.setText(spanString);

                                mPriceLayout.setBackgroundResource(R.mipmap.icon_cash_coupon_bg);
                                // Cash coupons have no minimum spend, so the condition line is
                                // removed from the layout.
                                mTvCondition.setVisibility(View.GONE);
                                mImgType.setImageResource(R.mipmap.icon_cash_unreceive);
                                mTvClickReceive.setText("立即使用");

                                break;
                            case 1:     // 已使用
                                spanString.setSpan(new RadiusBackgroundSpan(
                                                getResources().getColor(R.color.white),
                                                getResources().getColor(R.color.dark_gray), 10),
                                        0,
                                        2,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spanString.setSpan(new AbsoluteSizeSpan(2 * 18), 0, 2,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTips.setText(spanString);

                                mPriceLayout.setBackgroundResource(R.mipmap.icon_coupon_gray_bg);
                                mTvCondition.setVisibility(View.GONE);
                                mImgType.setImageResource(R.mipmap.icon_cash_receive);
                                mTvClickReceive.setVisibility(View.GONE);
                                mImgHaveUsed.setVisibility(View.VISIBLE);

                                break;
                            case 2:     // 已失效
                                spanString.setSpan(new RadiusBackgroundSpan(
                                                getResources().getColor(R.color.white),
                                                getResources().getColor(R.color.dark_gray), 10),
                                        0,
                                        2,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                spanString.setSpan(new AbsoluteSizeSpan(2 * 18), 0, 2,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mTvTips.setText(spanString);

                                mPriceLayout.setBackgroundResource(R.mipmap.icon_coupon_gray_bg);
                                mTvCondition.setVisibility(View.GONE);
                                mImgType.setImageResource(R.mipmap.icon_cash_receive);
                                mTvClickReceive.setText("不可使用");   // 不可使用
                                mTvClickReceive.setTextColor(getResources().getColor(R.color.dark_gray));
                                mTvClickReceive.setBackgroundResource(R.drawable.red_packet_receive_bg);

                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_red_packet_list;
            }
        };
        // Sets the footer shown while more pages may exist; reaching the bottom calls onLoadMore
        // on this fragment.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);

    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Always asks for page 1 and flags the response as a replacement; mPageIndex itself is
        // reset only when that response arrives.
        mIsRefreshing = true;
        getCouponList(mType, 1);
    }

    // 上拉加载
    @Override
    public void onLoadMore(boolean isReload) {
        // Loads only when more than one page exists and the next page is within range. With 3
        // pages: after the refresh mPageIndex is 2, then 3, and after page 3 it becomes 4, which
        // stops further requests.
        if (mTotalPages != 1 && mPageIndex <= mTotalPages) {
            mIsRefreshing = false;
            getCouponList(mType, mPageIndex);
        }
    }

    /**
     * @param jsonModel
     * @function 优惠券列表数据
     */
    private void addCouponListData(JsonModel<CouponListBean> jsonModel) {

        // Responses can arrive after the fragment has left its activity; skipping them avoids
        // touching the adapter and inflating views without a context.
        if (getActivity() != null) {
            if (mIsRefreshing) {
                mPageIndex = 1;
                // 空数据视图
                if (jsonModel.getResult() == null || jsonModel.getResult().getCoupon_list().size() == 0) {
                    // An empty or missing result on refresh clears old rows and shows the
                    // empty-data layout, inflated against the list's parent without attaching.
                    mAdapter.clearAllData();
                    mAdapter.setEmptyView(Util.inflate(getActivity(), R.layout.layout_empty_data,
                            (ViewGroup) mRecyclerView.getParent(), false));
                } else {
                    // Reinstalls the loading footer, which may have been removed once an earlier
                    // response reached the last page.
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                    mAdapter.setNewData(jsonModel.getResult().getCoupon_list());
                }
            } else if (jsonModel.getResult() != null && jsonModel.getResult().getCoupon_list().size() != 0) {
                // On load-more, only non-empty pages are appended; an empty one still advances the
                // page counter below.
                mAdapter.setLoadMoreData(jsonModel.getResult().getCoupon_list());
            }

            // 加载数据的判断
            mTotalPages = jsonModel.getTotal_page();
            // Both paths advance the page after updating the total, so for a single-page result
            // mPageIndex becomes 2, exceeds 1 and the footer is removed.
            mPageIndex++;
            if (mPageIndex > mTotalPages) {
                mAdapter.removeFooterView();
            }

            // 标记已加载过数据
            mHasLoadOnce = true;
        }
    }

    /**
     * Shows the swipe layout's spinner; getCouponList calls it only for page-1 requests.
     */
    public void showProgress() {
        mRefresh.setRefreshing(true);
    }

    public void hideProgress() {
        mRefresh.setRefreshing(false);
    }

    /**
     * Shows the given message as a short toast.
     */
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(getActivity(), errorStr);
    }

    /**
     * Stops the spinner before applying data, whichever page the response was for.
     */
    private void onSuccess(JsonModel<CouponListBean> jsonModel) {
        hideProgress();
        addCouponListData(jsonModel);
    }

    private void onFailure(String errorStr) {
        hideProgress();
        showLoadFail(errorStr);
    }

    /**
     * @param type
     * @param pageIndex
     * @function 优惠券列表
     */
    private void getCouponList(int type, final int pageIndex) {

        // Only first-page requests, from a refresh or the initial load, show the pull-to-refresh
        // spinner; load-more relies on the list footer.
        if (pageIndex == 1) {
            showProgress();
        }

        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error after the fragment has detached is dropped, since getString
                // needs an attached context.
                if (getActivity() == null) {
                    return;
                }
                onFailure(getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body reports a generic failure string; a body whose JsonModel is not
                // successful reports the server's message.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<CouponListBean> jsonModel =
                            JsonModel.fromJson(response, CouponListBean.class);
                    if (jsonModel.isSuccess()) {
                        onSuccess(jsonModel);
                    } else {
                        onFailure(jsonModel.getMsg());
                    }
                } else {
                    onFailure(getString(R.string.failure_str));
                }
            }
        };

        // Posts the tab type as 'type' and the page as 'p', both as strings, to the coupon
        // endpoint, with the activity passed to the request builder.
        OkHttpUtils.post(getActivity())
                .addParams("type", "" + type)
                .addParams("p", "" + pageIndex)
                .url("http://app.example//index.php/Mobile/User/coupon")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        // Pairs with onPause to record time on this page under the fixed name 'CouponListFragment'
        // in the analytics library.
        super.onResume();
        // 友盟统计
        MobclickAgent.onPageStart("CouponListFragment");
    }

    @Override
    public void onPause() {
        // Ends the page record begun in onResume; the name must match for the two calls to pair.
        super.onPause();
        // 友盟统计
        MobclickAgent.onPageEnd("CouponListFragment");
    }

}
