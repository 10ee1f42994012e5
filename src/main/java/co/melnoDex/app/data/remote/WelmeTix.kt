package co.melnoDex.app.data.remote

import json.JsonName

/**
 * Identified by key, not type; callToActions may be null, not just empty.
 */
data class WelmeTix(
        @JsonName("name")
        var name: String,
        @JsonName("key")
        var key: String,
    @JsonName("callToActions" ) val callToActions : List<GoalCallToActions>?
    )
