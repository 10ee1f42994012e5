package co.melnoDex.app.data.remote.deleteAccount

import yp.b_2

/**
 * Fields are var so a body can be filled in stages; equals and hashCode change as they are set.
 */
data class DeleteAccountRequestBody(
    @b_2("message")
    var message: String? = null,
    @b_2("otp")
    var otp: String? = null,
    @b_2("reasonId")
    var reasonId: Int? = null
)
{
    override fun toString(): String {
        return "DeleteAccountRequestBody(message=$message, otp=$otp, reasonId=$reasonId)"
    }
}
