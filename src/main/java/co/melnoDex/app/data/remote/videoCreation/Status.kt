/*
 * Parcelable status mapped by Gson, where a missing id stays -1 rather than null and name may be
 * null.
 */
package co.melnoDex.app.data.remote.videoCreation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Status(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("name")
    val name: String? = null
) : Parcelable
