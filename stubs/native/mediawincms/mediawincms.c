/*
 * Stand-in for the native library mediawincms (the CMS client of CMSElreriaKit), which can't be had.
 * Each native method hands its arguments, boxed, to the Java side of the stand-in,
 * com.telderia.cms.standin.MediawinCms.call(method, args), which talks to the CMS stand-in and calls
 * the listeners back; an int method returns what that call returns (-1 when it returns nothing).
 */
#include <jni.h>
#include <stddef.h>

static jobject relay(JNIEnv *env, const char *method, jobjectArray args) {
    jclass cls = (*env)->FindClass(env, "com/telderia/cms/standin/MediawinCms");
    if (cls == NULL) return NULL;
    jmethodID call = (*env)->GetStaticMethodID(env, cls, "call", "(Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
    if (call == NULL) return NULL;
    return (*env)->CallStaticObjectMethod(env, cls, call, (*env)->NewStringUTF(env, method), args);
}

static jobject box_int(JNIEnv *env, jint v) {
    jclass c = (*env)->FindClass(env, "java/lang/Integer");
    return (*env)->CallStaticObjectMethod(env, c, (*env)->GetStaticMethodID(env, c, "valueOf", "(I)Ljava/lang/Integer;"), v);
}

static jobject box_bool(JNIEnv *env, jboolean v) {
    jclass c = (*env)->FindClass(env, "java/lang/Boolean");
    return (*env)->CallStaticObjectMethod(env, c, (*env)->GetStaticMethodID(env, c, "valueOf", "(Z)Ljava/lang/Boolean;"), v);
}

static jint unbox_int(JNIEnv *env, jobject o) {
    if (o == NULL || (*env)->ExceptionCheck(env)) return -1;
    jclass c = (*env)->FindClass(env, "java/lang/Integer");
    if (!(*env)->IsInstanceOf(env, o, c)) return -1;
    return (*env)->CallIntMethod(env, o, (*env)->GetMethodID(env, c, "intValue", "()I"));
}

static jobjectArray new_args(JNIEnv *env, int n) {
    return (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/Object"), NULL);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1setDevCMSUrl(JNIEnv *env, jobject thiz, jobject a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    relay(env, "setDevCMSUrl", args);
}

JNIEXPORT jint JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1deleteIPCProcess(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    return unbox_int(env, relay(env, "deleteIPCProcess", args));
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1getshare_1userlist(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jobject a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    relay(env, "getshare_userlist", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1setShareDevInfo(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jobject a3, jobject a4, jobject a5, jobject a6) {
    jobjectArray args = new_args(env, 7);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    (*env)->SetObjectArrayElement(env, args, 4, a4);
    (*env)->SetObjectArrayElement(env, args, 5, a5);
    (*env)->SetObjectArrayElement(env, args, 6, a6);
    relay(env, "setShareDevInfo", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1setUserName(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jobject a3, jobject a4) {
    jobjectArray args = new_args(env, 5);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    (*env)->SetObjectArrayElement(env, args, 4, a4);
    relay(env, "setUserName", args);
}

JNIEXPORT jint JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1modifyDeviceNameProcess(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    return unbox_int(env, relay(env, "modifyDeviceNameProcess", args));
}

JNIEXPORT jint JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1getDeviceNameProcess(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    return unbox_int(env, relay(env, "getDeviceNameProcess", args));
}

JNIEXPORT jint JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1changePasswordProcess(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    return unbox_int(env, relay(env, "changePasswordProcess", args));
}

JNIEXPORT jint JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1getAuthCodeProcess(JNIEnv *env, jobject thiz, jobject a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    return unbox_int(env, relay(env, "getAuthCodeProcess", args));
}

JNIEXPORT jint JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1getVerifyCodeProcess(JNIEnv *env, jobject thiz, jobject a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    return unbox_int(env, relay(env, "getVerifyCodeProcess", args));
}

JNIEXPORT jint JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1addCurrentClient(JNIEnv *env, jobject thiz, jint a0, jobject a1, jobject a2, jobject a3, jobject a4, jboolean a5, jobject a6) {
    jobjectArray args = new_args(env, 7);
    (*env)->SetObjectArrayElement(env, args, 0, box_int(env, a0));
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    (*env)->SetObjectArrayElement(env, args, 4, a4);
    (*env)->SetObjectArrayElement(env, args, 5, box_bool(env, a5));
    (*env)->SetObjectArrayElement(env, args, 6, a6);
    return unbox_int(env, relay(env, "addCurrentClient", args));
}

JNIEXPORT jint JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1removeCurrentClient(JNIEnv *env, jobject thiz, jobject a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    return unbox_int(env, relay(env, "removeCurrentClient", args));
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1sendAudioMessage(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jint a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, box_int(env, a3));
    relay(env, "sendAudioMessage", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1sendTextMessage(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    relay(env, "sendTextMessage", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1stopCallUp(JNIEnv *env, jobject thiz, jobject a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    relay(env, "stopCallUp", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1acceptCallUp(JNIEnv *env, jobject thiz, jobject a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    relay(env, "acceptCallUp", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1rejectCallUp(JNIEnv *env, jobject thiz, jobject a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    relay(env, "rejectCallUp", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1setEnv(JNIEnv *env, jobject thiz, jint a0) {
    jobjectArray args = new_args(env, 1);
    (*env)->SetObjectArrayElement(env, args, 0, box_int(env, a0));
    relay(env, "setEnv", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1modifyUserName(JNIEnv *env, jobject thiz, jobject a0, jobject a1) {
    jobjectArray args = new_args(env, 2);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    relay(env, "modifyUserName", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1setThruid(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jobject a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    relay(env, "setThruid", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1checkRegister(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    relay(env, "checkRegister", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1registerWithMobile(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jobject a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    relay(env, "registerWithMobile", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1loginWithMobile(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jobject a3, jobject a4, jint a5, jobject a6) {
    jobjectArray args = new_args(env, 7);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    (*env)->SetObjectArrayElement(env, args, 4, a4);
    (*env)->SetObjectArrayElement(env, args, 5, box_int(env, a5));
    (*env)->SetObjectArrayElement(env, args, 6, a6);
    relay(env, "loginWithMobile", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1getPwdWithMobile(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jint a2, jobject a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, box_int(env, a2));
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    relay(env, "getPwdWithMobile", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1resetPwdWithMobile(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jobject a3, jobject a4) {
    jobjectArray args = new_args(env, 5);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    (*env)->SetObjectArrayElement(env, args, 4, a4);
    relay(env, "resetPwdWithMobile", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1getUnitAppInfo(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jobject a3, jobject a4) {
    jobjectArray args = new_args(env, 5);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    (*env)->SetObjectArrayElement(env, args, 4, a4);
    relay(env, "getUnitAppInfo", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1getAppVersionWithClientType(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jint a2, jint a3, jobject a4) {
    jobjectArray args = new_args(env, 5);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, box_int(env, a2));
    (*env)->SetObjectArrayElement(env, args, 3, box_int(env, a3));
    (*env)->SetObjectArrayElement(env, args, 4, a4);
    relay(env, "getAppVersionWithClientType", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1getDevList(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2) {
    jobjectArray args = new_args(env, 3);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    relay(env, "getDevList", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1shareToUser(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jobject a3, jobject a4, jobject a5, jobject a6, jint a7, jobject a8, jobject a9) {
    jobjectArray args = new_args(env, 10);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    (*env)->SetObjectArrayElement(env, args, 4, a4);
    (*env)->SetObjectArrayElement(env, args, 5, a5);
    (*env)->SetObjectArrayElement(env, args, 6, a6);
    (*env)->SetObjectArrayElement(env, args, 7, box_int(env, a7));
    (*env)->SetObjectArrayElement(env, args, 8, a8);
    (*env)->SetObjectArrayElement(env, args, 9, a9);
    relay(env, "shareToUser", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1shareDelUser(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jobject a3, jobject a4) {
    jobjectArray args = new_args(env, 5);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    (*env)->SetObjectArrayElement(env, args, 4, a4);
    relay(env, "shareDelUser", args);
}

JNIEXPORT void JNICALL Java_com_telderia_cms_manager_CMSElreriaKit__1getDeviceVersion(JNIEnv *env, jobject thiz, jobject a0, jobject a1, jobject a2, jobject a3) {
    jobjectArray args = new_args(env, 4);
    (*env)->SetObjectArrayElement(env, args, 0, a0);
    (*env)->SetObjectArrayElement(env, args, 1, a1);
    (*env)->SetObjectArrayElement(env, args, 2, a2);
    (*env)->SetObjectArrayElement(env, args, 3, a3);
    relay(env, "getDeviceVersion", args);
}
