/*
 * Hosts the screen where a user's image is cropped and submitted against a template chosen by id.
 * On each resume it asks the view model to fetch template details into imageState, which loadData
 * observes through CreateImageResultHandler. Picked and cropped image paths come back through
 * setSelectedImage, which stores the path as the view model's prompt and enables the design
 * button. startImageCreation hands the template id and prompt to a background worker, shows the
 * loading layout and, two seconds later, relaunches ImageCreationActivity and finishes the current
 * activity. binding is valid only between onCreateView and onDestroyView.
 */
package app.imagecreation2

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.welmetix.ViewModelProviderLambda
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import files.FileUtils
import co.melnoDex.app.data.remote.imageCreation.ImageTemplateData
import co.melnoDex.app.ui.imageCreation.ImageCreationActivity
import co.melnoDex.app.ui.imageCreation.createImage.CreateImageWorker
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCrop
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.CreateImageFragmentBinding
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.LiveDataExtensions

class CreateImageFragment : BaseFragment() {

    /**
     * Nullable so onDestroyView can drop the view tree; the !! uses throw if a callback arrives
     * after that.
     */
    var binding: CreateImageFragmentBinding? = null
    /**
     * Both this and imageUri are set by CreateImageResultHandler before a crop starts, as the crop
     * destination and source; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var destinationUri: Uri
    lateinit var imageUri: Uri
    /**
     * Filled from a successful template fetch; it is null until then, or if the response carried
     * no data.
     */
    var imageTemplateData: ImageTemplateData? = null
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Created on first access without locking; getCreateImageViewModel casts the value.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelProviderLambda(this, 22))
    override fun getViewModel(): BaseViewModel = getCreateImageViewModel()

    override fun setupListeners() {
        binding!!.run {
            this.btnPickImage.setOnClickListener(ImageCreationClickListener(this@CreateImageFragment, 1))
            this.toolbar.primaryView.setOnClickListener(ImageCreationClickListener(this@CreateImageFragment, 2))
            this.btnDesignImage.setOnClickListener(ImageCreationClickListener(this@CreateImageFragment, 3))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getLong returns 0 when template_id is absent, so a missing argument becomes
            // template id 0 rather than an error.
            getCreateImageViewModel().templateId = it.getLong("template_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreateImageFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Paired with onResume, FLAG_SECURE keeps the window out of screenshots and screen
        // recordings only while this view exists.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        getCreateImageViewModel().run {
            // Fetches template details again on every resume and posts the states into imageState
            // for the observer set up in loadData.
            launchRequest({ TemplateDetailsFetcher(this)() }, imageState)
        }
        requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun setupViews() {
        binding!!.run {
            this.ivTemplate.setOnClickListener(ImageCreationClickListener(this@CreateImageFragment, 0))
            // Keeps the button's current enabled state and applies the tint that matches it.
            if (this.btnDesignImage.isEnabled) {
                this.btnDesignImage.apply {
                    isEnabled = true
                    setBackgroundTintList(ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_1E3BA2
                            )
                    ))
                }
            } else {
                this.btnDesignImage.apply {
                    isEnabled = false
                    setBackgroundTintList(ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_8F9BB3
                            )
                    ))
                }
            }
        }
    }

    override fun loadData() {
        // Index 1 routes each imageState value to the handler's loading, success or error branch.
        LiveDataExtensions.observe(this@CreateImageFragment, getCreateImageViewModel().imageState, CreateImageResultHandler(this@CreateImageFragment, 1))
    }

    /**
     * Queues one CreateImageWorker run with the template id and image path under image_template_id
     * and image_string_uri, then switches to the loading layout.
     */
    fun startImageCreation(templateId: Long, prompt: String) {
        OneTimeWorkRequestBuilder<CreateImageWorker>()
                .setInputData(
                        workDataOf(
                                "image_template_id" to templateId,
                                "image_string_uri" to prompt
                        )
                )
                .build().let {
                    WorkManager.getInstance(requireContext()).enqueue(listOf(it))
                    binding!!.layoutMain.visibility = View.GONE
                    binding!!.layoutLoading.visibility = View.VISIBLE
                    // The coroutine is tied to the fragment's lifecycle, so if the fragment is
                    // destroyed during the 2000 ms wait, the navigation and finish never happen;
                    // the queued work is not cancelled by that.
                    lifecycleScope.launch {
                        delay(2000)
                        val intent = Intent(requireContext(), ImageCreationActivity::class.java).apply {
                            this.action = "go_to_my_images"
                        }
                        startActivity(intent)
                        requireActivity().finish()
                    }
                }
    }

    /**
     * A blank path disables the design button and restores the upload label, without clearing the
     * preview or the stored prompt.
     */
    fun setSelectedImage(prompt: String) {
        if (prompt.isNotBlank()) {
            binding!!.run {
                Glide.with(this@CreateImageFragment).load(prompt).into(this.ivSelectedImage)
                this.ivSelectedImage.visibility = View.VISIBLE
                // This prompt is what the template flow in BottomSheetClickListener passes to
                // startImageCreation.
                getCreateImageViewModel().prompt = prompt
                this.btnPickImage.apply {
                    this.text = getString(R.string.change_image)
                }
                this.btnDesignImage.apply {
                    isEnabled = true
                    setBackgroundTintList(ColorStateList.valueOf(
                            ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_1E3BA2
                            )
                    ))
                }
            }
        } else {
            binding!!.btnDesignImage.apply {
                isEnabled = false
                setBackgroundTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.color_8F9BB3
                        )
                ))
            }
            binding!!.btnPickImage.apply {
                this.text = getString(R.string.upload_image)
            }
        }
    }
    /**
     * Throws ClassCastException if the provider returns a different view model type.
     */
    fun getCreateImageViewModel() = viewModel.value as ImageTemplateViewModel
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop request is accepted here; a crop error is reported below,
        // whatever the request code.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            if (resultUri != null) {
                val file = FileUtils.getPath(requireContext(), resultUri)?.let { File(it) }
                // Appends .jpg to the full path, so /cache/prefix123.extension becomes
                // /cache/prefix123.extension.jpg. If getPath returned null, file is null, the
                // rename check fails and the error toast shows.
                val path = "${file?.absolutePath}.jpg"
                val newFile = File(path)
                if (file?.renameTo(newFile) == true) {
                    setSelectedImage(newFile.absolutePath.toString())
                } else {
                    Toast.makeText(requireContext(), getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Toast.makeText(requireContext(), getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
        }
    }
}
