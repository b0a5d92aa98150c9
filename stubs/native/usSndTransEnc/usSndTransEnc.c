/*
 * Stand-in for the native library usSndTransEnc (the sound-wave encoder behind ElreRiaSonicTrans),
 * which can't be had. The input text becomes an endless 16 kHz 16-bit mono wave, one 40 ms tone per
 * character (1000 Hz + 40 Hz per code step) after an 800 Hz start tone; GetPcm hands out its next
 * bytes.
 */
#include <jni.h>
#include <math.h>
#include <stdlib.h>
#include <string.h>

#define RATE 16000
#define TONE (RATE * 40 / 1000)

static char *text;
static int text_len;
static long pos;

JNIEXPORT jint JNICALL Java_com_telderia_ussndtransenc_UsSndTransEnc_usSndTransEncInit(JNIEnv *env, jclass cls) {
    free(text);
    text = NULL;
    text_len = 0;
    pos = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_telderia_ussndtransenc_UsSndTransEnc_usSndTransEncInput(JNIEnv *env, jclass cls, jstring input, jint len) {
    const char *s = (*env)->GetStringUTFChars(env, input, NULL);
    free(text);
    text_len = (int) strlen(s);
    text = strdup(s);
    (*env)->ReleaseStringUTFChars(env, input, s);
    pos = 0;
    return 0;
}

static short sample(long i) {
    long symbols = text_len + 1;
    long k = (i / TONE) % symbols;
    int c = k == 0 ? -1 : (unsigned char) text[k - 1];
    double f = c < 0 ? 800.0 : 1000.0 + 40.0 * ((c < 32 || c > 126 ? 63 : c) - 32);
    return (short) (12000 * sin(2 * M_PI * f * (i % TONE) / RATE));
}

JNIEXPORT jint JNICALL Java_com_telderia_ussndtransenc_UsSndTransEnc_usSndTransEncGetPcm(JNIEnv *env, jclass cls, jbyteArray pcm, jint len) {
    if (text == NULL) return 0;
    int n = (int) len / 2;
    short *buf = (short *) malloc(sizeof(short) * n);
    for (int i = 0; i < n; i++) buf[i] = sample(pos++);
    (*env)->SetByteArrayRegion(env, pcm, 0, n * 2, (const jbyte *) buf);
    free(buf);
    return n * 2;
}

JNIEXPORT jint JNICALL Java_com_telderia_ussndtransenc_UsSndTransEnc_usSndTransEncClose(JNIEnv *env, jclass cls) {
    free(text);
    text = NULL;
    text_len = 0;
    return 0;
}
