/*
 * Holds one FAQ entry read by Gson from JSON; every field is nullable and defaults to null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Faq(
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("answer")
    val answer: String? = null,
    @SerializedName("id")
    val id : Int? = null,
    @SerializedName("identifer")
    val identifer : String? = null,



    ) {
    /**
     * Fixed integer keys 1, 2 and 3, usable without an instance.
     */
    companion object {
        const val WHAT_IS_FLYERS = 1
        const val HOW_TO_CREATE_AD = 2
        const val HOW_TO_RECHARGE = 3
    }
}
