package co.melnoDex.app.data.remote.validations

import yp.b_2

/**
 * Both amounts default to null, so a missing one is null rather than zero.
 */
data class Invitation(
    @field:b_2("inviterAmount")
    val inviterAmount: Int? = null,
    @field:b_2("inviteeAmount")
    val inviteeAmount: Int? = null

)
