/*
 * Reads configuration strings through JNI from the native library "api-keys", which the init block
 * loads on first use of this object, before any external getter can run.
 */
package co.melnoDex.app.apiKeys

object ApiKeyRetriever {
    init {
        System.loadLibrary("api-keys")
    }

    external fun getSKey(): String
    external fun getMapsApiKey(): String
    external fun getCustomerIoSiteId(): String
    external fun getCustomerIoApiKey(): String
    external fun getAppsFlyerKey(): String
    external fun getClarityProjectId(): String
    external fun getPixelSdkPixelId(): String
    external fun getPixelSdkStoreUrl(): String
    external fun getAmplitudeKey(): String

    external fun getFreshChatAppId(): String
    external fun getFreshChatAppKey(): String
}
