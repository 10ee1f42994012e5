/*
 * Writes edited row text back into the view model's content or title list, chosen by kind, and
 * revalidates the inputs after each edit.
 */
package talreNix.photo

import app.ui.binding.PostBinding
import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity

class ItemTextUpdater(val activity: DesignCampaignAdActivity, val kind: Int) : Function2<Any?, Int, Unit> {
    override fun invoke(value: Any?, position: Int) {
        // A non-String value makes this cast throw.
        val s = value as String
        setItemText(position, s)
    }

    private fun setItemText(i: Int, text: String) {
        when (kind) {
            0 -> {
                activity.viewModel.contentItems.set(i, text)
                // Row 0 also drives the preview, e.g. editing row 0 to "Sale" sets tvMainText and
                // postTitle, while editing row 2 changes only the list.
                if (i == 0) {
                    (activity.binding.postPreview as PostBinding).tvMainText.text = text
                    activity.viewModel.postTitle = text
                }
                activity.viewModel.validateInputs()
            }
            else -> {
                activity.viewModel.titleItems.set(i, text)
                if (i == 0) {
                    (activity.binding.postPreview as PostBinding).tvPostTitle.text = text
                    activity.viewModel.productName = text
                }
                activity.viewModel.validateInputs()
            }
        }
    }
}
