/*
 * Shows one video template, lets the user fill in each of the template's modifications, and once
 * every one is filled queues a background job that creates the video. onCreate copies the template
 * from the fragment arguments into the view model. onCreateView binds the layout by hand, and
 * setupViews and setupListeners dereference that binding, so they only work between onCreateView
 * and onDestroyView. VideoCreationCallback objects, told apart by an integer kind, carry adapter
 * edits, photo picks and canContinue changes back into this fragment and its view model. A picked
 * image passes through a UCrop crop whose result comes back in onActivityResult.
 */
package app.history

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.base.BaseFragment
import app.ui.binding.CreateVideoBinding
import app.ui.binding.DetailsBinding
import co.melnoDex.app.data.remote.conversionPost.CustomConversionTemplate
import co.melnoDex.app.data.remote.videoCreation.ModificationRequest
import co.melnoDex.app.ui.videoCreation.VideoCreationActivity
import co.melnoDex.app.ui.videoCreation.createVideo.CreateVideoWorker
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop
import `in`.converted.flyerz.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.LiveDataExtensions
import ui.ViewUtils
import files.FileUtils
import java.io.File

class CreateVideoFragment : BaseFragment() {

    /**
     * Renaming the JVM getter to createVideoViewModel frees the name getCreateVideoViewModel for
     * the explicit function below, which would otherwise clash with the property's generated
     * getter.
     */
    @get:JvmName("createVideoViewModel")
    val createVideoViewModel: CreateVideoViewModel by viewModel()

    fun getCreateVideoViewModel() = createVideoViewModel

    /**
     * Created on first use and kept for the fragment's whole life, so it outlives each view. The
     * two callbacks report edited values (kind 0) and image-slot taps (kind 1), and the last
     * argument is 1 only when the default locale's language is "ar".
     */
    private val adapter = lazy {
        ModificationsAdapter(
            VideoCreationCallback(this, 0),
            VideoCreationCallback(this, 1),
            if (java.util.Locale.getDefault().language == "ar") 1 else 0,
        )
    }

    /**
     * Position of the row whose image is being picked. It stays -1 until a row is tapped, and
     * setSelectedImage indexes the modifications list with it, so a row must be chosen first.
     */
    var selectedIndex = -1

    /**
     * imageUri and destinationUri are assigned by the kind-2 callback just before UCrop starts;
     * reading either earlier throws, because both are lateinit.
     */
    lateinit var imageUri: Uri

    lateinit var destinationUri: Uri

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! use outside that
     * window throws.
     */
    var binding: CreateVideoBinding? = null

    override fun getViewModel(): CreateVideoViewModel = createVideoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            // CustomConversionTemplate extends Parcelable
            val template: CustomConversionTemplate? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 on, the typed overload is used; older releases only have the
                    // untyped, deprecated one.
                    bundle.getParcelable(
                        "custom_template",
                        CustomConversionTemplate::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("custom_template")
                }

            val viewModel = getViewModel()
            viewModel.template = template

