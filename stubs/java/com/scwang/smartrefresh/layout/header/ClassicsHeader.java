// Stand-in for SmartRefreshLayout 1.0.x (ClassicsHeader): a one-line text header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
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
        setText(working ? "正在刷新..." : ready ? "释放立即刷新" : "下拉可以刷新");
    }
}
