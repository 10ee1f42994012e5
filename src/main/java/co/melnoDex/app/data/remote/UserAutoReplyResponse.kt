package co.melnoDex.app.data.remote

import java.util.ArrayList
import json.JsonField

/**
 * Non-null with no default, so a list must always be supplied; read from the "userTemplates" key.
 */
data class UserAutoReplyResponse(
    @JsonField("userTemplates")
     var templates: ArrayList<AutoReplyItem>
)
