/*
 * Carries a user profile as a Gson request body, with JSON keys taken from the SerializedName
 * annotations rather than the property names. Every property is a var, so callers can change
 * fields before the request is sent.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ProfileRequest(
    @SerializedName("name") var name: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("access_token") var access_token: String?,
    @SerializedName("country_code") var countryCode: String?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("cities") var cities: ArrayList<String>?,
    @SerializedName("facebook_id") var fb_id: String?,
    @SerializedName("facebook") var facebook_id:FacebookAccount?,
    @SerializedName("is_online") var is_online: Boolean?,
    @SerializedName("countryId") var countryId: String?,
    @SerializedName("can_create_instagram_ad") var canCreateInstagram: Boolean,
    @SerializedName("advertising_id") var advertising_id: String?,
    @SerializedName("appsflyer_id") var appsflyer_id: String?,
    @SerializedName("senderId") var senderId: String?,
    @SerializedName("promoCode") var promoCode: String?
) {
    /**
     * Lists all fifteen properties by their Kotlin names, not their JSON keys.
     */
    override fun toString(): String {
        return "ProfileRequest(name=$name, email=$email, access_token=$access_token, countryCode=$countryCode, phone=$phone, cities=$cities, fb_id=$fb_id, facebook_id=$facebook_id, is_online=$is_online, countryId=$countryId, canCreateInstagram=$canCreateInstagram, advertising_id=$advertising_id, appsflyer_id=$appsflyer_id, senderId=$senderId, promoCode=$promoCode)"
    }
}
