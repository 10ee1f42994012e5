package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * id and area carry no annotation but sit in the constructor, so they count toward equals and
 * hashCode.
 */
data class Point(@field:b_2("latitude") val latitude:Double? = null,
                 @field:b_2("longitude") val longitude:Double? = null,
                 @field:b_2("radius") val radius:Int? = null,
                 var id:Long? = null,
                 var area:String? = null)
