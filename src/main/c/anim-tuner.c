/*
 * The anim-tuner native library: Tuner.setScale writes one animation scale to Settings.Global
 * and hands it to the window manager.
 */
#include <jni.h>

/* Clears the pending exception and returns its text. */
static jstring take_error(JNIEnv *env) {
    jthrowable error = (*env)->ExceptionOccurred(env);
    (*env)->ExceptionClear(env);
    jclass throwable = (*env)->FindClass(env, "java/lang/Throwable");
    jmethodID to_string = (*env)->GetMethodID(env, throwable, "toString", "()Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, error, to_string);
}

/*
 * key: the setting's key; type: the scale's index in the window manager (0 window,
 * 1 transition, 2 animator); scale: the scale. Returns null when both writes went through,
 * else the text of the error.
 */
JNIEXPORT jstring JNICALL Java_me_zaldenor_animtuner_Tuner_setScale(JNIEnv *env, jobject thiz,
        jobject context, jstring key, jint type, jfloat scale) {
    jclass context_class = (*env)->GetObjectClass(env, context);
    jmethodID get_resolver = (*env)->GetMethodID(env, context_class, "getContentResolver",
            "()Landroid/content/ContentResolver;");
    jobject resolver = (*env)->CallObjectMethod(env, context, get_resolver);
    if ((*env)->ExceptionCheck(env)) {
        return take_error(env);
    }

    jclass global = (*env)->FindClass(env, "android/provider/Settings$Global");
    jmethodID put_float = (*env)->GetStaticMethodID(env, global, "putFloat",
            "(Landroid/content/ContentResolver;Ljava/lang/String;F)Z");
    (*env)->CallStaticBooleanMethod(env, global, put_float, resolver, key, scale);
    if ((*env)->ExceptionCheck(env)) {
        return take_error(env);
    }

    jclass service_manager = (*env)->FindClass(env, "android/os/ServiceManager");
    if ((*env)->ExceptionCheck(env)) {
        return take_error(env);
    }
    jmethodID get_service = (*env)->GetStaticMethodID(env, service_manager, "getService",
            "(Ljava/lang/String;)Landroid/os/IBinder;");
    jobject binder = (*env)->CallStaticObjectMethod(env, service_manager, get_service,
            (*env)->NewStringUTF(env, "window"));
    if ((*env)->ExceptionCheck(env)) {
        return take_error(env);
    }
    jclass stub = (*env)->FindClass(env, "android/view/IWindowManager$Stub");
    if ((*env)->ExceptionCheck(env)) {
        return take_error(env);
    }
    jmethodID as_interface = (*env)->GetStaticMethodID(env, stub, "asInterface",
            "(Landroid/os/IBinder;)Landroid/view/IWindowManager;");
    jobject window_manager = (*env)->CallStaticObjectMethod(env, stub, as_interface, binder);
    if (window_manager == NULL) {
        return (*env)->NewStringUTF(env, "The window manager is not available");
    }
    jclass window_manager_class = (*env)->GetObjectClass(env, window_manager);
    jmethodID set_scale = (*env)->GetMethodID(env, window_manager_class, "setAnimationScale",
            "(IF)V");
    if ((*env)->ExceptionCheck(env)) {
        return take_error(env);
    }
    (*env)->CallVoidMethod(env, window_manager, set_scale, type, scale);
    if ((*env)->ExceptionCheck(env)) {
        return take_error(env);
    }
    return NULL;
}
