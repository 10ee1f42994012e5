package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Every field is nullable and defaults to null, so an Faq can be built with none set.
 */
data class Faq(
    @b_2("question")
    val question: String? = null,
    @b_2("answer")
    val answer: String? = null,
    @b_2("id")
    val id : Int? = null,
    @b_2("identifer")
    val identifer : String? = null,



    ) {
    companion object {
        const val WHAT_IS_FLYERS = 1
        const val HOW_TO_CREATE_AD = 2
        const val HOW_TO_RECHARGE = 3
    }
}
