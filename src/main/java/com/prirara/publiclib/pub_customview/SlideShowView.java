/*
 * An endless, auto-advancing carousel that shows each string of a list as a centered TextView page
 * inside a ViewPager inflated from a layout. Whenever the list is non-empty the adapter reports
 * Integer.MAX_VALUE pages and maps each page to its position modulo the list size, so moving
 * forward wraps around the list. setList swaps the data and restarts a single-thread scheduler.
 * Every four seconds the scheduler posts a message to a Handler, which advances the pager by one
 * page. A gesture detector on the pager reports single taps with the wrapped index and that
 * index's string.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirara.publiclib.R;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SlideShowView extends FrameLayout {
    private ViewPager mPager;
    private List<String> mList;
    private SlideAdapter mAdapter;
    private GestureDetectorCompat mGesture;
    private ScheduledExecutorService mExecutorService;
    private OnItemClickListener mOnItemClickListener;

    public SlideShowView(@NonNull Context context) {
        this(context, null);
    }

    public SlideShowView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before initView, which looks up view_pager among the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_robot_slideshow, this, true);
        init(context);
        initView();
    }

    private void init(Context context) {
        mAdapter = new SlideAdapter();
        mGesture = new GestureDetectorCompat(context, new SlideGGestureDetector());
    }

    private void initView() {
        mPager = findViewById(R.id.view_pager);
        // The listener returns the detector's result; only an event the detector returns false for
        // reaches the pager's own touch handling.
        mPager.setOnTouchListener((v, event) -> mGesture.onTouchEvent(event));
        mPager.setAdapter(mAdapter);
    }

    public void setList(List<String> data) {
        this.mList = data;
        mAdapter.notifyDataSetChanged();
        // Restarting the timer puts the next automatic advance four seconds after the new data
        // arrives.
        startTask();
    }

    public void startTask() {
        // Stopping first leaves at most one schedule running; after stopTask the field is null, so
        // a fresh executor is always created.
        stopTask();
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        // SlideTask first runs after 4 seconds and then every 4 seconds, on the executor's thread.
        mExecutorService.scheduleAtFixedRate(new SlideTask(), 4, 4, TimeUnit.SECONDS);
    }

    public void stopTask() {
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            // a shut down executor cannot be reused, so startTask creates a new one
            mExecutorService = null;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private class SlideTask implements Runnable {

        @Override
        public void run() {
            // SlideTask runs on the executor thread, so it only posts a message; the pager is
            // moved in the Handler on the thread that built the view.
            mHandler.obtainMessage().sendToTarget();
        }
    }

    /**
     * A Handler built with only a callback uses the looper of the thread that constructs this
     * view.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (mPager != null) {
                // Advances by one page, for example from 5 to 6; with a list of 3 items, page 6
                // shows index 0.
                mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
                return true;
            }
            return false;
        }
    });

    private class SlideGGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mList == null || mList.isEmpty()) {
                return true;
            }
            // For example, page 7 with 3 items reports position 1 and the string at index 1.
            int position = mPager.getCurrentItem() % mList.size();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(position, mList.get(position));
            }
            return true;
        }
    }

    private class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (mList != null && mList.size() > 0) {
                // The huge page count lets the pager keep moving forward; the real item is chosen
                // by the modulo in instantiateItem.
                return Integer.MAX_VALUE;
            }
            return 0;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so new
            // list text replaces the old pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // For example, page 4 with 3 items shows the string at index 1.
            int i = position % mList.size();
            TextView textView = new TextView(getContext());
            textView.setText(mList.get(i));
            textView.setGravity(Gravity.CENTER);
            container.addView(textView);
            return textView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, String data);
    }

}
