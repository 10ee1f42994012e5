/*
 * Keeps the age suffix on the range seek bar's indicator text: on each range change it sets the
 * bar's indicator format to a placeholder followed by the localized age label, ignoring the
 * reported values and the passed view. The mode only selects which activity type the context is
 * cast to, so an activity of the other type throws ClassCastException.
 */
package app.ageRange

import co.melnoDex.app.ui.createAd.facebook.ai.show.ageranges.AgeRangesActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.ageRange.SnapChatAgeRangesActivity
import com.jaygoo.widget.RangeSeekBar
import app.ui.base.BaseActivity
import app.ui.binding.TargetsSheetBinding
import com.jaygoo.widget.OnRangeChangedListener
import `in`.converted.flyerz.R

class AgeRangeSeekListener(
    private val activity: BaseActivity,
    private val binding: TargetsSheetBinding,
    private val mode: Int
) : OnRangeChangedListener {
    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
    }

    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
    }

    override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
        when (this.mode) {
            0 -> {
                (binding.titleText2 as RangeSeekBar).setIndicatorTextStringFormat(
                    "%s " + (activity as AgeRangesActivity).getString(R.string.ca_indicator_age)
                )
            }

            else -> {
                (binding.titleText2 as RangeSeekBar).setIndicatorTextStringFormat(
                    "%s " + (activity as SnapChatAgeRangesActivity).getString(R.string.ca_indicator_age)
                )
            }
        }
    }
}
