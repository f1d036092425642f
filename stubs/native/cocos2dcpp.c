/*
 * Stand-in for libcocos2dcpp.so, the cocos2d-x game's native library (not part of this project).
 * It defines the three callbacks that com.qy.engine.cocos.PlatformSDK declares native and reports
 * each call through android.util.Log (tag "cocos2dcpp"), as the game would receive it.
 */
#include <jni.h>

static void report(JNIEnv *env, const char *text, jstring arg) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    jstring msg = (*env)->NewStringUTF(env, text);
    if (arg != NULL) {
        jclass str = (*env)->FindClass(env, "java/lang/String");
        jmethodID concat = (*env)->GetMethodID(env, str, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
        msg = (jstring) (*env)->CallObjectMethod(env, msg, concat, arg);
    }
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"), msg);
}

JNIEXPORT void JNICALL Java_com_qy_engine_cocos_PlatformSDK_j2cPayCallBack(JNIEnv *env, jclass cls, jstring code) {
    report(env, "j2cPayCallBack ", code);
}

JNIEXPORT void JNICALL Java_com_qy_engine_cocos_PlatformSDK_j2cJhPayCallBack(JNIEnv *env, jclass cls, jboolean ok, jstring msg) {
    report(env, ok ? "j2cJhPayCallBack true " : "j2cJhPayCallBack false ", msg);
}

JNIEXPORT void JNICALL Java_com_qy_engine_cocos_PlatformSDK_j2cJhSdkQuitGame(JNIEnv *env, jclass cls) {
    report(env, "j2cJhSdkQuitGame", NULL);
}
