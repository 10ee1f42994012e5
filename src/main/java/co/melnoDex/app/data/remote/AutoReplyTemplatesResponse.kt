/*
 * Wraps the list of templates read from the templates key.
 */
package co.melnoDex.app.data.remote

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class AutoReplyTemplatesResponse(
    @SerializedName("templates")
    var templates: ArrayList<TemplateItem>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoReplyTemplatesResponse) return false

        // List equality compares elements pairwise in order using their own equals, so the same
        // templates in another order are unequal.
        if (templates != other.templates) return false

        return true
    }

    override fun hashCode(): Int {
        return templates.hashCode()
    }

    override fun toString(): String {
        return "AutoReplyTemplatesResponse(templates=$templates)"
    }

}
