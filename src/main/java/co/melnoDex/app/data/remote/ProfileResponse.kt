package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a no-argument constructor exists. The two flags default to false
 * when absent, but an explicit null stays null.
 */
data class ProfileResponse(
   @JsonName ("userIdentifier")
      var userIdentifier : String? = null,
   @JsonName ("profile_id")
      var profile_id: String? = null,
   @JsonName ("api_token")
      var api_token : String? = null,
   @JsonName ("advertising_id")
      var advertising_id : String? = null,
   @JsonName ("appsflyer_id")
      var appsflyer_id: String? = null,
    @JsonName ("is_page_assigned")
      var isPageAssigned : Boolean? = false,
   @JsonName ("has_reviewed")
      var has_reviewed: Boolean? = false,
   @SerializedName("instagram_account_id")
      var instagram_account_id: String? = null,
   @SerializedName("instagram_shadow_account")
      var instagram_shadow_account : String? = null
)
