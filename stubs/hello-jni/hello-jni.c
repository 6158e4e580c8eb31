/*
 * Stand-in for the native library hello-jni, from which TestAds takes its feed addresses. Each
 * native method of TestAds returns the Java system property "hello-jni.<method name>" (null when
 * it is not set): the library holds no address or text of its own.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name));
}

#define NATIVE(name) \
    JNIEXPORT jstring JNICALL Java_com_drarator_streameastwatchnow_TestAds_##name(JNIEnv *env, \
            jclass cls) { \
        return property(env, "hello-jni." #name); \
    }

NATIVE(matches)
NATIVE(fixtures)
NATIVE(tables)
NATIVE(players)
NATIVE(playerimages)
NATIVE(commentaries)
NATIVE(teamsgs)
NATIVE(imagesflags)
NATIVE(Teamgsfoot)
NATIVE(feedappstart)
NATIVE(feedlivenow)
