/*
 * Handles the clicks of the pixel entry screen, choosing what to do from the integer given at
 * construction. It reads and changes EnterPixelActivity state directly: the pixel id field, its
 * view model and businessId.
 */
package app.goals2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.referral2.openUrl
import co.melnoDex.app.ui.conversionCampaigns.enterPixel.EnterPixelActivity
import `in`.converted.flyerz.R

class PixelClickListener(private val activity: EnterPixelActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Action 0 closes the screen, 1 sends the pixel code, 2 copies businessId, and any other
        // value opens a fixed web link.
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                val viewModel = activity.pixelViewModel
                val etPixel = activity.binding.etPixelId
                // Only surrounding whitespace is trimmed, so an empty field still sends an empty
                // code; connectState is the holder given to launchRequest for this request's
                // ResultState.
                val pixelCode = etPixel.text.toString().trim()
                viewModel.launchRequest({ viewModel.repository.api.connectPixel(pixelCode) }, viewModel.connectState)
            }
            2 -> {
                val clipboard: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // businessId serves as both the clip label and the copied text.
                val clip: ClipData = ClipData.newPlainText(activity.businessId, activity.businessId)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_LONG).show()
            }
            else -> {
                openUrl(activity, "https://youtu.be/329h3O51DiU")
            }
        }
    }
}
