/*
 * Carries three nullable Boolean flags that Gson maps from JSON keys; a missing key leaves its
 * flag null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class UserActivationFlow(
	@SerializedName("tryDemoAd")
	val tryDemoAd: Boolean? = null,

	@SerializedName("recharge")
	val recharge: Boolean? = null,

	@SerializedName("createAds")
	val createAds: Boolean? = null,
)
