/*
 * Wraps the user's list of channels, and names the string codes for the Facebook and Instagram
 * channels.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class MyAccounts(
        @SerializedName("channels")
        var channels: List<Channel>? = null
) {

    /**
     * Channel codes are strings: "1" means Facebook and "2" means Instagram.
     */
    companion object {
        const val FACEBOOK_CODE = "1"
        const val INSTAGRAM_CODE = "2"
    }
}
