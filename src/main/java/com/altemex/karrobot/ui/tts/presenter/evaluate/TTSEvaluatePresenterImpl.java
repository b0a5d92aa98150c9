/*
 * Sends a user's advice text and score through the inherited KarTtsManager and reports the result
 * to every registered TTSEvaluateListener. A response code of 0 calls onEvaluteSuccess, and any
 * other code passes the server message to onEvaluateFailed. A transport error passes a fixed
 * network-error text. Null entries are skipped in both paths.
 */
package com.altemex.karrobot.ui.tts.presenter.evaluate;

import com.altemex.karrobot.ui.tts.presenter.BasePresenter;
import com.altemex.unikar.karlibrary.network.CommonCallback;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TTSEvaluatePresenterImpl extends BasePresenter implements TTSEvaluatePresenter {

    /**
     * Copy-on-write set: duplicates are ignored and dispatch iterates a snapshot, so listeners may
     * unregister inside a callback.
     */
    private Set<TTSEvaluateListener> mTTSEvaluateListeners=new CopyOnWriteArraySet<>();
    public void addTTSEvaluateListener(TTSEvaluateListener evaluateListener){
        if (mTTSEvaluateListeners!=null){
            mTTSEvaluateListeners.add(evaluateListener);
        }
    }

    public void removeTTSEvaluateListener(TTSEvaluateListener evaluateListener){
        // Removing a listener that was never added does nothing.
        if (evaluateListener!=null&&mTTSEvaluateListeners.contains(evaluateListener)){
            mTTSEvaluateListeners.remove(evaluateListener);
        }
    }
    @Override
    public void userFeedback(String advice, int score) {
        // The advice and score go to the manager unchanged, and no range check on the score
        // happens here.
        mKarTtsManager.userFeedback(advice, score, new CommonCallback() {
            @Override
            public void onResponse(int resCode, String message) {
                Iterator<TTSEvaluateListener> mergeListenerIterator=mTTSEvaluateListeners.iterator();
                while (mergeListenerIterator.hasNext()){
                    TTSEvaluateListener ttsEvaluateListener=mergeListenerIterator.next();
                    if (ttsEvaluateListener!=null){
                        if (resCode==0){
                            ttsEvaluateListener.onEvaluteSuccess();
                        }else{
                            ttsEvaluateListener.onEvaluateFailed(message);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                Iterator<TTSEvaluateListener> mergeListenerIterator=mTTSEvaluateListeners.iterator();
                while (mergeListenerIterator.hasNext()){
                    TTSEvaluateListener ttsEvaluateListener=mergeListenerIterator.next();
                    if (ttsEvaluateListener!=null){
                        ttsEvaluateListener.onEvaluateFailed("网络错误");
                    }
                }
            }
        });
    }
}
