package co.melnoDex.app.data.remote.validations

import co.melnoDex.app.data.remote.CountryItem
import yp.b_2

/**
 * Every section is nullable and defaults to null, so each can be missing independently. createAd
 * and createSnapchatAd share the CreateAd type.
 */
data class Validations(
    @b_2("country")
    val country: CountryItem? = null,
    @b_2("recharge")
    val recharge: Recharge? = null,
    @b_2("reviewAd")
    val reviewAd: ReviewAd? = null,
    @b_2("invitation")
    val invitation: Invitation? = null,
    @b_2("currency")
    val currency: Currency? = null,
    @b_2("recommendations")
    val recommendations: Recommendations? = null,
    @b_2("createAd")
    val createAd: CreateAd? = null,
    @b_2("createSnapchatAd")
    val createSnapchatAd: CreateAd? = null,
    @b_2("flyerzStudio")
    val flyerzStudio: FlyerzStudio? = null
)
