/*
 * Shows a paged, pull-to-refresh list of menu articles for one category, with a title-bar popup
 * for switching category. The presenter built in the constructor is asked for pages through
 * loadMenuListData. Results come back through addMenuListData, which uses mIsRefreshing to choose
 * between replacing and appending adapter data, then advances mPageIndex and compares it with
 * mTotalPages. onCreate binds views before init and onRefresh, because adapter and listener setup
 * touch the bound views. The popup stays inert until a response has carried a category list.
 */
package com.evvovan.www.loye.code.menu.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.recycleradapter.CommonBaseAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.Util;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnItemClickListener;
import com.evvovan.www.loye.adapter.recycleradapter.interfaces.OnLoadMoreListener;
import com.evvovan.www.loye.code.market.bean.SubCat;
import com.evvovan.www.loye.code.menu.bean.MenuDetailBean;
import com.evvovan.www.loye.code.menu.presenter.MenuListPresenter;
import com.evvovan.www.loye.code.menu.view.MenuListView;
import com.evvovan.www.loye.function.statusbar.StatusBarUtils;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.ScreenUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ClassifyPopup;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewNutritionMenuActivity extends Activity implements MenuListView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.nutrition_menu_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.nutrition_menu_swipeRefreshLayout)
    SwipeRefreshLayout swipRefreshLayout;

    @BindView(R.id.title_bar_title_arrow)
    ImageView title_bar_title_arrow;

    private CommonBaseAdapter<MenuDetailBean> mAdapter;

    private boolean mIsRefreshing;
    private boolean mHasLoadOnce;
    private boolean mIsPrepare;

    /**
     * Next page number to request on load-more; refresh resets it to 1 and every response
     * increments it.
     */
    private int mPageIndex = 1;
    private int mTotalPages = 1;
    /**
     * Category id sent with every request; setClassifyId replaces it and reloads.
     */
    private int mClassifyId = 28;

    private List<SubCat> mClassifyList;

    private MenuListPresenter mPresenter;

    /**
     * The presenter is built before onCreate, with this activity as its view, so it exists before
     * the first onRefresh.
     */
    public NewNutritionMenuActivity() {
        mPresenter = new MenuListPresenter(this);
    }

    /**
     * One handler for three title-bar ids: back finishes, the title opens the category popup, and
     * collect opens MenuCollectActivity.
     */
    @OnClick({R.id.title_bar_return, R.id.title_bar_title, R.id.title_bar_btn_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_return:
                finish();
                break;

            case R.id.title_bar_title:
                showPopup(view);
                break;
            case R.id.title_bar_btn_collect:
                Intent intent = new Intent(NewNutritionMenuActivity.this, MenuCollectActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_menu_new);
        ButterKnife.bind(this);
        setStatusBar1();
        init();
        onRefresh();
    }
    protected void setStatusBar1() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.theme_color));
    }

    private void init() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        swipRefreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no data; rows arrive later through setNewData or
        // setLoadMoreData.
        mAdapter = new CommonBaseAdapter<MenuDetailBean>(this, null, true) {
            @Override
            protected void convert(ViewHolder holder, MenuDetailBean data) {
                holder.setImageWithGlide(NewNutritionMenuActivity.this, R.id.item_menu_image, data.getThumb());
                holder.setText(R.id.item_menu_name, data.getTitle());
                // Article content is HTML, so it is flattened to plain text before it is shown.
                holder.setText(R.id.item_menu_content, Html.fromHtml(data.getContent()).toString());
            }

            @Override
            protected int getItemLayoutId() {
                return R.layout.item_menu_list;
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener<MenuDetailBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, MenuDetailBean data, int position) {
                intentToDetail(data.getArticle_id(),data.getTitle());
            }
        });
        // The loading footer plus the load-more listener make scrolling to the end call
        // onLoadMore.
        mAdapter.setLoadingView(R.layout.item_default_loading);
        mAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh() {
        // Set before the request so that addMenuListData replaces the list instead of appending; a
        // refresh always asks for page 1 whatever mPageIndex holds.
        mIsRefreshing = true;

        mPresenter.loadMenuListData(this, mClassifyId, 1);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // Requests only when there is more than one page and the next page is within range. For
        // example, with 3 pages and mPageIndex 2, page 2 is loaded; after page 3 arrives
        // mPageIndex is 4 and nothing more is requested. While mTotalPages is 1, which is also its
        // starting value, load-more never fires.
        if (mTotalPages != 1 && mPageIndex <= mTotalPages) {
            mIsRefreshing = false;

            mPresenter.loadMenuListData(this, mClassifyId, mPageIndex);
        }

    }

    /**
     * Nothing happens until a response has supplied mClassifyList. While the popup is open the
     * window is dimmed to alpha 0.7 and the arrow points up; the dismiss listener undoes both.
     */
    private void showPopup(View view) {
        if (mClassifyList != null) {
            title_bar_title_arrow.setImageResource(R.mipmap.nanny_up);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.7f;
            getWindow().setAttributes(lp);
            ClassifyPopup mPopup = new ClassifyPopup(this, mClassifyList) {
                @Override
                protected void myConvert(ViewHolder holder, SubCat data) {
                    holder.setText(R.id.item_popupWindow_textView, data.getCat_name());
                }
            };
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                    title_bar_title_arrow.setImageResource(R.mipmap.nanny_lower);
                }
            });
            mPopup.setOnPopupItemClickListener(new ClassifyPopup.OnPopupItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Choosing a category stores its id and reloads page 1 through setClassifyId.
                    setClassifyId(mClassifyList.get(position).getCat_id());
                }
            });
            int location[] = new int[2];
            view.getLocationOnScreen(location);
            // Placed a third of the screen width from the left edge and 50 pixels below the top of
            // the tapped title view.
            mPopup.showAtLocation(view, Gravity.NO_GRAVITY, ScreenUtils.getScreenWidth(this) / 3, location[1] + 50);
        }
    }

    @Override
    public void addMenuListData(JsonModel<MenuDetailBean> jsonModel) {
        // Any response that carries a category list replaces the one kept for the popup.
        if (jsonModel.getResult().getArticle_child_cat() != null) {
            mClassifyList = jsonModel.getResult().getArticle_child_cat();
        }
        if (mIsRefreshing) {
            // Reset here and incremented at the end, so after a refresh the next load-more asks
            // for page 2.
            mPageIndex = 1;
            // An empty first page clears the rows and shows the empty layout. Otherwise the
            // loading footer is reinstated, since an earlier last page may have removed it, and
            // the data is replaced.
            if (jsonModel.getResult().getList().size() == 0) {
                mAdapter.clearAllData();
                mAdapter.setEmptyView(Util.inflate(this, R.layout.layout_empty_data, null, false));
            } else {
                mAdapter.setLoadingView(R.layout.item_default_loading);
                mAdapter.setNewData(jsonModel.getResult().getList());
            }
        } else {
            if (jsonModel.getResult() != null) {
                // Only non-empty pages are appended.
                if (jsonModel.getResult().getList().size() != 0) {
                    mAdapter.setLoadMoreData(jsonModel.getResult().getList());
                }
            }
        }

        // The total comes from each response. For example, a refresh reporting 1 page leaves
        // mPageIndex at 2, which is greater than 1, so the footer is removed.
        mTotalPages = jsonModel.getTotal_page();
        mPageIndex++;
        if (mPageIndex > mTotalPages) {
            mAdapter.removeFooterView();
        }
        mHasLoadOnce = true;
    }

    @Override
    public void intentToDetail(int id,String title) {
        Intent mIntent = new Intent();
        mIntent.putExtra("name", title);
        mIntent.putExtra("id", id);
        mIntent.setClass(this, MenuDetailActivity.class);
        startActivity(mIntent);
    }

    @Override
    public void showProgress() {
        // Called by the presenter; the swipe layout's spinner doubles as the request indicator.
        swipRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadFail(String errorStr) {
        ToastUtils.showShort(this, errorStr);
    }


    /**
     * Public entry point for changing category; it always restarts from page 1.
     */
    public void setClassifyId(int classifyId) {
        mClassifyId = classifyId;
        onRefresh();
    }

    /**
     * Delivered on the main thread; a non-null bean is inserted at the top of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MenuDetailBean menuDetailBean) {
        if (menuDetailBean != null)
            mAdapter.setDataToFirst(menuDetailBean);
    }
    /**
     * The page name passed to onPageStart matches the one passed to onPageEnd in onPause, so both
     * calls track the same page.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计，所有activity统计页面
        MobclickAgent.onPageStart("NewNutritionMenuActivity");
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        //友盟统计，所有activity统计页面
        MobclickAgent.onPageEnd("NewNutritionMenuActivity");
        MobclickAgent.onPause(this);
    }
}
