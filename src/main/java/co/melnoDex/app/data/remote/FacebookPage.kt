/*
 * Gson model of a Facebook page; categoryId is read as a number here, unlike the String categoryId
 * in the other models.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class FacebookPage(
    @SerializedName("categoryId")
    val categoryId: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("pageId")
    val pageId: String? = null,
    @SerializedName("pageName")
    val pageName: String? = null
)
