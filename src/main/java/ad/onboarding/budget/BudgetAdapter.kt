/*
 * Shows a list of budget choices as selectable cards and keeps track of one selected row.
 * Submitted lists are diffed through ItemDiffCallback, and onCreateViewHolder builds each row's
 * binding by hand and gives every holder a reference back to this adapter. onBindViewHolder fills
 * in the texts and then styles the card from selectedPosition. A row's click listener moves
 * selectedPosition, asks for both affected rows to be rebound and then calls onSelected.
 */
package ad.onboarding.budget

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageModificationItemBinding
import com.google.android.material.card.MaterialCardView
import `in`.converted.flyerz.R
import ad.onboarding.BudgetOption as Choice
import ui.gone
import ui.visible

/**
 * The currency is appended to every amount. onSelected receives no argument, so the chosen row is
 * known only through selectedPosition.
 */
class BudgetAdapter(
    val currency: String,
    val onSelected: () -> Unit
) : ListAdapter<Choice, BudgetViewHolder>(ItemDiffCallback) {

    /**
     * Index of the selected row, or NO_POSITION before any tap. Within this class only the click
     * listener changes it, and it is a plain index that is not adjusted when a new list is
     * submitted.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: BudgetViewHolder, position: Int) {

        val choice = getItem(position)
        val adapter = holder.adapter

        // For an amount of 500 and currency "USD" the label reads "500 USD".
        val s = "${choice.amount} ${adapter.currency}"
        holder.binding.budgetView.text = s

        holder.binding.durationView.text =
            holder.itemView.resources.getString(R.string.ad_duration, choice.days.toString())
        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // row left.
        if (choice.recommended) {
            holder.binding.recommendedView.visible()
        } else {
            holder.binding.recommendedView.gone()
        }


        val selected = adapter.selectedPosition
        val adapterPosition = holder.bindingAdapterPosition
        val binding = holder.binding
        val selectionImageView = binding.selectionIcon
        val budgetTextView = binding.budgetView
        val cardView = binding.cardView

        // The stroke width is in pixels and is the same for both states, so only its color marks
        // the selection.
        cardView.strokeWidth = 4

        // Every visual property is set in both branches so that a recycled card does not keep the
        // previous row's selection styling.
        if (selected == adapterPosition) {
            cardView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#1E3BA2")))
            budgetTextView.setTextColor(Color.parseColor("#1E3BA2"))
            selectionImageView.setImageResource(R.drawable.ic_radio_checked)
        } else {
            cardView.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#EDF1F7")))
            budgetTextView.setTextColor(Color.parseColor("#252F4A"))
            selectionImageView.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24)
        }

        // Positions are read at tap time instead of using the bind-time position, so the listener
        // follows the row if it has moved. Tapping the selected row does nothing. Otherwise, with
        // row 1 selected and row 3 tapped, row 1 is rebound as unselected, selectedPosition
        // becomes 3, row 3 is rebound as selected, and then onSelected runs.
        binding.rootLayout.setOnClickListener {

            if (adapter.selectedPosition == holder.bindingAdapterPosition)
                return@setOnClickListener


            // This is skipped on the first selection, when there is no earlier row to redraw.
            if (adapter.selectedPosition != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(adapter.selectedPosition)
            }

            adapter.selectedPosition = holder.bindingAdapterPosition
            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.onSelected()
        }



    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BudgetViewHolder {
        // The row is inflated without attaching it, because RecyclerView attaches it itself, and
        // then each required child is looked up in turn. missingId always holds the ID currently
        // being looked up, so the exception names the first view missing from the layout.
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.ad_onboarding_budget_list_item, parent, false)
        var missingId = R.id.cv_budget
        val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_budget)
        if (cardView != null) {
            missingId = R.id.iv_selection
            val selectionIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_selection)
            if (selectionIcon != null) {
                // The root of the row layout is cast to ConstraintLayout and passed twice to the
                // binding.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.tv_budget
                val budgetView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_budget)
                if (budgetView != null) {
                    missingId = R.id.tv_duration
                    val durationView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_duration)
                    if (durationView != null) {
                        missingId = R.id.tv_recommended
                        val recommendedView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_recommended)
                        if (recommendedView != null) {
                            val itemBinding = ImageModificationItemBinding(
                                rootLayout,
                                cardView,
                                selectionIcon,
                                rootLayout,
                                budgetView,
                                durationView,
                                recommendedView,
                                1
                            )
                            // The holder keeps this adapter so its bind and click code can read
                            // selectedPosition and currency.
                            return BudgetViewHolder(this, itemBinding)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
