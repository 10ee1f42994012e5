/*
 * Holds one Facebook page record as Gson reads it from JSON, with each property bound to its JSON
 * key through @SerializedName.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null.
 */
data class Facebook(
    @SerializedName("isPublished")
    val isPublished: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("hasWhatsAppNumber")
    val hasWhatsAppNumber: Boolean? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("hasWhatsAppBusinessNumber")
    val hasWhatsAppBusinessNumber: Boolean? = null,
    @SerializedName("pageId")
    val pageId: String? = null,
    @SerializedName("accessToken")
    val accessToken: String? = null,
    @SerializedName("leadgenTosAccepted")
    val leadgenTosAccepted: Boolean? = null,
    @SerializedName("categoryId")
    val categoryId: String? = null
)
