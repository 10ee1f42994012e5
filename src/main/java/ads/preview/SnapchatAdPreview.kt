/*
 * Parcelable holder of optional media URI, brand name, headline and action text.
 */
package ads.preview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SnapchatAdPreview(val mediaUri: String?, val brandName: String?, val headline: String?, val action: String?) : Parcelable
