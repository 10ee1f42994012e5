package co.melnoDex.app.data.remote

import json.JsonField

/**
 * Each flag is nullable, so null is distinct from false for every step.
 */
data class UserActivationFlow(
	@JsonField("tryDemoAd")
	val tryDemoAd: Boolean? = null,

	@JsonField("recharge")
	val recharge: Boolean? = null,

	@JsonField("createAds")
	val createAds: Boolean? = null,
)
