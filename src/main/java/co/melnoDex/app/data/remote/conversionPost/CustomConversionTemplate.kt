/*
 * Holds one conversion template and passes it between Android components as a Parcelable.
 * writeToParcel writes the ten properties in declaration order, and Creator.createFromParcel reads
 * them back in exactly that order. Strings use Parcel's own null handling. The list, the cost and
 * the two Int? counters are each preceded by a presence flag. Nested Modification and VideoCost
 * values are written and read in place through their own parcel methods.
 */
package co.melnoDex.app.data.remote.conversionPost

import android.os.Parcel
import android.os.Parcelable
import co.melnoDex.app.data.remote.videoCreation.Modification
import co.melnoDex.app.data.remote.videoCreation.VideoCost
import kotlinx.parcelize.parcelableCreator

data class CustomConversionTemplate(

    var templateId: String? = null,

    var templateUrl: String? = null,

    var templateImage: String? = null,

    var templateName: String? = null,

    var modifications: MutableList<Modification>? = null,

    var cost: VideoCost? = null,

    var availableFreeTrails: Int? = null,

    var restOfFreeTrial: Int? = null,

    var templateDescription: String? = null,

    var videoLanguage: Int = -1

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomConversionTemplate> = Creator()
    }

    class Creator : Parcelable.Creator<CustomConversionTemplate> {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        override fun createFromParcel(parcel: Parcel): CustomConversionTemplate = CustomConversionTemplate(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { MutableList(parcel.readInt()) { parcelableCreator<Modification>().createFromParcel(parcel) } },
                parcel.readInt().takeIf { it != 0 }?.let { VideoCost.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<CustomConversionTemplate?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Any write that is added, removed or reordered must be mirrored in createFromParcel, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(templateId)
        dest.writeString(templateUrl)
        dest.writeString(templateImage)
        dest.writeString(templateName)
        dest.writeInt(if (modifications == null) 0 else 1)
        modifications?.apply {
            dest.writeInt(size)
            forEach { Modification ->
                Modification.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (cost == null) 0 else 1)
        cost?.writeToParcel(dest, flags)
        if (availableFreeTrails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(availableFreeTrails!!)
        }
        if (restOfFreeTrial == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(restOfFreeTrial!!)
        }
        dest.writeString(templateDescription)
        dest.writeInt(videoLanguage)
    }

    override fun toString() = "CustomConversionTemplate(templateId=$templateId, templateUrl=$templateUrl, templateImage=$templateImage, templateName=$templateName, modifications=$modifications, cost=$cost, availableFreeTrails=$availableFreeTrails, restOfFreeTrial=$restOfFreeTrial, templateDescription=$templateDescription, videoLanguage=$videoLanguage)"
}
