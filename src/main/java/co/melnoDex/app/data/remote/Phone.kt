package co.melnoDex.app.data.remote

import yp.b_2

/**
 * isVerified is a nullable Boolean, so null stays distinct from false.
 */
data class Phone(
    @b_2("number") var number: String?,
    @b_2("countryCode") var countryCode: String?,
    @b_2("isVerified") var isVerified: Boolean?,
    @b_2("verifiedAt") var verifiedAt: String?,
)
