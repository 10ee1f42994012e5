package co.melnoDex.app.data.remote

import json.JsonName

/**
 * Every field defaults to null, so any may be missing; id is numeric here.
 */
data class Currency(

    @JsonName("symbol") val symbol : String? = null,
    @JsonName("name"  ) val name   : String? = null,
    @JsonName("id"    ) val id     : Int?    = null

)
