/*
 * Shows one store's page: a header with logo, name and a collect toggle, a search box, and a tab
 * strip kept in step with a pager that holds one goods fragment per title from a string array.
 * onCreate reads the store id from the launching intent, binds the views, then builds the tabs and
 * pages, and the store id is handed to every page fragment. Store details and categories arrive
 * through setStoreInfo and setClassifyList, which fill the header, reveal the hidden bars and feed
 * the category popup. Clicks go to onClick, and the collect toggle posts to the server and flips a
 * local 0/1 flag only when the reply reports success.
 */
package com.evvovan.www.loye.code.market.widget;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.code.market.bean.StoreInfoBean;
import com.evvovan.www.loye.code.market.bean.SubCat;
import com.evvovan.www.loye.code.market.bean.TabEntity;
import com.evvovan.www.loye.function.okhttpUtil.OkHttpUtils;
import com.evvovan.www.loye.function.okhttpUtil.callback.StringCallback;
import com.evvovan.www.loye.utils.JsonModel;
import com.evvovan.www.loye.utils.LoadUtils;
import com.evvovan.www.loye.utils.ScreenUtils;
import com.evvovan.www.loye.utils.CustomerServiceUtils;
import com.evvovan.www.loye.utils.ToastUtils;
import com.evvovan.www.loye.view.ClassifyPopup;
import com.evvovan.www.loye.view.LoadingDialog;
import com.evvovan.www.loye.view.RoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商家详情
 */

public class BusinessDetailActivity extends AppCompatActivity {
    //滑动页面标题
    @BindArray(R.array.business_detail_sliding_titles)
    String[] mTitles;

