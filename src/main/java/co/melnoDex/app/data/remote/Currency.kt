/*
 * Gson model whose symbol, name and numeric id are all nullable and default to null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Currency(

    @SerializedName("symbol") val symbol : String? = null,
    @SerializedName("name"  ) val name   : String? = null,
    @SerializedName("id"    ) val id     : Int?    = null

)
