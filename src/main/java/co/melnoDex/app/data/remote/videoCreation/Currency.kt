/*
 * Currency record read from JSON through Gson keys, with every field null when absent and
 * Parcelize letting it travel in Android bundles.
 */
package co.melnoDex.app.data.remote.videoCreation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Currency(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("symbol")
    val symbol: String? = null
) : Parcelable
