package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * There are no defaults, so every argument must be passed, even when it is null. Cities and areas
 * require ArrayList, while the other lists accept any List.
 */
data class ReachEstimateRequest(
        @JsonName ("country")
        var country: String?,
        @JsonName ("cities")
        var cities: ArrayList<String>?,
        @JsonName ("areas")
        var areas: ArrayList<String>?,
        @JsonName ("interests")
        var interests: List<String>?,
        @JsonName ("demographics")
        var demographics: List<String>?,
        @SerializedName("behaviours")
        var behaviours: List<String>?,
        @JsonName ("channelId")
        var channelId: String?,
        @JsonName ("gender")
        var gender: String?,
        @JsonName ("budget")
        var budget: Int?,
        @JsonName ("days")
        var days: Int?
)
