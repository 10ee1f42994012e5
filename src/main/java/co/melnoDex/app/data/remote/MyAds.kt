/*
 * Combines per-channel ad statistics with the optional ad data.
 */
package co.melnoDex.app.data.remote

data class MyAds(
        val statistics: List<MyAdsChannels>,
        val data: Ads?
)
