/*
 * Lets the user build a conversion ad's creative on one form with a live post preview, and saves
 * it to the ad held in the injected CreateAdState. onCreate inflates the layout into a
 * FormBinding. setupViews fills the PostEditorViewModel from the saved ConversionEntity once,
 * hands the same primary-text and headline lists to two adapters, and copies the first of each and
 * the description into the preview. Clicks, text changes, media picks and view-model states go to
 * helper objects built with this activity and a number, which call back into the public methods
 * here. submitAd writes the view-model fields back as a new ConversionEntity, then either returns
 * a result or opens the AI suggestions step.
 */
package co.melnoDex.app.ui.conversionCampaigns.talreNix

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CreateAdState
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.DetailsBinding
import app.ui.binding.FormBinding
import app.ui.binding.PostBinding
import co.melnoDex.app.data.local.entities.ConversionEntity
import co.melnoDex.app.ui.createAd.facebook.ai.get.GetAiSuggestionsActivity
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import `in`.converted.flyerz.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import talreNix.photo.CampaignAction
import talreNix.photo.CampaignResultHandler
import talreNix.photo.CampaignTextWatcher
import talreNix.photo.DesignAdClickListener
import talreNix.photo.MainContentAdapter
import talreNix.photo.PhotoPickerCallback
import talreNix.photo.PostEditorViewModel
import talreNix.photo.TitleAdapter
import ui.observe
import java.io.File

/**
 * Designs the creative of a conversion (OUTCOME_SALES) ad: the media, up to five primary texts and
 * five headlines, and the description, with a live post preview. The result is stored in the
 * shared ad's conversionEntity.
 */
class DesignCampaignAdActivity : BaseActivity() {

    /**
     * Holds the form state across recreation; setupViews seeds it only while contentItems is
     * empty, so edits made before a rotation are kept.
     */
    val viewModel: PostEditorViewModel by viewModel()

    lateinit var binding: FormBinding

    /**
     * The ad under creation, shared through Koin; its entity supplies the saved design and the
     * conversion URL, and submitAd stores the new design on it.
     */
    val adArgs: CreateAdState by inject()

    lateinit var contentAdapter: MainContentAdapter

    lateinit var titleAdapter: TitleAdapter

    /** The picked or compressed image, the source of a crop. */
    var imageUri: Uri? = null

    /** Where a crop of imageUri is written. */
    var destinationUri: Uri? = null

    /**
     * True when opened to edit an existing design: the button reads Save, and submitAd finishes
     * with RESULT_OK instead of moving on.
     */
    var fromEdit = false

    /**
     * Both launchers are registered as field initializers, before the activity starts, as the
     * result API requires; each hands its result to PhotoPickerCallback with its own number.
     */
    val pickMediaLauncher = registerForActivityResult(PickVisualMedia()) {
        PhotoPickerCallback(this, 1).onActivityResult(it)
    }

