/*
 * Handles clicks on DorlaNoDialog's views, choosing what to do by the index the listener was built
 * with. Indices 0 and 1 close the dialog and 2 reloads the finish reasons. Indices 3 and 4 switch
 * to free text by turning that option's border blue and deselecting every list item. Any other
 * index submits the finish request.
 */
package app.phone

import android.view.View
import app.ads.DorlaNoLambda
import app.ads.FinishReasonLambda
import co.melnoDex.app.data.remote.FinishReason
import `in`.converted.flyerz.R

class ReasonClickListener(
    val dialog: DorlaNoDialog,
    val buttonId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(buttonId) {
            DorlaNoDialog.DEFAULT_INDEX -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> {
                val viewModel = dialog.viewModel
                viewModel.launchRequest({ FinishReasonLambda(viewModel)() }, viewModel.finishReasonState)
            }
            3 -> {
                dialog.binding.anotherReasonLayout.setBackgroundResource(R.drawable.bg_blue_border_22)
                // Clearing selectedReason keeps a list choice from being sent along with typed
                // text.
                dialog.selectedReason = null
                dialog.adapter?.apply {
                    items.forEach { (it as FinishReason).isSelected = false }
                    notifyDataSetChanged()
                }
            }
            4 -> {
                dialog.binding.anotherReasonLayout.setBackgroundResource(R.drawable.bg_blue_border_22)
                dialog.selectedReason = null
                dialog.adapter?.apply {
                    items.forEach { (it as FinishReason).isSelected = false }
                    notifyDataSetChanged()
                }
            }
            else -> {
                dialog.apply {
                    val viewModel = this.viewModel

                    // Trimmed text that is blank becomes null: "   " sends null, while " late "
                    // sends "late".
                    val reason = (binding.reasonInput as android.widget.EditText).text?.trim()?.toString()?.takeIf { it?.isNotBlank() == true }
                    // The result reaches the dialog's snapchatDetailsState observer.
                    viewModel.launchRequest(
                        { DorlaNoLambda(viewModel, ad?.id.orEmpty(), reason, selectedReason)() },
                        viewModel.snapchatDetailsState
                    )
                }
            }
        }
    }
}
