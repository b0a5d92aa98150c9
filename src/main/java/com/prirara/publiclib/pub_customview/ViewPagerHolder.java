/*
 * Holder that builds an endlessly scrolling image carousel with a row of indicator dots and
 * advances it on a timer. initView must run before refreshView, which installs an adapter over the
 * given string list. The adapter reports Integer.MAX_VALUE pages and maps each position to an
 * image with position % size, and refreshView starts in the middle at size * 1000 so both
 * directions can be swiped. A RunnableTask posted on the shared UI handler advances one page every
 * time milliseconds. Touching a page pauses it, and a short tap is reported to the subclass
 * through click with the real image index.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirara.publiclib.PublicApp;
import com.prirara.publiclib.R;
import com.prirara.publiclib.imageloader.ImageUtils;
import com.prirara.publiclib.pub_customview.holder.BaseHolder;
import com.prirara.publiclib.pub_utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerHolder extends BaseHolder<List<String>> {

    private Context mContext;

    private ViewPager mViewPager;
    private LinearLayout mIndicator;
    /**
     * Index of the dot currently lit, from 0 to size - 1. It starts at 0, matching the first dot
     * that refreshView lights.
     */
    private int mPrePosition;
    /**
     * Replaced by the list given to refreshView. The adapter, the dot listener and the tap handler
     * all index it modulo its size.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Created lazily by startRoll. The same instance is removed from the handler to pause rolling.
     */
    private RunnableTask roll;

    /**
     * Delay in milliseconds between automatic page advances; the constructor overwrites this
     * default.
     */
    private long time = 5000;
    private Handler handler = UIUtils.getHandler();
    /**
     * Margins applied to each dot. Changes made through the setters take effect only on the next
     * refreshView, which builds the dots.
     */
    private int mIndicatorMarginLeft = UIUtils.dip2px(3);
    private int mIndicatorMarginRight = UIUtils.dip2px(0);
    private int mIndicatorMarginTop = UIUtils.dip2px(0);
    private int mIndicatorMarginBottom = UIUtils.dip2px(0);

    public ViewPagerHolder(Context context,long time) {
        super();
        this.time = time;
    }

    @Override
    public View initView() {
        // mContext is taken from the application instance here, and dip2px depends on it being
        // set.
        mContext = PublicApp.getInstance().getContext();
        RelativeLayout root = new RelativeLayout(mContext);

        // 根布局
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(params);

        // ViewPager
        mViewPager = new ViewPager(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mViewPager.setLayoutParams(layoutParams);
        root.addView(mViewPager);

        // 指示器
        mIndicator = new LinearLayout(mContext);
        int padding = dip2px(5);
        mIndicator.setPadding(padding, padding, padding, padding);
        // 参数1 宽 参数2 高
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 添加对齐方式 靠下靠右
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        mIndicator.setLayoutParams(indicatorParams);

        // 添加指示器
        root.addView(mIndicator);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 当页面被滚动了, 布局都发送变化的时候回调---> slide
            }

            /**
             * 当页面被选中的时候回调
             *
             * @param position 页面对象的位置
             */
            @Override
            public void onPageSelected(int position) {
                // With no images, the modulo below would divide by zero, so nothing is updated.
                if (picList.size() == 0) {
                    return;
                }
                // Maps the virtual page to a dot. With 3 images, page 3001 gives dot 1.
                position = position % picList.size();

                // 不断的改变指示器(点)的状态(点亮或者暗淡)
                // i代表的是当前位置, 要显示当前位置高亮, 其他的暗淡
                ImageView view = (ImageView) mIndicator.getChildAt(position);

                if (view != null) {
                    view.setImageResource(R.drawable.dot_focus);
                    // The previous dot is dimmed only when it differs, so reselecting the same
                    // image keeps its dot lit.
                    if (position != mPrePosition) {
                        ImageView prView = (ImageView) mIndicator.getChildAt(mPrePosition);
                        if (prView != null) {
                            prView.setImageResource(R.drawable.dot_blur);
                        }
                    }
                }
                // Remembered even when no dot exists at this position, so the next selection dims
                // from here.
                mPrePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 当页面滚动状态变化的时候回调
                // 有三种状态: 状态0  闲置 != 滑动
                // 状态1 : 要拖动 但是还没有动
                // 状态2 : 拖动还在继续
            }
        });
        return root;
    }

    /**
     * 设置indicator居中
     */
    public void setIndicatorInCenter() {
        // Replaces the indicator's layout params, so the bottom-right rules set in initView no
        // longer apply. Must be called after initView.
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 添加对齐方式 靠下居中
        indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mIndicator.setLayoutParams(indicatorParams);
    }


    public void setIndicatorMarginLeft(int mIndicatorMarginLeft) {
        this.mIndicatorMarginLeft = mIndicatorMarginLeft;
    }

    public void setIndicatorMarginRight(int mIndicatorMarginRight) {
        this.mIndicatorMarginRight = mIndicatorMarginRight;
    }

    public void setIndicatorMarginTop(int mIndicatorMarginTop) {
        this.mIndicatorMarginTop = mIndicatorMarginTop;
    }

    public void setIndicatorMarginBottom(int mIndicatorMarginBottom) {
        this.mIndicatorMarginBottom = mIndicatorMarginBottom;
    }

    @Override
    public void refreshView(List<String> data) {

        // Requires initView to have run, because mViewPager and mIndicator are used. The list
        // reference itself is kept.
        this.picList = data;

        for (String s: data) {
        }

        // A fresh adapter on each call makes the pager rebuild its pages from the new list.
        mViewPager.setAdapter(new MyPagerAdapter());

        // 为了数据重复加载
        mIndicator.removeAllViews();

        // 初始化指示器, 往布局文件添加多少个点, 那么就决定viewpager多少个图片
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Adds one dot per image. The shared params object gets the same margins before each
        // addView.
        for (int i = 0; i < picList.size(); i++) {
            ImageView view = new ImageView(mContext);
            if (i == 0) {
                view.setImageResource(R.drawable.dot_focus);
            } else {
                view.setImageResource(R.drawable.dot_blur);
            }

            // 初始化params
            params.setMargins(mIndicatorMarginLeft, mIndicatorMarginTop, mIndicatorMarginRight, mIndicatorMarginBottom);
            mIndicator.addView(view, params);
        }

        // Starts at a multiple of the list size, so the real index is 0 and there are 1000 * size
        // pages to swipe back through. With 3 images the pager opens at page 3000, which shows
        // image 0.
        mViewPager.setCurrentItem(picList.size() * 1000);

        // Restarts the timer, replacing any pending advance.
        startRoll();
    }


    /**
     *  监听ViewPager页面的触摸事件
     */
    public void onTouchViewPager(View view,int position) {
        // On down, this removes the pending roll task from handler, which pauses rolling. Up or
        // cancel restarts rolling.
        view.setOnTouchListener(new View.OnTouchListener() {
            private int downX;
            private long downTime;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Dropping the pending advance pauses rolling while the finger is down.
                        handler.removeCallbacks(roll);
                        downX = (int) event.getX();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        long currentTimeMillis = System.currentTimeMillis();
                        // A tap is an up that comes within 500 ms of the down and with less than
                        // 30 px of horizontal travel. Longer presses or drags only resume rolling.
                        if ((currentTimeMillis - downTime) < 500 && Math.abs(downX - event.getX()) < 30) {
                            // 点击拿到了当前的item
                            click(position % picList.size());
                        }
                        startRoll();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        startRoll();
                        break;
                }
                // Consuming the down is what lets this listener receive the later up or cancel
                // that restarts rolling.
                return true;
            }
        });
    }

    /**
     * 开始轮播
     */
    public void startRoll() {
        if (roll == null) {
            roll = new RunnableTask();
        }

        roll.start();
    }

    public void stopRoll() {
        // 移除轮播任务
        handler.removeCallbacks(roll);
    }

    public abstract void click(int position);

    private class RunnableTask implements Runnable {
        public void start() {
            // Removing first keeps at most one advance pending for this task, however often start
            // is called.
            handler.removeCallbacks(this);
            // 每隔time毫秒执行这个任务
            handler.postDelayed(this, time);
        }

        @Override
        public void run() {
            // 1.拿到当前ViewPager页面的位置
            int currentItem = mViewPager.getCurrentItem();

            // 2.拿到下一页的位置
            currentItem++;
            // Changing the page fires onPageSelected, which updates the dots.
            mViewPager.setCurrentItem(currentItem);

            // 再次发送消息
            handler.postDelayed(this, time);
        }
    }

    /*
   归根结底, 每个小界面都是一个view  那么用viewPager的时候就需要进行适配
    */
    private class MyPagerAdapter extends PagerAdapter {

        public MyPagerAdapter() {
        }

        @Override
        public int getCount() {
            // The largest int count makes the carousel appear endless. Positions are folded back
            // with the modulo in instantiateItem.
            return Integer.MAX_VALUE;
        }

        //将视图和对象做匹配
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {


            ImageView view = null;
            // With an empty list, no page view is created and null is returned.
            if (picList.size() == 0) {

            } else {
                int realPosition = position % picList.size();

                view = new ImageView(mContext);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageUtils.getInstance().display(view, picList.get(realPosition),R.drawable.temp_speaker_ad1,R.drawable.temp_speaker_ad1);
                container.addView(view);
                // 监听viewpager的触摸事件
                onTouchViewPager(view, position);
            }

            return view;
        }

        /*
        摧毁条目
        @param container viewPager本身
        @param position 被摧毁的对象的位置
        @param object 被摧毁的对象
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 因为是线性结构, 有头有尾, removeView只会移除容器里有的对象, 没有的话移除不掉, 不会出现一个对象添加两次的情况
            container.removeView((View) object);
        }
    }

    private int dip2px(float dp) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px.
        return (int) (dp * scale + 0.5);
    }
}
