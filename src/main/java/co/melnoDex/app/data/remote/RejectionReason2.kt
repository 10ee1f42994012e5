/*
 * Like RejectionReason, but reads a message key instead of title, and the snake_case key
 * solution_steps.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class RejectionReason2(

    @field:SerializedName("reason")
    var reason: String?,

    @field:SerializedName("message")
    var message: String?,

    @field:SerializedName("solution_steps")
    var solutionSteps: String?

)
