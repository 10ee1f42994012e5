/*
 * Holds a user profile that Gson maps from JSON, with each field bound to the key in its
 * SerializedName. Every field is nullable and defaults to null, so a key missing from the payload
 * leaves that field null. Only wallet, mobileNumber and invitationPromoCode are var, so only those
 * can change after the object is built.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("identifier")
    val identifier: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("country")
    val country: CountryItem? = null,

    @SerializedName("wallet")
    var wallet: Double? = null,

    @SerializedName("referenceNo")
    val referenceNo: String? = null,

    @SerializedName("mobileNumber")
    var mobileNumber: Phone? = null,

    @SerializedName("advertisingId")
    val advertisingId: String? = null,

    @SerializedName("appsflyerId")
    val appsflyerId: String? = null,

    @SerializedName("invitationPromoCode")
    var invitationPromoCode: String? = null,

    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("facebookLoginUrl")
    val facebookLoginUrl: String? = null,

    @SerializedName("currency")
    val currency: CurrencyItem? = null,

    @SerializedName("email")
    val email: Email? = null,

    @SerializedName("hasPassword")
    val hasPassword: Boolean? = null
){
    fun getUserName() : String{
        // Joins the two names with a single space; a null part prints as the text null, so
        // firstName Ana with no lastName gives "Ana null".
        return "$firstName $lastName"
    }
}
