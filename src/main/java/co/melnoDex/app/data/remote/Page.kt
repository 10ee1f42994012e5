/*
 * Gson model of a page; name is a var, so it can be reassigned after parsing.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("name")
    var name: String? = null
)
