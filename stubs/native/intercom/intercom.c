/*
 * Stand-in for the native library intercom (the audio/intercom engine behind MwAudioSdk), which
 * can't be had. The SDK's own Java code does the audio work; the engine's entry points do nothing.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_mw_audio_api_MwAudioSdk_init(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_com_mw_audio_api_MwAudioSdk_run_1Test(JNIEnv *env, jclass cls, jstring first, jstring second, jint value) {
}

JNIEXPORT void JNICALL Java_com_mw_audio_api_MwAudioSdk_stop_1Test(JNIEnv *env, jclass cls) {
}
