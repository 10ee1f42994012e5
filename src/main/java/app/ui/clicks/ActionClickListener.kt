package app.ui.clicks

import android.view.View
import app.autoreply.AutoReplyAdapter
import app.autoreply.ChangeReplyStatusLambda
import co.melnoDex.app.data.remote.AutoReplyItem
import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.AutoReplyPluginActivity
/* Left out with branch 0: library internals (names no served library holds); see README
import exceptions.k1_2
import exceptions.l1_2
import exceptions.z0_2
import app.ui.clicks.j_2
import app.ui.clicks.s_2
import app.ui.clicks.u_2
import app.bundle.f0_2
*/
import com.google.android.material.bottomsheet.BottomSheetDialog
// import vm.w0_2

// One listener shared by several click actions; "switch" picks the action.
class ActionClickListener(private val first : Any, private val second : Any, private val third : Any, private val fourth : Any, private val switch : Int) : View.OnClickListener {
    /**
     * Each branch casts the four constructor values to its own types, so a switch value paired
     * with other objects throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when(switch) {
            /* Left out: library internals (names no served library holds); see README
            0 -> {
                val adapter = first as u_2
                val activity = second as z0_2
                val style = third as k1_2
                val button = fourth as s_2
                // Everything in branch 0 runs only when b(29) returns true; otherwise the click
                // does nothing.
                if ((activity as d5.h_2).b(29)) {
                    val client = activity as f0_2
                    val builder = w5.h_2(client.B())
                    builder.e(l1_2(style, w0_2.C(button.b)))
                    builder.g(button.a.b.c)
                    client.P(w5.i_2(builder))
                    val dialog = adapter as j_2
                    when (dialog.c) {
                        0 -> dialog.d.f.b(1, button.c)
                    }
                    adapter.b.k.dismiss()
                }
            }
            */
            1->{
                val adapter = first as DesignCampaignAdActivity
                val content = second as String
                val fieldName = third as String
                val dialog = fourth as BottomSheetDialog

                adapter.viewModel.updateField(content, fieldName)
                adapter.viewModel.hasChanges = true
                dialog.dismiss()
            }
            else->{
                // Reached by every switch value other than 0 and 1.
                val reply = first as AutoReplyItem
                val original = second as AutoReplyItem
                val activity = third as AutoReplyPluginActivity
                val holder = fourth as AutoReplyAdapter.AutoReplyViewHolder
                // The new state is the inverse of original's, with a null isActive read as false,
                // so null becomes true.
                reply.isActive = !(original.isActive ?: false)
                // This is RecyclerView.NO_POSITION (-1) when the holder is not bound, and it is
                // stored as is.
                val index = holder.getAbsoluteAdapterPosition()
                activity.selectedIndex = index
                val model = activity.viewModel
                val id = reply.id
                val status = reply.isActive ?: false
                model.launchRequest(ChangeReplyStatusLambda(model, id, status, null), model.quickReplies)
            }
        }
    }
}
