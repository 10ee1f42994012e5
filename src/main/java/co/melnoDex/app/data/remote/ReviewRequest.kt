package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and rate has no range check here.
 */
data class ReviewRequest(

    @field:JsonField("title")
    var title: String?,

    @field:JsonField("review")
    var review: String?,

    @field:JsonField("rate")
    var rate: Int?

)
