/*
 * Gson model pairing a name and key with an optional list of GoalCallToActions under
 * callToActions.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class WelmeTix(
        @SerializedName("name")
        var name: String,
        @SerializedName("key")
        var key: String,
    @SerializedName("callToActions" ) val callToActions : List<GoalCallToActions>?
    )
