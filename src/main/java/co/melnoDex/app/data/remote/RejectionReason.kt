/*
 * Gson maps a rejection's reason, title and solutionSteps keys into nullable strings.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class RejectionReason(

    @field:SerializedName("reason")
    var reason: String?,

    @field:SerializedName("title")
    var title: String?,

    @field:SerializedName("solutionSteps")
    var solutionSteps: String?

)
