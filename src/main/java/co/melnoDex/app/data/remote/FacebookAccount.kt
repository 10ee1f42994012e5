/*
 * Describes a linked Facebook page account, with an optional nested Instagram account, mapped from
 * JSON by Gson; the properties are var, so callers can change them after parsing.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The false defaults apply only when Kotlin code builds this and leaves those arguments out.
 */
data class FacebookAccount(
    @SerializedName("id") var id: String?,
    @SerializedName("isPublished") var isPublished: Boolean?,
    @SerializedName("pageId") var pageId: String?,
    @SerializedName("name") var name: String,
    @SerializedName("image") var image: String,
    @SerializedName("categoryId") var categoryId: String,
    @SerializedName("hasWhatsAppBusinessNumber") var hasWhatsAppBusinessNumber: Boolean?=false,
    @SerializedName("hasWhatsAppNumber") var hasWhatsAppNumber: Boolean?=false,
    @SerializedName("leadgenTosAccepted") var leadgenTosAccepted: Boolean?=false,
    @SerializedName("instagram") var instagram: InstagramAccount?
)
