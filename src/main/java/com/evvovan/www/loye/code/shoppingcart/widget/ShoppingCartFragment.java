/*
 * Shows the shopping cart as a fully expanded grouped list. It loads the cart from the server on
 * pull-to-refresh or on a "refreshCart" bus event, and sends checkout and delete requests back to
 * the server. Once the view is bound and visible, initView wires the adapter and calls onRefresh,
 * whose response replaces mListGoods and switches between the list and the empty view. The adapter
 * reports selection changes through onDataChange, which stores the selected-items string and total
 * in fields that toSettle later reads to build its form. deleteCart reports success only through
 * the listener given to setOnDeleteCartListener.
 */
package com.evvovan.www.loye.code.shoppingcart.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.market.widget.GoodConfirmActivity;
import com.evvovan.www.loye.code.nanny.bean.AddCartResult;
import com.evvovan.www.loye.code.shoppingcart.adapter.MyExpandableListAdapter;
import com.evvovan.www.loye.code.shoppingcart.dao.DBHelper;
import com.evvovan.www.loye.code.shoppingcart.entity.ShoppingCartBean;
import com.evvovan.www.loye.code.shoppingcart.listener.OnShoppingCartChangeListener;
import com.evvovan.www.loye.code.shoppingcart.listener.ShoppingCartBiz;
import com.evvovan.www.loye.code.shoppingcart.utils.ToastHelper;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.builder.PostFormBuilder;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 购物车页面
 *
 */

