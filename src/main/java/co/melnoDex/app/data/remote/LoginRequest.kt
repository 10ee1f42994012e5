/*
 * Login request body; each property is written under the JSON key in its SerializedName
 * annotation, so deviceId is sent as device_id.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * No defaults are given, so all five values must be passed, though any may be null.
 */
data class LoginRequest(
    @SerializedName("facebook_id")
    var facebook_id: String?,
    @SerializedName("access_token")
    var access_token: String?,
    @SerializedName("advertising_id")
    var advertising_id: String?,
    @SerializedName("appsflyer_id")
    var appsflyer_id: String?,
    @SerializedName("device_id")
    var deviceId: String?
)
