/*
 * Carries a latitude, longitude and radius read from JSON, plus mutable id and area, which Gson
 * maps by their own names.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Point(@field:SerializedName("latitude") val latitude:Double? = null,
                 @field:SerializedName("longitude") val longitude:Double? = null,
                 @field:SerializedName("radius") val radius:Int? = null,
                 var id:Long? = null,
                 var area:String? = null)
