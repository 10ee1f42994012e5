/*
 * Holds the inviter and invitee amounts as nullable integers decoded from JSON.
 */
package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

data class Invitation(
    @field:SerializedName("inviterAmount")
    val inviterAmount: Int? = null,
    @field:SerializedName("inviteeAmount")
    val inviteeAmount: Int? = null

)
