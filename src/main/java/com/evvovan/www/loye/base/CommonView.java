/*
 * Progress and failure hooks a view shows around an asynchronous request.
 */
package com.evvovan.www.loye.base;

/**
 * 告诉View又请求成功失败要展示的动作
 */
public interface CommonView {

    void showProgress();

    void hideProgress();

    void showLoadFail(String errorStr);
}
