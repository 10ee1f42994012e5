/*
 * Handles the buttons of the age-range screen. Mode 0 closes it without setting a result. Any
 * other mode writes the chosen age range and gender into the ad draft held by the activity's
 * adStore, then finishes with RESULT_OK.
 */
package app.ageRange

import android.app.Activity
import android.view.View
import co.melnoDex.app.data.local.entities.CreateAdEntity
import co.melnoDex.app.data.local.entities.Gender
import co.melnoDex.app.ui.createAd.facebook.ai.show.ageranges.AgeRangesActivity
import com.jaygoo.widget.RangeSeekBar

class AgeRangesClickListener(
    private val activity: AgeRangesActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.mode) {
            0 -> {
                activity.finish()
            }

            else -> {
                // Progress is a Float and toInt() truncates, so a thumb at 24.7 stores 24. If
                // createAd is null the write is skipped, but the result is still set to OK below.
                val createAd: CreateAdEntity? = activity.adStore.createAd
                if (createAd != null) {
                    createAd.maxAge =
                        (activity.binding.titleText2 as RangeSeekBar).rightSeekBar.progress.toInt()
                }
                val createAd2: CreateAdEntity? = activity.adStore.createAd
                if (createAd2 != null) {
                    createAd2.minAge =
                        (activity.binding.titleText2 as RangeSeekBar).leftSeekBar.progress.toInt()
                }
                val createAd4: CreateAdEntity? = activity.adStore.createAd
                if (createAd4 != null) {
                    // Takes the first adapter item whose isSelected is set; if none is selected,
                    // gender becomes null rather than keeping its earlier value.
                    val iterator: Iterator<Any?> = (activity.genderAdapter.data as List<*>).iterator()
                    var selectedGender: Gender? = null
                    while (true) {
                        if (!iterator.hasNext()) {
                            break
                        }
                        val gender: Gender = iterator.next() as Gender
                        if (gender.isSelected) {
                            selectedGender = gender
                            break
                        }
                    }
                    createAd4.gender = selectedGender?.id
                }
                // The caller sees the edit as accepted.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
