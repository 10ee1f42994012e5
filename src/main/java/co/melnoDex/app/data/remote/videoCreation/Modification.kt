package co.melnoDex.app.data.remote.videoCreation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import yp.b_2

/**
 * The last three fields have no b_2 key and can be changed; modificationText starts empty and is
 * never null.
 */
@Parcelize
data class Modification(
    @b_2("name")
    val name: String? = null,
    @b_2("type")
    val type: String? = null,
    @b_2("name_en")
    val nameEn: String? = null,
    @b_2("name_ar")
    val nameAr: String? = null,
    var selectedImageUri: String? = null,
    var isImagePicked: Boolean = false,
    var modificationText: String = ""
) : Parcelable
