/*
 * Runs the second step of voice merging and reports each result to every registered listener. It
 * can fetch an audition audio stream or audition info for a mode code, save a pronunciation
 * person, and set the active voice over HTTP. Each request is asynchronous, and its callback walks
 * the listener set. Transport errors from audition info, save and set go to the generic onFailed,
 * while the stream request reports its own failure text. With ACTION_SET_PLAYER, a successful save
 * chains into setTTSPlayer, so the outcome arrives as onSetTTSPlayerSuccess or
 * onSetTTSPlayerFailed rather than onUpdateSuccess.
 */
package com.altemex.karrobot.ui.tts.presenter.merge;

import com.evvovan.www.loye.MyApplication;
import com.altemex.karrobot.model.ResponseCommonBean;
import com.altemex.karrobot.ui.tts.presenter.BasePresenter;
import com.altemex.karrobot.util.JsonParseUtil;
import com.altemex.unikar.karlibrary.model.AuditionInfo;
import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;
import com.altemex.unikar.karlibrary.network.AuditionInfoCallback;
import com.altemex.unikar.karlibrary.network.CommonCallback;
import com.altemex.unikar.karlibrary.network.GetAuditionStreamCallback;
import com.altemex.unikar.karlibrary.okhttp.HttpUtils;
import com.altemex.unikar.karlibrary.okhttp.OkHttpUtils;
import com.altemex.unikar.karlibrary.util.SharedPreferencesHelper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TTSMergeStepTwoPresenterImpl extends BasePresenter implements TTSMergeStepTwoPresenter {

    /**
     * Callbacks iterate over a copy-on-write snapshot, so a listener may remove itself or others
     * during notification without a ConcurrentModificationException. Adding the same listener
     * twice keeps one entry.
     */
    private Set<TTSMergeStepTwoListener> mMergeListeners = new CopyOnWriteArraySet<>();
    /**
     * Passed as the request tag to setPronList, and onResponse acts only when the returned tag's
     * string equals it.
     */
    private static final String SET_PRON_LIST = "set_pron_list";
    /**
     * These are the accepted actionTag values for updatePronunciationPerson. Any other value makes
     * even a successful save report onUpdateFailed.
     */
    public static final int ACTION_SAVE_PLAYER = 1;//保存发音人，但不设置发音人
    public static final int ACTION_SET_PLAYER=2;//保存发音人，并在保存成功后设置发音人

    /**
     * 添加合成监听器
     *
     * @param mergeListener
     */
    public void addMergeListeners(TTSMergeStepTwoListener mergeListener) {
        // A null listener is silently ignored.
        if (mergeListener != null) {
            mMergeListeners.add(mergeListener);
        }
    }

    /**
     * 移除监听器
     *
     * @param mergeListener
     */
    public void removeMergeListeners(TTSMergeStepTwoListener mergeListener) {
        if (mergeListener != null && mMergeListeners.contains(mergeListener)) {
            mMergeListeners.remove(mergeListener);
        }
    }

    @Override
    public void getAuditionStream(String modeCode, int speed, int pitch, int volume) {
        // Speed, pitch and volume are passed through unchanged, and the single result is sent to
        // every registered listener.
        mKarTtsManager.getAuditionStream(modeCode, speed, pitch, volume, new GetAuditionStreamCallback() {
            @Override
            public void onResponse(int error, String message, String data) {
                for (TTSMergeStepTwoListener mergeListener : mMergeListeners) {
                    if (mergeListener != null) {
                        // Success needs both error 0 and non-null data. For example, error 0 with
                        // null data still reports onGetAudioStreamFailed with the server message.
                        if (error == 0 && data != null) {
                            // 有资源返回资源
                            mergeListener.onGetAudioStreamSuccess(data);
                        } else {
                            // 无资源返回失败
                            mergeListener.onGetAudioStreamFailed(message);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                for (TTSMergeStepTwoListener mergeListener : mMergeListeners) {
                    if (mergeListener != null) {
                        // A transport exception reports a fixed failure text rather than the
                        // exception's message.
                        mergeListener.onGetAudioStreamFailed("获取资源失败");
                    }
                }
            }
        });
    }

    @Override
    public void getAuditionInfo(String modeCode) {
        mKarTtsManager.getAuditionInfo(modeCode, new AuditionInfoCallback() {
            @Override
            public void onResponse(int errorCode, String message, AuditionInfo info) {
                for (TTSMergeStepTwoListener mergeListener : mMergeListeners) {
                    if (mergeListener != null) {
                        // As with the stream, error 0 with a null info object counts as failure
                        // and passes the server message on.
                        if (errorCode == 0 && info != null) {
                            mergeListener.onGetAuditionInfoOk(info);
                        } else {
                            mergeListener.onGetAuditionInfoFailed(message);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // Transport errors here go to the generic onFailed, not to
                // onGetAuditionInfoFailed.
                onFailed();
            }
        });
    }

    @Override
    public void updatePronunciationPerson(final PronunciationPersonInfo personInfo, final int actionTag) {
        mKarTtsManager.updatePronunciationPerson(personInfo, new CommonCallback() {
            @Override
            public void onResponse(int errorCode, String message) {
                for (TTSMergeStepTwoListener mergeListener : mMergeListeners) {
                    if (mergeListener != null) {
                        // Error 0 with ACTION_SAVE_PLAYER gives onUpdateSuccess. Error 0 with
                        // ACTION_SET_PLAYER sends setTTSPlayer and gives no update callback. Any
                        // non-zero code, or any other actionTag, gives onUpdateFailed. The set
                        // path needs the mode code as a decimal integer string because
                        // Integer.parseInt reads it.
                        if (errorCode == 0 && actionTag == ACTION_SAVE_PLAYER) {
                            // 保存成功
                            mergeListener.onUpdateSuccess();
                        } else if (errorCode == 0 && actionTag == ACTION_SET_PLAYER) {
                            // 保存成功+设置发音人
                            setTTSPlayer(Integer.parseInt(personInfo.getModeCode()));
                        } else {
                            // 保存失败
                            mergeListener.onUpdateFailed();
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                onFailed();
            }
        });
    }

    @Override
    public void setTTSPlayer(int code) {
        // The device id is read from shared preferences on each call and sent with the application
        // context, the tag and the code. Results come back through the OkCallBack below.
        HttpUtils.setPronList(SharedPreferencesHelper.getUdId(MyApplication.getInstance().getBaseContext()), MyApplication.getInstance().getBaseContext(), SET_PRON_LIST, code, new OkHttpUtils.OkCallBack() {
            @Override
            public void onBefore(Request request, Object tag) {

            }

            @Override
            public void onAfter(Object tag) {

            }

            @Override
            public void onError(Call call, Response response, Exception e, Object tag) {
                // Request errors map to the generic onFailed with no detail.
                onFailed();
            }

            @Override
            public void onResponse(Object response, Object tag) {
                // The response's string form is parsed as a ResponseCommonBean, and error code 0
                // means success. Otherwise the bean's message is reported, or a fixed text when
                // parsing yields null.
                if (tag.toString().equals(SET_PRON_LIST)) {
                    for (TTSMergeStepTwoListener listener : mMergeListeners) {
                        ResponseCommonBean setTTSPlayerResultBean = JsonParseUtil.json2Object(response.toString(), ResponseCommonBean.class);
                        if (setTTSPlayerResultBean != null && setTTSPlayerResultBean.getErrorCode() == 0) {
                            if (listener != null) {
                                listener.onSetTTSPlayerSuccess();
                            }
                        } else {
                            if (setTTSPlayerResultBean != null) {
                                listener.onSetTTSPlayerFailed(setTTSPlayerResultBean.getMessage());
                            } else {
                                listener.onSetTTSPlayerFailed("设置发音人失败");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reports a failure with no detail to every listener. It is shared by the transport-error
     * paths of the audition info, update and set requests.
     */
    private void onFailed() {
        for (TTSMergeStepTwoListener mergeListener : mMergeListeners) {
            if (mergeListener != null) {
                mergeListener.onFailed();
            }
        }
    }
}
