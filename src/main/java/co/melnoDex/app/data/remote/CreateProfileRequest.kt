/*
 * Gson-mapped data holder for phone and country details, ad and tracking identifiers, a promo code
 * and optional Facebook, work type, name and email values; each property is read and written under
 * its @SerializedName key.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case (country_code, advertising_id) and camelCase (countryId, senderId), so
 * renaming a Kotlin property leaves the JSON unchanged, while editing an annotation string changes
 * the key.
 */
data class CreateProfileRequest(
    @SerializedName("country_code") var countryCode: String?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("countryId") var countryId: String?,
    @SerializedName("can_create_instagram_ad") var canCreateInstagram: Boolean,

    @SerializedName("advertising_id") var advertising_id: String?,
    @SerializedName("appsflyer_id") var appsflyer_id: String?,
    @SerializedName("senderId") var senderId: String?,
    @SerializedName("promoCode") var promoCode: String?,
    @SerializedName("facebook" ) val facebook   : Facebook? = null,
    @SerializedName("workType" ) val workType   : String?   = null,
    @SerializedName("name"     ) val name       : String?   = null,
    @SerializedName("email"    ) val email      : String?   = null,
)
