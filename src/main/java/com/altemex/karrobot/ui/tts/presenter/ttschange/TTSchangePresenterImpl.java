/*
 * Runs the custom voice requests through the manager field inherited from the base presenter and
 * passes each callback result to every listener in a copy-on-write set. A resource check that
 * returns code 0 goes straight on to task creation, which stores the new mode code both in a
 * static field and in shared preferences. Loading the voice list leaves out the entries with ids 1
 * and 2. A later merge-status query rewrites, in place, the status of the entries still merging
 * and hands the same list back. Every transport error becomes one network-failure callback.
 */
package com.altemex.karrobot.ui.tts.presenter.ttschange;

import android.support.annotation.Nullable;
import android.util.Log;

import com.evvovan.www.loye.MyApplication;
import com.altemex.karrobot.ui.tts.presenter.BasePresenter;
import com.altemex.lib.push.utis.MergeStatusManger;
import com.altemex.unikar.karlibrary.model.CttsTaskInfo;
import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;
import com.altemex.unikar.karlibrary.model.TtsTaskStatus;
import com.altemex.unikar.karlibrary.model.tts.CttsStatusBean;
import com.altemex.unikar.karlibrary.network.CreateTaskCallback;
import com.altemex.unikar.karlibrary.network.HttpCallback;
import com.altemex.unikar.karlibrary.network.PronunciationListCallback;
import com.altemex.unikar.karlibrary.network.TaskStatusCallback;
import com.altemex.unikar.karlibrary.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TTSchangePresenterImpl extends BasePresenter implements TTSchangePresenter {
    private final String DEVICESTATUS = "device_status";
    /**
     * The copy-on-write set lets the callback loops iterate while a listener adds or removes
     * itself during a callback, and it ignores a listener that is registered twice.
     */
    private Set<TTSchangeListener> mTTSchangeListeners = new CopyOnWriteArraySet<>();
    /**
     * Static, so the mode code of the last created task can be read without a presenter instance;
     * in this class only createTTStask writes it.
     */
    public static String modeCode;

    /**
     * A null listener is ignored, so the loops below never meet null from this path.
     */
    public void addTTSchangeListener(TTSchangeListener listener) {
        if (listener != null) {
            mTTSchangeListeners.add(listener);
        }
    }

    public void removeTTSchangeListener(TTSchangeListener listener) {
        if (listener != null && mTTSchangeListeners.contains(listener)) {
            mTTSchangeListeners.remove(listener);
        }
    }

    @Override
    public void queryCttsResource() {
        mKarTtsManager.queryCttsResourceStatus(new HttpCallback<CttsStatusBean>() {
            @Override
            public void onResponse(int resultCode, CttsStatusBean cttsStatusBean) {
                // Result code 0 starts task creation at once; any other code is passed with the
                // bean to every listener's jumpToCantCreateVoice instead.
                if (resultCode == 0) {
                    createTTStask();
                } else {
                    for (TTSchangeListener listener : mTTSchangeListeners) {
                        if (listener != null) {
                            listener.jumpToCantCreateVoice(cttsStatusBean, resultCode);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                TTSchangePresenterImpl.this.onError();
            }
        });

    }

    @Override
    public void createTTStask() {
        mKarTtsManager.createTtsTask(new CreateTaskCallback() {
            @Override
            public void onResponse(int resultCode, String message, CttsTaskInfo cttsTaskInfo) {
                // With a nonzero code or a null task info, nothing is stored and no listener is
                // called.
                if (resultCode == 0 && cttsTaskInfo != null) {
                    modeCode = cttsTaskInfo.getmodeCode();
                    Log.d("TTSchangePresenterImpl", "modeCode:" + cttsTaskInfo.getmodeCode());
                    // Shared preferences keep the code across process restarts, which the static
                    // field does not.
                    SharedPreferencesUtils.setTTSCode(MyApplication.getInstance().getBaseContext(), cttsTaskInfo.getmodeCode());
                    for (TTSchangeListener listener : mTTSchangeListeners) {
                        if (listener != null) {
                            listener.onCttsCreated();
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                TTSchangePresenterImpl.this.onError();
            }
        });
    }


    @Override
    public void queryMergeStatus(final List<PronunciationPersonInfo> mPersonInfoList) {
        // This local variable hides the static modeCode. It holds the comma-joined codes of the
        // entries still merging, or null when none are merging, in which case no request is sent
        // and no listener hears anything.
        String modeCode = getModeCodeList(mPersonInfoList);
        if (modeCode != null) {
            mKarTtsManager.queryTtsTaskStatus(modeCode, new TaskStatusCallback() {
                @Override
                public void onResponse(int resultCode, String message, TtsTaskStatus status) {
                    // The result code and message are ignored; only the status object decides what
                    // listeners receive.
                    afterGetQueryMergeStatus(status,mPersonInfoList);
                }

                @Override
                public void onError(Exception e) {
                    TTSchangePresenterImpl.this.onError();
                }
            });
        }
    }

    /**
     * If the status has no code entries, no listener is called. Otherwise the list is updated once
     * per listener and the same mutated list goes to each; the repeated writes are identical, so
     * every listener sees the same data.
     */
    private void afterGetQueryMergeStatus(TtsTaskStatus status, List<PronunciationPersonInfo> mPersonInfoList) {
        for (TTSchangeListener listener : mTTSchangeListeners) {
            if (listener != null && status.getCodeEntry() != null) {
                setNewStatus(status, mPersonInfoList);
                listener.onGetTTSPlayerListSuccess(mPersonInfoList);

            }
        }
    }

    /**
     * 设置新状态
     */
    private void setNewStatus(TtsTaskStatus status, List<PronunciationPersonInfo> mPersonInfoList) {
        // Each returned entry is applied to the whole list; an entry whose code matches no list
        // item changes nothing.
        for (TtsTaskStatus.CodeEntryBean codeEntryBean : status.getCodeEntry()) {
            getOriginCode(mPersonInfoList, codeEntryBean);
        }

    }

    /**
     * 更改原集合
     * @param mPersonInfoList
     * @param codeEntryBean
     */
    private void getOriginCode(List<PronunciationPersonInfo> mPersonInfoList, TtsTaskStatus.CodeEntryBean codeEntryBean) {
        for (int i = 0; i < mPersonInfoList.size(); i++) {
            // List items keep mode codes as strings, so each one is parsed to a long and compared
            // with the entry's code; a non-numeric string throws NumberFormatException. Every
            // matching item gets the status as a string, for example status 2 becomes "2".
            if (codeEntryBean.getModeCode() == Long.parseLong(mPersonInfoList.get(i).getModeCode())) {
                mPersonInfoList.get(i).setStatus(codeEntryBean.getStatus()+"");
            }
        }
    }

    /**
     * 获取合并中列表
     *
     * @param mPersonInfoList
     * @return
     */
    @Nullable
    private String getModeCodeList(List<PronunciationPersonInfo> mPersonInfoList) {
        // Example: items with codes 11, 12 and 13, where only 11 and 13 are merging, build
        // "11,13," and the substring cuts the trailing comma to give "11,13". Each status string
        // must parse as an int, or parseInt throws.
        StringBuilder modeCodeSB = new StringBuilder();
        for (PronunciationPersonInfo personInfol : mPersonInfoList) {
            if (MergeStatusManger.isMergeing(Integer.parseInt(personInfol.getStatus()))) {
                modeCodeSB.append(personInfol.getModeCode()).append(",");
            }
        }
        // An empty builder means nothing is merging, and null tells queryMergeStatus to skip the
        // request.
        return modeCodeSB.toString().length() > 0 ? modeCodeSB.toString().substring(0, modeCodeSB.toString().length() - 1) : null;
    }





    @Override
    public void getPronunciationPersonList() {
        mKarTtsManager.getPronunciationPersonList(new PronunciationListCallback() {
            @Override
            public void onResponse(int resultCode, String message, List<PronunciationPersonInfo> list) {
                afterGetPlayerList(resultCode, message, list);
            }

            @Override
            public void onError(Exception e) {
                TTSchangePresenterImpl.this.onError();
            }
        });
    }

    private void afterGetPlayerList(int resultCode, String message, List<PronunciationPersonInfo> list) {
        // The filtered list is a new list filled only on success; the list passed in is never
        // modified.
        List<PronunciationPersonInfo> pronunciationPersonInfoList = new ArrayList<>();
        if (resultCode == 0 && list != null) {
            removeDefaultPlayer(list, pronunciationPersonInfoList);
        }
        // On success every non-null listener gets the filtered list; on a nonzero code or a null
        // list each listener gets the server message through onGetTTSPlayerListFailed.
        for (TTSchangeListener listener : mTTSchangeListeners) {
            if (resultCode == 0 && list != null) {
                if (listener != null) {
                    listener.onGetTTSPlayerListSuccess(pronunciationPersonInfoList);
                }
            } else {
                listener.onGetTTSPlayerListFailed(message);
            }
        }
    }

    /**
     * 把默认发音人去掉
     * @param list
     * @param pronunciationPersonInfoList
     */
    private void removeDefaultPlayer(List<PronunciationPersonInfo> list, List<PronunciationPersonInfo> pronunciationPersonInfoList) {
        for (int j = 0; j < list.size(); j++) {
            // Entries with id 1 or 2 are left out, and the rest keep their original order.
            if (list.get(j).getId() != 1 &&list.get(j).getId() != 2){
                PronunciationPersonInfo info=list.get(j);
                pronunciationPersonInfoList.add(info);
            }
        }
    }

    @Override
    public void getDeviceData() {
    }

    @Override
    public void deleteTTSPlayer(String modeCode) {
        // The raw HttpCallback's data argument is not used; only the result code decides which
        // callback runs.
        mKarTtsManager.deleteTTSPlayer(modeCode, new HttpCallback() {
            @Override
            public void onResponse(int resultCode, Object data) {
                // A zero result code reports success to every listener; any other code reports failure.
                if (resultCode == 0) {
                    for (TTSchangeListener listener : mTTSchangeListeners) {
                        if (listener != null) {
                            listener.onDeleteSucceed();
                        }
                    }
                } else {
                    for (TTSchangeListener listener : mTTSchangeListeners) {
                        if (listener != null) {
                            listener.onDeleteFailed();
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                TTSchangePresenterImpl.this.onError();
            }
        });
    }

    /**
     * Every transport error in this class ends here, so listeners get the same fixed network-error
     * message through queryStatusFailed, whichever request failed.
     */
    private void onError() {
        for (TTSchangeListener listener : mTTSchangeListeners) {
            if (listener != null) {
                listener.queryStatusFailed("网络错误");
            }
        }
    }

}
