/*
 * Stand-in for the native library sonicwave (the sound-wave generator behind ElreRiaSonic), which
 * can't be had. sonicGetData turns the text into 16 kHz 16-bit mono PCM, one 40 ms tone per
 * character (frequency 1000 Hz + 40 Hz per character code step, code 32..126), framed by a start
 * and an end tone, and hands it to the sonic's onDataCallBack(byte[], int).
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>

#define RATE 16000
#define TONE (RATE * 40 / 1000)

static void tone(short *out, double freq) {
    for (int i = 0; i < TONE; i++) {
        out[i] = (short) (12000 * sin(2 * M_PI * freq * i / RATE));
    }
}

static double freq_of(int c) {
    if (c < 32 || c > 126) c = 63;
    return 1000.0 + 40.0 * (c - 32);
}

JNIEXPORT void JNICALL Java_com_elreria_sonic_ElreRiaSonicNative_sonicInit(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_com_elreria_sonic_ElreRiaSonicNative_sonicDestroy(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_com_elreria_sonic_ElreRiaSonicNative_sonicGetData(JNIEnv *env, jclass cls, jstring input, jint len, jobject sonic) {
    const char *text = (*env)->GetStringUTFChars(env, input, NULL);
    int n = (int) len + 2;
    short *pcm = (short *) malloc(sizeof(short) * TONE * n);
    tone(pcm, 800.0);
    for (int i = 0; i < len && text[i]; i++) {
        tone(pcm + TONE * (i + 1), freq_of((unsigned char) text[i]));
    }
    tone(pcm + TONE * (n - 1), 5000.0);
    (*env)->ReleaseStringUTFChars(env, input, text);
    jsize bytes = (jsize) (sizeof(short) * TONE * n);
    jbyteArray data = (*env)->NewByteArray(env, bytes);
    (*env)->SetByteArrayRegion(env, data, 0, bytes, (const jbyte *) pcm);
    free(pcm);
    jclass sc = (*env)->GetObjectClass(env, sonic);
    jmethodID cb = (*env)->GetMethodID(env, sc, "onDataCallBack", "([BI)Z");
    if (cb != NULL) {
        (*env)->CallBooleanMethod(env, sonic, cb, data, bytes);
    }
}
