/*
 * Gson model holding a name and a key, both non-nullable strings.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class GoalCallToActions(
    @SerializedName("name")
    var name: String,
    @SerializedName("key")
    var key: String
)
