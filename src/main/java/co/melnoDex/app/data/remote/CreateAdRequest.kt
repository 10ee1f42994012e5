/*
 * Holds the data for creating an ad as a Gson-mapped data class. Each Kotlin property is bound to
 * a fixed JSON key by @SerializedName, so renaming a property leaves the JSON unchanged, while
 * editing a key string changes it.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The keys mix snake_case (channel_id, goal_id) and camelCase (minAge, countryId), so each string
 * must be kept exactly as written. Every property is nullable. The trailing vals from points to
 * categoryId default to null, but redeemId has no default, so callers must pass it just like the
 * vars before it.
 */
data class CreateAdRequest(

    @SerializedName("channel_id")
    var channelId: String?,

    @SerializedName("cities")
    var cities: ArrayList<String>?,

    @SerializedName("areas")
    var areas: ArrayList<String>?,

    @SerializedName("budget")
    var budget: Int?,

    @SerializedName("goal_id")
    var goalId: String?,

    @SerializedName("days")
    var days: Int?,

    @SerializedName("post_id")
    var postId: String?,

    @SerializedName("instagram_post_id")
    var instagramPostId: String?,

    @SerializedName("interests")
    var interests: List<String>?,

    @SerializedName("images")
    var images: List<String>?,

    @SerializedName("video")
    var video: String?,

    @SerializedName("message")
    var message: String?,

    @SerializedName("type")
    var type: Int?,

    @SerializedName("destination")
    var destination: Int?,

    @SerializedName("gender")
    var gender: String?,

    @SerializedName("minAge")
    var minAge: Float?,

    @SerializedName("maxAge")
    var maxAge: Float?,

    @SerializedName("countryId")
    var countryId: String?,

    @SerializedName("demographics")
    var demographics: List<String>?,

    @SerializedName("behaviours")
    var behaviours: List<String>?,

    @SerializedName("specialCategories")
    var specialCategories: List<String>?,

    @SerializedName("conversion")
    var conversion: Conversion?,

    @SerializedName("points")
    val points: List<Point>? = null,

    @SerializedName("pageId")
    val pageId: String? = null,

    @SerializedName("pageName")
    val pageName: String? = null,

    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("redeemId")
    val redeemId: String?

)
