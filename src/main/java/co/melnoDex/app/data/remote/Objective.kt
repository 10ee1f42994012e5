/*
 * Gson model holding objective lists per platform key; a missing key leaves that list null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Objective(
    @SerializedName("FACEBOOK_INSTAGRAM")
    val facebook: List<Objectives>? = null,
    @SerializedName("SNAPCHAT")
    val snapchat: List<Objectives>? = null
)
