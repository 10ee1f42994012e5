/*
 * Review body for Gson: a title, the review text and an integer rate, all nullable.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class ReviewRequest(

    @field:SerializedName("title")
    var title: String?,

    @field:SerializedName("review")
    var review: String?,

    @field:SerializedName("rate")
    var rate: Int?

)
