/*
 * Gson model pairing name and type strings with an optional DataItem read from the callToAction
 * key.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class CreativeType(
        @SerializedName("name")
        var name: String,
        @SerializedName("type")
        var type: String,
    @SerializedName("callToAction" ) val callToAction : DataItem?
    )