    //切换tab
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_headImage)
    RoundImageView iv_headImage;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_collect)
    TextView tv_collect;
    @BindView(R.id.et_business_search)
    EditText et_business_search;
    @BindView(R.id.iv_delete_text)
    ImageView iv_delete_text;
    @BindView(R.id.business_detail_commonTabLayout)
    CommonTabLayout mTabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    //ViewPager中适配器
    @BindView(R.id.business_detail_viewPager)
    ViewPager mViewPager;
    private MyPagerAdapter mAdapter;

    //热门分类
    @BindView(R.id.business_detail_hot_classify)
    RelativeLayout mTvHotClassify;

    //底部条
    @BindView(R.id.business_detail_bottom_bar)
    LinearLayout mLlBottomBar;

    /**
     * Read once from the intent extra "storeId", then given to each page fragment and sent with
     * every collect request.
     */
    private String mStoreId;//商家id
    private String mClassifyId;//分类id
    /**
     * Collect state as 0 or 1, seeded from the store info and flipped after each successful
     * collect request; it is also the value sent as the request type.
     */
    private int mIsCollect;
    private StoreInfoBean mStoreInfo;
    /**
     * Built by setClassifyList with an id-0 entry at index 0; while it is null, showPopupWindow
     * does nothing.
     */
    private List<SubCat> mClassifyList;//商家分类

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);

        // Must run before initView, because initViewPager passes mStoreId to each fragment it
        // creates.
        mStoreId = getIntent().getExtras().getString("storeId");

        // Binding has to come after setContentView so the views exist, and before initView, which
        // reads mTitles and the bound views.
        ButterKnife.bind(this);
        initView();
    }


    //初始化视图
    private void initView() {
        // The translucent status flag exists from API 19 on, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }

        initTabLayout();
        initViewPager();
    }

    /**
     * 响应事件
     */
    @OnClick({R.id.title_bar_return, R.id.business_detail_hot_classify, R.id.business_detail_contact_customer_service, R.id.business_detail_business_detail, R.id.tv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回键响应
            case R.id.title_bar_return:
                finish();
                break;
            //商家信息
            case R.id.business_detail_business_detail:
                Intent mIntent = new Intent();
                // The id sent here comes from the store info bean set by setStoreInfo, not from
                // mStoreId.
                mIntent.putExtra("storeId", mStoreInfo.getStore_id());
                mIntent.setClass(this, BusinessInfoActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_collect:
                collectStore();
                break;
            case R.id.business_detail_hot_classify:
                showPopupWindow();
                break;
            case R.id.business_detail_contact_customer_service:
                CustomerServiceUtils.comeToMobileQq(this, mStoreInfo.getStore_qq());
                break;
            default:
                break;
        }
    }


    //展示PopupWindow
    private void showPopupWindow() {
        if (mClassifyList != null) {
            // The anonymous subclass decides how each popup row shows its category: the row text
            // is the category name.
            ClassifyPopup mPopup = new ClassifyPopup(this, mClassifyList) {
                @Override
                protected void myConvert(ViewHolder holder, SubCat data) {
                    holder.setText(R.id.item_popupWindow_textView, data.getCat_name());
                }
            };
            mPopup.setOnPopupItemClickListener(new ClassifyPopup.OnPopupItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Only the fragment of the page now showing gets the chosen category id; the
                    // cast holds because initViewPager fills every page with a
                    // BusinessGoodsFragment.
                    BusinessGoodsFragment mFragment = (BusinessGoodsFragment) mAdapter.getItem(mViewPager.getCurrentItem());
                    mFragment.setClassifyId(mClassifyList.get(position).getCat_id());
                }
            });
            mPopup.showUp(mTvHotClassify);
        }
    }

    //初始化TaB
    private void initTabLayout() {
        // One tab per title, so tabs and pager pages line up by index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // The indicator spans a third of the screen width in pixels, then is turned into
        // density-independent units by dividing by density and subtracting 0.5; for example 1080
        // px wide at density 3 gives 360 px, then 360 / 3 - 0.5 = 119.5.
        float indicatorWidth = ScreenUtils.getScreenWidth(this) / 3;
        final float scale = getResources().getDisplayMetrics().density;
        indicatorWidth = indicatorWidth / scale - 0.5F;

        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setIndicatorWidth(indicatorWidth);
        // Selecting a tab moves the pager, and the pager listener in initViewPager moves the tab
        // back, keeping both in step.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //初始化搜索
        search();
    }

    //搜索
    private void search() {
        et_business_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text; INVISIBLE keeps its space
                // in the layout.
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_delete_text.setVisibility(View.VISIBLE);
                } else {
                    iv_delete_text.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_business_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled: an empty box shows a prompt toast,
                // and true marks the action consumed either way; other actions return false and
                // get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_business_search.getText().toString())) {
                        ToastUtils.showShort(BusinessDetailActivity.this, "请输入关键字！");
                    }
                    return true;
                }
                return false;
            }
        });
        iv_delete_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this icon again.
                et_business_search.setText("");
            }
        });
    }

    //初始化Pager
    private void initViewPager() {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < mTitles.length; i++) {
            // Each fragment gets the store id and its page index, the index matching its title and
            // tab.
            mAdapter.addFragment(new BusinessGoodsFragment(mStoreId, i), mTitles[i]);
        }

        // A limit equal to the page count keeps every page alive, so no fragment is torn down and
        // rebuilt while the user swipes between them.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator on the page reached by swiping.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 设置商品分类
     *
     * @param classifyList
     */
    public void setClassifyList(List<SubCat> classifyList) {
        // A non-empty list is copied only while mClassifyList is still null, with an id-0
        // catch-all entry put in front; later non-empty lists leave it as it is.
        if (classifyList != null && classifyList.size() > 0) {
            if (mClassifyList == null) {
                mClassifyList = new ArrayList<>();
                mClassifyList.addAll(classifyList);
                SubCat subCat = new SubCat();
                subCat.setCat_id(0);
                subCat.setCat_name("全部");
                mClassifyList.add(0, subCat);
            }
        } else {
            // With a null or empty input, the list is created if needed and an id-0 entry is put
            // at index 0, so the popup has at least one row.
            if (mClassifyList == null) {
                mClassifyList = new ArrayList<>();
            }
            SubCat subCat = new SubCat();
            subCat.setCat_id(0);
            subCat.setCat_name("全部");
            mClassifyList.add(0, subCat);
        }
    }

    /**
     * 设置商家信息
     *
     * @param storeInfo
     */
    public void setStoreInfo(StoreInfoBean storeInfo) {
        mStoreInfo = storeInfo;
        // Keeps the collect flag from the server so collectStore knows which type to send.
        mIsCollect = storeInfo.getIs_store_collect();

        LoadUtils.setImageWithGlide(BusinessDetailActivity.this, iv_headImage, mStoreInfo.getStore_logo());
        tv_name.setText(mStoreInfo.getStore_name());
        // The top bar, tab strip and bottom bar become visible only here, once store info is in.
        rl_top.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.VISIBLE);
        mLlBottomBar.setVisibility(View.VISIBLE);
        updateCollectStatus();
    }

    /**
     * Also shows and enables the collect label; any value other than 1 shows the not-collected
     * text.
     */
    private void updateCollectStatus() {
        tv_collect.setVisibility(View.VISIBLE);
        tv_collect.setEnabled(true);
        if (mIsCollect == 1) {
            tv_collect.setText("已收藏");
        } else {
            tv_collect.setText("收藏");
        }
    }

    private void collectStore() {
        // The loading dialog is dismissed on every path below: network error, empty reply or
        // parsed reply.
        LoadingDialog.show(this);
        StringCallback mCallBack = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LoadingDialog.dimiss();
                ToastUtils.showShort(getBaseContext(), getString(R.string.no_network_str));
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    JsonModel<JsonModel> jsonModel = JsonModel.fromJson(response, JsonModel.class);
                    if (jsonModel.isSuccess()) {
                        // Flip only on success: with mIsCollect 0 the request goes out with type
                        // 0, and a successful reply turns it to 1 and relabels the view.
                        mIsCollect = mIsCollect == 0 ? 1 : 0;
                        updateCollectStatus();
                    }
                    LoadingDialog.dimiss();
                    // The server message is shown whether or not the request succeeded.
                    ToastUtils.showShort(getBaseContext(), jsonModel.getMsg());
                } else {
                    LoadingDialog.dimiss();
                    ToastUtils.showShort(getBaseContext(), getString(R.string.failure_str));
                }
            }
        };

        // type carries the state before the toggle, 0 or 1; the callback above runs once the reply
        // or an error comes back.
        OkHttpUtils.post(this)
                .addParams("store_id", mStoreId)
                .addParams("type", mIsCollect + "")
                .url("http://shop.example//index.php/Mobile/Store/collect_store")
                .build()
                .execute(mCallBack);
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears just the translucent-status bit and leaves the other window flags as they
        // are; the window only changes once the attributes are written back.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen's resume to the analytics agent, paired with the pause report in
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
