/*
 * Gson model of a reach estimate: an average audience size with its lower and upper bounds, each a
 * nullable Long.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class ReachEstimateResponse(
        @SerializedName ("average")
        var average: Long?,
        @SerializedName ("usersLowerBound")
        var usersLowerBound: Long?,
        @SerializedName ("usersUpperBound")
        var usersUpperBound: Long?
)
