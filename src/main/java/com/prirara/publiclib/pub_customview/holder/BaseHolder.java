/*
 * Base for holders that build their own view. The constructor calls initView before any subclass
 * field is assigned, so initView must not rely on those fields and must not return null. The root
 * view's tag holds the holder so it can be found again from the view.
 */
package com.prirara.publiclib.pub_customview.holder;

import android.view.View;

/** Holder of a self-built view: initView() builds it once; setData(data) stores the data and calls refreshView. */
public abstract class BaseHolder<T> {
    private final View rootView;
    private T data;

    public BaseHolder() {
        rootView = initView();
        rootView.setTag(this);
    }

    public abstract View initView();

    public abstract void refreshView(T data);

    public View getRootView() {
        return rootView;
    }

    public void setData(T data) {
        this.data = data;
        refreshView(data);
    }

    public T getData() {
        return data;
    }
}
