/*
 * Lists review templates as selectable cards, using ReviewTemplateDiff to apply list changes. Each
 * bound row shows its template's review text and a stroke color chosen by comparing the row's
 * position with selectedPosition. A row's click goes to a PlatformClickListener built from the
 * adapter, holder, template and code 5.
 */
package app.tallano

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter
import co.melnoDex.app.data.remote.tallaNo.TallaNoTemplate
import com.google.android.material.card.MaterialCardView
import app.onboarding.platform.PlatformClickListener
import app.ui.binding.DetailsBinding
import `in`.converted.flyerz.R
import `in`.converted.flyerz.R.id as ViewIds

class ReviewReasonsAdapter(val onItemClick: (Int) -> Unit) : ListAdapter<TallaNoTemplate,TallaNoViewHolder>(ReviewTemplateDiff)  {

    /**
     * -1 matches no row, so no card is highlighted until a selection is stored.
     */
    var selectedPosition=-1
    override fun onBindViewHolder(holder: TallaNoViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding){
            (secondaryView as TextView).text = item.review
            val selectionPos = holder.adapter.selectedPosition
            val bindingAdapterPosition=holder.bindingAdapterPosition
            with(primaryView as MaterialCardView){
                strokeWidth=4
                // With selectedPosition 2, only the row whose bindingAdapterPosition is 2 gets the
                // first color; every other row, and every row while the value is -1, gets the
                // second.
                setStrokeColor(ColorStateList.valueOf(Color.parseColor(if(selectionPos==bindingAdapterPosition)"#1E3BA2" else "#E4E9F2")))
            }
            holder.itemView.setOnClickListener(PlatformClickListener(holder.adapter,holder,item,5))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TallaNoViewHolder{ val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.ad_review_reasons_list_item, parent, false)
        val card = view as MaterialCardView
        // A layout without tv_name fails here with the resource name, when the holder is created
        // rather than later during binding.
        val nameView = ViewBindings.findChildViewById(view, ViewIds.tv_name) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tv_name))
        val binding = DetailsBinding(card, card, nameView, 0)

        return TallaNoViewHolder(this, binding)
    }

}
