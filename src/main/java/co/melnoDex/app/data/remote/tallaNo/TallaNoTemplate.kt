/*
 * Pairs a numeric id with a review text, both nullable, mapped through Gson.
 */
package co.melnoDex.app.data.remote.tallaNo

import com.google.gson.annotations.SerializedName

data class TallaNoTemplate(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("review")
    val review: String? = null
)
