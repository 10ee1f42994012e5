// Stand-in for the messaging SDK's registry of clients by instance key (not served).
package clients

import sdk.SdkClient

object SdkClients {
    fun forKey(key: String): SdkClient? = SdkClient.forKey(key)
}
