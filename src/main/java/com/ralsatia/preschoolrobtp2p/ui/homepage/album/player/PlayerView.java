package com.ralsatia.preschoolrobtp2p.ui.homepage.album.player;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.ralsatia.preschoolrobtp2p.model.Metadata;

/**
 * Every method except updatePosition uses AddToEndStrategy. Each call is queued, and a view that attaches later gets all
 * of them replayed in order. Only an updatePosition call replaces an earlier one.
 */
public interface PlayerView extends MvpView {

    @StateStrategyType(value = AddToEndStrategy.class)
    void clickPlaypause();

    @StateStrategyType(value = AddToEndStrategy.class)
    void clickNext();

    @StateStrategyType(value = AddToEndStrategy.class)
    void clickPrevious();

    @StateStrategyType(value = AddToEndStrategy.class)
    void clickPlayMode();

    @StateStrategyType(value = AddToEndStrategy.class)
    void volumeChange(int persentVolume);

    @StateStrategyType(value = AddToEndStrategy.class)
    void showPause();

    @StateStrategyType(value = AddToEndStrategy.class)
    void showPlay();

    @StateStrategyType(value = AddToEndStrategy.class)
    void showPlayMode(int playMode);

    @StateStrategyType(value = AddToEndStrategy.class)
    void updatePlayInfo(Metadata mPlayingMetadata, int mQueueIndex);

    /**
     * Each position update replaces the previously queued one.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void updatePosition(int position, int duration);

    @StateStrategyType(value = AddToEndStrategy.class)
    void seek(int progress);
}
