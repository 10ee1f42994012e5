package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Reads the camelCase key solutionSteps and a title, unlike RejectionReason2.
 */
data class RejectionReason(

    @field:JsonField("reason")
    var reason: String?,

    @field:JsonField("title")
    var title: String?,

    @field:JsonField("solutionSteps")
    var solutionSteps: String?

)
