/* Stand-in for the robot SDK's native energy / SNR check (com.altemex.iot.EnergySnrCheckJni).
 * Splits 16-bit PCM into 20 ms frames (16 kHz), takes the frame energies, and reports
 * SNR = 10*log10(mean energy of the loudest 30% of frames / mean energy of the quietest 30%).
 * Frames below the floor set by Set() count as silence at the floor. */
#include <jni.h>
#include <stdlib.h>
#include <stdint.h>
#include <string.h>

#define FRAME 320
/* Own ln/exp so that the library needs no libm. */
static double ln(double x) {
    int e = 0;
    while (x > 2.0) { x /= 2.0; e++; }
    while (x < 1.0) { x *= 2.0; e--; }
    double y = (x - 1) / (x + 1), y2 = y * y, t = y, s = 0;
    for (int i = 1; i < 60; i += 2) { s += t / i; t *= y2; }
    return 2 * s + e * 0.6931471805599453;
}
static double ex(double x) {
    double s = 1, t = 1;
    for (int i = 1; i < 80; i++) { t *= x / i; s += t; }
    return s;
}
typedef struct {
    double *energy; int count, cap;
    double floor_energy;
    short carry[FRAME]; int carried;
} checker;

static void add_frame(checker *c, const short *s) {
    double e = 0;
    for (int i = 0; i < FRAME; i++) e += (double) s[i] * s[i];
    e /= FRAME;
    if (e < c->floor_energy) e = c->floor_energy;
    if (c->count == c->cap) {
        c->cap = c->cap ? c->cap * 2 : 256;
        c->energy = realloc(c->energy, c->cap * sizeof(double));
    }
    c->energy[c->count++] = e;
}

static int cmp(const void *a, const void *b) {
    double x = *(const double *) a, y = *(const double *) b;
    return x < y ? -1 : x > y;
}

JNIEXPORT jlong JNICALL Java_com_altemex_iot_EnergySnrCheckJni_Init(JNIEnv *env, jobject o, jstring path, jint n) {
    checker *c = calloc(1, sizeof(checker));
    c->floor_energy = 1.0;
    return (jlong) (intptr_t) c;
}

JNIEXPORT void JNICALL Java_com_altemex_iot_EnergySnrCheckJni_Set(JNIEnv *env, jobject o, jlong h, jfloat db, jint ch) {
    checker *c = (checker *) (intptr_t) h;
    double amp = 32768.0 * ex(db / 20.0 * 2.302585092994046);
    c->floor_energy = amp * amp > 1.0 ? amp * amp : 1.0;
}

JNIEXPORT jint JNICALL Java_com_altemex_iot_EnergySnrCheckJni_Process(JNIEnv *env, jobject o, jlong h, jbyteArray pcm, jint len, jint ch) {
    checker *c = (checker *) (intptr_t) h;
    if (len <= 0 || len % 2) return -1;
    jbyte *b = (*env)->GetByteArrayElements(env, pcm, NULL);
    for (int i = 0; i + 1 < len; i += 2) {
        c->carry[c->carried++] = (short) ((unsigned char) b[i] | (b[i + 1] << 8));
        if (c->carried == FRAME) { add_frame(c, c->carry); c->carried = 0; }
    }
    (*env)->ReleaseByteArrayElements(env, pcm, b, JNI_ABORT);
    return 0;
}

JNIEXPORT jfloat JNICALL Java_com_altemex_iot_EnergySnrCheckJni_GetResult(JNIEnv *env, jobject o, jlong h, jint ch) {
    checker *c = (checker *) (intptr_t) h;
    if (c->count < 4) return 0.0f;
    double *e = malloc(c->count * sizeof(double));
    memcpy(e, c->energy, c->count * sizeof(double));
    qsort(e, c->count, sizeof(double), cmp);
    int k = c->count * 3 / 10; if (k < 1) k = 1;
    double lo = 0, hi = 0;
    for (int i = 0; i < k; i++) { lo += e[i]; hi += e[c->count - 1 - i]; }
    free(e);
    return (jfloat) (10.0 * ln(hi / lo) / 2.302585092994046);
}

JNIEXPORT void JNICALL Java_com_altemex_iot_EnergySnrCheckJni_Reset(JNIEnv *env, jobject o, jlong h, jint ch) {
    checker *c = (checker *) (intptr_t) h;
    c->count = 0; c->carried = 0;
}

JNIEXPORT void JNICALL Java_com_altemex_iot_EnergySnrCheckJni_Release(JNIEnv *env, jobject o, jlong h) {
    checker *c = (checker *) (intptr_t) h;
    free(c->energy); free(c);
}
