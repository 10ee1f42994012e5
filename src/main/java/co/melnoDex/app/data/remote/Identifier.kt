/*
 * Carries an id and name pair that Gson maps from JSON and that Android can pass between
 * components as a Parcelable.
 */
package co.melnoDex.app.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Identifier(@SerializedName("id") var id: String?, @SerializedName("name") var name: String?) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes id before name, and the parcel constructor reads them back in that same order, so
     * changing the order on one side alone would swap the two fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Identifier> {
        override fun createFromParcel(parcel: Parcel): Identifier {
            return Identifier(parcel)
        }

        override fun newArray(size: Int): Array<Identifier?> {
            return arrayOfNulls(size)
        }
    }
}
