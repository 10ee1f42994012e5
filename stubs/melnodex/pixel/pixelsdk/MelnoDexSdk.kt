// Stand-in for the pixel SDK (melnodex.pixel.pixelsdk), which no registry serves: it keeps what it is given.
package melnodex.pixel.pixelsdk

import android.content.Context

class MelnoDexSdk {
    fun initialize(context: Context, pixelId: String, storeUrl: String) {
        Companion.pixelId = pixelId
        Companion.storeUrl = storeUrl
    }

    fun identifyUser(number: String?, code: String?) {
        userNumber = number
        userCountryCode = code
    }

    fun saveDeviceToken(token: String) {
        deviceToken = token
    }

    companion object {
        var pixelId: String? = null
        var storeUrl: String? = null
        var deviceToken: String? = null
        var userNumber: String? = null
        var userCountryCode: String? = null
    }
}
