// Stand-in for XRecyclerView (LoadingMoreFooter): the footer row of a list that loads more pages;
// subclasses build their own look in initView() and react to setState().
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 1;
    public static final int STATE_COMPLETE = 2;
    public static final int STATE_NOMORE = 3;

    private ProgressBar progressBar;
    private TextView textView;

    public LoadingMoreFooter(Context context) {
        super(context);
        initView();
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(getContext());
        addView(progressBar);
        textView = new TextView(getContext());
        textView.setText("正在加载...");
        addView(textView);
    }

    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(VISIBLE);
                textView.setText("正在加载...");
                setVisibility(VISIBLE);
                break;
            case STATE_NOMORE:
                progressBar.setVisibility(GONE);
                textView.setText("没有更多了");
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
