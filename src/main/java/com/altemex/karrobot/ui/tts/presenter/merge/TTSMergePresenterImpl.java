/*
 * Drives a merge task through KarTtsManager: it starts the task, reads its status or cancels it,
 * and reports to two separate listener sets held in copy-on-write sets. A successful start
 * (response code 0) leads straight into a status query for the same modeCode, and a failed start
 * reports onStartMergeFailed. The status reply is mapped from its first code entry to
 * onMergeStatusOk, showWaitTips, onMergeStatusFailed or onSystemError. Cancellation targets the
 * task code stored in shared preferences and notifies the TTSCancleTaskListener set.
 */
package com.altemex.karrobot.ui.tts.presenter.merge;

import android.util.Log;

import com.evvovan.www.loye.MyApplication;
import com.altemex.karrobot.ui.tts.presenter.BasePresenter;
import com.altemex.karrobot.ui.tts.presenter.cancle.TTSCancleTaskListener;
import com.altemex.karrobot.util.JsonParseUtil;
import com.altemex.lib.push.utis.MergeStatusManger;
import com.altemex.unikar.karlibrary.model.TtsTaskStatus;
import com.altemex.unikar.karlibrary.network.CommonCallback;
import com.altemex.unikar.karlibrary.network.TaskStatusCallback;
import com.altemex.unikar.karlibrary.util.SharedPreferencesUtils;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TTSMergePresenterImpl extends BasePresenter implements TTSMergePresenter {
    private final static String TAG="TTSMergePresenterImpl";
    /**
     * Merge listeners get start and status results. They are independent of the cancel listeners
     * in the next set, so a screen that needs both must register with both.
     */
    private Set<TTSMergeListener> mMergeListeners=new CopyOnWriteArraySet<>();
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
    /**
     * Null is ignored, and a listener already present is kept once because the backing set rejects
     * duplicates.
     */
    public void addMergeListeners(TTSMergeListener mergeListener){
        if (mergeListener!=null){
            mMergeListeners.add(mergeListener);
        }
    }

    public void removeMergeListeners(TTSMergeListener mergeListener){
        if (mergeListener!=null&&mMergeListeners.contains(mergeListener)){
            mMergeListeners.remove(mergeListener);
        }
    }
    @Override
    public void startMergeTTSTask(final String modeCode,boolean isRetry) {
        mKarTtsManager.startTtsTask(modeCode, isRetry,new CommonCallback() {
            @Override
            public void onResponse(int resCode, String message) {
                Log.d(TAG,"startMergeTTSTask :"+resCode);
                Iterator<TTSMergeListener> mergeListenerIterator=mMergeListeners.iterator();
                while (mergeListenerIterator.hasNext()){
                    TTSMergeListener mergeListener=mergeListenerIterator.next();
                    if (mergeListener!=null){
                        // On code 0 the outcome is learned by querying the status for the same
                        // modeCode. Any other code passes the server message to
                        // onStartMergeFailed.
                        if (resCode == 0) {
                            queryMergeTtsTaskStatus(modeCode);
                        } else {
                            mergeListener.onStartMergeFailed(message);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A transport failure reports a fixed network-error text as a start failure, not
                // as a status failure.
                Log.e(TAG, "startTtsTask:"+e.getMessage());
                Iterator<TTSMergeListener> mergeListenerIterator=mMergeListeners.iterator();
                while (mergeListenerIterator.hasNext()){
                    TTSMergeListener mergeListener=mergeListenerIterator.next();
                    if (mergeListener!=null){
                        mergeListener.onStartMergeFailed("网络错误");
                    }
                }
            }
        });
    }


    @Override
    public void queryMergeTtsTaskStatus(String modeCode) {
        Log.d(TAG, "queryMergeTtsTaskStatus:" + "modeCode:" + modeCode);
        mKarTtsManager.queryTtsTaskStatus(modeCode, new TaskStatusCallback() {
            @Override
            public void onResponse(int code, String message, TtsTaskStatus status) {
                Log.d(TAG, JsonParseUtil.object2Json(status));
                Iterator<TTSMergeListener> mergeListenerIterator=mMergeListeners.iterator();
                while (mergeListenerIterator.hasNext()){
                    TTSMergeListener mergeListener=mergeListenerIterator.next();
                    if (mergeListener!=null){
                        // Only the first code entry decides the outcome, and a null or empty entry
                        // list is reported as a system error.
                        if (status.getCodeEntry() != null && !status.getCodeEntry().isEmpty()) {
                            // Checks run in the order success, in progress, failed, and a status
                            // matching none of them falls through to onSystemError. Example: an
                            // in-progress entry with waitNum 3, waitTime 60 and percent 40 calls
                            // showWaitTips(3, 60, 40).
                            if (MergeStatusManger.isMergeSuccess(status.getCodeEntry().get(0).getStatus())) {
                                mergeListener.onMergeStatusOk();
                            } else if (MergeStatusManger.isMergeing(status.getCodeEntry().get(0).getStatus())) {
                                Log.d(TAG, "CodeEntry:" + JsonParseUtil.object2Json(status));
                                mergeListener.showWaitTips(status.getCodeEntry().get(0).getWaitNum(), status.getCodeEntry().get(0).getWaitTime(), status.getCodeEntry().get(0).getPercent());
                            } else if (MergeStatusManger.isMergeFaild(status.getCodeEntry().get(0).getStatus())) {
                                Log.d(TAG, "onMergeStatusFailed:");
                                // A server-reported failure passes null as the message, unlike the
                                // network path, so listeners must handle a null msg.
                                mergeListener.onMergeStatusFailed(null);
                            } else {
                                Log.d(TAG, "onSystemError:");
                                mergeListener.onSystemError();
                            }
                        } else {
                            mergeListener.onSystemError();
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                Iterator<TTSMergeListener> mergeListenerIterator=mMergeListeners.iterator();
                while (mergeListenerIterator.hasNext()){
                    TTSMergeListener mergeListener=mergeListenerIterator.next();
                    if (mergeListener!=null){
                        // A transport error during the query is reported as a merge failure with a
                        // fixed network-error text, not as a system error.
                        mergeListener.onMergeStatusFailed("网络错误");
                    }
                }
            }
        });
    }

    /**
     * Reads the stored task code from shared preferences. Response code 0 calls
     * onCancelMergeSuccess, and any other code passes the server message to onCancelMergeFailed.
     */
    @Override
    public void cancelMergeTtsTask(String modeCode) {
        mKarTtsManager.cancelTtsTask(SharedPreferencesUtils.getTtsCode( MyApplication.getInstance().getBaseContext()), new CommonCallback() {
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
                // A transport error reaches every non-null cancel listener with a fixed
                // network-error text.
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
