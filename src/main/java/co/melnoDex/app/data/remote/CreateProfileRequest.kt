package co.melnoDex.app.data.remote

import json.JsonName

data class CreateProfileRequest(
    @JsonName("country_code") var countryCode: String?,
    @JsonName("phone") var phone: String?,
    @JsonName("countryId") var countryId: String?,
    @JsonName("can_create_instagram_ad") var canCreateInstagram: Boolean,

    @JsonName("advertising_id") var advertising_id: String?,
    @JsonName("appsflyer_id") var appsflyer_id: String?,
    @JsonName("senderId") var senderId: String?,
    @JsonName("promoCode") var promoCode: String?,
    @JsonName("facebook" ) val facebook   : Facebook? = null,
    @JsonName("workType" ) val workType   : String?   = null,
    @JsonName("name"     ) val name       : String?   = null,
    @JsonName("email"    ) val email      : String?   = null,
)