    val storagePermissionLauncher = registerForActivityResult(RequestPermission()) {
        PhotoPickerCallback(this, 0).onActivityResult(it)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_design_campaign_ad, null, false)
        binding = FormBinding(
            view as ConstraintLayout,
            view.findViewById<MaterialButton>(R.id.btn_create),
            view.findViewById<MaterialButton>(R.id.btn_add_main_text),
            view.findViewById<MaterialButton>(R.id.btn_add_title),
            view.findViewById<MaterialButton>(R.id.btn_pick_media),
            view.findViewById<TextInputEditText>(R.id.et_description),
            view.findViewById<Guideline>(R.id.gl_vertical),
            view.findViewById<ImageView>(R.id.iv_product_image),
            DetailsBinding.bind(view.findViewById<View>(R.id.l_toolbar)!!),
            view.findViewById<ConstraintLayout>(R.id.cl_media),
            view.findViewById<ConstraintLayout>(R.id.cl_bottom),
            PostBinding.bind(view.findViewById<View>(R.id.l_post_preview)!!),
            view.findViewById<RecyclerView>(R.id.rv_main_texts),
            view.findViewById<RecyclerView>(R.id.rv_titles),
            view.findViewById<TextView>(R.id.tv_title),
            view.findViewById<TextView>(R.id.tv_subtitle)
        )
        // binding is assigned before super.onCreate; every setup method here reads it, so none of
        // them may run before this point.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        fromEdit = intent.getBooleanExtra(EXTRA_FROM_EDIT, false)
        (binding.detailsBinding.secondaryView as TextView).text = getString(R.string.create_ad)
        val saved = adArgs.entity?.conversionEntity
        if (viewModel.contentItems.isEmpty()) {
            // A missing or empty saved list becomes a single blank entry, so index 0 below exists
            // and the form shows one empty field; for example, a null mainText gives contentItems
            // [""] and postTitle "".
            viewModel.contentItems.addAll(saved?.mainText?.takeIf { it.isNotEmpty() } ?: listOf(""))
            viewModel.titleItems.addAll(saved?.mainTitle?.takeIf { it.isNotEmpty() } ?: listOf(""))
            // postTitle and productName take the first primary text and the first headline; brand,
            // productUrl, category and mediaItem take the saved description, media path, media
            // type and media.
            viewModel.postTitle = viewModel.contentItems[0]
            viewModel.productName = viewModel.titleItems[0]
            viewModel.brand = saved?.description ?: ""
            viewModel.productUrl = saved?.mediaUrl ?: ""
            viewModel.category = saved?.mediaType ?: ""
            viewModel.mediaItem = saved?.media
        }
        contentAdapter = CampaignAction(this, 0).invoke() as MainContentAdapter
        titleAdapter = CampaignAction(this, 3).invoke() as TitleAdapter
        (binding.firstList as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@DesignCampaignAdActivity)
            adapter = contentAdapter
        }
        (binding.secondList as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@DesignCampaignAdActivity)
            adapter = titleAdapter
        }
        // Each adapter gets the view model's own list object, which addAdText later grows in
        // place.
        contentAdapter.submitList(viewModel.contentItems)
        titleAdapter.submitList(viewModel.titleItems)
        val etDescription = binding.etDescription as TextInputEditText
        etDescription.setText(viewModel.brand)
        // The watcher is added after setText, so loading the saved description does not go through
        // it.
        etDescription.addTextChangedListener(CampaignTextWatcher(0, this, binding))
        val preview = binding.postPreview as PostBinding
        preview.tvMainText.text = viewModel.postTitle
        preview.tvPostTitle.text = viewModel.productName
        preview.tvPostDescription.text = viewModel.brand
        preview.tvWebsite.text = adArgs.entity?.conversionUrl
        // productUrl holds a local file path, so it is wrapped as a file Uri; a blank path leaves
        // the media views empty.
        if (viewModel.productUrl.isNotBlank()) showMediaPreview(Uri.fromFile(File(viewModel.productUrl)))
        if (fromEdit) binding.primaryButton.let { (it as MaterialButton).text = getString(R.string.save) }
        viewModel.validateInputs()
    }

    override fun setupObservers() {
        binding.detailsBinding.primaryView.setOnClickListener(DesignAdClickListener(this, 0))
        // The media area and the pick-media button share listener number 1, so both start the same
        // action.
        binding.contentLayout.setOnClickListener(DesignAdClickListener(this, 1))
        (binding.quaternaryButton as View).setOnClickListener(DesignAdClickListener(this, 1))
        binding.secondaryButton.setOnClickListener(DesignAdClickListener(this, 2))
        (binding.tertiaryButton as View).setOnClickListener(DesignAdClickListener(this, 3))
        binding.primaryButton.setOnClickListener(DesignAdClickListener(this, 4))
    }

    override fun loadData() {
        observe(viewModel.contentState, CampaignResultHandler(this, 2))
        observe(viewModel.resultState, CampaignResultHandler(this, 3))
        observe(viewModel.loadingState, CampaignResultHandler(this, 4))
        observe(viewModel.submitEnabled, CampaignResultHandler(this, 5))
        // A new design starts from the product behind the conversion link.
        if (!fromEdit && viewModel.productUrl.isBlank() && !adArgs.entity?.conversionUrl.isNullOrBlank()) {
            CampaignAction(this, 1).invoke()
        }
    }

    /**
     * Records uri as the source for a later crop and shows it both in the form's image and in the
     * preview header.
     */
    fun showMediaPreview(uri: Uri) {
        imageUri = uri
        Glide.with(this).load(uri).into(binding.ivProductImage)
        Glide.with(this).load(uri).into((binding.postPreview as PostBinding).layoutPostHeader as ImageView)
    }

    /**
     * Makes the saved file the ad's media: mediaItem is cleared, so submitAd's mediaUrl falls back
     * to this absolute path, and imageUri points at the file for any later crop.
     */
    fun onImageSaved(file: File) {
        viewModel.productUrl = file.absolutePath
        viewModel.mediaItem = null
        imageUri = Uri.fromFile(file)
        viewModel.validateInputs()
    }

    /**
     * Called once the media upload finishes; the design is stored right away.
     */
    fun onMediaUploaded() = submitAd()

    /**
     * A type of "headline" adds a headline; any other value adds a primary text.
     */
    fun addAdText(text: String, type: String) {
        if (type == "headline") {
            viewModel.titleItems.add(text)
            // The list given to submitList is grown in place, so the adapter is told to redraw
            // everything instead of being handed a new list.
            titleAdapter.notifyDataSetChanged()
        } else {
            viewModel.contentItems.add(text)
            contentAdapter.notifyDataSetChanged()
        }
    }

    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    fun enableActions() {
        binding.primaryButton.isEnabled = true
    }

    fun disableActions() {
        binding.primaryButton.isEnabled = false
    }

    /** Stores the design in the shared ad, then returns to the summary or moves on to the AI step. */
    fun submitAd() {
        // Blank entries are dropped; for example, contentItems ["Buy now", " "] stores mainText
        // ["Buy now"]. An uploaded mediaItem's path wins over the local productUrl. With no entity
        // in adArgs nothing is stored, but the navigation below still runs.
        adArgs.entity?.conversionEntity = ConversionEntity(
            mainText = viewModel.contentItems.filter { it.isNotBlank() },
            mainTitle = viewModel.titleItems.filter { it.isNotBlank() },
            description = viewModel.brand,
            mediaUrl = viewModel.mediaItem?.path ?: viewModel.productUrl,
            mediaType = viewModel.category,
            media = viewModel.mediaItem
        )
        // An edit returns RESULT_OK to the caller's launcher; a new design is not finished and
        // stays beneath the AI step.
        if (fromEdit) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            GetAiSuggestionsActivity.start(this)
        }
    }

    companion object {
        const val EXTRA_FROM_EDIT = "EXTRA_FROM_EDIT"

        fun textLength(text: String?): Int = text?.length ?: 0

        fun onImageCompressed(activity: DesignCampaignAdActivity, file: File) = activity.onImageSaved(file)

        /**
         * With a launcher, the caller receives this screen's result; without one, this is a plain
         * start and any result goes unread.
         */
        fun launch(activity: Activity, fromEdit: Boolean, launcher: ActivityResultLauncher<Intent>?) {
            val intent = Intent(activity, DesignCampaignAdActivity::class.java)
                .putExtra(EXTRA_FROM_EDIT, fromEdit)
            if (launcher != null) launcher.launch(intent) else activity.startActivity(intent)
        }

        fun launchForResult(activity: Activity, fromEdit: Boolean, launcher: ActivityResultLauncher<Intent>) =
            launch(activity, fromEdit, launcher)
    }
}
