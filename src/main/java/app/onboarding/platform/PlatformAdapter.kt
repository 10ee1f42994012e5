/*
 * Shows platform choices as card rows in a RecyclerView list. onCreateViewHolder inflates each row
 * and binds its views, onBindViewHolder styles the row from its PlatformItem, and a
 * PlatformClickListener of kind 0 records the clicked row in selectedPosition and reports the item
 * id. Every row is rebound after a selection, so the chosen card's stroke colour follows the
 * click. Items are diffed by PlatformDiffCallback.
 */
package app.onboarding.platform

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter

import com.google.android.material.card.MaterialCardView

import ad.onboarding.PlatformItem

import app.ui.binding.AdReferenceBinding

import `in`.converted.flyerz.R

import ui.ViewUtils

class PlatformAdapter(
    val onItemClick: (Int) -> Unit
) : ListAdapter<PlatformItem, PlatformViewHolder>(PlatformDiffCallback) {
    /**
     * Position of the highlighted row. It starts at -1, so before any click no bound row matches
     * it, since bound positions start at 0.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(
        holder: PlatformViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        val binding = holder.binding
        (binding.subtitleView as TextView).text = holder.itemView.resources.getString(item.titleRes)
        val logo = binding.titleView as ImageView
        logo.setImageResource(item.iconRes)
        val adapter = holder.adapter
        val tvPlatformName = binding.subtitleView as TextView
        val card = binding.iconView as MaterialCardView
        val tvSoon = binding.footerView as TextView
        // Enabled rows get a stroke of width 4, with one colour when this row is the adapter's
        // selectedPosition and another otherwise. Disabled rows get width 2, a fixed stroke
        // colour, a muted name colour, a visible footer label and a disabled logo.
        if (item.enabled) {
            card.strokeWidth = 4
            card.setStrokeColor(
                ColorStateList.valueOf(
                    Color.parseColor(
                        if (adapter.selectedPosition == holder.bindingAdapterPosition) "#1E3BA2" else "#EDF1F7"
                    )
                )
            )
            ViewUtils.hide(tvSoon)
            tvPlatformName.setTextColor(Color.parseColor("#344054"))
            ViewUtils.enable(logo)
        } else {
            card.strokeWidth = 2
            card.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#F2F4F7")))
            ViewUtils.show(tvSoon)
            tvPlatformName.setTextColor(Color.parseColor("#667085"))
            ViewUtils.disable(logo)
        }
        // A new listener is set on every bind, so a recycled row always carries its current item.
        // Disabled items get one too, but kind 0 ignores their clicks.
        holder.itemView.setOnClickListener(PlatformClickListener(item, adapter, holder, 0))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlatformViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The root is then
        // cast to MaterialCardView, so the layout's root must be a card.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ad_onboarding_platform_list_item, parent, false)
        val card = view as MaterialCardView
        // Binds the row views by id, failing with the name of the first missing one
        var missingId = R.id.guideline6
        val guideline = ViewBindings.findChildViewById(view, R.id.guideline6) as Guideline?
        if (guideline != null) {
            missingId = R.id.iv_platform_logo
            val ivPlatformLogo = ViewBindings.findChildViewById(view, R.id.iv_platform_logo) as ImageView?
            if (ivPlatformLogo != null) {
                missingId = R.id.tv_platform_name
                val tvPlatformName = ViewBindings.findChildViewById(view, R.id.tv_platform_name) as TextView?
                if (tvPlatformName != null) {
                    missingId = R.id.tv_soon
                    val tvSoon = ViewBindings.findChildViewById(view, R.id.tv_soon) as TextView?
                    if (tvSoon != null) {
                        val binding = AdReferenceBinding(card, card, guideline, ivPlatformLogo, tvPlatformName, tvSoon, 7)
                        return PlatformViewHolder(this, binding)
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
