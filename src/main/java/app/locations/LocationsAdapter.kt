/*
 * Shows SelectedLocation items in a ListAdapter that diffs them with LocationDiffCallback. A click
 * on an item's ImageView passes that item to a callback. onCreateViewHolder inflates the list item
 * layout and builds a FlexibleLayoutBinding by hand, wrapping it in AdviceViewHolder, which is
 * imported as ContentBinding. onBindViewHolder fills the binding's text fields with the area, the
 * coordinates and the radius.
 */
package app.locations

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter

import app.ui.binding.FlexibleLayoutBinding
import performance.AdviceViewHolder as ContentBinding

import co.melnoDex.app.data.remote.SelectedLocation

import com.google.android.material.card.MaterialCardView

import views.ViewInflater

import `in`.converted.flyerz.R

class LocationsAdapter(
    private val listener: (SelectedLocation) -> Unit
) :
    ListAdapter<SelectedLocation, ContentBinding>(LocationDiffCallback) {

    override fun onBindViewHolder(holder: ContentBinding, position: Int) {
        val selectedLocation = getItem(position)!!
        // Joins the coordinates with a comma and a space; for example, lat 12.5 and lon 77.6 give
        // "12.5, 77.6".
        val latLon = "${selectedLocation.lat}, ${selectedLocation.lon}"
        with(holder.binding) {
            (tvPermissions as TextView).text = holder.itemView.context.getString(
                R.string.area,
                selectedLocation.area
            )

            (fbBtn as TextView).text = latLon
            (rvPermissions as TextView).text = holder.itemView.context.getString(
                R.string.radius, selectedLocation.radius.toString()
            )

            (btnFacebookLogin as ImageView).setOnClickListener {
                // Each bind installs a new listener that captures this position's item, so a
                // recycled holder reports the item it currently shows.
                listener(selectedLocation)
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentBinding {
        val view = ViewInflater.inflate(parent, R.layout.ad_map_locations_list_item, parent, false)
        // Tracks the id being looked up so a missing view can be reported by name
        var missingId = R.id.iv_delete
        // Looks up the four views in the order iv_delete, tv_area_name, tv_lat_lon, tv_radius;
        // each successful lookup moves missingId to the next id, so the error names the first
        // absent view.
        val ivDelete = ViewBindings.findChildViewById(view, R.id.iv_delete) as ImageView?
        if (ivDelete != null) {
            missingId = R.id.tv_area_name
            val tvAreaName = ViewBindings.findChildViewById(view, R.id.tv_area_name) as TextView?
            if (tvAreaName != null) {
                missingId = R.id.tv_lat_lon
                val tvLatLon = ViewBindings.findChildViewById(view, R.id.tv_lat_lon) as TextView?
                if (tvLatLon != null) {
                    missingId = R.id.tv_radius
                    val tvRadius = ViewBindings.findChildViewById(view, R.id.tv_radius) as TextView?
                    if (tvRadius != null) {
                        // The constructor receives the views in the order tv_lat_lon, tv_radius,
                        // iv_delete, tv_area_name, which differs from the lookup order.
                        val binding = FlexibleLayoutBinding(
                            view as MaterialCardView,
                            tvLatLon as Any,
                            tvRadius as Any,
                            ivDelete as Any,
                            tvAreaName as Any,
                            4
                        )
                        return ContentBinding(binding)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
