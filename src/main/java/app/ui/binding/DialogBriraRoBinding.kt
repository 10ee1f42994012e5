package app.ui.binding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import databinding.ToolbarBinding

/** Binding of dialog_precedent_interests, built by BriraRoDialog: include is the toolbar, include2 the ad preview. */
class DialogBriraRoBinding(
    private val rootView: RelativeLayout,
    val btnSave: AppCompatButton,
    val include2: AdPreviewBinding,
    val include: ToolbarBinding,
    val rvInterests: RecyclerView,
    val tvAdInterests: TextView,
    val tvTitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
