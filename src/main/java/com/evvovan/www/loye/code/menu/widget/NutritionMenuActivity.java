/*
 * Hosts two MenuListFragment pages in a ViewPager, built with 0 and 1 and titled as the nutrition
 * menu and the collection. setClassifyList builds the category list once, from the first non-empty
 * list it receives, and puts an entry with id 28 named "全部" at the front. showPopup builds a
 * ClassifyPopup from that list, and its item clicks pass the chosen category id to the fragment on
 * the current page. Layout and views are set up through BaseActivity's loadLayout and initView
 * overrides.
 */
package com.evvovan.www.loye.code.menu.widget;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.adapter.recycleradapter.ViewHolder;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.code.market.bean.SubCat;
import com.evvovan.www.loye.view.ClassifyPopup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class NutritionMenuActivity extends BaseActivity {

    @BindView(R.id.menu_viewpager)
    ViewPager mViewPager;


    private MyPagerAdapter mAdapter;
    private List<SubCat> mClassifyList;


    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nutrition_menu);
    }

    @Override
    protected void initView() {
        setupViewPager();
    }

    private void setupViewPager() {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(new MenuListFragment(0), getResources().getString(R.string.title_nutrition_menu));
        mAdapter.addFragment(new MenuListFragment(1), getResources().getString(R.string.title_menu_collect));
        // The offscreen limit equals the page count, 2, so both fragments are kept alive while the
        // user switches pages.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mViewPager.setAdapter(mAdapter);
    }

    private void showPopup() {
        if (mClassifyList != null) {
            ClassifyPopup mPopup = new ClassifyPopup(this, mClassifyList) {
                @Override
                protected void myConvert(ViewHolder holder, SubCat data) {
                    holder.setText(R.id.item_popupWindow_textView, data.getCat_name());
                }
            };
            // The current item is cast to MenuListFragment, which holds because both pages added
            // in setupViewPager are of that type.
            mPopup.setOnPopupItemClickListener(new ClassifyPopup.OnPopupItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ((MenuListFragment) mAdapter.getItem(mViewPager.getCurrentItem())).
                            setClassifyId(mClassifyList.get(position).getCat_id());
                }
            });
        }
    }

    public void setClassifyList(List<SubCat> classifyList) {
        // Only the first non-null, non-empty list is taken; later calls are ignored. The entries
        // are copied into a new list, so the prepended entry leaves the caller's list unchanged.
        // For example, 3 incoming categories give 4 entries with "全部" at index 0, so popup
        // position 0 maps to id 28.
        if (classifyList != null && classifyList.size() > 0 && mClassifyList == null) {
            mClassifyList = new ArrayList<>();
            mClassifyList.addAll(classifyList);
            SubCat mSubCat = new SubCat();
            mSubCat.setCat_id(28);
            mSubCat.setCat_name("全部");
            mClassifyList.add(0, mSubCat);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计，所有activity统计页面
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        //友盟统计，所有activity统计页面
        MobclickAgent.onPause(this);
    }

}
