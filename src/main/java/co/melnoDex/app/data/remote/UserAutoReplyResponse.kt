/*
 * Wraps the mutable list of AutoReplyItem entries that Gson reads from the userTemplates key.
 */
package co.melnoDex.app.data.remote

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class UserAutoReplyResponse(
    @SerializedName("userTemplates")
     var templates: ArrayList<AutoReplyItem>
)
