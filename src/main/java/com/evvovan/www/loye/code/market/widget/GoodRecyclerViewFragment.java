/*
 * Shows one product-detail section in a single RecyclerView: an HTML page in a WebView, a list of
 * attribute label/value rows, or a two-column grid of recommended goods with click-through. The
 * constructors store their data in the arguments Bundle. onCreateView binds the view, reads those
 * arguments back, marks the view as prepared and calls lazyLoad. lazyLoad computes the padding and
 * then calls initView, which picks the builder by titleId and marks the view as loaded. onResume
 * and onPause report page start and end to the MobclickAgent analytics.
 */
package com.evvovan.www.loye.code.market.widget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.market.bean.GoodAttr;
import com.evvovan.www.loye.code.market.bean.StoreRecommend;
import com.evvovan.www.loye.utils.HtmlUtils;
import com.evvovan.www.loye.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Which section is built depends on the constructor used: titleId 1 needs htmlData, 2 needs the
 * attribute map and list, 3 needs the recommend list. They are kept in the arguments Bundle and
 * read when the view is created. The other data fields stay null.
 */
@SuppressLint("ValidFragment")
public class GoodRecyclerViewFragment extends LazyFragment {

    @BindView(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecyclerView;

    /**
     * Set true in onCreateView once the RecyclerView is bound, so lazyLoad cannot touch views
     * before they exist.
     */
    private boolean mIsPrepare;
    /**
     * Reset to false for every new view and set true by initView, so each created view builds its
     * adapter exactly once.
     */
    private boolean mHasLoadOnce;
    /**
     * Filled only by initStoreRecommend and used to size grid images.
     */
    private int mScreenWidth = 0;
    /**
     * Pixel width of 10dp, computed in lazyLoad before initView runs, and used as the left margin
     * of right-column grid items.
     */
    private int mPadding;

    private int mTitleId;     // 标识
    private String mHtmlData;   // 商品详情数据
    private List<StoreRecommend> mRecommendList;
    private Map<Integer, String> mGoodsAttrMap; // 商品属性映射
    private List<GoodAttr> mGoodsAttrList;  // 商品参数

    /**
     * The framework recreates fragments through this no-argument constructor and restores the
     * saved arguments Bundle, so onCreateView can still read the data.
     */
    public GoodRecyclerViewFragment() {
    }

    public GoodRecyclerViewFragment(int titleId, String htmlData) {
        Bundle args = new Bundle();
        args.putInt("titleId", titleId);
        args.putString("htmlData", htmlData);
        setArguments(args);
    }

    public GoodRecyclerViewFragment(int titleId, List<StoreRecommend> recommendList) {
        Bundle args = new Bundle();
        args.putInt("titleId", titleId);
        // The cast needs the list's runtime class to implement Serializable, as ArrayList does;
        // otherwise it throws ClassCastException.
        args.putSerializable("recommendList", (Serializable) recommendList);
        setArguments(args);
    }

    public GoodRecyclerViewFragment(int titleId, Map<Integer, String> goodsAttrMap, List<GoodAttr> goodsAttrList) {
        Bundle args = new Bundle();
        args.putInt("titleId", titleId);
        args.putSerializable("goodsAttrMap", (Serializable) goodsAttrMap);
        args.putSerializable("goodsAttrList", (Serializable) goodsAttrList);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview, null);
        ButterKnife.bind(this, view);
        mTitleId = getArguments().getInt("titleId");
        mHtmlData = getArguments().getString("htmlData");
        mRecommendList = (List<StoreRecommend>) getArguments().getSerializable("recommendList");
        mGoodsAttrMap = (Map<Integer, String>) getArguments().getSerializable("goodsAttrMap");
        mGoodsAttrList = (List<GoodAttr>) getArguments().getSerializable("goodsAttrList");
        mIsPrepare = true;
        // Cleared for each new view so a recreated view builds its content again instead of
        // staying empty.
        mHasLoadOnce = false;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Builds only when the page is visible and the view is bound, and only once per view. Later
        // visibility changes return here without rebuilding the adapter.
        if (!isVisible || !mIsPrepare || mHasLoadOnce) {
            return;
        }
        // Converts 10dp to pixels for the current display; on a density of 3.0 this gives 30
        // pixels.
        this.mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.getResources().getDisplayMetrics());

