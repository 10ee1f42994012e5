/*
 * Holds one channel's name, id and total ad count, plus image and selection state set on the
 * client.
 */
package co.melnoDex.app.data.remote

data class MyAdsChannels(
        val name: String,
        val totalAds: Int,
        val channelId: Int
) {
    /**
     * A value of -1 means no image has been assigned yet. These body fields are left out of
     * data-class equality.
     */
    var image: Int = -1
    var isSelected: Boolean = false
}
