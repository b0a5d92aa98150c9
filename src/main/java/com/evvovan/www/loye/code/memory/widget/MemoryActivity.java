/*
 * Hosts three tabs (growth photos, growth albums and sport trail) in a MyViewPager that cannot be
 * swiped and is driven by a RadioGroup. Checking a radio button moves the pager and shows the
 * matching underline, and onPageSelected does the reverse. Both listeners must therefore map
 * indices 0, 1 and 2 to the same button and underline. The top-right image opens
 * AlbumAddPhotoActivity, and a successful result refreshes the album tab only if that tab has
 * already loaded.
 */
package com.evvovan.www.loye.code.memory.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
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
import com.umeng.analytics.MobclickAgent;

/**
 * 记忆界面,包括 1成长照片,2成长相册,3运动轨迹
 */

public class MemoryActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_memory)
    RadioGroup rg_memory;                                           //标题
    @BindView(R.id.memory_growth_picture_gradualRadioButton)
    RadioButton memory_growth_picture_gradualRadioButton;           //成长照片
    @BindView(R.id.memory_growth_photo_gradualRadioButton)
    RadioButton memory_growth_photo_gradualRadioButton;             //成长相册
    @BindView(R.id.memory_sport_trail_gradualRadioButton)
    RadioButton memory_sport_trail_gradualRadioButton;              //运动轨迹
    @BindView(R.id.memory_to_add_photo)
    ImageView memory_to_add_photo;                                  //右上角添加照片

    @BindView(R.id.v_growth_photo)
    View v_growth_photo;                                            //成长相册下的横线
    @BindView(R.id.v_growth_picture)
    View v_growth_picture;                                          //成长照片下的横线
    @BindView(R.id.v_sport_trail)
    View v_sport_trail;                                             //运动轨迹下的横线

    @BindView(R.id.memory_viewpager)
    MyViewPager mViewPager;                                         //viewpager
    private MyPagerAdapter mAdapter;                                //适配器

    /**
     * Request code for AlbumAddPhotoActivity, checked in onActivityResult.
     */
    private int mAddPhotoToAlbum = 5;                                    //添加照片到相册的请求码


    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_memory);
        setTitleBar(getString(R.string.text_memory_growth), true);
    }

    @Override
    protected void initView() {
        memory_to_add_photo.setVisibility(View.VISIBLE);
        rg_memory.setOnCheckedChangeListener(this);
        setupViewPager();
    }

    //点击事件
    @OnClick({R.id.memory_to_add_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.memory_to_add_photo:
                startActivityForResult(new Intent(this, AlbumAddPhotoActivity.class), mAddPhotoToAlbum);
                break;
        }
    }

    /**
     * 设置viewpager适配器
     */
    private void setupViewPager() {
        // The order of the fragments added here fixes page indices 0, 1 and 2, which both
        // listeners and the cast in onActivityResult rely on.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        //成长照片
        mAdapter.addFragment(new GrowthSpotFragment(), getString(R.string.text_growth_spot));
        //成长相册
        mAdapter.addFragment(new GrowthAlbumFragment(), getString(R.string.title_growth_album));
        //运动轨迹
        mAdapter.addFragment(new SportTrailFragment(), getString(R.string.title_sport_trail));

        //设置缓存数量
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());

        // The offscreen limit equals the page count, so all three fragments stay alive across tab
        // switches and each keeps its loaded data and hasLoadOnce state.
        mViewPager.setAdapter(mAdapter);
        //禁止滑动
        mViewPager.setScrollable(false);
        // Swiping is turned off through setScrollable(false), so only the radio group changes
        // pages; page 0 is the starting tab.
        mViewPager.setCurrentItem(0);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //切换监听和用到标题的监听切换状态统一
                switch (position) {
                    case 0:
                        memory_growth_picture_gradualRadioButton.setChecked(true);
                        v_growth_picture.setVisibility(View.VISIBLE);
                        v_growth_photo.setVisibility(View.INVISIBLE);
                        v_sport_trail.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        memory_growth_photo_gradualRadioButton.setChecked(true);
                        v_growth_picture.setVisibility(View.INVISIBLE);
                        v_growth_photo.setVisibility(View.VISIBLE);
                        v_sport_trail.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        memory_sport_trail_gradualRadioButton.setChecked(true);
                        v_growth_picture.setVisibility(View.INVISIBLE);
                        v_growth_photo.setVisibility(View.INVISIBLE);
                        v_sport_trail.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call lets the support library pass results of requests started by the
        // fragments, such as the album tab's request for NewAlbumActivity, on to those fragments.
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK:是-1   RESULT_CANCELED:是0
        if (resultCode == RESULT_OK && requestCode == mAddPhotoToAlbum) { // 添加照片后，在相册界面回传来的刷新
            // Index 1 must remain a GrowthAlbumFragment or this cast throws ClassCastException. A
            // tab that has never loaded is not refreshed here.
            if (((GrowthAlbumFragment) mAdapter.getItem(1)).hasLoadOnce()) { // 是否加载过数据，没有加载过数据时，就不用刷新了
                ((GrowthAlbumFragment) mAdapter.getItem(1)).onRefresh();
            }
        }
    }

    /**
     * 标题监听
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Only these three ids move the pager. Any other id, including -1 when the group is
        // cleared, does nothing.
        switch (checkedId) {
            case R.id.memory_growth_picture_gradualRadioButton:
                mViewPager.setCurrentItem(0);
                v_growth_picture.setVisibility(View.VISIBLE);
                v_growth_photo.setVisibility(View.INVISIBLE);
                v_sport_trail.setVisibility(View.INVISIBLE);
                break;
            case R.id.memory_growth_photo_gradualRadioButton:
                mViewPager.setCurrentItem(1);
                v_growth_picture.setVisibility(View.INVISIBLE);
                v_growth_photo.setVisibility(View.VISIBLE);
                v_sport_trail.setVisibility(View.INVISIBLE);
                break;
            case R.id.memory_sport_trail_gradualRadioButton:
                mViewPager.setCurrentItem(2);
                v_growth_picture.setVisibility(View.INVISIBLE);
                v_growth_photo.setVisibility(View.INVISIBLE);
                v_sport_trail.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Activity-level analytics, paired with onPause below; each fragment also reports its own
        // page name.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
