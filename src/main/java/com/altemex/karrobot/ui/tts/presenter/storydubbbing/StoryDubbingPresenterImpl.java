/*
 * Forwards dubbing-audio uploads and resource-text queries to the inherited mKarTtsManager and
 * passes each asynchronous result to every registered TTSUploadAudioResourceListener. Results go
 * only to listeners registered when a callback runs, so callers add their listener before calling
 * uploadAudioResource or queryResourceText. An upload hands the caller's position back unchanged
 * through onUploadSuccess. A query delivers its texts as a sorted list with one extra item
 * appended. Both callbacks read the same copy-on-write listener set.
 */
package com.altemex.karrobot.ui.tts.presenter.storydubbbing;

import com.altemex.karrobot.model.TTSResourceContent;
import com.altemex.karrobot.ui.tts.presenter.BasePresenter;
import com.altemex.karrobot.ui.tts.presenter.testnoise.TTSTestNoisePresenterImpl;
import com.altemex.unikar.karlibrary.network.CommonCallback;
import com.altemex.unikar.karlibrary.network.ResourceTextCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class StoryDubbingPresenterImpl extends BasePresenter implements StoryDubbingPresenter {
    /**
     * Item type set on the single extra entry appended after the sorted resource texts.
     */
    private final int VIEW_TYPE_FULL = 122;
    /**
     * Shared by the upload and query callbacks; CopyOnWriteArraySet iterates over a snapshot, so
     * adding or removing a listener during dispatch cannot throw ConcurrentModificationException.
     */
    private Set<TTSUploadAudioResourceListener> mTTSUploadAudioResourceListeners;
    private TTSTestNoisePresenterImpl mTTSTestNoisePresenter;

    public StoryDubbingPresenterImpl() {
        mTTSUploadAudioResourceListeners = new CopyOnWriteArraySet<>();
        mTTSTestNoisePresenter = new TTSTestNoisePresenterImpl();
    }

    /**
     * Null is ignored, and because the set compares by equals, adding an already registered
     * listener keeps a single entry.
     */
    public void addTTSUploadAudioResourceListener(TTSUploadAudioResourceListener listener) {
        if (listener != null) {
            mTTSUploadAudioResourceListeners.add(listener);
        }
    }

    /**
     * Null and unregistered listeners are ignored; a removal does not affect a dispatch whose
     * iteration has already begun.
     */
    public void removeTTSUploadAudioResourceListener(TTSUploadAudioResourceListener listener) {
        if (listener != null) {
            if (mTTSUploadAudioResourceListeners.contains(listener)) {
                mTTSUploadAudioResourceListeners.remove(listener);
            }
        }
    }

    @Override
    public void uploadAudioResource(String modeCode, String filePath, String number, final int position) {
        // position is not sent to the manager; the callback captures it and hands it back to
        // listeners on success.
        mKarTtsManager.uploadAudioResource(modeCode, filePath,number, new CommonCallback() {
            @Override
            public void onError(Exception e) {
                // A transport exception sends the same fixed retry message to each non-null
                // listener and drops the exception itself.
                Iterator<TTSUploadAudioResourceListener> iterator = mTTSUploadAudioResourceListeners.iterator();
                while (iterator.hasNext()) {
                    TTSUploadAudioResourceListener listener = iterator.next();
                    if (listener != null) {
                        listener.onUploadFailed("上传失败，点击重录吧");
                    }
                }
            }

            @Override
            public void onResponse(int ret, String msg) {
                Iterator<TTSUploadAudioResourceListener> iterator = mTTSUploadAudioResourceListeners.iterator();
                while (iterator.hasNext()) {
                    TTSUploadAudioResourceListener listener = iterator.next();
                    // ret 0 counts as success; any other value, e.g. 3, reports the retry message,
                    // and msg is never used.
                    if (ret == 0) {
                        if (listener != null) {
                            listener.onUploadSuccess(position);
                        }
                    } else {
                        listener.onUploadFailed("上传失败，点击重录吧");
                    }
                }
            }
        });
    }

    @Override
    public void queryResourceText() {
        mKarTtsManager.queryResourceText(new ResourceTextCallback() {
            @Override
            public void onResponse(int errCode, String errMsg, Map<String, String> resourceText) {
                // A nonzero errCode or a null map ends here with the server's errMsg; an empty map
                // is not a failure and yields a list holding only the extra item.
                if (errCode != 0 || resourceText == null) {
                    Iterator<TTSUploadAudioResourceListener> failIterator = mTTSUploadAudioResourceListeners.iterator();
                    while (failIterator.hasNext()) {
                        TTSUploadAudioResourceListener listener = failIterator.next();
                        if (listener != null) {
                            listener.onGetTTSResourceFailed(errMsg);
                        }
                    }
                    return;
                }
                // Each map entry becomes one item with the key as its number and the value as its
                // content; map order does not matter because the list is sorted next.
                List<TTSResourceContent> list = new ArrayList<>();
                for (String key : resourceText.keySet()) {
                    TTSResourceContent content = new TTSResourceContent();
                    content.setNumber(key);
                    content.setContent(resourceText.get(key));
                    list.add(content);
                }
                // The new TTSResourceContent serves only as the Comparator, so the order follows
                // its compare method.
                Collections.sort(list, new TTSResourceContent());
                // Added after sorting so it always sits last: a two-entry map gives three items,
                // the two texts and then this one with no number or content set.
                TTSResourceContent memo = new TTSResourceContent();
                memo.setITEM_TYPE(VIEW_TYPE_FULL);
                list.add(memo);
                // Every listener receives the same list instance, so a change one listener makes
                // is visible to the others.
                Iterator<TTSUploadAudioResourceListener> iterator = mTTSUploadAudioResourceListeners.iterator();
                while (iterator.hasNext()) {
                    TTSUploadAudioResourceListener listener = iterator.next();
                    if (listener != null) {
                        listener.onGetTTSResource(list);
                    } else {
                        listener.onGetTTSResourceFailed(errMsg);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A query exception takes the fixed network-message path instead of forwarding an
                // errMsg.
                StoryDubbingPresenterImpl.this.onError();
            }
        });
    }

    /**
     * Sends a fixed network message through onGetTTSResourceFailed to each non-null listener; its
     * only caller is the query's onError.
     */
    private void onError() {
        Iterator<TTSUploadAudioResourceListener> iterator = mTTSUploadAudioResourceListeners.iterator();
        while (iterator.hasNext()) {
            TTSUploadAudioResourceListener listener = iterator.next();
            if (listener != null) {
                listener.onGetTTSResourceFailed("网络错误");
            }
        }
    }

}
