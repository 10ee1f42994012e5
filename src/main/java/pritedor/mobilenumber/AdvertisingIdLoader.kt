/*
 * Reads the device advertising id into the view model, and the click listener later copies it into
 * the sign-up entity.
 */
package pritedor.mobilenumber

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdvertisingIdLoader(
    private val context: Context,
    private val viewModel: MobileNumberViewModel,
) {
    suspend fun load() {
        // The Play services lookup blocks and may not run on the main thread, so it runs on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            try {
                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                viewModel.advertiserId = advertisingIdInfo.id
            } catch (e: Exception) {
                // the advertiser id stays unset when it can't be read
            }
        }
    }
}
