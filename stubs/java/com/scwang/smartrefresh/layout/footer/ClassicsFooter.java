// Stand-in for SmartRefreshLayout 1.0.x (ClassicsFooter): a one-line text footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        onPullState(false, false);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullState(boolean ready, boolean working) {
        setText(working ? "正在加载..." : ready ? "释放立即加载" : "上拉加载更多");
    }
}
