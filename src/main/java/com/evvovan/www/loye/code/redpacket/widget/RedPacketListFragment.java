/*
 * Shows one type of red packet coupon as a paged list with pull-to-refresh, and lets the user
 * claim a coupon from its row. Loading is lazy: once the view is bound and the page is visible, it
 * builds the list and calls onRefresh, which asks RedPacketListPresenter for page 1. The presenter
 * answers through addRedPacketListData. That method replaces or appends rows, records the page
 * count and store names, and advances mPageIndex. The adapter's load-more callback calls
 * onLoadMore for the next page. Claiming a coupon posts its id directly over OkHttp and updates
 * the row in place when the claim succeeds.
 */
package com.evvovan.www.loye.code.redpacket.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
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
import com.evvovan.www.loye.code.nanny.bean.CouponBean;
import com.evvovan.www.loye.code.redpacket.bean.RedPacketBean;
import com.evvovan.www.loye.code.redpacket.presenter.RedPacketListPresenter;
import com.evvovan.www.loye.code.redpacket.view.RedPacketListView;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.DateUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.MathUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.evvovan.www.loye.view.RadiusBackgroundSpan;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class RedPacketListFragment extends LazyFragment implements RedPacketListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CommonBaseAdapter<CouponBean> mAdapter;

    /**
     * Next page to request. A refresh resets it to 1 and each successful response then adds one,
     * so after page n loads it holds n + 1.
     */
    private int mPageIndex = 1;

    /**
     * Page count from the last response. While it stays 1, onLoadMore requests nothing.
     */
    private int mTotalPages = 1;

    /**
     * Maps store id to store name. It is merged from each response's store_arr, and convert reads
     * it to name the store in a coupon's tip text.
     */
    private Map<String, String> mStoreArr = new HashMap<>();

    /**
     * True when the pending request is a refresh or the first load. It tells addRedPacketListData
     * to replace the list instead of appending to it.
     */
    private boolean mIsRefreshing;

    /**
     * Set once the view is inflated and bound, so lazyLoad waits until the views exist.
     */
    private boolean mIsPrepare;

    /**
     * Set after the first response is shown, so lazyLoad does not rebuild the list or load it
     * again.
     */
    private boolean mHasLoadOnce;

    /**
     * Coupon type sent to the server and used by convert to pick the row styling. Only 1 and 2 are
     * handled; any other value leaves the type-specific views as they are.
     */
    private int mType;

    private RedPacketListPresenter mPresenter;

    public RedPacketListFragment(int type){
        mType = type;
        mPresenter = new RedPacketListPresenter(this);
        // The type is also stored in the arguments so that onCreateView can read it back.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    public RedPacketListFragment(){
        this(0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swpie_recyclerview, null);
        ButterKnife.bind(this, view);
        // Read back from the arguments; this value replaces whatever the constructor set.
        mType = getArguments().getInt("type");
        mIsPrepare = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is visible, its views are bound and nothing has been shown yet.
        if (isVisible && mIsPrepare && !mHasLoadOnce) {
            initView();
        }
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // The first load goes through the refresh path, so page 1 replaces the list.
        onRefresh();
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonBaseAdapter<CouponBean>(getActivity(), null, true) {

            @Override
            protected void convert(final ViewHolder holder, final CouponBean data) {
                // The tip text starts with a two-character label and a space. The spans below
                // style only those two characters.
                StringBuffer buffer = new StringBuffer("乐券 ");
                buffer.append("仅限购买");
                // The store name is looked up in mStoreArr using the coupon's store id as a
                // string.
                buffer.append(mStoreArr.get(String.valueOf(data.getStore_id())))
                        .append("的大部分商品");
                TextView mTvTips = holder.getView(R.id.item_red_packet_tips);

                LinearLayout mPriceLayout = holder.getView(R.id.item_red_packet_price_layout);
                TextView mTvPrice = holder.getView(R.id.item_red_packet_price);
                TextView mTvCondition = holder.getView(R.id.item_red_packet_condition);
                TextView mTvTime = holder.getView(R.id.item_red_packet_time);
                TextView mTvLeft = holder.getView(R.id.item_red_packet_left);
                ImageView mImgType = holder.getView(R.id.item_red_packet_type_image);
                TextView mTvClickReceive = holder.getView(R.id.item_red_packet_click_receive);

                ProgressBar mProgressBar = holder.getView(R.id.item_red_packet_progressBar);


                // For createnum 10 and send_num 3, the share left is (10 - 3) / 10 = 0.7.
                // keepDecimal with two places and ROUND_FLOOR keeps 0.7, and multiplying by 100
                // and rounding gives "70%". The cast to double stops the division from truncating
                // to 0.
                String leftPercent = (int) Math.round(MathUtils.keepDecimal((double) (data.getCreatenum() - data.getSend_num())
                        / data.getCreatenum(), 2, BigDecimal.ROUND_FLOOR) * 100.0) + "%";
                SpannableString spanString = new SpannableString(buffer.toString());
                // Characters 0 to 2 get a RadiusBackgroundSpan built from white, the theme color
                // and 10, plus a fixed 36 px text size.
                spanString.setSpan(new RadiusBackgroundSpan(getResources().getColor(R.color.white),
                        getResources().getColor(R.color.theme_color), 10), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new AbsoluteSizeSpan(36), 0, 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Already received is checked first, so a received coupon shows as received even
                // when none are left. Sold out is checked next. Only when neither applies is the
                // button enabled with a click handler.
                if (data.getIs_receive() == 1) {
                    mTvClickReceive.setText("已领取");
                    mTvClickReceive.setEnabled(false);
                    mTvClickReceive.setTextColor(getResources().getColor(R.color.light_gray));
                    mTvClickReceive.setBackgroundResource(R.drawable.red_packet_receive_bg);
                } else {
                    if (data.getCreatenum() == data.getSend_num()) {
                        mTvClickReceive.setText("已领完");
                        mTvClickReceive.setEnabled(false);
                        mTvClickReceive.setTextColor(getResources().getColor(R.color.light_gray));
                        mTvClickReceive.setBackgroundResource(R.drawable.red_packet_receive_bg);
                    } else {
                        mTvClickReceive.setText("立即领取");
                        mTvClickReceive.setEnabled(true);
                        mTvClickReceive.setTextColor(getResources().getColor(R.color.theme_color));
                        mTvClickReceive.setBackgroundResource(R.drawable.red_packet_unreceive_bg);
                        mTvClickReceive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read when the user clicks, so it is the row's
                                // current adapter index, not the index it had when bound.
                                receiveRedPacket(holder.getAdapterPosition(), data.getId());
                            }
                        });
                    }
                }

                switch (mType) {
                    case 1:
                        mPriceLayout.setBackgroundResource(R.mipmap.icon_full_cut_coupon_bg);
                        // Keeps the text before the decimal point: money "20.00" becomes "￥20".
                        // Type 1 cuts the condition the same way and shows it; type 2 hides it.
                        mTvPrice.setText("￥" + data.getMoney().substring(0, data.getMoney().indexOf(".")));
                        mTvCondition.setText("满" + data.getCondition().substring(0, data.getCondition().indexOf("."))
                                + "元可用");
                        mTvCondition.setVisibility(View.VISIBLE);
                        mTvTips.setText(spanString);
                        mTvTime.setText(DateUtils.timeStampToString(data.getUse_start_time(),
                                "yyyy.MM.dd") + "-" + DateUtils.timeStampToString(data.getUse_end_time(), "yyyy.MM.dd"));
                        mTvLeft.setText("剩余" + leftPercent);
                        mImgType.setImageResource(R.mipmap.icon_full_cut_unreceive);
                        // The bar fills with the coupons already given out, while the label shows
                        // the share that is left.
                        mProgressBar.setMax(data.getCreatenum());
                        mProgressBar.setProgress(data.getSend_num());
                        break;

                    case 2:
                        mPriceLayout.setBackgroundResource(R.mipmap.icon_cash_coupon_bg);
                        mTvPrice.setText("￥" + data.getMoney().substring(0, data.getMoney().indexOf(".")));
                        mTvTips.setText(spanString);
                        mTvCondition.setVisibility(View.GONE);
                        mTvTime.setText(DateUtils.timeStampToString(data.getUse_start_time(),
                                "yyyy.MM.dd") + "-" + DateUtils.timeStampToString(data.getUse_end_time(), "yyyy.MM.dd"));
                        mTvLeft.setText("剩余" + leftPercent);
                        mImgType.setImageResource(R.mipmap.icon_cash_unreceive);
                        mProgressBar.setMax(data.getCreatenum());
                        mProgressBar.setProgress(data.getSend_num());
                        break;
                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_red_packet_list;
            }
        };
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * SwipeRefreshView的下拉刷新
     */
    @Override
    public void onRefresh() {
        // Always requests page 1 and marks the load as a refresh. The presenter shows the spinner
        // for page 1.
        mIsRefreshing = true;
        mPresenter.loadRedPacketListData(getActivity(), mType, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Skips when there is only one page or when mPageIndex has already passed the last page.
        // With 3 pages: after the refresh it holds 2, loads of pages 2 and 3 follow, then it holds
        // 4 and nothing more is requested.
        if (mTotalPages != 1) {
            if (mPageIndex <= mTotalPages) {
                mIsRefreshing = false;
                mPresenter.loadRedPacketListData(getActivity(), mType, mPageIndex);
            }
        }
    }

    @Override
    public void addRedPacketListData(JsonModel<RedPacketBean> jsonModel) {
        // A response that arrives after the fragment has left its activity is ignored.
        if (getActivity() != null) {
            if (mIsRefreshing) {
                // Resetting here means the increment below leaves the index at 2 after any
                // refresh, no matter how many pages were loaded before.
                mPageIndex = 1;
                Log.d("RedPacket", "addRedPacketListData: " + jsonModel.getResult().getCoupon_list());

                // An empty first page clears the rows and shows the empty-data layout.
                if (jsonModel.getResult().getCoupon_list().size() == 0) {
                    mAdapter.clearAllData();
                    mAdapter.setEmptyView(Util.inflate(getActivity(),
                            R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false));
                } else {
                    // The loading footer is set again because it is removed below once the last
                    // page is reached.
                    mAdapter.setLoadingView(R.layout.item_default_loading);
                    mAdapter.setNewData(jsonModel.getResult().getCoupon_list());
                }
            } else if (jsonModel.getResult() != null && jsonModel.getResult().getCoupon_list().size() != 0) {
                // Later pages are appended only when they contain coupons.
                mAdapter.setLoadMoreData(jsonModel.getResult().getCoupon_list());
            }

            if (jsonModel.getResult() != null && jsonModel.getResult().getStore_arr() != null) {
                // New names are merged in, so stores from earlier pages stay available for rows
                // already shown.
                mStoreArr.putAll(jsonModel.getResult().getStore_arr());
            }

            // Once this page is counted, going past the total removes the footer, so no further
            // loads are offered.
            mTotalPages = jsonModel.getTotal_page();
            mPageIndex += 1;
            if (mPageIndex > mTotalPages) {
                mAdapter.removeFooterView();
            }
            mHasLoadOnce = true;
        }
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
        ToastUtils.showShort(getActivity(), errorStr);
    }

    /**
     * 领取红包
     *
     * @param packetId
     */
    private void receiveRedPacket(final int position, int packetId) {
        // The dialog is dismissed on every callback path: network error, empty response, and
        // parsed response. One that comes after the fragment has left its activity is dropped.
        LoadingDialog.show(getActivity());
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    if (jsonModel.isSuccess()) {
                        // On success the clicked row is marked received and its sent count goes up
                        // by one. notifyDataSetChanged then rebinds it, so the button, percentage
                        // and bar update without a reload.
                        mAdapter.getAllData().get(position).setIs_receive(1);
                        mAdapter.getAllData().get(position).setSend_num(mAdapter.getAllData().get(position).getSend_num() + 1);
                        mAdapter.notifyDataSetChanged();
                    }
                    LoadingDialog.dimiss();
                    // The server's message is shown whether or not the claim succeeded.
                    ToastUtils.showShort(getActivity(), jsonModel.getMsg());
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), getString(R.string.failure_str));

                }
            }
        };

        // Posts the coupon id as the id form field, with the callback above handling the result.
        OkHttpUtils.post(getActivity()).addParams("id", packetId + "")
                .url("http://app.example//index.php/Mobile/Activity/get_coupon")
                .build()
                .execute(mCallBack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page start and end to Umeng under the fixed name RedPacketListFragment, the same
        // for both tabs.
        MobclickAgent.onPageStart("RedPacketListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RedPacketListFragment");
    }
}