            val list = viewModel.modifications
            // The list is cleared before refilling because the view model can outlive this
            // fragment instance, so a recreated fragment would otherwise append the template's
            // modifications a second time. A missing template leaves the list empty.
            list.clear()
            list.addAll(template?.modifications.orEmpty())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.create_video_fragment, container, false)

        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.animationView
        // Each step records its ID in missingId before the lookup, and the first null leaves the
        // block early, so the throw below names exactly that view. Views not kept in the binding
        // are still looked up, so the layout must contain them too.
        run bind@{
            ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView) ?: return@bind
            missingId = R.id.btn_continue
            val btnContinue = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_continue) ?: return@bind
            missingId = R.id.btn_watch_video
            val btnWatchVideo = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_watch_video) ?: return@bind
            missingId = R.id.cv_template_info
            ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cv_template_info) ?: return@bind
            missingId = R.id.guideline2
            ViewBindings.findChildViewById<Guideline>(view, R.id.guideline2) ?: return@bind
            missingId = R.id.iv_video_thumbnail
            val ivVideoThumbnail = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_video_thumbnail) ?: return@bind
            missingId = R.id.layout_action
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_action) ?: return@bind
            missingId = R.id.layout_loading
            val layoutLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_loading) ?: return@bind
            missingId = R.id.rv_modifications
            val rvModifications = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_modifications) ?: return@bind
            missingId = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll_view) ?: return@bind
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: return@bind
            // The toolbar view gets its own DetailsBinding; setupViews uses its primaryView.
            val toolbar = DetailsBinding.bind(toolbarView)
            missingId = R.id.tv_loading_subtitle
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_loading_subtitle) ?: return@bind
            missingId = R.id.tv_loading_title
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_loading_title) ?: return@bind
            missingId = R.id.tv_subtitle
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle) ?: return@bind
            missingId = R.id.tv_template_description
            val tvTemplateDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_template_description) ?: return@bind
            missingId = R.id.tv_template_name
            val tvTemplateName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_template_name) ?: return@bind
            missingId = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) ?: return@bind
            missingId = R.id.tv_video_info
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_video_info) ?: return@bind

            val binding = CreateVideoBinding(
                view as ConstraintLayout,
                btnContinue,
                btnWatchVideo,
                ivVideoThumbnail,
                layoutLoading,
                rvModifications,
                scrollView,
                toolbar,
                tvTemplateDescription,
                tvTemplateName,
            )

            this.binding = binding

            return binding.root
        }

        // Reached only when a lookup returned null; the message holds the full resource name of
        // missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupListeners() {
        binding!!.also { binding ->
            binding.btnWatchVideo.setOnClickListener(VideoCreationClickListener(this, 1))
            binding.btnContinue.setOnClickListener(VideoCreationClickListener(this, 2))
        }
    }

    override fun setupViews() {
        binding!!.also { binding ->
            binding.btnContinue.apply {
                // The initial tint follows the button's current enabled state. The kind-3 callback
                // later sets the same two colours whenever canContinue changes.
                backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            if (isEnabled) R.color.color_1E3BA2 else R.color.color_8F9BB3,
                        )
                    )
            }

            binding.toolbar.primaryView.setOnClickListener(VideoCreationClickListener(this, 0))

            binding.ivVideoThumbnail.let { it1 ->
                ViewUtils.loadImage(
                    it1,
                    getViewModel().template?.templateImage,
                    0,
                    30
                )
            }

            binding.tvTemplateName.text = getViewModel().template?.templateName

            binding.tvTemplateDescription.text = getViewModel().template?.templateDescription

            binding.rvModifications.apply {
                // Keeps up to one off-screen cached view per template modification, or none when
                // there is no template.
                setItemViewCacheSize(getViewModel().template?.modifications?.size ?: 0)

                adapter = this@CreateVideoFragment.adapter.value

                // Submits the view model's modifications list, the one onCreate filled.
                this@CreateVideoFragment.adapter.value.submitList(getViewModel().modifications)
            }
        }
    }

    override fun loadData() {
        // Every canContinue change goes to the kind-3 callback, which enables or disables the
        // continue button.
        LiveDataExtensions.observe(
            this,
            getViewModel().canContinue,
            VideoCreationCallback(this, 3)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful crop result is handled. A non-error result from anything else returns
        // silently, and so does a null crop output. A crop error, a path that cannot be resolved,
        // or a failed rename all end in the error toast.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            @Suppress("UsePropertyAccessSyntax")
            val resultUri = UCrop.getOutput(data!!) ?: return

            FileUtils.getPath(requireContext(), resultUri)?.let { path ->
                val newFile = File(path)
                // The cropped file is renamed to its own path plus .jpg, so a cache file named
                // prefix123.extension becomes prefix123.extension.jpg, and only the renamed path
                // is stored.
                val fileWithSuffix = File(newFile.absolutePath + ".jpg")
                val isSuccess = newFile.renameTo(fileWithSuffix)

                if (isSuccess) {
                    setSelectedImage(fileWithSuffix.absolutePath.toString())
                    return
                }
            }
        } else if (resultCode != UCrop.RESULT_ERROR) return

        Toast.makeText(
            requireContext(),
            getString(R.string.error_unknown),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The lazily held adapter outlives the view, so detaching it here keeps it from staying
        // attached to the destroyed RecyclerView.
        binding!!.rvModifications.adapter = null
        binding = null
    }

    fun setSelectedImage(path: String) {
        // Overwrites the row's image path in place, then passes the path as a change payload so
        // that only that row is rebound.
        getViewModel().modifications[selectedIndex].selectedImageUri = path

        adapter.value.notifyItemChanged(selectedIndex, path)
    }

    fun startUploadWork(
        templateId: String,
        modificationsMap: HashMap<Int, ModificationRequest>,
    ) {
        // The modifications map travels as one JSON string, keyed by row position, because
        // WorkManager Data holds only primitives, strings and their arrays.
        val data = Data.Builder()
            .putString("video_template_id", templateId)
            .putString("video_modifications_map", Gson().toJson(modificationsMap))
            .build()

        val workRequest = OneTimeWorkRequest.Builder(CreateVideoWorker::class.java)
            .setInputData(data)
            .build()

        WorkManager.getInstance(requireContext())
            .enqueue(listOf(workRequest))

        binding!!.also { binding ->
            binding.scrollView.visibility = View.GONE

            binding.layoutLoading.visibility = View.VISIBLE
        }

        // After a short delay, open the user's videos and close this screen
        lifecycleScope.launch {
            // Two seconds after the work is queued and the loading layout is shown,
            // VideoCreationActivity opens with the go_to_my_videos action and the host activity
            // finishes. lifecycleScope cancels this if the fragment is destroyed first.
            delay(2_000)

            val intent = Intent(requireContext(), VideoCreationActivity::class.java)
            intent.action = "go_to_my_videos"
            startActivity(intent)
            requireActivity().finish()
        }
    }

}