public class ShoppingCartFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.shopping_cart_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.ivSelectAll)
    ImageView ivSelectAll;
    @BindView(R.id.btnSettle)
    TextView btnSettle;
    @BindView(R.id.tvCountMoney)
    TextView tvCountMoney;
    @BindView(R.id.title_bar_title)
    TextView tvTitle;
    @BindView(R.id.shopping_cart_empty)
    RelativeLayout rlShoppingCartEmpty;
    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.shopping_cart_relative)
    RelativeLayout mRlLayout;

    private MyExpandableListAdapter adapter;
    private List<ShoppingCartBean> mListGoods = new ArrayList<>();
    /**
     * deleteCart calls deleteSuccess on this after a successful delete, so it needs to be set
     * before any delete is sent.
     */
    private OnDeleteCartListener mDeleteCartListener;
    /**
     * Written by onDataChange and parsed by toSettle as comma-separated "id-count" pairs; being
     * static, its value is shared by every instance of this fragment and outlives any one of them.
     */
    public static String mSelectResult;
    /**
     * Selected total as reported by the adapter, sent unchanged as total_fee when settling.
     */
    private String mTotalFee;
    private boolean mIsPrepare;
    private boolean mHasLoadOnce;
    /**
     * Sum of the selected quantities, rebuilt in toSettle and passed to the confirm screen as
     * totalNum.
     */
    private int mTotalNum;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, null);
        ButterKnife.bind(this, view);
        // Marks the bound views as ready; lazyLoad checks this flag so initView never runs before
        // binding.
        mIsPrepare = true;
        tvTitle.setText(getString(R.string.text_shopping_cart));
        // The guard stops a re-created view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Both conditions must hold, the fragment visible and its views bound; otherwise no
        // listener, adapter or request is set up yet.
        if (isVisible && mIsPrepare) {
            initView();
        }
    }

    @Override
    protected void initView() {
        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is enabled only when the list is empty or its first row is the
                // first visible one, so swiping down inside a scrolled list scrolls it instead of
                // reloading.
                boolean enable = totalItemCount == 0 || firstVisibleItem == 0;
                mRefresh.setEnabled(enable);
            }
        });
        // The cart layout stays hidden until a successful response makes it visible.
        mRlLayout.setVisibility(View.INVISIBLE);
        mRefresh.setOnRefreshListener(this);
        DBHelper.init(getContext());
        ToastHelper.getInstance().init(getContext());
        setAdapter();
        // Loads the cart at once instead of waiting for a pull gesture.
        onRefresh();
    }

    private void setAdapter() {
        adapter = new MyExpandableListAdapter(getActivity());
        adapter.setFragment(this);
        expandableListView.setAdapter(adapter);
        adapter.setOnShoppingCartChangeListener(new OnShoppingCartChangeListener() {
            @Override
            public void onDataChange(String selectCount, String selectMoney, String selectResult) {
                String countMoney = String.format(getResources().getString(R.string.count_money), selectMoney);
                tvCountMoney.setText(countMoney);
                // Both values are cached because toSettle builds its request from these fields
                // rather than asking the adapter.
                mSelectResult = selectResult;
                mTotalFee = selectMoney;
            }

            @Override
            public void onSelectItem(boolean isSelectedAll) {
                ShoppingCartBiz.checkItem(isSelectedAll, ivSelectAll);
            }

            @Override
            public void onToSettle() {
                toSettle();
            }
        });

        // Select-all and settle share the adapter's click handler and are wired only when the
        // adapter provides one.
        View.OnClickListener listener = adapter.getAdapterListener();
        if(listener != null)
        {
            ivSelectAll.setOnClickListener(adapter.getAdapterListener());
            btnSettle.setOnClickListener(adapter.getAdapterListener());
        }

        expandableListView.setGroupIndicator(null); //右侧的箭头不显示
        // Consuming every group click stops groups from collapsing, so the list stays as
        // expandAllGroup leaves it.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * 是否显示空view
     *
     * @param isEmpty
     */
    public void showEmpty(boolean isEmpty) {
        // Empty cart hides the list and the bottom bar and shows the empty layout; the else branch
        // reverses all three.
        if (isEmpty) {
            expandableListView.setVisibility(View.GONE);
            rlShoppingCartEmpty.setVisibility(View.VISIBLE);
            rlBottomBar.setVisibility(View.GONE);
        } else {
            expandableListView.setVisibility(View.VISIBLE);
            rlShoppingCartEmpty.setVisibility(View.GONE);
            rlBottomBar.setVisibility(View.VISIBLE);
        }
    }

    private void updateListView() {
        // The adapter gets the new list reference and redraws; groups start collapsed, so
        // expandAllGroup opens them afterwards.
        adapter.setList(mListGoods);
        adapter.notifyDataSetChanged();
        expandAllGroup();
    }

    /**
     * 展开所有组
     */
    private void expandAllGroup() {
        // Indexes follow mListGoods, the same list just handed to the adapter, so one expandGroup
        // call is made per group.
        for (int i = 0; i < mListGoods.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    public void onRefresh() {
        getShoppingCartData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so the bus no longer delivers to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String messageEvent) {
        // Any string event that contains "refreshCart" reloads the cart; other strings are
        // ignored.
        if (messageEvent.contains("refreshCart"))
            onRefresh();
    }

    /**
     * 获取购物车数据
     */
    private void getShoppingCartData() {
        // The spinner is shown here, and every callback path turns it off again.
        mRefresh.setRefreshing(true);
        StringCallback mCallBack = new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                mRefresh.setRefreshing(false);
                ToastUtils.showShort(getActivity(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                // Empty body gives a failure toast, a false success flag shows the server message,
                // and success with a null or empty list shows the empty view.
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<ShoppingCartBean> jsonModel = JsonModel.fromJson(response, ShoppingCartBean.class);
                    if (jsonModel.isSuccess()) {
                        if (jsonModel.getResult().getList() != null && jsonModel.getResult().getList().size() != 0) {
                            showEmpty(false);
                            // The old list object is emptied, then the field is pointed at the
                            // response list, which updateListView passes to the adapter.
                            mListGoods.clear();
                            mListGoods = jsonModel.getResult().getList();
                            ShoppingCartBiz.updateShopList(mListGoods);
                            updateListView();
                        } else {
                            showEmpty(true);
                        }
                        // After every successful load, empty or not, the select-all icon is reset
                        // to unchecked and the cart layout is revealed.
                        ivSelectAll.setImageResource(R.mipmap.icon_shopping_cart_uncheck);
                        mRlLayout.setVisibility(View.VISIBLE);
                        mHasLoadOnce = true;
                    } else {
                        ToastUtils.showShort(getActivity(), jsonModel.getMsg());
                    }
                } else {
                    ToastUtils.showShort(getActivity(), getString(R.string.failure_str));
                }
                // Stops the spinner for all response outcomes, including the toast branches.
                mRefresh.setRefreshing(false);
            }
        };

        OkHttpUtils.post(getActivity()).url("http://shop.example//index.php/Mobile/Cart/ajaxCartList").build().execute(mCallBack);
    }

    /**
     * 结算
     */
    public void toSettle() {
        // Every callback path dismisses this dialog before it shows a toast or navigates.
        LoadingDialog.show(getActivity());
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<AddCartResult> jsonModel = JsonModel.fromJson(response, AddCartResult.class);
                    if(jsonModel.isSuccess())
                    {
                        LoadingDialog.dimiss();
                        // On success the confirm screen opens flagged as coming from the cart,
                        // carrying the quantity sum from mTotalNum.
                        startActivity(new Intent(getActivity(),GoodConfirmActivity.class).putExtra("isFromCart",true).putExtra("totalNum",mTotalNum));
                    }else{
                        LoadingDialog.dimiss();
                        ToastUtils.showShort(getActivity(), jsonModel.getMsg());
                    }
                }else{
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), getString(R.string.failure_str));
                }
            }
        };

        PostFormBuilder builder = OkHttpUtils.post(getActivity());
        // Reset so quantities from an earlier settle are not counted again.
        mTotalNum = 0;
        //购物车选中id拼接
        String[] result = mSelectResult.split(",");
        for (int i = 0; i < result.length; i++) {
            builder.addParams(MessageFormat.format("cart_select[{0}]", result[i].split("-")[0]), "1");
            builder.addParams(MessageFormat.format("goods_num[{0}]",result[i].split("-")[0]),result[i].split("-")[1]);
            mTotalNum = mTotalNum + Integer.parseInt(result[i].split("-")[1]);
        }
        // The total is the one the adapter reported; it is not recomputed from the quantities.
        builder.addParams("total_fee",mTotalFee);
        builder.url("http://shop.example//index.php/Mobile/Cart/ajaxCartList").build().execute(mCallBack);
    }

    /**
     * 删除购物车商品
     * @param cartId
     */
    public void deleteCart(int cartId)
    {
        LoadingDialog.show(getActivity());
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dimiss();
                ToastUtils.showShort(getActivity(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<String> jsonModel = JsonModel.fromJson(response, String.class);
                    // The listener hears of a success first; the server message is shown as a
                    // toast whether or not the delete succeeded.
                    if(jsonModel.isSuccess())
                        mDeleteCartListener.deleteSuccess();
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), jsonModel.getMsg());
                }else{
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getActivity(), getString(R.string.failure_str));
                }
            }
        };
        // Sends the single cart line id as the "ids" value.
        OkHttpUtils.post(getActivity())
                .addParams("ids",""+cartId)
                .url("http://shop.example//index.php/Mobile/Cart/ajaxDelCart").build().execute(mCallBack);
    }

    /***
     * 监听删除商品事件
     */
    public interface OnDeleteCartListener {
        /**
         * Called once for each delete the server reports as successful.
         */
        void deleteSuccess();
    }

    public void setOnDeleteCartListener(OnDeleteCartListener listener) {
        mDeleteCartListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("ShoppingCartFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShoppingCartFragment");
    }
}
