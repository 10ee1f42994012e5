package co.melnoDex.app.data.remote.videoCreation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import yp.b_2

/**
 * Every field defaults to null, so each one may be absent and needs a check before use.
 */
@Parcelize
data class Currency(
    @b_2("id")
    val id: Int? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("symbol")
    val symbol: String? = null
) : Parcelable
