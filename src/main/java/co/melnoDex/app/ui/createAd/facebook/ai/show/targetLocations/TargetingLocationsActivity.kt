/*
 * Lets the user choose between a list of cities and a map picker for ad targeting, swapping
 * CitiesFragment or LocationPickerFragment into one container. The screen opens in map mode only
 * when the create-ad entity already has points and the session user has location targeting
 * enabled. After that, the two radio buttons switch modes. The enabled flag is read once in
 * onCreate and refreshed on each onResume, when getUserData runs under requestLock and the
 * observer set up in loadData rereads the session user. Going back to list mode while points exist
 * first asks for confirmation in a bottom sheet, because it sets points to null.
 */
package co.melnoDex.app.ui.createAd.facebook.ai.show.targetLocations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import cities2.CitiesFragment
import app.ads.create.CreateAdViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.AdLocationsRemovalBottomSheetBinding
import `in`.converted.flyerz.databinding.TargetingLocationsActivityBinding
import app.createad.locations.LocationViewModel
import app.checkout.LocationPickerFragment
import ui.observe

class TargetingLocationsActivity : BaseActivity() {
    // region Properties

    lateinit var binding: TargetingLocationsActivityBinding

    /**
     * Scoped to this activity's ViewModelStore. It is created on first use without locking, since
     * it is only read from main-thread callbacks.
     */
    val createAdViewModel: CreateAdViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[CreateAdViewModel::class.java]
    }

    private val locationsViewModel: LocationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[LocationViewModel::class.java]
    }

    /**
     * Controls whether the map option can be selected. It is false when the session has no user.
     */
    var locationTargetingEnabled: Boolean = false

    // endregion

    // region BaseActivity Methods

    override fun setupObservers() = Unit

    override fun loadData() {
        // Recomputes the flag each time requestLock emits, for example after the fetch in
        // onResume. It does not redraw the radio buttons or the fragment.
        observe(locationsViewModel.requestLock) {
            locationTargetingEnabled =
                locationsViewModel.userSession.user?.isLocationTargetingEnabled ?: false
        }
    }

    override fun setupViews() {
        // When points are set, switching to list mode goes through the confirmation sheet with
        // type 0. Otherwise it clears straight away.
        binding.rbLocations.setOnClickListener {
            if (createAdViewModel.entity?.points != null) {
                showRemovalBottomSheet(0)
            } else {
                clearLocationSelection()
            }
        }
        binding.rbMap.setOnClickListener {
            if (locationTargetingEnabled) {
                highlightMapOption()
                showMapFragment()
            } else {
                // Moves the check back to the list option so the map option cannot stay selected
                // while targeting is off. The highlight is left unchanged.
                binding.rbLocations.isChecked = true
            }
        }
    }

    override fun getViewModel(): BaseViewModel = locationsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that any override the base class may call during it
        // finds binding set, since reading an unset lateinit throws.
        binding = TargetingLocationsActivityBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val user = locationsViewModel.userSession.user
        locationTargetingEnabled = user?.isLocationTargetingEnabled ?: false
        // Back only finishes the activity and sets no result for the launcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.toolbar.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.tvText.text = getString(R.string.choose_your_ad_targeting_locations)

        // Both conditions are required. For example, with points present but targeting disabled,
        // the screen opens in list mode with the label shown, and the points stay until the user
        // taps the list option.
        if (
            createAdViewModel.entity?.points != null &&
            locationTargetingEnabled
        ) {
            binding.rbMap.isChecked = true
            highlightMapOption()
            showMapFragment()
            binding.tvSoon.visibility = View.GONE
        } else {
            binding.tvSoon.visibility = View.VISIBLE
            binding.rbLocations.isChecked = true
            highlightLocationsOption()
            showComingSoonFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes user data on every resume and passes requestLock so the observer in loadData
        // fires.
        locationsViewModel.launch({ locationsViewModel.getUserData() }, locationsViewModel.requestLock)
    }

    // endregion

    // region Private Methods

    fun showComingSoonFragment() {
        val fragment = CitiesFragment()
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, fragment, null)
            .commit()
    }

    fun showMapFragment() {
        // The map picker receives an empty arguments bundle.
        val bundle = Bundle()
        val fragment = LocationPickerFragment()
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(binding.container.id, fragment, null)
            .commit()
    }

    fun highlightLocationsOption() {
        binding.rbLocations.setTextColor(ContextCompat.getColor(this, R.color.color_1E3BA2))
        binding.rbMap.setTextColor(ContextCompat.getColor(this, R.color.color_8F9BB3))
        binding.rbLocations.setBackgroundResource(R.drawable.bg_target_locations_radio_selected)
        binding.rbMap.setBackgroundResource(R.drawable.bg_target_locations_radio_not_selected)
    }

    fun highlightMapOption() {
        binding.rbLocations.setTextColor(ContextCompat.getColor(this, R.color.color_8F9BB3))
        binding.rbMap.setTextColor(ContextCompat.getColor(this, R.color.color_1E3BA2))
        binding.rbLocations.setBackgroundResource(R.drawable.bg_target_locations_radio_not_selected)
        binding.rbMap.setBackgroundResource(R.drawable.bg_target_locations_radio_selected)
    }

    fun showRemovalBottomSheet(dialogType: Int) {
        // On confirm, type 0 clears the selection and any other value finishes the activity.
        val sheetBinding = AdLocationsRemovalBottomSheetBinding.inflate(LayoutInflater.from(this))

        val dialog = BottomSheetDialog(this, R.style.DialogStyle).apply {
            // The sheet cannot be cancelled, so only the two buttons close it.
            setCancelable(false)
            setContentView(sheetBinding.root)
        }

        sheetBinding.btnConfirm.setOnClickListener {
            dialog.dismiss()
            if (dialogType == 0) {
                clearLocationSelection()
            } else {
                finish()
            }
        }

        sheetBinding.btnCancel.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    // endregion

    // region Rendering Methods

    fun clearLocationSelection() {
        highlightLocationsOption()
        showComingSoonFragment()
        // Once points are null, a later tap on the list option clears without asking, and onCreate
        // would choose list mode.
        createAdViewModel.entity?.points = null
        binding.rbLocations.isChecked = true
        binding.rbMap.isChecked = false
    }

    // endregion

    companion object {
        /**
         * Starting through the caller's launcher sends this activity's outcome to that launcher's
         * result callback.
         */
        fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
            launcher.launch(Intent(activity, TargetingLocationsActivity::class.java))
    }
}
