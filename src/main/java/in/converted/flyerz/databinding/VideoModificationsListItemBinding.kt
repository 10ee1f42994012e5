/*
 * Binds one row of a video template's text modifications: a name label and an edit field. inflate
 * passes parent and attachToParent to the inflater unchanged and then finds both views by id under
 * the returned view, throwing if either is missing.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.R

/**
 * Binding of video_modifications_list_item: a text modification of a video template with its name
 * and the text field.
 */
class VideoModificationsListItemBinding private constructor(
    private val rootView: View,
    val tvModificationName: TextView,
    val etModification: EditText,
) : ViewBinding {

    /**
     * The view the inflater returned in inflate.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoModificationsListItemBinding {
            // With attachToParent false, the row root comes back unattached and sized against
            // parent's layout parameters.
            val view = inflater.inflate(R.layout.video_modifications_list_item, parent, attachToParent)
            return VideoModificationsListItemBinding(
                view, view.findViewById(R.id.tv_modification_name)!!, view.findViewById(R.id.et_modification)!!
            )
        }
    }
}
