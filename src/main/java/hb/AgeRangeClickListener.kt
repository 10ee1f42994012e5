/*
 * Handles a click on the Snapchat age-range screen. Action 0 just finishes the screen. Any other
 * action checks the seek bar's minimum age and, when it is accepted, stores both ages and the
 * selected gender in the ad entity and finishes with RESULT_OK.
 */
package hb

import android.app.Activity
import android.view.View

import com.jaygoo.widget.RangeSeekBar
import co.melnoDex.app.data.local.entities.Gender
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.ageRange.SnapChatAgeRangesActivity

import `in`.converted.flyerz.R

class AgeRangeClickListener(
    private val activity: SnapChatAgeRangesActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                // toInt drops any fraction, so a left thumb at 35.9 reads as 35 and passes the
                // check.
                val minAge = (activity.binding.titleText2 as RangeSeekBar).leftSeekBar.progress.toInt()
                // Minimum age has to lie between 18 and 35
                if (18 <= minAge && minAge < 36) {
                    activity.adHolder.snapChatAdEntity?.maxAge =
                        (activity.binding.titleText2 as RangeSeekBar).rightSeekBar.progress.toInt()
                    activity.adHolder.snapChatAdEntity?.minAge = minAge
                    activity.adHolder.snapChatAdEntity?.gender =
                        (activity.ageAdapter.data as List<Gender>).firstOrNull { it.isSelected }?.id
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.showError(activity.getString(R.string.sc_min_age_msg, 18, 35))
                }
            }
        }
    }

}
