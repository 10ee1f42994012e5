// Stand-in for the messaging SDK's client (not served): the client of the SDK instance that hs.ContentBinding
// initialised; its push service keeps the device token and sends nothing.
package sdk

class SdkClient(val component: SdkComponent) {

    class SdkComponent(val instanceKey: String) {
        private val pushNotificationService = PushNotificationService()

        fun getPushNotificationService() = pushNotificationService
    }

    class PushNotificationService {
        var token: String? = null
            private set

        fun setupPushNotifications(token: String) {
            this.token = token
        }
    }

    companion object {
        private val clients = mutableMapOf<String, SdkClient>()

        /** The client of the initialised SDK; throws before hs.ContentBinding.initialize(). */
        fun getInstance(): SdkClient {
            val key = hs.ContentBinding.instance?.siteId ?: throw IllegalStateException("The messaging SDK is not initialized")
            return clients.getOrPut(key) { SdkClient(SdkComponent(key)) }
        }

        internal fun forKey(key: String): SdkClient? = clients[key]
    }
}
