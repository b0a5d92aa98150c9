/*
 * Lists the calls the register presenter makes on its screen. Each is marked AddToEndStrategy, so
 * every call is queued and replayed in order to a view that attaches later.
 */
package com.ralsatia.preschoolrobtp2p.ui.register;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface RegisterView extends MvpView {
    @StateStrategyType(AddToEndStrategy.class)
    void showMsg(String msg);

    @StateStrategyType(AddToEndStrategy.class)
    void showMsg(@StringRes int msgId);

    @StateStrategyType(AddToEndStrategy.class)
    void showLoading();

    /**
     * 隐藏加载界面
     */
    @StateStrategyType(AddToEndStrategy.class)
    void hideLoading();

    @StateStrategyType(AddToEndStrategy.class)
    void getVerifyCode();

    @StateStrategyType(AddToEndStrategy.class)
    void getVerifyCodeFail();

    @StateStrategyType(AddToEndStrategy.class)
    void navigateToLogin();

    /**
     * The first argument is named jugeKey here, and the view state stores it in a field named
     * email.
     */
    @StateStrategyType(AddToEndStrategy.class)
    void jumpPage(String jugeKey, Class jumpToWhere);

    @StateStrategyType(AddToEndStrategy.class)
    void shutDown();
}
