/*
 * Sends a recorded clip to the inherited mKarTtsManager for oral evaluation and turns the returned
 * scores into a pass or fail for each registered TestNoiseListener. It can also request the status
 * of a merge task for a mode code. Evaluation grades only the first result through a fixed chain
 * of checks on integrity, overall score, recognised text and per-word scores, and stops at the
 * first failure. Listeners live in a copy-on-write set, so adding or removing one while a callback
 * iterates does not disturb that pass.
 */
package com.altemex.karrobot.ui.tts.presenter.testnoise;

import android.util.Log;

import com.altemex.karrobot.ui.tts.presenter.BasePresenter;
import com.altemex.karrobot.util.JsonParseUtil;
import com.altemex.unikar.karlibrary.model.OralEvaluateResult;
import com.altemex.unikar.karlibrary.model.OralWord;
import com.altemex.unikar.karlibrary.model.TtsTaskStatus;
import com.altemex.unikar.karlibrary.network.OralEvaluateCallback;
import com.altemex.unikar.karlibrary.network.TaskStatusCallback;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TTSTestNoisePresenterImpl extends BasePresenter implements TTSTestNoisePresenter {

    /**
     * Initialised at declaration, so the empty constructor leaves it ready to use; iteration runs
     * over a snapshot of the set.
     */
    private Set<TestNoiseListener> mTestNoiseListeners = new CopyOnWriteArraySet<>();

    public TTSTestNoisePresenterImpl() {
    }

    /**
     * Null is ignored, and a listener that is already registered keeps a single entry.
     */
    public void addTestNoiseListener(TestNoiseListener testNoiseListener) {
        if (testNoiseListener != null) {
            mTestNoiseListeners.add(testNoiseListener);
        }
    }

    /**
     * Null and unregistered listeners are ignored.
     */
    public void removeTestNoiseListener(TestNoiseListener testNoiseListener) {
        if (testNoiseListener != null) {
            if (mTestNoiseListeners.contains(testNoiseListener)) {
                mTestNoiseListeners.remove(testNoiseListener);
            }
        }
    }

    @Override
    public void oralEvaluate(final String text, String filePath, long connectOutTime, String url) {
        // text is final because the response callback tests each word's text against it; filePath,
        // connectOutTime and url go straight to the manager.
        mKarTtsManager.oralEvaluate(text, filePath, connectOutTime, url, new OralEvaluateCallback() {
            @Override
            public void onError(Exception e) {
                // An evaluation exception sends a fixed busy message to each non-null listener.
                Iterator<TestNoiseListener> iterator = mTestNoiseListeners.iterator();
                while (iterator.hasNext()) {
                    TestNoiseListener testNoiseListener = iterator.next();
                    if (testNoiseListener != null) {
                        testNoiseListener.onTestFailed("服务繁忙，稍后再试吧");
                    }
                }
            }

            @Override
            public void onResponse(List<OralEvaluateResult> oralEvaluateResultList) {
                // The whole result list is logged as JSON before any listener is told.
                Log.d("TTSTestNoisePresenter", "TTSTestNoisePresenterImpl:" + JsonParseUtil.object2Json(oralEvaluateResultList));
                Iterator<TestNoiseListener> iterator = mTestNoiseListeners.iterator();
                // The label lets the word loop below jump straight to the next listener.
                listeners: while (iterator.hasNext()) {
                    TestNoiseListener testNoiseListener = iterator.next();
                    if (testNoiseListener == null) {
                        testNoiseListener.onTestFailed("服务繁忙，稍后再试吧");
                        continue;
                    }
                    // With a null result list this listener gets no callback at all, neither
                    // success nor failure.
                    if (oralEvaluateResultList == null) {
                        continue;
                    }
                    // Only the first result is judged. The checks run in order: integrity must
                    // reach 100, then score must reach 80, then sample must equal usertext. The
                    // first failing check reports and the loop moves on to the next listener.
                    if (oralEvaluateResultList.get(0).getIntegrity() < 100) {
                        // Integrity 99 fails here even with a score of 100, because the score is
                        // not checked until integrity passes.
                        testNoiseListener.onTestFailed("抱歉，没有听清，请大声再试一次吧");
                        continue;
                    }
                    if (oralEvaluateResultList.get(0).getScore() < 80) {
                        testNoiseListener.onTestFailed("发音要尽量字正腔圆哦，再来一次吧");
                        continue;
                    }
                    // equals needs an exact match, so any character difference, even a trailing
                    // space, fails.
                    if (!oralEvaluateResultList.get(0).getSample().equals(oralEvaluateResultList.get(0).getUsertext())) {
                        testNoiseListener.onTestFailed("抱歉，没有听清，请大声再试一次吧");
                        continue;
                    }
                    // Only words whose text occurs in text are checked. Any such word scoring
                    // below 3 fails, even if the overall score is 95, and the loop moves on
                    // to the next listener.
                    for (int i=0;i<oralEvaluateResultList.get(0).getWords().size();i++){
                        // contains is a substring test, so a one-character word matches wherever
                        // that character appears in text; a word absent from text is ignored
                        // whatever its score.
                        if (text.contains(((OralWord) oralEvaluateResultList.get(0).getWords().get(i)).getText()) && ((OralWord) oralEvaluateResultList.get(0).getWords().get(i)).getScore() < 3){
                            testNoiseListener.onTestFailed("发音要尽量字正腔圆哦，再来一次吧");
                            // Skips onTestSuccess for this listener, because its failure has
                            // already been reported.
                            continue listeners;
                        }
                    }
                    // Reached only when every check passes, e.g. integrity 100, score 85, matching
                    // texts and every checked word scoring 3 or more.
                    testNoiseListener.onTestSuccess();
                }
            }
        });
    }

    @Override
    public void queryMergeTtsTaskStatus(String modeCode) {
        mKarTtsManager.queryTtsTaskStatus(modeCode, new TaskStatusCallback() {
            @Override
            public void onResponse(int errorCode, String message, TtsTaskStatus status) {
                Iterator<TestNoiseListener> iterator = mTestNoiseListeners.iterator();
                while (iterator.hasNext()) {
                    TestNoiseListener mergeListener = iterator.next();
                }
            }
            @Override
            public void onError(Exception e) {
                // A failed status request sends a fixed connection message through
                // onMergeStatusFailed to each non-null listener.
                Iterator<TestNoiseListener> iterator = mTestNoiseListeners.iterator();
                while (iterator.hasNext()) {
                    TestNoiseListener mergeListener = iterator.next();
                    if (mergeListener != null) {
                        mergeListener.onMergeStatusFailed("网络连接失败");
                    }
                }
            }
        });
    }
}
