/*
 * Maps one review from JSON: a float rating, two text fields and a creation time string.
 */
package co.melnoDex.app.data.remote.tallaNo

import com.google.gson.annotations.SerializedName

/**
 * The snake_case key created_at fills createdAt, and every field defaults to null.
 */
data class Review(
    @SerializedName("rate")
    val rate: Float? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("review")
    val review: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null
)
