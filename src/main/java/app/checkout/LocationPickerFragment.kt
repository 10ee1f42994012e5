package app.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads.create.CreateAdViewModel
import app.onboarding.goals.DispatchCallback
import app.orders.SelectedLocationsBottomSheet
import co.melnoDex.app.data.remote.SelectedLocation
import co.melnoDex.app.data.remote.toPoint
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.FragmentLocationPickerBinding

/**
 * Map picker of TargetingLocationsActivity. Chosen locations are drawn as markers with their
 * radius circles; a changed list of them is redrawn through DispatchCallback kind 16.
 */
class LocationPickerFragment : Fragment(), OnMapReadyCallback {

    /** The activity's view model, so points written here reach the ad being created. */
    val createAdViewModel: CreateAdViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[CreateAdViewModel::class.java]
    }
    var binding: FragmentLocationPickerBinding? = null
    lateinit var googleMap: GoogleMap
    val selectedLocations = ArrayList<SelectedLocation>()
    /** The locations drawn on the map. */
    val pointLocations = ArrayList<SelectedLocation>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentLocationPickerBinding.inflate(inflater, container)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        updateLocationsButton()
        // The chosen locations in a sheet; the ones kept come back through DispatchCallback kind 16.
        binding!!.btnLocations.setOnClickListener {
            SelectedLocationsBottomSheet().apply {
                selectedLocations.addAll(this@LocationPickerFragment.selectedLocations)
                onSelected = { DispatchCallback(this@LocationPickerFragment, 16).invoke(it) }
            }.show(childFragmentManager, SelectedLocationsBottomSheet::class.java.name)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        showAddLocationMode()
    }

    /** A tap on the map adds a location there with a radius of 1 km. */
    fun showAddLocationMode() {
        googleMap.setOnMapClickListener { latLng ->
            val location = SelectedLocation(System.currentTimeMillis(), latLng.latitude, latLng.longitude, 1)
            selectedLocations.add(location)
            pointLocations.add(location)
            addMarker(location.lat, location.lon)
            drawCircle(latLng, location.radius * 1000)
            createAdViewModel.entity?.points = selectedLocations.map { it.toPoint() }
            updateLocationsButton()
        }
    }

    fun addMarker(lat: Double, lon: Double) {
        googleMap.addMarker(MarkerOptions().position(LatLng(lat, lon)))
    }

    /** [radius] is in metres. */
    fun drawCircle(location: LatLng, radius: Int) {
        googleMap.addCircle(CircleOptions().center(location).radius(radius.toDouble()))
    }

    /** The locations button is shown only while a location is chosen. */
    fun updateLocationsButton() {
        binding?.btnLocations?.isVisible = selectedLocations.isNotEmpty()
    }
}
