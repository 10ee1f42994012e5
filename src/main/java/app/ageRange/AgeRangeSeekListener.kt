package app.ageRange

import co.melnoDex.app.ui.createAd.facebook.ai.show.ageranges.AgeRangesActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.ageRange.SnapChatAgeRangesActivity
import com.jaygoo.widget.RangeSeekBar
import app.ui.base.BaseActivity
import app.ui.binding.TargetsSheetBinding
import app.ui.seekbar.OnRangeSeekListener
import `in`.converted.flyerz.R

/**
 * Mode 0 needs activity to be an AgeRangesActivity, and any other mode a
 * SnapChatAgeRangesActivity. A mismatch throws ClassCastException on the first range change.
 */
class AgeRangeSeekListener(
    private val activity: BaseActivity,
    private val binding: TargetsSheetBinding,
    private val mode: Int
) : OnRangeSeekListener {
    override fun onStartTracking() {
    }

    override fun onStopTracking() {
    }

    /**
     * The indicator format is set again on every change: the value fills "%s", followed by the
     * localized age suffix.
     */
    override fun onRangeChanged(f: Float) {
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
