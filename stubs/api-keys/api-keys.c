/* Stand-in for the native library api-keys: each getter of co.melnoDex.app.apiKeys.ApiKeyRetriever returns the
 * setting of its name, the system property "apikey.<getter>" (e.g. apikey.getMapsApiKey) or else the environment
 * variable "APIKEY_<getter>", and an empty string when neither is set. It holds no key. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *getter) {
    char name[128];
    snprintf(name, sizeof name, "apikey.%s", getter);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jobject value = (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, name));
    if (value != NULL) return (jstring) value;
    snprintf(name, sizeof name, "APIKEY_%s", getter);
    const char *env_value = getenv(name);
    return (*env)->NewStringUTF(env, env_value != NULL ? env_value : "");
}

#define GETTER(n) JNIEXPORT jstring JNICALL Java_co_melnoDex_app_apiKeys_ApiKeyRetriever_##n(JNIEnv *env, jobject self) { return setting(env, #n); }
GETTER(getSKey)
GETTER(getMapsApiKey)
GETTER(getCustomerIoSiteId)
GETTER(getCustomerIoApiKey)
GETTER(getAppsFlyerKey)
GETTER(getClarityProjectId)
GETTER(getPixelSdkPixelId)
GETTER(getPixelSdkStoreUrl)
GETTER(getAmplitudeKey)
GETTER(getFreshChatAppId)
GETTER(getFreshChatAppKey)
