/*
 * Gson request body sending an advertising ID and an AppsFlyer ID under snake_case keys.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class AddAdvertiserIdRequest(
    @SerializedName("advertising_id")
    var advertising_id: String? = null ,
    @SerializedName("appsflyer_id")
    var appsflyer_id: String? = null
)
