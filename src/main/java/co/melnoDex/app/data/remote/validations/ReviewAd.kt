package co.melnoDex.app.data.remote.validations

import yp.b_2

/**
 * minAmount defaults to null, so an absent value stays null and is not the same as zero.
 */
data class ReviewAd(
    @b_2("minAmount")
    val minAmount: Int? = null
)
