/*
 * Pages earlier ad-interest entries into rows, each showing the earlier ad's message, optional
 * image, id and formatted creation date. Rows inflate item_precedent_interest and read it through
 * FragmentPostSelectionBinding, whose views the private extension properties below rename. Each
 * item's isSelected decides whether the done-selection layout or the show-interests text is shown.
 * A tap on the button container hands the item to onItemClick, and the adapter itself changes no
 * item state.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.data.remote.PrecedentInterest
import app.referral2.formatIsoDateTime
import app.ui.binding.FragmentPostSelectionBinding
import `in`.converted.flyerz.R
import androidx.paging.PagingDataAdapter
import ui.ViewUtils
import android.widget.ImageView
import android.widget.TextView

// The row's names for the views of the shared binding (its variant 5).
private val FragmentPostSelectionBinding.postText get() = tvPost
private val FragmentPostSelectionBinding.imageCard get() = cvImg
/**
 * The cast runs each time the property is read during binding, so if ivPost were not an ImageView
 * it would throw ClassCastException there.
 */
private val FragmentPostSelectionBinding.postImage get() = ivPost as ImageView
private val FragmentPostSelectionBinding.adNumberText get() = tvAdNumber
private val FragmentPostSelectionBinding.dateText get() = tvDate as TextView
private val FragmentPostSelectionBinding.doneSelectionLayout get() = flDoneSelection
private val FragmentPostSelectionBinding.showInterestsText get() = tvShowInterests
private val FragmentPostSelectionBinding.buttonContainer get() = btnContainer

class PrecedentInterestAdapter(
    val onItemClick: (precedentInterest: PrecedentInterest) -> Unit
) :
    PagingDataAdapter<PrecedentInterest, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FragmentPostSelectionBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_precedent_interest,
                    parent,
                    false,
                ),
        )

        return PrecedentInterestViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's own holder type is bound; any other holder is left untouched.
        if (holder !is PrecedentInterestViewHolder)
            return

        // Paging returns null for a placeholder that has not loaded yet, and such a row keeps
        // whatever it showed before.
        val item = getItem(position) ?: return

        holder.binding.apply {
            postText.text = item.ad?.message ?: "-"

            // The card is hidden when the ad has no image, so a recycled row does not keep showing
            // the card from its previous ad.
            if (item.ad?.image != null) {
                imageCard.visibility = View.VISIBLE
                ViewUtils.loadImage(
                    postImage,
                    item.ad?.image,
                    0,
                    30,
                )
            } else
                imageCard.visibility = View.GONE

            adNumberText.text = item.ad?.id
            dateText.text = item.ad?.createdAt?.formatIsoDateTime()
            // This line and the next are set as opposites, so exactly one of the two views is
            // visible for each item.
            doneSelectionLayout.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            showInterestsText.visibility = if (item.isSelected) View.GONE else View.VISIBLE

            // The listener is replaced on every bind so that it captures the item now at this
            // position, not one from an earlier bind.
            buttonContainer.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}

/** A previous-interests row: the earlier ad whose interests can be reused. */
class PrecedentInterestViewHolder(val adapter: PrecedentInterestAdapter, val binding: FragmentPostSelectionBinding) :
    RecyclerView.ViewHolder(binding.root)
