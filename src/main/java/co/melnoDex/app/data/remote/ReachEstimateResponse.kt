package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The three counts are Long, and none has a default.
 */
data class ReachEstimateResponse(
        @JsonName ("average")
        var average: Long?,
        @JsonName ("usersLowerBound")
        var usersLowerBound: Long?,
        @JsonName ("usersUpperBound")
        var usersUpperBound: Long?
)
