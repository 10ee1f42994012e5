package co.melnoDex.app.data.remote

import json.JsonName

/**
 * Holds one nullable callToAction; name and type must be non-null.
 */
data class CreativeType(
        @JsonName("name")
        var name: String,
        @JsonName("type")
        var type: String,
    @JsonName("callToAction" ) val callToAction : DataItem?
    )
