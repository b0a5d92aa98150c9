// Stand-in for SmartRefreshLayout 1.0.x (ClassicsHeader): a one-line text header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The real ClassicsHeader is a RelativeLayout with arrow, progress and last-update-time views,
 * while this stub is a single TextView that switches among three texts.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {
    private final String pulling;
    private final String ready;
    private final String working;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, "下拉可以刷新", "释放立即刷新", "正在刷新...");
    }

    /** The texts shown while pulling, when far enough, and while working. */
    protected ClassicsHeader(Context context, AttributeSet attrs, String pulling, String ready, String working) {
        super(context, attrs);
        this.pulling = pulling;
        this.ready = ready;
        this.working = working;
        setGravity(Gravity.CENTER);
        onPullState(false, false);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullState(boolean ready, boolean working) {
        setText(working ? this.working : ready ? this.ready : pulling);
    }
}
