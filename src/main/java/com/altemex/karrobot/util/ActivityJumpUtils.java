/*
 * Static helpers that open each TTS screen with an explicit Intent, passing arguments as extras
 * under fixed string keys that the target screens must read with the same strings. The evaluate,
 * record, record-prepare and change helpers also finish the calling activity, so Back skips it.
 * The create-voice and merge helpers leave the caller on the back stack.
 */
package com.altemex.karrobot.util;

import android.app.Activity;
import android.content.Intent;

import com.altemex.karrobot.ui.TtsChangeActivity;
import com.altemex.karrobot.ui.tts.TTSCreateVoiceActivity;
import com.altemex.karrobot.ui.tts.TTSEvaluateActivity;
import com.altemex.karrobot.ui.tts.TTSMergeActivity;
import com.altemex.karrobot.ui.tts.TTSRecordPrepareActivity;
import com.altemex.karrobot.ui.tts.TTSRecordStoryActivity;
import com.altemex.unikar.karlibrary.model.tts.CttsStatusBean;

public class ActivityJumpUtils {

    //录制语音页面
    public static void toVoiceCreateActivity(Activity activity, String code, CttsStatusBean bean,int resultCode) {
        Intent intent = new Intent(activity, TTSCreateVoiceActivity.class);
        intent.putExtra("intent_create_voice", code);
        // putExtra accepts the bean only through its Parcelable or Serializable overloads, so the
        // bean type must implement one of them.
        intent.putExtra("bundle_to_over_person_bean", bean);
        intent.putExtra("bundle_to_over_person_result_code", resultCode);
        activity.startActivity(intent);
    }

    //评测页面及解析页面
    public static void toEvaluateActivity(Activity activity) {
        Intent intent = new Intent(activity, TTSEvaluateActivity.class);
        activity.startActivity(intent);
        // Finishing right after the start takes the caller off the back stack.
        activity.finish();
    }

    public static void toMergeActivity(Activity activity, String tabName) {
        // The short form opens a new merge: a null mode code extra and isEdit false.
        toMergeActivity(activity, tabName, null, false);
    }

    public static void toMergeActivity(Activity activity, String tabName, String modeCode, boolean isEdit) {
        Intent intent = new Intent(activity, TTSMergeActivity.class);
        intent.putExtra("ttsChange", tabName);
        intent.putExtra("mode_code", modeCode);
        intent.putExtra("is_edit", isEdit);
        activity.startActivity(intent);
    }

    //录制故事页面
    public static void toTTSRecordActivity(Activity activity) {
        Intent intents = new Intent(activity, TTSRecordStoryActivity.class);
        activity.startActivity(intents);
        activity.finish();
    }

    public static void toTTSRecordPrepareActivity(Activity activity) {
        Intent intents = new Intent(activity, TTSRecordPrepareActivity.class);
        activity.startActivity(intents);
        activity.finish();
    }

    public static void toTTSChangeActivity(Activity activity) {
        Intent intent = new Intent(activity, TtsChangeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
