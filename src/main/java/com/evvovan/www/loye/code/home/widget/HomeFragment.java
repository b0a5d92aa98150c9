/*
 * Home tab: shows the list saved in "home_cache" at once, then asks HomePresenter for page 1.
 * Results come back through the HomeView callbacks. addHomeData turns each result into typed rows
 * with rebuildData and either replaces the adapter data, caching it, or appends it, depending on
 * mIsRefreshing. Paging is driven by mPageIndex and mTotalPages through onLoadMore. Row clicks
 * open detail screens chosen by row type and module. The scan button opens QR capture, behind a
 * camera permission check on Android M and above, and a scanned store code opens that store's
 * page.
 */
package com.evvovan.www.loye.code.home.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldatra.android.opensdk.lib.SeldatraSdk;

import com.evvovan.www.loye.MainFragment;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnMultiItemClickListeners;
import com.evvovan.www.loye.base.LazyFragment;
import com.evvovan.www.loye.code.education.widget.EducationDetailActivity;
import com.evvovan.www.loye.code.healthy.widget.MedicalDetailActivity;
import com.evvovan.www.loye.code.home.adapter.HomeAdapter;
import com.evvovan.www.loye.code.home.bean.ClassifyBean;
import com.evvovan.www.loye.code.home.bean.HomeBean;
import com.evvovan.www.loye.code.home.bean.ProductBean;
import com.evvovan.www.loye.code.home.presenter.HomePresenter;
import com.evvovan.www.loye.code.home.view.HomeView;
import com.evvovan.www.loye.code.market.widget.BusinessDetailActivity;
import com.evvovan.www.loye.code.market.widget.GoodDetailActivity;
import com.evvovan.www.loye.code.nanny.widget.NannyDetailActivity;
import com.evvovan.www.loye.code.notice.widget.NewsActivity;
import com.evvovan.www.loye.function.zxing.CaptureActivity;
import com.evvovan.www.loye.utils.FileManager;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.MySwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends LazyFragment implements EasyPermissions.PermissionCallbacks, HomeView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.home_seach_linear)
    LinearLayout mLlSearch;

    private HomeAdapter mHomeAdapter;
    /**
     * Built with the fragment itself as its view, so progress, data and errors all come back to
     * the methods below.
     */
    private HomePresenter mPresenter = new HomePresenter(this);
    @BindView(R.id.home_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_swipeRefreshLayout)
    MySwipeRefreshLayout mRefresh;
    /**
     * Next page to request. addHomeData resets it to 1 on a refresh result and then increments it
     * after every result.
     */
    private int mPageIndex = 1;
    /**
     * Page count from the last result. While it is 1, onLoadMore never requests anything.
     */
    private int mTotalPages = 1;
    private int mDistance = 0;
    private int mMaxDistance = 255;
    /**
     * Set before each request, so addHomeData knows whether to replace the list or append to it.
     */
    private boolean mIsRefreshing;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Views must be injected before initView uses them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.home_seach_news, R.id.home_seach, R.id.home_seach_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_seach_scan:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    toScan();
                } else {
                    cameraTask();
                }
                break;
            case R.id.home_seach:
                startActivity(new Intent(getActivity(), HomeSearchActivity.class).putExtra("type", 1));

                break;
            case R.id.home_seach_news:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
        }
    }

    @Override
    protected void initView() {
        mRefresh.setOnRefreshListener(this);
        // The adapter must exist before getCacheData fills it, and the cached rows show while
        // onRefresh fetches fresh data.
        initRecyclerView();
        getCacheData();
        onRefresh();
    }

    private void getCacheData() {
        // Reads the rows addHomeData saved last time. A null or empty list leaves the adapter
        // empty.
        List<ProductBean> list = FileManager.readList("home_cache");
        if (list != null && list.size() != 0) {
            mHomeAdapter.setNewData(list);
        }
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        mPresenter.loadHomeData(1, getActivity());
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // With 3 total pages, page 1 leaves mPageIndex at 2, so pages 2 and 3 load. After page 3
        // it becomes 4, which exceeds 3, so loading stops.
        if (mTotalPages != 1 && mPageIndex <= mTotalPages) {
            mIsRefreshing = false;
            mPresenter.loadHomeData(mPageIndex, getActivity());
        }
    }

    private void initRecyclerView() {
        // Six spans per row. How many spans each row type takes is left to the adapter.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        // Starts with no data. The loading view and this load-more listener drive paging.
        mHomeAdapter = new HomeAdapter(getActivity(), null, true);
        mHomeAdapter.setLoadingView(R.layout.item_default_loading);
        mHomeAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnMultiItemClickListener(new OnMultiItemClickListeners<ProductBean>() {
            @Override
            public void onItemClick(ViewHolder holder, ProductBean data, int position, int viewType) {
                switch (viewType) {
                    case HomeAdapter.ITEM_CLASSIFY:
                        // Category rows hold a class. A Fragment subclass is shown inside the
                        // parent, which must be a MainFragment, and any other class is started as
                        // an Activity.
                        if (Fragment.class.isAssignableFrom(data.getClassifyBean().getClassName())) {
                            ((MainFragment) getParentFragment()).showIntentFragment((Class<? extends Fragment>) data.getClassifyBean().getClassName());
                        } else {
                            getActivity().startActivity(new Intent(getActivity(), data.getClassifyBean().getClassName()));
                        }
                        break;
                    case HomeAdapter.ITEM_LIST:
                        // Goods rows pick their detail screen by module. Modules outside 0–4 do
                        // nothing.
                        switch (data.getModule()) {

                            case 0:
                                // Module 0 bundles the id, name, content and image as text under
                                // "args". Module 1 sends only the id.
                                Bundle bundle = new Bundle();
                                bundle.putString("goodId", "" + data.getGoods_id());
                                bundle.putString("goodTitle", "" + data.getGoods_name());
                                bundle.putString("goodContent", "" + data.getGoods_content());
                                String original_img = data.getOriginal_img();
                                bundle.putString("goodImage", "" + original_img);

                                getActivity().startActivity(new Intent(getActivity(), GoodDetailActivity.class).putExtra("args", bundle));
                                break;
                            case 1:
                                getActivity().startActivity(new Intent(getActivity(), GoodDetailActivity.class).putExtra("goodId", "" + data.getGoods_id()));
                                break;
                            case 2:
                                // Modules 2 and 4 use the store name as the title, and module 3
                                // uses the goods name.
                                startActivity(new Intent(getActivity(), EducationDetailActivity.class).putExtra("id", data.getGoods_id()).putExtra("title", data.getStore_name()));
                                break;
                            case 3:
                                startActivity(new Intent(getActivity(), NannyDetailActivity.class).putExtra("id", data.getGoods_id()).putExtra("title", data.getGoods_name()));
                                break;
                            case 4:
                                startActivity(new Intent(getActivity(), MedicalDetailActivity.class).putExtra("id", data.getGoods_id()).putExtra("title", data.getStore_name()));
                                break;
                        }
                        break;
                    case HomeAdapter.ITEM_CLEARANCE_TITLE:
                        //跳转爱的加第三方通讯
                        SeldatraSdk.INSTANCE.start();
                        break;
                    case HomeAdapter.ITEM_CLEARANCE:
                        // Clearance rows only show a sold-out toast.
                        ToastUtils.showShort(getActivity(), "已售罄!");
                        break;
                    case HomeAdapter.ITEM_LIST_TITLE:
                        //获取宝妈手册
                        getActivity().startActivity(new Intent(getActivity(), MoreYuerListActivity.class));
                        break;
                    default:
                        break;
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mDistance sums every dy since the listener was added. With a distance of 128,
                // percent is about 0.502, which gives 128.
                mDistance += dy;
                float percent = mDistance * 1.0f / mMaxDistance;
                int titleAlpha = (int) (percent * 255);
            }
        });
    }

    /**
     * Looks up the internal status_bar_height resource id by reflection and converts it to pixels.
     * Any exception is printed and 0 is returned.
     */
    private int getStatusBarHeight() {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        int sbar = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    private void setTitleBarAlpha(int alpha) {
        // Values above 255 are capped, so 300 becomes 255 before the orange background is applied.
        alpha = alpha < 255 ? alpha : 255;
        mLlSearch.setBackgroundColor(Color.argb(alpha, 255, 120, 79));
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
    public void addHomeData(JsonModel<HomeBean> model) {
        // HomePresenter calls this once both its requests have answered, passing the last result
        // that carried a banner list.
        if (mIsRefreshing) {
            // The reset has to come before rebuildData, which adds header rows only when
            // mPageIndex is 1.
            mPageIndex = 1;
            if (model.getResult() != null) {
                mHomeAdapter.setLoadingView(R.layout.item_default_loading);
                List<ProductBean> list = rebuildData(model.getResult());
                mHomeAdapter.setNewData(list);
                // Only refreshed first pages are cached, which is what getCacheData restores.
                FileManager.saveList(list, "home_cache");
            }
        } else {
            if (model.getResult() != null) {
                mHomeAdapter.setLoadMoreData(rebuildData(model.getResult()));
            }
        }
        // When the result reports 1 total page, mPageIndex becomes 2, the footer is removed, and
        // onLoadMore stays idle.
        mTotalPages = model.getTotal_page();
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mHomeAdapter.removeFooterView();
        }
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(getActivity(), errorStr);
    }

    /**
     * With a banner, c categories and g goods, page 1 gives 1 + c + 2 + g rows, and later pages
     * give g rows.
     */
    private List<ProductBean> rebuildData(HomeBean homeBean) {
        List<ProductBean> mList = new ArrayList<>();
        // Only the first page yields the banner, category and section header rows. Every page
        // then yields its goods rows.
        if (mPageIndex == 1) {
            if (homeBean.getBanner_list().size() != 0) {
                ProductBean bannerBean = new ProductBean();
                bannerBean.setDataType(HomeAdapter.ITEM_BANNER);
                bannerBean.setBannerList(homeBean.getBanner_list());
                mList.add(bannerBean);
            }
            for (ClassifyBean classifyBean : ClassifyBean.mClassifyList) {
                ProductBean productBean = new ProductBean();
                productBean.setDataType(HomeAdapter.ITEM_CLASSIFY);
                productBean.setClassifyBean(classifyBean);
                mList.add(productBean);
            }

            ProductBean itemClearanceTitle = new ProductBean();
            itemClearanceTitle.setDataType(HomeAdapter.ITEM_CLEARANCE_TITLE);
            mList.add(itemClearanceTitle);
            List<ProductBean> clearanceBeanList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                ProductBean pb = new ProductBean();
                clearanceBeanList.add(pb);
            }

             /*主播宝妈小喇叭*/
            ProductBean itemListTitle = new ProductBean();
            itemListTitle.setDataType(HomeAdapter.ITEM_LIST_TITLE);
            mList.add(itemListTitle);
        }
        // The result's own goods objects are retagged as list rows in place.
        for (ProductBean productBean : homeBean.getFavourite_goods()) {
            productBean.setDataType(HomeAdapter.ITEM_LIST);
            mList.add(productBean);
        }
        return mList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner turning restarts only if the adapter allows turning and it has stopped, using
        // HomeAdapter.mTurnCycle.
        if (mHomeAdapter != null && mHomeAdapter.getBanner() != null && !mHomeAdapter.getBanner().isTurning() && mHomeAdapter.isTurning()) {
            mHomeAdapter.getBanner().startTurning(HomeAdapter.mTurnCycle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner while the fragment is hidden, and onResume starts it again.
        if (mHomeAdapter != null && mHomeAdapter.getBanner() != null) {
            mHomeAdapter.getBanner().stopTurning();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A result such as "store:42" opens BusinessDetailActivity with storeId "42".
            String result = data.getStringExtra("result");
            if (result != null && result.contains("store")) {
                Intent mIntent = new Intent();
                mIntent.putExtra("storeId", result.split(":")[1]);
                mIntent.setClass(getActivity(), BusinessDetailActivity.class);
                getActivity().startActivity(mIntent);
            }
        }
    }

    /**
     * 扫描二维码
     */
    private void toScan() {
        // Capture results return through onActivityResult.
        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 201);
    }

    /**
     * Request code 123 matches the request below, so EasyPermissions calls this method again once
     * the camera permission is granted.
     */
    @AfterPermissionGranted(123)
    @Keep
    private void cameraTask() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            toScan();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    123, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // If the permission was permanently denied, a dialog that leads to the app's system
            // settings is shown.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
