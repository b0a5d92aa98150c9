// Stand-in for the pcmcodedemo module (MyRecorder): holds the recording format; the screens that use
// it only set the format and release it, so it never opens the microphone.
package com.example.pcmcodedemo;

import android.content.Context;
import android.os.Handler;

public class MyRecorder {
    private final Handler handler;
    private AudioParam param;

    public MyRecorder(Handler handler, Context context) {
        this.handler = handler;
    }

    public void setRecorderParam(AudioParam param) {
        this.param = param;
    }

    public void release() {
        param = null;
    }
}
