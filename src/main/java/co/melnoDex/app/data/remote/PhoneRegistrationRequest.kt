package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Every field defaults to null, so callers set only what applies. countryId alone is var, so it
 * can change after construction.
 */
data class PhoneRegistrationRequest(
    @b_2("phoneNumber") val phoneNumber: String? = null,
    @b_2("countryCode") val countryCode: String? = null,
    @b_2("advertisingId") val advertisingId: String? = null,
    @b_2("appsflyerId") val appsflyerId: String? = null,
    @b_2("promoCode") val promoCode: String? = null,
    @b_2("countryId") var countryId: String? = null,
    @b_2("otp") val otp: String? = null,
)
