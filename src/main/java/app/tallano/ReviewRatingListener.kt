/*
 * Turns a rating-bar change into the review request's score and matching bottom-sheet state: it
 * stores the whole-star rating, shows or hides the action buttons and the empty-rating image, and
 * toggles the done control. When the owner holds rating reasons, it picks the reason list stored
 * under that star count, sets a label and colour for the star count, and loads the list into a
 * newly built reasons adapter. Everything reads and writes through the owner sheet and the shared
 * view binding.
 */
package app.tallano

import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentPostSelectionBinding
import co.melnoDex.app.data.remote.tallaNo.TallaNoTemplate
import `in`.converted.flyerz.R
import ui.disable
import ui.enable

class ReviewRatingListener(
    val owner: RateAdBottomSheet,
    val binding: FragmentPostSelectionBinding
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // The float is truncated, not rounded, so a 3.5 rating is stored as 3 and is also the
        // value every later branch tests.
        owner.rateAdViewModel.reviewAdRequest.rate = rating.toInt()

        val ratingSubTitle = binding.adNumberText
        val emptyRatingImage = binding.dateText
        val buttonContainer = binding.buttonContainer
        val done = binding.doneSelectionLayout
        // Any rating of at least one whole star unlocks submission; a rating below 1, such as 0.5,
        // truncates to 0 and takes the locked branch.
        if (rating.toInt() > 0) {
            emptyRatingImage.isVisible = false
            buttonContainer.isVisible = true
            done.apply {
                isEnabled = true
                enable()
            }
        } else {
            emptyRatingImage.isVisible = true
            buttonContainer.isVisible = false
            done.apply {
                isEnabled = false
                disable()
            }
        }

        // Stays empty when the reasons map has no entry for the star count or the count is outside
        // 1 to 5, so the adapter then shows no reasons.
        var rateReasonsList: List<Any?> = emptyList()

        // If the owner has no reasons map, nothing below runs: the label, colour and reasons list
        // keep whatever the previous change left.
        owner.ratingReasons?.let { reasons ->
            when (rating.toInt()) {
                // Map keys are the star count as text, for example rating 2 reads reasons["2"]; 1
                // and 2 share the poor label and colour.
                1 -> {
                    (reasons["1"] as List<Any?>?)?.let { rateReasonsList = it }
                    ratingSubTitle.text = owner.getString(R.string.poor)
                    ratingSubTitle.setTextColor(
                        ContextCompat.getColor(
                            owner.requireContext(),
                            R.color.color_465373
                        )
                    )
                }
                2 -> {
                    (reasons["2"] as List<Any?>?)?.let { rateReasonsList = it }
                    ratingSubTitle.text = owner.getString(R.string.poor)
                    ratingSubTitle.setTextColor(
                        ContextCompat.getColor(
                            owner.requireContext(),
                            R.color.color_465373
                        )
                    )
                }
                3 -> {
                    (reasons["3"] as List<Any?>?)?.let { rateReasonsList = it }
                    ratingSubTitle.text = owner.getString(R.string.average)
                    ratingSubTitle.setTextColor(
                        ContextCompat.getColor(
                            owner.requireContext(),
                            R.color.color_465373
                        )
                    )
                }
                // Four and five stars share the excellent label and a different colour from the
                // lower ratings.
                4 -> {
                    (reasons["4"] as List<Any?>?)?.let { rateReasonsList = it }
                    ratingSubTitle.text = owner.getString(R.string.excellent)
                    ratingSubTitle.setTextColor(
                        ContextCompat.getColor(
                            owner.requireContext(),
                            R.color.color_FFC000
                        )
                    )
                }
                5 -> {
                    (reasons["5"] as List<Any?>?)?.let { rateReasonsList = it }
                    ratingSubTitle.text = owner.getString(R.string.excellent)
                    ratingSubTitle.setTextColor(
                        ContextCompat.getColor(
                            owner.requireContext(),
                            R.color.color_FFC000
                        )
                    )
                }
            }

            // Every rating change replaces the owner's adapter with a new one, so the sheet always
            // points at the adapter bound below.
            owner.reasonsAdapter = null
            owner.reasonsAdapter = ReviewReasonsAdapter(ResultCallback(0, owner))

            binding.rvRateReasons.adapter = owner.reasonsAdapter
            // The list is cleared before the chosen reasons are submitted; the cast is unchecked,
            // so items that are not TallaNoTemplate fail only when used.
            owner.reasonsAdapter?.submitList(null)
            owner.reasonsAdapter?.submitList(rateReasonsList as List<TallaNoTemplate>)
        }
    }
}
