/*
 * Hosts three ParentingListFragment tabs in a pager. A radio group switches pages and shows one
 * underline view for the selected button. The edit icon opens PublishCircleActivity for a result.
 * When that returns OK with classifyId 32 or 33, the matching tab is refreshed, but only if it has
 * already loaded once. initView uses views bound to the layout that loadLayout sets, so it must
 * run after loadLayout.
 */
package com.evvovan.www.loye.code.circle.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.adapter.MyPagerAdapter;
import com.evvovan.www.loye.base.BaseActivity;
import com.evvovan.www.loye.view.MyViewPager;

/**
 * 育儿两字的界面
 */
public class ParentingCircleActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_circle)
    RadioGroup rg_circle;
    @BindView(R.id.rb_knowledge)
    RadioButton rb_knowledge;
    @BindView(R.id.rb_hot_recommended)
    RadioButton rb_hot_recommended;
    @BindView(R.id.rb_experience)
    RadioButton rb_experience;
    @BindView(R.id.v_knowledge)
    View v_knowledge;
    @BindView(R.id.v_hot_recommended)
    View v_hot_recommended;
    @BindView(R.id.v_experience)
    View v_experience;
    @BindView(R.id.memory_to_add_photo)
    ImageView memory_to_add_photo;
    @BindView(R.id.circle_viewpager)
    MyViewPager mViewPager;
    private MyPagerAdapter mAdapter;
    /**
     * Request code that onActivityResult checks to recognise the publish screen's result.
     */
    private int mPublishRequestCode = 5;

    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parenting_circle);
        setTitleBar(R.string.text_circle, true);
    }

    @Override
    protected void initView() {
        memory_to_add_photo.setImageResource(R.mipmap.icon_circle_edit);
        memory_to_add_photo.setVisibility(View.VISIBLE);
        rg_circle.setOnCheckedChangeListener(this);
        setupViewPager();
    }

    @OnClick({R.id.memory_to_add_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.memory_to_add_photo:
                startActivityForResult(new Intent(ParentingCircleActivity.this,PublishCircleActivity.class),mPublishRequestCode);
                break;
        }
    }

    private void setupViewPager() {
        //1- 最热推荐  2-育儿知识  3-经验交流'
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Page index follows insertion order: index 0 holds classify 31, index 1 holds 32 and
        // index 2 holds 33. onActivityResult depends on these indices.
        mAdapter.addFragment(new ParentingListFragment(31, 1), getResources().getString(R.string.title_circle_hot_article));
        mAdapter.addFragment(new ParentingListFragment(32, 2), getResources().getString(R.string.title_circle_parenting_knowledge));
        mAdapter.addFragment(new ParentingListFragment(33, 3), getResources().getString(R.string.title_circle_experience_exchange));
        // The limit equals the page count (3 here), so the pager keeps every tab alive off-screen
        // and each list and its loaded state survive tab switches.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setScrollable(false);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK && requestCode == mPublishRequestCode){
            // A missing extra yields 0, which matches neither branch, so nothing is refreshed.
            // Classify 31 also has no branch.
            int classifyId = data.getIntExtra("classifyId", 0);
            if(classifyId == 32){
                // A tab that has not loaded yet is left alone; it fetches fresh data on its own
                // first lazy load.
                if (((ParentingListFragment) mAdapter.getItem(1)).hasLoadOnce()){
                    ((ParentingListFragment) mAdapter.getItem(1)).onRefresh();
                }
            }else if(classifyId == 33){
                if (((ParentingListFragment) mAdapter.getItem(2)).hasLoadOnce()){
                    ((ParentingListFragment) mAdapter.getItem(2)).onRefresh();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each button selects one pager index and makes only its own underline view visible. Any
        // other id leaves the page and underlines unchanged.
        switch (checkedId) {
            case R.id.rb_knowledge:
                mViewPager.setCurrentItem(0);
                v_knowledge.setVisibility(View.VISIBLE);
                v_hot_recommended.setVisibility(View.INVISIBLE);
                v_experience.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_hot_recommended:
                mViewPager.setCurrentItem(1);
                v_knowledge.setVisibility(View.INVISIBLE);
                v_hot_recommended.setVisibility(View.VISIBLE);
                v_experience.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_experience:
                mViewPager.setCurrentItem(2);
                v_knowledge.setVisibility(View.INVISIBLE);
                v_hot_recommended.setVisibility(View.INVISIBLE);
                v_experience.setVisibility(View.VISIBLE);
                break;
        }
    }
}
