/*
 * Runs the search screen. onCreate builds a two-page ViewPager with a tab indicator, loads hot
 * words from ResourceManager into a FlowLayout of tappable chips, and then wires the search box. A
 * search starts when a chip is tapped or the keyboard action fires: start() hides the hot-word
 * panel, shows the results panel and passes the query to both fragments. Clearing the box swaps
 * the panels back. The current page index is kept in position, so favorite add and delete
 * responses reach only the fragment on screen.
 */
package com.elreria.loye.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telderia.cms.common.util.mwToaster;
import com.evvovan.www.loye.R;
import com.elreria.loye.adapter.BasePageAdapter;
import com.elreria.loye.adapter.FavoritePageAdapter;
import com.elreria.loye.adapter.FlowAdapter;
import com.elreria.loye.adapter.ResourcePageAdapter;
import com.elreria.loye.base.BaseActivity;
import com.elreria.loye.custom_view.ClearEditText;
import com.elreria.loye.custom_view.FlowLayout;
import com.elreria.loye.fragment.DanquFragment;
import com.elreria.loye.fragment.ZhuangjiFragment;
import com.elreria.loye.model.SearchKey;
import com.elreria.loye.utils.ToastUtil;
import com.elreria.loye.video.FastJsonUtils;
import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.resource.ResourceManager;
import com.minonix.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.toolbar_back)
    TextView mToolbarBack;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.go_to_Audio)
    TextView mGoToAudio;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tuijian_ll)
    LinearLayout mTuijianLl;
    private static final String TAG = "SearchActivity";
    @BindView(R.id.map_search)
    public ClearEditText mMapSearch;
    @BindView(R.id.fl_single_check)
    FlowLayout mFlSingleCheck;
    /**
     * Created in onCreate before initData. It serves the hot-word request and both favorite calls.
     */
    public ResourceManager mResourceManager;
    private SearchKey mSearchKey;
    private ZhuangjiFragment mZhuangjiFragment;
    private DanquFragment mDanquFragment;
    @BindView(R.id.magic_indicator4)
    MagicIndicator mMagicIndicator4;
    @BindView(R.id.view_page)
    ViewPager mViewPage;
    private FlowAdapter mAdapter;
    @BindView(R.id.ll_1)
    LinearLayout mLl1;
    private FavoritePageAdapter favoritePageAdapter;
    /**
     * Index of the visible page, updated by onPageSelected. It starts at 0, so the first page is
     * assumed until the user switches. 0 means mDanquFragment and 1 means mZhuangjiFragment,
     * matching the list order in initMagicIndicator4.
     */
    private int position;
    private ResourcePageAdapter resourcePageAdapter;

    /**
     * Opens the search screen with an explicit intent and no extras, so the screen always starts
     * from its empty, hot-word state.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must follow setContentView so the ids exist, and must precede the init calls, which all
        // use the bound views.
        ButterKnife.bind(this);
        mResourceManager = new ResourceManager(this);
        // Creates the fragments that start() calls into, so it runs before any listener can
        // trigger a search.
        initMagicIndicator4();
        initData();
        initlistener();

    }

    private void initlistener() {
        mMapSearch.setOnEditorActionListener(this);
        mMapSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //搜索内容清空时，搜索页面  切换成最开始的状态
                if (s.toString().length() == 0) {
                    mLl1.setVisibility(View.GONE);
                    mTuijianLl.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the index is recorded. The favorite callbacks read it later to choose which
                // fragment to notify.
                SearchActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 初始化数据
     */
    private void initData() {
        mResourceManager.getSearchHotword(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // A result of 0 is success. Any other code shows the server message and leaves the
                // chip area empty.
                if (resultSupport.getResult() == 0) {
                    try {
                        // If parsing throws, or getHotWords fails, the exception is only printed
                        // and no chips appear.
                        mSearchKey = FastJsonUtils.getSingleBean(resultSupport.getData(), SearchKey.class);
                        setAdapterViews(mFlSingleCheck, mSearchKey.getHotWords(), R.color.main_color);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(resultSupport.getMsg());

                }

            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showToast(message);

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("搜索");
    }


    /**
     * 收藏
     */

    public void addFavorite(ArrayList<CollectionResourceReq> lists) {
        // The same "device" string is passed to deleteCollection, so adds and deletes target the
        // same collection kind.
        mResourceManager.addCollection(lists, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {

                // The response goes only to the fragment on the current page. The other page is
                // not notified, and a success toast follows either way.
                if (position == 0) {
                    mDanquFragment.addFavorite(resultSupport);
                } else if (position == 1) {
                    mZhuangjiFragment.addFavorite(resultSupport);

                }
                mwToaster.show("收藏成功");

            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("收藏失败");
            }
        });
    }


    /**
     * 取消收藏
     */

    public void delFavorite(ArrayList<Integer> list, int type) {
        // Uses the same page routing as addFavorite. The type argument is not passed on.
        mResourceManager.deleteCollection(list, "device", new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {


                if (position == 0) {
                    mDanquFragment.delFavorite(resultSupport);
                } else if (position == 1) {
                    mZhuangjiFragment.delFavorite(resultSupport);
                }
                mwToaster.show("取消收藏成功");
            }

            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "code = " + code + "；message = " + message);
                mwToaster.show("取消收藏失败" + message);
            }
        });
    }


    /**
     * Builds a new FlowAdapter on each call, keeps it in mAdapter and attaches it to view. Each
     * item becomes a gray text chip that searches for its own text.
     */
    private FlowAdapter<String> setAdapterViews(FlowLayout view, List<String> items, @ColorRes int colorRes) {
        ContextCompat.getColor(this, colorRes);
        mAdapter = new FlowAdapter<String>() {
            @Override
            protected View onCreateView() {
                // The parent is passed for layout params only; attachToRoot is false because the
                // FlowLayout adds the child itself.
                return LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_text_gray, view, false);
            }

            @Override
            protected void onBindView(View view, String item, boolean isChecked) {
                final TextView tv = (TextView) view.findViewById(R.id.text_1);
                tv.setText(item);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the chip's current text at click time and runs the same search
                        // path as the keyboard action.
                        start(tv.getText().toString());
                    }
                });
            }
        };
        mAdapter.setNewData(items);
        view.setAdapter(mAdapter);
        return mAdapter;
    }

    /**
     * Panels are switched before setText because setText fires the TextWatcher. For an empty query
     * the watcher then flips them back, so pressing Done on an empty box ends on the hot-word
     * panel while both fragments still receive an empty query.
     */
    private void start(String s) {
        mTuijianLl.setVisibility(View.GONE);
        mLl1.setVisibility(View.VISIBLE);
        mMapSearch.setText(s);
        // Both fragments get the query immediately, not just the visible one, so either tab
        // already holds results.
        mDanquFragment.init(1, s);
        mZhuangjiFragment.init2(1, s);
    }

    private void initMagicIndicator4() {

        // Fragment order sets the page order. It must match CHANNELS and the 0/1 checks in the
        // favorite callbacks.
        mDanquFragment = new DanquFragment();
        mZhuangjiFragment = new ZhuangjiFragment();

        List<Fragment> list = new ArrayList<>();

        list.add(mDanquFragment);
        list.add(mZhuangjiFragment);
        // CHANNELS supplies the page titles to the adapter as well as to the indicator through
        // mDataList.
        BasePageAdapter basePageAdapter = new BasePageAdapter(getSupportFragmentManager(), list, CHANNELS);
        mViewPage.setAdapter(basePageAdapter);
        mMagicIndicator4.setBackgroundColor(Color.WHITE);
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color blends between text_black and main_color as the pager scrolls
                // between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the pager; onPageSelected then updates position, just as a
                        // swipe would.
                        mViewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.main_color));
                return indicator;
            }
        });

        mMagicIndicator4.setNavigator(commonNavigator);

        // Feeds the pager's scroll and selection events to the indicator so the line and title
        // colors follow swipes.
        ViewPagerHelper.bind(mMagicIndicator4, mViewPage);
    }


    /**
     * Instance fields are set before onCreate runs, and the static CHANNELS is already set by
     * then, so the list exists when the navigator adapter first asks for it. Arrays.asList gives a
     * fixed-size view of CHANNELS.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private static final String[] CHANNELS = new String[]{"单曲", "专辑"};


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search box is handled. Editor actions from any other view return false.
        if (v.getId() == R.id.map_search) {

            // Done and IME_ACTION_UNSPECIFIED both search. The unspecified id is what arrives when
            // Enter is pressed on a keyboard that reports no action.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                start(mMapSearch.getText().toString());
                return true;
            } else if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                start(mMapSearch.getText().toString());
                return true;
            }
            // Other actions, such as Search or Go, are not consumed, so the framework's default
            // handling applies.
            return false;
        }
        return false;
    }
}
