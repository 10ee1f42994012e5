/*
 * Holds the filter options for ads: statuses and objectives. The statues property is read from the
 * JSON key "statuses".
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class MyAdsFilter(
        @SerializedName("statuses")
        var statues: List<Statues>? = null,
        @SerializedName("objectives")
        val objectives: Objective? = null
)
