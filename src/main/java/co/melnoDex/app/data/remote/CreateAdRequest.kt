package co.melnoDex.app.data.remote

import json.JsonKey

/**
 * Wire names come from each JsonKey, not the property name, and mix snake_case with camelCase.
 * Renaming a property leaves the JSON unchanged, while editing a key changes it. Only points,
 * pageId, pageName and categoryId default to null; every other field, redeemId included, must be
 * passed.
 */
data class CreateAdRequest(

    @JsonKey("channel_id")
    var channelId: String?,

    @JsonKey("cities")
    var cities: ArrayList<String>?,

    @JsonKey("areas")
    var areas: ArrayList<String>?,

    @JsonKey("budget")
    var budget: Int?,

    @JsonKey("goal_id")
    var goalId: String?,

    @JsonKey("days")
    var days: Int?,

    @JsonKey("post_id")
    var postId: String?,

    @JsonKey("instagram_post_id")
    var instagramPostId: String?,

    @JsonKey("interests")
    var interests: List<String>?,

    @JsonKey("images")
    var images: List<String>?,

    @JsonKey("video")
    var video: String?,

    @JsonKey("message")
    var message: String?,

    @JsonKey("type")
    var type: Int?,

    @JsonKey("destination")
    var destination: Int?,

    @JsonKey("gender")
    var gender: String?,

    @JsonKey("minAge")
    var minAge: Float?,

    @JsonKey("maxAge")
    var maxAge: Float?,

    @JsonKey("countryId")
    var countryId: String?,

    @JsonKey("demographics")
    var demographics: List<String>?,

    @JsonKey("behaviours")
    var behaviours: List<String>?,

    @JsonKey("specialCategories")
    var specialCategories: List<String>?,

    @JsonKey("conversion")
    var conversion: Conversion?,

    @JsonKey("points")
    val points: List<Point>? = null,

    @JsonKey("pageId")
    val pageId: String? = null,

    @JsonKey("pageName")
    val pageName: String? = null,

    @JsonKey("categoryId")
    val categoryId: String? = null,

    @JsonKey("redeemId")
    val redeemId: String?

)
