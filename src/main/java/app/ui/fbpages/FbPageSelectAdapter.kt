/*
 * Shows a list of Facebook pages as selectable cards, each with an image, a name and a radio
 * button. The adapter builds its view holders by looking up child views by hand and binds each
 * non-null page from its current list. The checked state of each page drives both the card border
 * and the radio button, and a click listener built from the page, the adapter and the holder is
 * attached to each row.
 */
package app.ui.fbpages

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.data.remote.PageItem
import app.ui.binding.SelectPostItemBinding
import `in`.converted.flyerz.R
import app.onboarding.platform.PlatformClickListener
import androidx.core.content.ContextCompat
import ui.loadImage

/**
 * The selection callback is not called here; it is handed to every view holder this adapter
 * creates.
 */
class FbPageSelectAdapter(val onPageSelected: (PageItem) -> Unit, pages: ArrayList<PageItem?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list does not notify the RecyclerView by itself.
     */
    var pages: List<PageItem?> = pages

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only FbPageViewHolder instances are bound, and null entries leave the row as it is.
        if (holder is FbPageViewHolder) {
            val holder: FbPageViewHolder = holder
            val page: PageItem? = pages.get(position)
            if(page != null){
                val binding = holder.binding
                // The name is followed by a space, so an unpublished label never touches it. For
                // example, "Shop" gives "Shop " and the label starts at offset 5.
                binding.nameView.text = SpannableStringBuilder().run {
                    append("${page.facebook?.name ?: ""} ")
                    // The label is added only when isPublished is exactly false; a null value or a
                    // missing facebook object adds nothing.
                    if( page.facebook?.isPublished == false )
                    {
                        val bottomTextColor = ForegroundColorSpan( ContextCompat.getColor(binding.rootLayout.context, R.color.color_94A3B8) )
                        var start = length
                        append(binding.rootLayout.context.getString(R.string.unPublished))
                        var end = length
                        // The grey colour covers only the label, from start up to end, and not the
                        // name.
                        setSpan(bottomTextColor, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // An immutable copy of the builder is what the TextView receives.
                    SpannedString(this)
                }
                val cardBackground = if (page.isChecked) R.drawable.bg_blue_border_22 else R.drawable.bg_grey_border_22
                binding.cardLayout.setBackgroundResource(cardBackground)
                binding.imageView.loadImage(page.facebook?.image)
                binding.selectRadio.isChecked = page.isChecked
                // The listener is set again on each bind, so a recycled row always points at its
                // current page.
                binding.rootLayout.setOnClickListener(PlatformClickListener(page, holder.adapter, holder, 8))
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_fb_page, parent, false)
        // Look up each child view; the first missing one is reported by its resource name
        var missingId = R.id.cl_container
        val cardLayout = ViewBindings.findChildViewById(view, R.id.cl_container) as ConstraintLayout?
        if (cardLayout != null) {
            missingId = R.id.cv_image
            // The image card is only checked for presence; it is not passed into the binding.
            if ((ViewBindings.findChildViewById(view, R.id.cv_image) as CardView?) != null) {
                missingId = R.id.iv_image
                val imageView = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                if (imageView != null) {
                    missingId = R.id.rb_select
                    val selectRadio = ViewBindings.findChildViewById(view, R.id.rb_select) as RadioButton?
                    if (selectRadio != null) {
                        missingId = R.id.tv_name
                        val nameView = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                        if (nameView != null) {
                            val binding = SelectPostItemBinding(
                                view as ConstraintLayout, cardLayout, imageView, selectRadio, nameView, 0
                            )
                            return FbPageViewHolder(this, binding, onPageSelected)
                        }
                    }
                }
            }
        }
        // The missing ID is turned into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
