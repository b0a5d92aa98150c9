/*
 * Shows one of several page states in a FrameLayout: the loading, error and empty views are
 * inflated and stacked at construction, and the success view is built by the subclass through
 * onCreateSuccessView the first time success is shown, then added on top. showRightPage sets each
 * view VISIBLE or GONE from a state code, and the show methods store the state in mCurrentState
 * before calling it. The unload state shows the loading view too.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirara.publiclib.R;
import com.prirara.publiclib.pub_utils.UIUtils;

public abstract class LoadingPage extends FrameLayout {

    // 加载状态
    public static final int STATE_UNLOAD = 0; // 未加载
    public static final int STATE_LOADING = 1; // 加载中
    public static final int STATE_LOAD_EMPTY = 2; // 数据为空页面
    public static final int STATE_LOAD_ERROR = 3; // 加载错误页面
    public static final int STATE_LOAD_SUCCESS = 4; // 加载成功

    public int mCurrentState = STATE_UNLOAD; // 当前状态

    private TextView errorMsg;
    public View mLoadingView; // 加载中的界面
    public View mErrorView; // 加载错误的界面
    public View mEmptyView; // 数据为空的界面
    public View mSuccessView; // 加载成功的界面




    public LoadingPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The state is set before initView so its first showRightPage shows the loading view; at
        // this point the views are still null, so initView inflates all three.
        mCurrentState = STATE_UNLOAD; // 默认是STATE_UNLOAD状态
        initView();
    }

    public LoadingPage(Context context) {
        this(context, null);
    }

    public LoadingPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * 初始化整体界面
     */
    private void initView() {
        /************************** 加载中的界面 ****************************/
        if (mLoadingView == null) {
            // 布局---》view对象
            mLoadingView = UIUtils.inflate(R.layout.layout_public_loading);
            addView(mLoadingView);
        }
        /************************** 加载错误的界面 ****************************/
        if (mErrorView == null) {
            // Error and empty inflate the same layout, but only the error copy's tv_error is kept,
            // so showErrorView's message never reaches the empty view.
            mErrorView = UIUtils.inflate(R.layout.layout_loading_empty);
            errorMsg =  mErrorView.findViewById(R.id.tv_error);
            addView(mErrorView);
        }

        /************************** 加数据为空的界面 ****************************/
        if (mEmptyView == null) {
            mEmptyView = UIUtils.inflate(R.layout.layout_loading_empty);
            addView(mEmptyView);
        }
        // 根据当前状态显示界面
        showRightPage(mCurrentState);
    }

    /**
     * 根据当前的状态值显示正确的界面
     *
     * @param state
     */

    public void showRightPage(int state) {
        // Does not update mCurrentState; the show methods set it before calling here.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(((state == STATE_LOADING)||(state==STATE_UNLOAD)) ? View.VISIBLE : View.GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility((state == STATE_LOAD_EMPTY) ? View.VISIBLE : View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility((state == STATE_LOAD_ERROR) ? View.VISIBLE : View.GONE);
        }
        // Creating the subclass view lazily keeps onCreateSuccessView out of construction. If it
        // returns null, nothing is added and success shows a blank page with every other view
        // GONE; the next success call asks again.
        if (mSuccessView == null && state == STATE_LOAD_SUCCESS) {
            mSuccessView = onCreateSuccessView();
            if (mSuccessView != null) {
                addView(mSuccessView);
            }
        }
        if (mSuccessView != null) {
            mSuccessView.setVisibility((state == STATE_LOAD_SUCCESS) ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * 显示成功数据
     */
    public void showSuccessView() {
        mCurrentState = STATE_LOAD_SUCCESS;
        showRightPage(mCurrentState);
    }
    public void showErrorView(String str) {
        mCurrentState = STATE_LOAD_ERROR;
        // A null message is shown as empty text.
        errorMsg.setText(str == null ? "" : str);
        showRightPage(mCurrentState);
    }

    /**
     * @Description 显示无数据
     */
    public void showEmpty() {
        mCurrentState = STATE_LOAD_EMPTY;
        showRightPage(mCurrentState);
    }

    /**
     * 创建加载成功的界面，由子类实现
     */
    public abstract View onCreateSuccessView();
}
