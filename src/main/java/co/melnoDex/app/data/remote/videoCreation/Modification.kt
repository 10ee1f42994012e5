package co.melnoDex.app.data.remote.videoCreation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The last three fields have no SerializedName key and can be changed; modificationText starts empty and is
 * never null.
 */
@Parcelize
data class Modification(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("name_en")
    val nameEn: String? = null,
    @SerializedName("name_ar")
    val nameAr: String? = null,
    var selectedImageUri: String? = null,
    var isImagePicked: Boolean = false,
    var modificationText: String = ""
) : Parcelable
