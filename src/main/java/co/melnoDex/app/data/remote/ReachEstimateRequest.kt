/*
 * Request body for a reach estimate, joining location, targeting lists, channel, gender, budget
 * and days, serialized by Gson under the annotated keys.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * cities and areas require java.util.ArrayList while the other lists accept any List; with no
 * defaults every argument must be passed, and Gson drops null values unless serializeNulls is on.
 */
data class ReachEstimateRequest(
        @SerializedName ("country")
        var country: String?,
        @SerializedName ("cities")
        var cities: ArrayList<String>?,
        @SerializedName ("areas")
        var areas: ArrayList<String>?,
        @SerializedName ("interests")
        var interests: List<String>?,
        @SerializedName ("demographics")
        var demographics: List<String>?,
        @SerializedName("behaviours")
        var behaviours: List<String>?,
        @SerializedName ("channelId")
        var channelId: String?,
        @SerializedName ("gender")
        var gender: String?,
        @SerializedName ("budget")
        var budget: Int?,
        @SerializedName ("days")
        var days: Int?
)
