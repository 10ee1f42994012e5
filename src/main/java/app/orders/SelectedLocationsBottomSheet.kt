/*
 * Shows the selected map locations in a list and lets the user remove them or confirm. The
 * adapter's callback posts a location to LocationViewModel.locationState, and the sheet's observer
 * of that state removes it from selectedLocations and refreshes the list. Confirm passes the list
 * to onSelected and opens the dialer; close only dismisses. setupViews needs the binding built in
 * onCreateView, and onDestroyView releases it.
 */
package app.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import co.melnoDex.app.data.remote.SelectedLocation
import app.ui.binding.FlexibleLayoutBinding
import app.ui.base.BaseDialogFragment
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import kotlin.Lazy
import app.locations.LocationsAdapter
import ui.LiveDataExtensions
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SelectedLocationsBottomSheet : BaseDialogFragment() {

    private var binding: FlexibleLayoutBinding? = null
    /**
     * Called on confirm with selectedLocations; it stays null unless a caller sets it, and then
     * confirm skips it.
     */
    var onSelected: ((ArrayList<SelectedLocation>?) -> Unit)? = null
    var adapter: LocationsAdapter? = null
    /**
     * Koin supplies the view model on first access. LazyThreadSafetyMode.NONE does no
     * synchronization, which holds up only when it is read from a single thread.
     */
    val viewModelLazy: Lazy<LocationViewModel> = lazy(LazyThreadSafetyMode.NONE) { getViewModel<LocationViewModel>() }
    override fun getViewModel() = viewModelLazy.value

    companion object {
        val DEFAULT_MODE = 0
    }

    /**
     * The same instance goes to submitList and to onSelected, and LocationSelectionHandler removes
     * entries from it in place.
     */
    val selectedLocations = ArrayList<SelectedLocation>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ad_selected_map_locations_bottom_sheet, container, false)

        // Id of the required child being looked up, reported if it is missing
        var missingId = R.id.btn_save
        // Children are looked up in the order save button, close icon, list, title, and missingId
        // names the first one not found.
        val btnFacebookLogin: MaterialButton? = ViewBindings.findChildViewById(view, R.id.btn_save)
        if (btnFacebookLogin != null) {
            missingId = R.id.iv_close
            val ivClose: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_close)
            if (ivClose != null) {
                missingId = R.id.rv_locations
                val rvPermissions: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rv_locations)
                if (rvPermissions != null) {
                    missingId = R.id.tv_title
                    val tvTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tv_title)
                    if (tvTitle != null) {
                        // The binding receives the four children in lookup order; each cast to Any
                        // only widens the type.
                        binding = FlexibleLayoutBinding(view as ConstraintLayout, btnFacebookLogin as Any, ivClose as Any, rvPermissions as Any, tvTitle as Any, 6)

                        return binding!!.asConstraintLayout()
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding!!.btnFacebookLogin as RecyclerView).adapter = null
        // The RecyclerView's adapter was detached just above, and the fragment now drops its own
        // adapter and binding references too; binding!! there needs the binding from onCreateView.
        adapter = null
        binding = null
    }

    override fun setupViews() {
        // With mode 0, the adapter's callback posts the location to locationState instead of
        // editing the list itself.
        adapter = LocationsAdapter(LocationSelectionHandler(this, 0))
        (binding!!.btnFacebookLogin as RecyclerView).adapter = adapter
        // submitList gets the selectedLocations instance itself; later removals change that list,
        // and the observer then calls notifyDataSetChanged.
        adapter?.submitList(selectedLocations)

        (binding!!.fbBtn as MaterialButton).setOnClickListener(LocationSheetClickListener(this, 0))
        (binding!!.rvPermissions as ImageView).setOnClickListener(LocationSheetClickListener(this, 1))
    }

    override fun observeData() {
        // Registers LocationSelectionHandler mode 1 against this fragment for locationState
        // updates, so each posted location is removed from selectedLocations.
        LiveDataExtensions.observe(this, viewModelLazy.value.locationState, LocationSelectionHandler(this, 1))
    }
}
