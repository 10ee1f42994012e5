/*
 * Gson model grouping the per-feature validation sections of one remote payload, each mapped from
 * its own JSON key into a typed nested model.
 */
package co.melnoDex.app.data.remote.validations

import co.melnoDex.app.data.remote.CountryItem
import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable and defaults to null, so a section missing from the JSON stays null and
 * callers must check it before use; createAd and createSnapchatAd are both read into CreateAd.
 */
data class Validations(
    @SerializedName("country")
    val country: CountryItem? = null,
    @SerializedName("recharge")
    val recharge: Recharge? = null,
    @SerializedName("reviewAd")
    val reviewAd: ReviewAd? = null,
    @SerializedName("invitation")
    val invitation: Invitation? = null,
    @SerializedName("currency")
    val currency: Currency? = null,
    @SerializedName("recommendations")
    val recommendations: Recommendations? = null,
    @SerializedName("createAd")
    val createAd: CreateAd? = null,
    @SerializedName("createSnapchatAd")
    val createSnapchatAd: CreateAd? = null,
    @SerializedName("flyerzStudio")
    val flyerzStudio: FlyerzStudio? = null
)
