/*
 * Lists the calls AddFamilyPresenter can make to its screen: show a message by string or by int,
 * hide the loader, or go home. Each is marked AddToEndStrategy, so the view state keeps and
 * replays them in order.
 */
package com.ralsatia.preschoolrobtp2p.ui.device.scannerforsuperapp.addfamily;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface AddFamilyView extends MvpView {
    @StateStrategyType(value = AddToEndStrategy.class)
    void navigateToHome();

    //打印msg提示语
    @StateStrategyType(value = AddToEndStrategy.class)
    void showMsg(String msg);

    @StateStrategyType(value = AddToEndStrategy.class)
    void showMsg(int msg);

    //影藏加载动画
    @StateStrategyType(value = AddToEndStrategy.class)
    void hideLoading();
}
