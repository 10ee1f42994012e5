/*
 * Gson model of a profile payload: several identifier and token strings, two linked Instagram
 * account strings, and two boolean flags, each mapped to the JSON key in its annotation.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor Gson can use; keys
 * absent from the JSON then stay null or false.
 */
data class ProfileResponse(
   @SerializedName ("userIdentifier")
      var userIdentifier : String? = null,
   @SerializedName ("profile_id")
      var profile_id: String? = null,
   @SerializedName ("api_token")
      var api_token : String? = null,
   @SerializedName ("advertising_id")
      var advertising_id : String? = null,
   @SerializedName ("appsflyer_id")
      var appsflyer_id: String? = null,
    @SerializedName ("is_page_assigned")
      var isPageAssigned : Boolean? = false,
   @SerializedName ("has_reviewed")
      var has_reviewed: Boolean? = false,
   @SerializedName("instagram_account_id")
      var instagram_account_id: String? = null,
   @SerializedName("instagram_shadow_account")
      var instagram_shadow_account : String? = null
)
