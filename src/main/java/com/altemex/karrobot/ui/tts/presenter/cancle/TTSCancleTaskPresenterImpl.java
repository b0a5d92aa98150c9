/*
 * Sends the cancel request for a merge task through the inherited KarTtsManager and passes the
 * result to every registered TTSCancleTaskListener. Listeners join and leave through the add and
 * remove methods. A response code of 0 reports success, and any other code passes the server
 * message to onCancelMergeFailed. A transport error reports a fixed network-error text.
 */
package com.altemex.karrobot.ui.tts.presenter.cancle;

import com.evvovan.www.loye.MyApplication;
import com.altemex.karrobot.ui.tts.presenter.BasePresenter;
import com.altemex.unikar.karlibrary.network.CommonCallback;
import com.altemex.unikar.karlibrary.util.SharedPreferencesUtils;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TTSCancleTaskPresenterImpl extends BasePresenter implements TTSCancleTaskPresenter {
    /**
     * A copy-on-write set drops duplicate listeners and lets a listener remove itself while
     * results are being dispatched, since iteration runs over a snapshot.
     */
    private Set<TTSCancleTaskListener> mTTSCancleTaskListeners=new CopyOnWriteArraySet<>();
    public void addTTSCancleTaskListener(TTSCancleTaskListener ttsCancleTaskListener){
        if (ttsCancleTaskListener!=null){
            mTTSCancleTaskListeners.add(ttsCancleTaskListener);
        }
    }

    public void removeTTSCancleTaskListener(TTSCancleTaskListener ttsCancleTaskListener){
        if (ttsCancleTaskListener!=null&&mTTSCancleTaskListeners.contains(ttsCancleTaskListener)){
            mTTSCancleTaskListeners.remove(ttsCancleTaskListener);
        }
    }
    @Override
    public void cancelMergeTtsTask(String modeCode) {
        // The task code sent is read from shared preferences through the application context, not
        // from the calling activity.
        mKarTtsManager.cancelTtsTask(SharedPreferencesUtils.getTtsCode(MyApplication.getInstance().getBaseContext()), new CommonCallback() {
            @Override
            public void onResponse(int resCode, String message) {
                Iterator<TTSCancleTaskListener> iterator=mTTSCancleTaskListeners.iterator();
                while (iterator.hasNext()){
                    TTSCancleTaskListener ttsCancleTaskListener=iterator.next();
                    if (resCode==0){
                        if (ttsCancleTaskListener!=null){
                            ttsCancleTaskListener.onCancelMergeSuccess();
                        }
                    }else{
                        ttsCancleTaskListener.onCancelMergeFailed(message);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                Iterator<TTSCancleTaskListener> iterator=mTTSCancleTaskListeners.iterator();
                while (iterator.hasNext()){
                    TTSCancleTaskListener ttsCancleTaskListener=iterator.next();
                    if (ttsCancleTaskListener!=null){
                        ttsCancleTaskListener.onCancelMergeFailed("网络错误");
                    }
                }
            }
        });
    }
}
