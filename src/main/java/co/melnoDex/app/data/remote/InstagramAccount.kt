/*
 * Holds an Instagram account's id, name and optional username as Gson reads them from JSON.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class InstagramAccount (
    @SerializedName("instagramIgId") var instagramIgId: String,
    @SerializedName("name") var name: String,
    @SerializedName("username") var username: String?
        )
