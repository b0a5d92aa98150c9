/*
 * Switches between the children inflated from the layout and a progress view by changing
 * visibility. ensureViews adds a ProgressBar and a TextView to the frame on first use. showOnly
 * then shows the chosen one of these and hides or shows the layout's own children to match.
 */
package com.prirara.publiclib.pub_customview.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Frame that shows either its content (the children from the layout) or a progress view, or an
 * error/timeout message whose tap runs the error-and-empty action.
 */
public class MultipleStateLayout extends FrameLayout {
    private ProgressBar progressView;
    private TextView messageView;
    private String timeoutMsg = "";
    private OnClickListener errorAction;

    public MultipleStateLayout(Context context) {
        this(context, null);
    }

    public MultipleStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void ensureViews() {
        // progressView doubles as the flag that both extra views exist, so they are added only
        // once.
        if (progressView != null) return;
        progressView = new ProgressBar(getContext());
        messageView = new TextView(getContext());
        messageView.setGravity(Gravity.CENTER);
        messageView.setOnClickListener(v -> {
            // The action is looked up at click time, so it may be set before or after the views
            // are created.
            if (errorAction != null) errorAction.onClick(v);
        });
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added after the layout's children, so both extra views are drawn on top of them.
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showOnly(View shown) {
        ensureViews();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean own = child == progressView || child == messageView;
            // Own views are visible only when they are the one asked for. Other children are
            // visible only when no own view is asked for, so showOnly(null) shows the content and
            // hides both extra views.
            child.setVisibility((own ? child == shown : shown == null) ? VISIBLE : GONE);
        }
    }

    public void setErrorAndEmptyAction(OnClickListener action) {
        errorAction = action;
    }

    public void setTimeoutMsg(String msg) {
        timeoutMsg = msg;
    }

    public void showContentView() {
        showOnly(null);
    }

    public void showProgressView(String msg) {
        ensureViews();
        showOnly(progressView);
    }
}