        initView();
    }

    @Override
    protected void initView() {
        // Any titleId other than 1, 2 or 3 builds nothing, yet mHasLoadOnce is still set below, so
        // lazyLoad will not retry.
        switch (mTitleId) {
            case 1:
                initImageText();
                break;
            case 2:
                initGoodParameter();
                break;
            case 3:
                initStoreRecommend();
                break;
        }

        mHasLoadOnce = true;
    }

    // 图文详情
    private void initImageText() {
        // The adapter takes a list, so the single HTML string is wrapped as a one-item list,
        // giving exactly one WebView row.
        List<String> mImageTextList = new ArrayList<>();
        mImageTextList.add(mHtmlData);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        CommonBaseAdapter<String> mInfoAdapter = new CommonBaseAdapter<String>(getActivity(), mImageTextList, false) {
            @Override
            protected void convert(ViewHolder holder, String data) {
                WebView mWebView = holder.getView(R.id.item_good_image_text_webView);
                mWebView.getSettings().setJavaScriptEnabled(true); //可用JS
                String BASE_PATH = "http://www.shop.example/";

                // The HTML goes through HtmlUtils.getNewContent before loading; relative resource
                // URLs in it resolve against BASE_PATH.
                mWebView.loadDataWithBaseURL(BASE_PATH, HtmlUtils.getNewContent(data), "text/html", "utf-8", null);//这种写法可以正确解码
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_good_image_text;
            }
        };
        mRecyclerView.setAdapter(mInfoAdapter);
    }

    // 商品参数
    private void initGoodParameter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        CommonBaseAdapter<GoodAttr> mInfoAdapter = new CommonBaseAdapter<GoodAttr>(getActivity(), mGoodsAttrList, false) {
            @Override
            protected void convert(ViewHolder holder, GoodAttr data) {
                // The label comes from the map by attribute id; an id missing from the map yields
                // the text "null:" through string concatenation.
                holder.setText(R.id.item_good_parameter_key, mGoodsAttrMap.get(data.getAttr_id()) + ":");
                holder.setText(R.id.item_good_parameter_value, data.getAttr_value());

                LinearLayout linearLayout = holder.getView(R.id.item_good_parameter_linear);
                // Only the last row puts its 50-pixel left inset on the inner layout; the others
                // put it on the item root. With 3 attributes, positions 0 and 1 take the else
                // branch and position 2 takes this one. All paddings are raw pixels, not dp.
                if (holder.getAdapterPosition() + 1 == mGoodsAttrList.size()) {
                    linearLayout.setPadding(50, 30, 30, 30);
                } else {
                    holder.getConvertView().setPadding(50, 0, 0, 0);
                    linearLayout.setPadding(0, 30, 30, 30);
                }
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_good_parameter;
            }
        };
        mRecyclerView.setAdapter(mInfoAdapter);
    }

    // 同店推荐
    private void initStoreRecommend() {
        // Read when the grid is built, so every image cell is sized from the width at that moment.
        this.mScreenWidth = ScreenUtils.getScreenWidth(getActivity());

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        CommonBaseAdapter<StoreRecommend> mRecommendAdapter = new CommonBaseAdapter<StoreRecommend>(getActivity(), mRecommendList, true) {
            @Override
            protected void convert(ViewHolder holder, StoreRecommend data) {

                RelativeLayout mItem = holder.getView(R.id.item_good_list_relative);
                ImageView mImage = holder.getView(R.id.item_good_list_image);
                RelativeLayout.LayoutParams mImageParams = (RelativeLayout.LayoutParams) mImage.getLayoutParams();
                // Each image is square at half the screen width; a 1080-pixel screen gives 540 by
                // 540.
                mImageParams.width = mScreenWidth / 2;
                mImageParams.height = mImageParams.width;
                mImage.setLayoutParams(mImageParams);
                LinearLayout.LayoutParams mItemParams = (LinearLayout.LayoutParams) mItem.getLayoutParams();
                // In a two-span grid, odd positions are the right column and get the gap. Even
                // positions reset it to 0 because recycled holders keep the margin from an earlier
                // binding. For example, position 3 gets 30 pixels at density 3.0.
                if (holder.getAdapterPosition() % 2 != 0) {
                    mItemParams.leftMargin = mPadding;
                } else {
                    mItemParams.leftMargin = 0;
                }
                mItem.setLayoutParams(mItemParams);

                holder.setImageWithGlide(getActivity(), mImage, data.getOriginal_img());
                holder.setText(R.id.item_good_list_name, data.getGoods_name());
                holder.setText(R.id.item_good_list_price, data.getShop_price());
                holder.setText(R.id.item_good_list_salesNum, data.getSales_sum() + "人已付款");
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_good_list;
            }
        };
        mRecommendAdapter.setOnItemClickListener(new OnItemClickListener<StoreRecommend>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, StoreRecommend data, int position) {
                // The goods id is sent as a String extra under "goodId" through concatenation with
                // an empty string.
                getActivity().startActivity(new Intent(getActivity(), GoodDetailActivity.class).putExtra("goodId", "" + data.getGoods_id()));
            }
        });
        mRecyclerView.setAdapter(mRecommendAdapter);
    }

    /**************************************友盟统计start*****************************************/
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each stretch between resume and pause counts as one
        // page visit under this name.
        MobclickAgent.onPageStart("GoodRecyclerViewFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoodRecyclerViewFragment");
    }
    /**************************************友盟统计end*****************************************/

}
