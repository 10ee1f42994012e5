/*
 * Shows goals as a single-choice list of cards, each with an icon, a title and a radio image. Rows
 * are diffed with GoalDiffCallback. The adapter keeps selectedPosition, and each bind compares it
 * with the holder's position to choose the selected or unselected styling. Row clicks go to an
 * ItemClickListener built from action 1, the adapter and the holder.
 */
package app.onboarding.goals

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import ad.onboarding.GoalItem
import ad.onboarding.budget.ItemClickListener
import app.ui.binding.AdReferenceBinding
import `in`.converted.flyerz.R

class GoalsAdapter(val onGoalSelected : (() -> Unit)) : ListAdapter<GoalItem, ChoiceViewHolder>(GoalDiffCallback) {

	/**
	 * -1 matches no bound row, so every row draws unselected until this is set.
	 */
	var selectedPosition = -1


	/**
	 * Looks up the four child views in a chain; the first missing one stops the chain and is
	 * reported by its resource name in a NullPointerException.
	 */
	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ChoiceViewHolder {

		val inflater = LayoutInflater.from(parent.context)
		val v = inflater.inflate(R.layout.ad_onboarding_goals_list_item, parent, false)
		val cardView = v as MaterialCardView
		// id of the child view that is looked up next, reported if it is missing
		var missingId = R.id.iv_icon
		val iconView = ViewBindings.findChildViewById<ImageView>(v, R.id.iv_icon)
		if (iconView != null) {
			missingId = R.id.iv_selection
			val selectionView = ViewBindings.findChildViewById<ImageView>(v, R.id.iv_selection)
			if (selectionView != null) {
				missingId = R.id.layout_goals
				val goalsLayout = ViewBindings.findChildViewById<ConstraintLayout>(v, R.id.layout_goals)
				if (goalsLayout != null) {
					missingId = R.id.tv_goal
					val goalView = ViewBindings.findChildViewById<TextView>(v, R.id.tv_goal)
					if (goalView != null) {
						// The card is passed twice, once as the root and once as the card view,
						// followed by the icon, the selection image, the goals layout and the goal
						// text.
						val binding = AdReferenceBinding(cardView, cardView, iconView, selectionView, goalsLayout, goalView)
						return ChoiceViewHolder(this, binding)
					}
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
	}


	/**
	 * The binding's field names do not follow the views they hold, so each is cast. footerView
	 * gets the title text, contentView the icon, titleView the radio drawable, iconView the card
	 * stroke and subtitleView the background.
	 */
	override fun onBindViewHolder(holder : ChoiceViewHolder, position : Int) {
		with(holder.binding) {
			// Both states keep the same 4-pixel stroke width; only the stroke color and the goals
			// layout background change.
			val colorSelected = "#1E3BA2"
			val colorUnselected = "#EDF1F7"
			(footerView as TextView).text = holder.itemView.resources.getString(getItem(position).titleRes)
			(contentView as ImageView).setImageResource(getItem(position).iconRes)

			(titleView as ImageView).setImageResource(
					if (holder.adapter.selectedPosition == holder.bindingAdapterPosition) {
						(iconView as MaterialCardView).apply {
							strokeWidth = 4
							setStrokeColor(ColorStateList.valueOf(Color.parseColor(colorSelected)))
						}
						subtitleView.setBackgroundColor(Color.parseColor("#F4F6FF"))
						// The if expression yields the radio drawable for setImageResource and
						// styles the card along the way.
						R.drawable.ic_radio_checked
					} else {
						(iconView as MaterialCardView).apply {
							strokeWidth = 4
							setStrokeColor(ColorStateList.valueOf(Color.parseColor(colorUnselected)))
						}
						subtitleView.setBackgroundColor(Color.parseColor("#FFFFFFFF"))


						R.drawable.ic_baseline_radio_button_unchecked_24
					})
			// Each bind attaches a new listener, which replaces the one left on a recycled view.
			rootView.setOnClickListener(ItemClickListener(1, holder.adapter, holder))
		}
	}
}
