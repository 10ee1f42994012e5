/*
 * Holds a video's cost amount and currency, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must agree on field
 * order: amount first, then currency, each preceded by its presence flag.
 */
package co.melnoDex.app.data.remote.videoCreation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class VideoCost(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("currency")
    val currency: Currency? = null
):Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCost> = Creator()
    }

    class Creator : Parcelable.Creator<VideoCost> {
        // Each nullable value is preceded by an int flag: 0 for null, 1 for present
        override fun createFromParcel(parcel: Parcel): VideoCost {
            return VideoCost(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcelableCreator<Currency>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<VideoCost?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Currency is written inline through its own writeToParcel and read back through
            // parcelableCreator<Currency>(), so Currency's write and create steps must stay in
            // step with each other.
            currency.writeToParcel(parcel, flags)
        }
    }
}
