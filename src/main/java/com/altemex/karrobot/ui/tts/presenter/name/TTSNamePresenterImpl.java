/*
 * Renames a pronunciation person and sets the active voice, relaying each asynchronous result to
 * every registered TTSNameListener. A rename result goes to onSuccess or to onFailed with the
 * server message. A set request reports onSetTTSPlayerSuccess or onSetTTSPlayerFailed. Transport
 * errors from either request go to onFailed with a fixed network-error text.
 */
package com.altemex.karrobot.ui.tts.presenter.name;

import com.evvovan.www.loye.MyApplication;
import com.altemex.karrobot.model.ResponseCommonBean;
import com.altemex.karrobot.ui.tts.presenter.BasePresenter;
import com.altemex.karrobot.util.JsonParseUtil;
import com.altemex.unikar.karlibrary.model.PronunciationPersonInfo;
import com.altemex.unikar.karlibrary.network.CommonCallback;
import com.altemex.unikar.karlibrary.okhttp.HttpUtils;
import com.altemex.unikar.karlibrary.okhttp.OkHttpUtils;
import com.altemex.unikar.karlibrary.util.SharedPreferencesHelper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TTSNamePresenterImpl extends BasePresenter implements TTSNamePresenter {

    /**
     * A copy-on-write set, so listeners can be added or removed while a callback iterates.
     * Duplicate additions collapse to one entry.
     */
    private Set<TTSNameListener> mTTSNameListeners = new CopyOnWriteArraySet<>();
    /**
     * The request tag for setPronList, and responses whose tag string differs are ignored.
     */
    private static final String SET_PRON_LIST="set_pron_list";

    public void addTTSNameListener(TTSNameListener ttsNameListener) {
        // A null listener is silently ignored.
        if(ttsNameListener != null) {
            mTTSNameListeners.add(ttsNameListener);
        }
    }

    public void removeTTSNameListener(TTSNameListener ttsNameListener) {
        if(ttsNameListener != null && mTTSNameListeners.contains(ttsNameListener)) {
            mTTSNameListeners.remove(ttsNameListener);
        }
    }


    @Override
    public void updatePronunciationPerson(PronunciationPersonInfo personInfo) {
        mKarTtsManager.updatePronunciationPerson(personInfo, new CommonCallback() {
            @Override
            public void onResponse(int errorCode, String message) {
                for (TTSNameListener listener:mTTSNameListeners) {
                    if (listener != null) {
                        // Only code 0 counts as success, and any other code passes the server
                        // message to onFailed.
                        if(errorCode == 0) {
                            // 成功
                            listener.onSuccess();
                        } else {
                            // 失败
                            listener.onFailed(message);
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A rename transport error is reported through the shared helper as onFailed with
                // the network-error text.
                setTTSPlayerFailed();
            }
        });
    }
    /**
     * Both requests' transport-error paths use this helper. It calls onFailed, not
     * onSetTTSPlayerFailed, so a set request that fails at transport level surfaces through the
     * rename failure callback.
     */
    private void setTTSPlayerFailed() {
        for (TTSNameListener listener:mTTSNameListeners) {
            if (listener != null) {
                listener.onFailed("网络错误");
            }
        }
    }

    @Override
    public void setTTSPlayer(int playerFlag) {
        // The device id is read from shared preferences on each call and sent with the application
        // context, the tag and the player flag.
        HttpUtils.setPronList(SharedPreferencesHelper.getUdId(MyApplication.getInstance().getBaseContext()), MyApplication.getInstance().getBaseContext(), SET_PRON_LIST, playerFlag, new OkHttpUtils.OkCallBack() {
            @Override
            public void onBefore(Request request, Object tag) {

            }

            @Override
            public void onAfter(Object tag) {

            }

            @Override
            public void onError(Call call, Response response, Exception e, Object tag) {
                // A transport error here goes to onFailed, not onSetTTSPlayerFailed.
                setTTSPlayerFailed();
            }

            @Override
            public void onResponse(Object response, Object tag) {
                if(tag.toString().equals(SET_PRON_LIST)) {
                    for (TTSNameListener listener:mTTSNameListeners) {
                        ResponseCommonBean setTTSPlayerResultBean = JsonParseUtil.json2Object(response.toString(), ResponseCommonBean.class);
                        // Success needs a parsed bean with error code 0. A parse that yields null
                        // reports a fixed failure text, and otherwise the bean's message is passed
                        // on.
                        if(setTTSPlayerResultBean != null && setTTSPlayerResultBean.getErrorCode() == 0) {
                            if(listener != null) {
                                listener.onSetTTSPlayerSuccess();
                            }
                        } else {
                            if(setTTSPlayerResultBean != null) {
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
}
