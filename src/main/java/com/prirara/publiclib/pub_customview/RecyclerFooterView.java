/*
 * Footer for XRecyclerView lists that shows a spinner with a loading message, shows an empty-data
 * or no-more message, or hides itself. initView inflates the footer layout into this view and
 * keeps its progress bar and text. Every show method uses those two views, so initView must have
 * run before any of them. setState maps the list's state codes onto these methods.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.prirara.publiclib.R;

public class RecyclerFooterView extends LoadingMoreFooter{
    private View       mRootView;
    private ProgressBar mProgressBar;
    private TextView   mTextView;

    public RecyclerFooterView(Context context) {
        super(context);
    }

    public RecyclerFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        // Passing this as the parent attaches the inflated layout as a child, and the returned
        // root is this view itself.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.public_refresh_footer, this);
        mProgressBar = (ProgressBar) mRootView.findViewById(R.id.pull_to_load_progress);
        mTextView = (TextView) mRootView.findViewById(R.id.pull_to_load_text);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mTextView.setText(R.string.public_loading);
    }

    /**
     * setState never reaches this method, so callers must invoke it directly.
     */
    public void showEmpty() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mTextView.setText(R.string.public_data_empty);
    }

    public void showNomore() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(GONE);
        mTextView.setText(R.string.public_no_more);
    }

    public void hiddenView(){
        // GONE also removes the footer's space at the end of the list.
        setVisibility(GONE);
    }

    @Override
    public void setState(int state) {
        // 1: loading, 2: complete, 3: no more data
        switch (state) {
            // Codes other than these three match no case and leave the footer as it is.
            case 1:
                showLoading();
                break;

            case 2:
                hiddenView();
                break;

            case 3:
                showNomore();
                break;
        }
    }
}
