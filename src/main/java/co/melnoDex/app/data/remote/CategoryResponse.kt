/*
 * Category item whose JSON name fills title; isSelected has no SerializedName and defaults to
 * false.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("id") var id: String? = "",
    @SerializedName("name")
    var title: String,
    @SerializedName("image")
    var image: String = "",
    var isSelected: Boolean? = false,
)
