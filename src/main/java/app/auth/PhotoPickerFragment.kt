/*
 * Hosts the photo source sheet, wiring its close, camera and gallery views to
 * PhotoPickerClickListener and registering four activity-result launchers that each hand their
 * result to PhotoPickerResultCallback with their own mode number. The callback checks and
 * compresses the chosen image and writes its path into the activity-scoped PhotoPickerViewModel,
 * and observeData passes each posted path to onPhotoSelected. currentPhotoPath links
 * createImageFile to the later capture result and is kept across recreation through the saved
 * state.
 */
package app.auth

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.base.BaseDialogFragment
import app.ui.binding.PhoneVerificationBinding
import java.io.File
import android.widget.ImageView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.applyDefaults
import ui.observe

// The sheet's names for the views of the shared binding (its kind 8).
private val PhoneVerificationBinding.clEdit get() = confirmButton
private val PhoneVerificationBinding.closeIcon get() = otpView as ImageView
private val PhoneVerificationBinding.takePhoto get() = toolbarView
private val PhoneVerificationBinding.pickFromGallery get() = timerText

class PhotoPickerFragment : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so setupViews and its !! must only run
     * while the view exists.
     */
    private var binding: PhoneVerificationBinding? = null
    /**
     * Written by createImageFile before the camera launches and read by callback mode 3 when the
     * capture returns.
     */
    var currentPhotoPath: String? = null
    @get:JvmName("viewModel")
    val viewModel: PhotoPickerViewModel by sharedViewModel()

    override fun getViewModel() = viewModel

    var onPhotoSelected: ((String) -> Unit)? = null

    /**
     * Launchers are registered as property initializers, at construction, because the result API
     * requires registration before the fragment is created; modes are 0 picker, 1 camera
     * permission, 2 storage permission, 3 capture.
     */
    val mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        PhotoPickerResultCallback(this, 0).onActivityResult(it)
    }

    val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        PhotoPickerResultCallback(this, 1).onActivityResult(it)
    }

    val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        PhotoPickerResultCallback(this, 2).onActivityResult(it)
    }

    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        PhotoPickerResultCallback(this, 3).onActivityResult(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A saved path takes precedence, so a capture that returns after the fragment was
        // recreated still finds the file it wrote to.
        currentPhotoPath = savedInstanceState?.getString(KEY_PHOTO_PATH) ?: currentPhotoPath
        binding = PhoneVerificationBinding.inflateSheet(inflater, container)
        return binding!!.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PHOTO_PATH, currentPhotoPath)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Camera uses mode 2 and gallery mode 1, which reach the else and 1 branches of
     * PhotoPickerClickListener respectively.
     */
    override fun setupViews() = with(binding!!) {
        clEdit.applyDefaults()
        closeIcon.setOnClickListener(PhotoPickerClickListener(this@PhotoPickerFragment, 0))
        takePhoto.setOnClickListener(PhotoPickerClickListener(this@PhotoPickerFragment, 2))
        pickFromGallery.setOnClickListener(PhotoPickerClickListener(this@PhotoPickerFragment, 1))
    }

    override fun observeData() {
        // Cancelling the picker posts an empty string, which also reaches onPhotoSelected.
        observe(viewModel.selectedImagePath) { path ->
            onPhotoSelected?.invoke(path)
        }
    }

    /**
     * Creates an empty file named like JPEG_<millis>_<random>.jpg in the app's external pictures
     * directory, or the default temp directory if that is null, and records its path; an
     * IOException propagates to callback mode 1.
     */
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = System.currentTimeMillis().toString()
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    companion object {
        const val requestCode = 0
        private const val KEY_PHOTO_PATH = "current_photo_path"
    }
}
