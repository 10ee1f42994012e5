/*
 * Wraps a single nullable announcement text.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves it null.
 */
data class Announcement(
    @SerializedName("announcement")
    val announcement: String? = null
)
