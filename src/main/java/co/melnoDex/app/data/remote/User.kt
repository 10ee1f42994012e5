package co.melnoDex.app.data.remote

import json.JsonField

/**
 * Every field defaults to null, so a User can be built from any subset of keys; only wallet,
 * mobileNumber and invitationPromoCode can be reassigned afterwards.
 */
data class User(
    @JsonField("identifier")
    val identifier: String? = null,

    @JsonField("image")
    val image: String? = null,

    @JsonField("lastName")
    val lastName: String? = null,

    @JsonField("country")
    val country: CountryItem? = null,

    @JsonField("wallet")
    var wallet: Double? = null,

    @JsonField("referenceNo")
    val referenceNo: String? = null,

    @JsonField("mobileNumber")
    var mobileNumber: Phone? = null,

    @JsonField("advertisingId")
    val advertisingId: String? = null,

    @JsonField("appsflyerId")
    val appsflyerId: String? = null,

    @JsonField("invitationPromoCode")
    var invitationPromoCode: String? = null,

    @JsonField("firstName")
    val firstName: String? = null,

    @JsonField("facebookLoginUrl")
    val facebookLoginUrl: String? = null,

    @JsonField("currency")
    val currency: CurrencyItem? = null,

    @JsonField("email")
    val email: Email? = null,

    @JsonField("hasPassword")
    val hasPassword: Boolean? = null
){
    /**
     * Null names are not skipped: a missing firstName with lastName "Ali" gives "null Ali".
     */
    fun getUserName() : String{
        return "$firstName $lastName"
    }
}
