/*
 * Runs the screen where a Snapchat ad is designed. The user picks a creative type, media, an app
 * icon, texts and a call to action; each value is kept in AdCreationViewModel, and saving copies
 * them all into the snapChatAdEntity shared through CreateAdState. Picked images pass through a
 * UCrop step whose result returns in onActivityResult, and the isPickingAppIcon flag, set by the
 * button that opened the picker, decides whether the result becomes the main media or the app
 * icon. Inputs call validateInputs after each change, and the validationResult stream enables the
 * continue button. In edit mode the entity's values are loaded back into the view model and
 * fields, and saving returns RESULT_OK instead of opening the suggestions sheet.
 */
package co.melnoDex.app.ui.createAd.snapchat.designAd

import androidx.activity.result.ActivityResultLauncher

import android.content.Context

import app.welmetix.AdCreationViewModel
import app.welmetix.BitmapToJpegTarget
import app.welmetix.CallToActionAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.DetailsBinding
import app.ui.binding.SelectLinkSheetBinding
import app.ui.binding.SnapchatAdBinding
import co.melnoDex.app.data.remote.WelmeTix
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.converted.flyerz.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialog.CreateAdState
import app.login.SnapChatSuggestionsDialog
import ads.preview.SnapchatAdPreview
import co.melnoDex.app.ui.createAd.snapchat.adPreview.SnapchatAdPreviewActivity
import ui.observe
import files.FileUtils
import java.io.File

class CreateSnapchatAdActivity : BaseActivity() {

    /**
     * Holds every value of the ad being designed, and getViewModel hands it to the base activity,
     * so loading and validation flow through this one instance.
     */
    val adViewModel: AdCreationViewModel by viewModel()
    /**
     * Source and target of the shared snapChatAdEntity: onCreate reads it in edit mode and to get
     * the creative list, and saveAdData writes into it.
     */
    private val adStateHolder: CreateAdState by inject()
    /**
     * Crop source; startImageCrop replaces it only for image media types, so for any other type
     * the crop uses the uri kept from an earlier pick.
     */
    private lateinit var imageUri: Uri
    /**
     * Temp file in the cache directory that UCrop writes the cropped image into; a new one is made
     * for every crop.
     */
    private lateinit var destinationUri: Uri
    /**
     * Set by the pick buttons before the picker opens and read again at crop start and crop
     * result, so it must stay unchanged between a pick and its crop result: true routes the image
     * to the app icon, false to the main media.
     */
    private var isPickingAppIcon = false
    override fun getViewModel(): BaseViewModel = adViewModel


    /**
     * Built by hand in onCreate before super.onCreate, so every method here may read it once
     * onCreate has started.
     */
    private lateinit var binding: SnapchatAdBinding

    /**
     * Wires the click handlers; every path that changes a value ends in a view model update plus
     * validateInputs, or in a save.
     */
    override fun setupObservers() {

        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }

        binding.etAttachments.setOnClickListener {
            // The chosen entry goes through selectCreativeType with scrolling on, so the matching
            // website or app section opens and its first field gets focus.
            adViewModel.creativeList.showSelectLeadTypeBottomSheet(
                label = getString(R.string.select_ad_type),
                currentCreativeType = adViewModel.creativeType,
                showRemoveButton = false,
                context = this,
                displayLabel = { it.name },
                isSelected = { it.key == adViewModel.creativeType?.key },
                onItemSelected = { it ->
                    selectCreativeType(it, true)
                }
            )
        }

        binding.etAdButton.setOnClickListener {
            // Both call-to-action fields share one sheet; the flag only decides which text field
            // shows the chosen name.
            showCallToActionSheet(isWebsite = true)
        }

        binding.etAdButtonApp.setOnClickListener {
            showCallToActionSheet(isWebsite = false)
        }

        // Image Picker
        binding.btnPickImage.setOnClickListener {
            // Cleared before the picker so that the crop and its result treat the image as main
            // media, not as an app icon.
            isPickingAppIcon = false
            showSingleMediaPicker(true, false) { url, type ->
                onMediaPicked(url, type)
            }
        }

        // Same route as the pick button: it replaces the main media and starts a new upload for
        // it.
        binding.btnEditImage.setOnClickListener {
            isPickingAppIcon = false
            showSingleMediaPicker(true, false) { url, type ->
                onMediaPicked(url, type)
            }
        }

        // When the app icon still needs uploading, saving is skipped here and then happens only
        // when uploadState emits; otherwise the ad is saved at once.
        binding.btnContinue.setOnClickListener {
            if (!uploadAppIconIfNeeded()) {
                saveAdData()
            }
        }

        binding.btnShowAd.setOnClickListener {
            showAdPreview()
        }

        binding.btnPickAppIcon.setOnClickListener {
            // Set before the picker so the crop uses the square PNG settings and the result goes
            // to setProfileImage; the picker gets a different second flag than for main media.
            isPickingAppIcon = true
            showSingleMediaPicker(true, true) { url, type ->
                onMediaPicked(url, type)
            }
        }
    }

    override fun setupViews() {
        (binding.toolbar.secondaryView as TextView).text = getString(R.string.create_ad)
    }

    /**
     * Subscribes to the view model streams; the validationResult handler is what keeps the
     * continue button in step with the inputs.
     */
    override fun loadData() {
        observe(adViewModel.loadingState) { loading ->
            loading?.let { if (loading) showProgress() else dismissProgress() }
        }

        // Any emission saves the ad, which is how the continue path finishes after
        // uploadAppIconIfNeeded started an upload.
        observe(adViewModel.uploadState) {
            saveAdData()
        }

        // Result of validateInputs: true enables the button with the active tint, false disables
        // it with the muted tint, and null changes nothing.
        observe(adViewModel.validationResult) { result ->
            when (result) {
                true -> {
                    binding.btnContinue.isEnabled = true
                    binding.btnContinue.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this,
                                R.color.color_1E3BA2
                            )
                        )
                }

                false -> {
                    binding.btnContinue.isEnabled = false
                    binding.btnContinue.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this,
                                R.color.color_8F9BB3
                            )
                        )
                }

                else -> Unit
            }
        }
    }

    /**
     * Blank paths are ignored; videos go straight to setMediaSelection, and every other type is
     * cropped first.
     */
    private fun onMediaPicked(path: String, type: String) {
        if (!path.isBlank()) {
            if (type != "video") {
                startImageCrop(path, type)
            } else {
                setMediaSelection(path, type)
            }
        }
    }

    /**
     * Picks crop settings by isPickingAppIcon: an app icon is cropped 1:1, capped at 2000x2000 and
     * saved as PNG, while main media is cropped 9:16, capped at 1440x2560 and saved as JPEG.
     */
    fun startImageCrop(imagePath: String, mediaType: String) {
        val aspectRatio: AspectRatio
        val maxX: Float
        val maxY: Float
        val compressFormat: Bitmap.CompressFormat
        val extension: String

        if (isPickingAppIcon) {
            aspectRatio = AspectRatio("1:1", 1f, 1f)
            maxX = 2000f
            maxY = 2000f
            compressFormat = Bitmap.CompressFormat.PNG
            extension = ".png"

        } else {
            aspectRatio = AspectRatio("9:16", 9f, 16f)
            maxX = 1440f
            maxY = 2560f
            compressFormat = Bitmap.CompressFormat.JPEG
            extension = ".jpg"
        }

        val fileNameString = "prefix"
        val cacheDir = this@CreateSnapchatAdActivity.cacheDir
        // createTempFile appends a unique part to the prefix and the extension, so successive
        // crops do not overwrite each other.
        val file = File.createTempFile(fileNameString, extension, cacheDir)
        destinationUri = Uri.fromFile(file)
        // Only image types refresh the crop source from the picked path.
        if (mediaType.isNotEmpty() && mediaType.startsWith("image", ignoreCase = true)) {
            imageUri = Uri.fromFile(File(imagePath))
        }
        val options = UCrop.Options()
        // A single ratio option at index 0, together with the hidden bottom controls, keeps the
        // user on the chosen ratio.
        options.setAspectRatioOptions(0, aspectRatio)
        options.setCompressionFormat(compressFormat)
        options.setHideBottomControls(true)
        // withMaxResultSize caps the saved size; start launches UCrop with UCrop.REQUEST_CROP,
        // which onActivityResult checks for.
        UCrop.of(imageUri, destinationUri)
            .withOptions(options)
            .withMaxResultSize(maxX.toInt(), maxY.toInt())
            .start(this)
    }


    /**
     * Handles the crop result: a successful crop is measured and routed by isPickingAppIcon, and
     * any result other than success or UCrop.RESULT_ERROR is dropped silently.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // Requires a result intent; a successful crop without an output uri returns without a
            // message.
            val croppedImageUri = UCrop.getOutput(data!!) ?: return

            // When the uri cannot be turned into a file path, control falls through to the unknown
            // error toast at the end.
            val filePath = FileUtils.getPath(this, croppedImageUri)
            val croppedImageFile = filePath?.let { File(it) }

            if (croppedImageFile != null) {
                // Read only the image bounds, without decoding the pixels
                val widthOptions = BitmapFactory.Options()
                widthOptions.inJustDecodeBounds = true
                BitmapFactory.decodeFile(croppedImageFile.absolutePath, widthOptions)
                // With inJustDecodeBounds only outWidth and outHeight are filled, so no pixel
                // memory is used.
                val width = widthOptions.outWidth
                val heightOptions = BitmapFactory.Options()
                heightOptions.inJustDecodeBounds = true
                BitmapFactory.decodeFile(croppedImageFile.absolutePath, heightOptions)
                val height = heightOptions.outHeight

                if (!isPickingAppIcon) {
                    // Images below 1080x1920 with a 9:16 ratio are first loaded as a bitmap through Glide
                    if (width < 1080 && height < 1920 && Math.abs(width.toDouble() / height - 0.5625) < 0.01) {
                        // BitmapToJpegTarget hands back a file, which becomes the main media; a
                        // null file leaves the selection unchanged.
                        Glide.with(this)
                            .asBitmap()
                            .load(croppedImageFile.absolutePath)
                            .into(
                                BitmapToJpegTarget(
                                    this@CreateSnapchatAdActivity,
                                    this
                                ) { file -> file?.let { setMediaSelection(it.absolutePath, "image") } }
                            )
                        return
                    }
                    // Larger images, and images off the 9:16 ratio, are used directly from the
                    // crop output.
                    setMediaSelection(croppedImageFile.absolutePath, "image")
                    return
                }
                // App icons must be 200 to 2000 pixels on each side, bounds included; 150x150 or
                // 2100x2100 falls to the size toast below.
                if (width <= 2_000 && height <= 2_000 && width >= 200 && height >= 200) {
                    setProfileImage(croppedImageFile.absolutePath)
                    return
                }
                Toast.makeText(
                    this,
                    getString(R.string.please_select_a_photo_with_dimensions_greater_than_or_equal_to_x, "200", "200"),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        } else if (resultCode != UCrop.RESULT_ERROR) {
            return
        }
        Toast.makeText(this, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the cropped icon path in appDeveloper with appCategory set to "image", and clears
     * secondaryMedia so that uploadAppIconIfNeeded uploads the new icon on continue.
     */
    private fun setProfileImage(url: String) {
        if (!url.isBlank()) {
            adViewModel.secondaryMedia = null
            adViewModel.appDeveloper = url
            adViewModel.validateInputs()
            adViewModel.appCategory = "image"
            adViewModel.validateInputs()
            loadAppIconPreview()
        }

    }

    /**
     * Builds the binding by hand from the inflated layout, then registers the text listeners,
     * restores an edited ad and locks a single creative type, in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.create_snapchat_ad_activity, null, false)

        // Finds a required child view; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        requireView<TextView>(R.id.ad_data)
        val btnContinue = requireView<MaterialButton>(R.id.btn_continue)
        val btnEditImage = requireView<MaterialButton>(R.id.btn_edit_image)
        val btnPickAppIcon = requireView<MaterialButton>(R.id.btn_pick_app_icon)
        val btnPickImage = requireView<MaterialButton>(R.id.btn_pick_image)
        val btnShowAd = requireView<MaterialButton>(R.id.btn_show_ad)
        requireView<ConstraintLayout>(R.id.cl_app_icon)
        val cvVideoGuidelines = requireView<MaterialCardView>(R.id.cv_video_guidelines)
        val etAdButton = requireView<TextInputEditText>(R.id.et_ad_button)
        val etAdButtonApp = requireView<TextInputEditText>(R.id.et_ad_button_app)
        val etAndroidAppId = requireView<TextInputEditText>(R.id.et_android_app_id)
        val etAppName = requireView<TextInputEditText>(R.id.et_app_name)
        val etAttachments = requireView<TextInputEditText>(R.id.et_attachments)
        val etBrandName = requireView<TextInputEditText>(R.id.et_brand_name)
        val etHeadline = requireView<TextInputEditText>(R.id.et_headline)
        val etIosAppId = requireView<TextInputEditText>(R.id.et_ios_app_id)
        val etWebsite = requireView<TextInputEditText>(R.id.et_website)
        requireView<Guideline>(R.id.guideline3)
        requireView<ImageView>(R.id.imageView9)
        val ivAppIcon = requireView<ImageView>(R.id.iv_app_icon)
        val ivSelectedImage = requireView<ImageView>(R.id.iv_selected_image)
        val ivVideoIcon = requireView<ImageView>(R.id.iv_video_icon)
        val toolbar = DetailsBinding.bind(requireView<View>(R.id.l_toolbar))
        requireView<ConstraintLayout>(R.id.layout_ad_media)
        val layoutInstallApp = requireView<ConstraintLayout>(R.id.layout_install_app)
        requireView<ConstraintLayout>(R.id.layout_main_choices)
        val layoutPickMedia = requireView<ConstraintLayout>(R.id.layout_pick_media)
        val layoutScroll = requireView<ScrollView>(R.id.layout_scroll)
        val layoutSelectedMedia = requireView<ConstraintLayout>(R.id.layout_selected_media)
        requireView<ConstraintLayout>(R.id.layout_top_bar)
        requireView<ConstraintLayout>(R.id.layout_video_standards)
        val layoutVisitWebsite = requireView<ConstraintLayout>(R.id.layout_visit_website)
        requireView<TextInputLayout>(R.id.til_ad_button)
        requireView<TextInputLayout>(R.id.til_ad_button_app)
        val tilAndroidAppId = requireView<TextInputLayout>(R.id.til_android_app_id)
        requireView<TextInputLayout>(R.id.til_app_name)
        val tilAttachments = requireView<TextInputLayout>(R.id.til_attachments)
        val tilBrandName = requireView<TextInputLayout>(R.id.til_brand_name)
        val tilHeadline = requireView<TextInputLayout>(R.id.til_headline)
        requireView<TextInputLayout>(R.id.til_ios_app_id)
        val tilWebsite = requireView<TextInputLayout>(R.id.til_website)
        requireView<TextView>(R.id.tv_ad_content)
        val tvAdContentRemainingCount = requireView<TextView>(R.id.tv_ad_content_remaining_count)
        requireView<TextView>(R.id.tv_brand_name)
        val tvBrandNameRemainingCount = requireView<TextView>(R.id.tv_brand_name_remaining_count)
        requireView<TextView>(R.id.tv_icon_size_limit)
        requireView<TextView>(R.id.tv_name)
        requireView<TextView>(R.id.tv_size_limit)
        requireView<TextView>(R.id.tv_title)
        val tvWarning = requireView<AppCompatTextView>(R.id.tv_warning)
        requireView<View>(R.id.view_step1)
        requireView<View>(R.id.view_step2)
        requireView<View>(R.id.view_step3)

        // Argument order must match the SnapchatAdBinding constructor exactly, since views of the
        // same type would swap without a compile error.
        this.binding = SnapchatAdBinding(
            view as ConstraintLayout,
            btnContinue, btnEditImage, btnPickAppIcon, btnPickImage,
            btnShowAd, cvVideoGuidelines, etAdButton, etAdButtonApp, etAndroidAppId,
            etAppName, etAttachments, etBrandName, etHeadline, etIosAppId,
            etWebsite, ivAppIcon, ivSelectedImage, ivVideoIcon, toolbar, layoutInstallApp,
            layoutPickMedia, layoutScroll, layoutSelectedMedia, layoutVisitWebsite,
            tilAndroidAppId, tilAttachments, tilBrandName, tilHeadline,
            tilWebsite, tvAdContentRemainingCount, tvBrandNameRemainingCount, tvWarning
        )
        // Binding is assigned first, so base class setup that runs inside onCreate and reaches the
        // overrides here finds it already set.
        super.onCreate(savedInstanceState)
        setContentView(this.binding.root)
        val extras = intent.extras
        // Edit mode comes from the extra put by start; it also decides later whether saving
        // finishes with a result or opens the suggestions sheet.
        adViewModel.canSubmit = extras?.getBoolean("extra_is_from_edit", false) ?: false
        binding.tvBrandNameRemainingCount.text =
            getString(R.string.characters_should_not_exceed_s, "32")
        binding.tvAdContentRemainingCount.text =
            getString(R.string.characters_should_not_exceed_s, "34")
        // The brand name field feeds adViewModel.headline; saveAdData later writes that value into
        // entity.brandName.
        binding.etBrandName.doAfterTextChanged { text ->
            adViewModel.headline = text?.toString().orEmpty()
            validateBrandName()
            adViewModel.validateInputs()
        }

        binding.etHeadline.doAfterTextChanged { text ->
            val headline = text?.toString().orEmpty().replace("\n".toRegex(), " ")
            adViewModel.description = headline
            validateBrandName()
            adViewModel.validateInputs()
        }

        binding.etWebsite.doAfterTextChanged { url ->
            adViewModel.destinationUrl = url?.toString().orEmpty().trim { it <= ' ' }
            adViewModel.validateInputs()
        }

        binding.etAppName.doAfterTextChanged { name ->
            adViewModel.appTitle = name?.toString().orEmpty()
            adViewModel.validateInputs()
        }

        binding.etIosAppId.doAfterTextChanged { iosAppId ->
            adViewModel.appStoreUrl = iosAppId?.toString().orEmpty()
            adViewModel.validateInputs()
        }

        binding.etAndroidAppId.doAfterTextChanged { value ->
            adViewModel.appPackageName = value?.toString().orEmpty()
            adViewModel.validateInputs()
        }

        binding.cvVideoGuidelines.setOnClickListener {
            showVideoGuidelines()
        }

        // Restores an edited ad: entity fields go back into the view model, using the same field
        // mapping that saveAdData writes, and the text fields are then filled from the view model.
        if (adViewModel.canSubmit) {
            val entity = adStateHolder.snapChatAdEntity
            if (entity != null) {
                adViewModel.displayUrl = entity.mediaType ?: ""
                adViewModel.validateInputs()

                adViewModel.websiteUrl = entity.mediaUrl ?: ""
                adViewModel.validateInputs()

                adViewModel.primaryMedia = entity.userUploadedMedia

                adViewModel.appCategory = entity.appIconType ?: ""
                adViewModel.validateInputs()

                adViewModel.appDeveloper = entity.appIconUrl ?: ""
                adViewModel.validateInputs()
                adViewModel.secondaryMedia = entity.userUploadedAppIcon

                adViewModel.headline = entity.brandName ?: ""
                adViewModel.validateInputs()

                adViewModel.description = entity.headLine ?: ""
                adViewModel.validateInputs()

                adViewModel.creativeType = entity.selectedCreativeType
                adViewModel.validateInputs()

                adViewModel.callToAction = entity.selectedCallToAction
                adViewModel.validateInputs()

                adViewModel.destinationUrl = entity.website
                adViewModel.validateInputs()

                adViewModel.appTitle = entity.appName
                adViewModel.validateInputs()

                adViewModel.appStoreUrl = entity.iosIdentifier
                adViewModel.validateInputs()

                adViewModel.appPackageName = entity.androidPackageName
                adViewModel.validateInputs()

                if (entity.selectedCreativeType?.key == "APP_INSTALL") {
                    binding.etAdButton.setText(null)
                    binding.etAdButtonApp.setText(entity.selectedCallToAction?.name)
                } else {
                    binding.etAdButton.setText(entity.selectedCallToAction?.name)
                    binding.etAdButtonApp.setText(null)
                }

                // The double bang requires the restored entity to carry a creative type; no scroll
                // is made during restore.
                selectCreativeType(adViewModel.creativeType!!, false)
            }
            // Runs even when no entity was found, so the media panel is shown with whatever the
            // view model holds.
            loadAppIconPreview()
            showSelectedMedia()

            // The text listeners are already registered, so each setText writes the same value
            // back into the view model and runs validation again.
            binding.etBrandName.setText(adViewModel.headline)
            binding.etHeadline.setText(adViewModel.description)
            binding.etAttachments.setText(adViewModel.creativeType?.name)
            // For app install ads the restored action name stays in the app button field set
            // above, and this field keeps its empty value.
            if (adViewModel.creativeType?.key != "APP_INSTALL") binding.etAdButton.setText(adViewModel.callToAction?.name)
            binding.etWebsite.setText(adViewModel.destinationUrl)
            binding.etAppName.setText(adViewModel.appTitle)
            binding.etIosAppId.setText(adViewModel.appStoreUrl)
            binding.etAndroidAppId.setText(adViewModel.appPackageName)
        }

        adStateHolder.snapChatAdEntity?.goal?.welmeTix?.let { welmeTix ->
            adViewModel.creativeList = welmeTix
            // With exactly one creative type it is selected and the field is locked: no longer
            // clickable and without its end icon. This runs after the edit restore, so the single
            // entry replaces a restored type.
            if (welmeTix.isNotEmpty() && welmeTix.size == 1) {
                val firstCreative = welmeTix[0]
                selectCreativeType(firstCreative, false)
                binding.etAttachments.isClickable = false
                binding.tilAttachments.setEndIconDrawable(null)
            }
        }

        // Applies the tint that matches whatever enabled state the button has at this point.
        if (binding.btnContinue.isEnabled) {
            binding.btnContinue.isEnabled = true
            binding.btnContinue.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_1E3BA2))
        } else {
            binding.btnContinue.isEnabled = false
            binding.btnContinue.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_8F9BB3))
        }
    }


    /**
     * Makes a picked or cropped file the main media: the earlier uploaded reference is cleared,
     * the local path goes into websiteUrl and the type into displayUrl, then the upload starts and
     * the preview is refreshed.
     */
    fun setMediaSelection(imagePath: String, mediaType: String) {
        adViewModel.primaryMedia = null
        val selectedImage = imagePath
        adViewModel.websiteUrl = selectedImage
        adViewModel.validateInputs()
        adViewModel.displayUrl = mediaType
        adViewModel.validateInputs()
        adViewModel.uploadMedia(mediaType, File(imagePath))
        showSelectedMedia()
    }


    /**
     * Shows an error only when brand name and content are equal and not blank; it never clears an
     * earlier error itself.
     */
    private fun validateBrandName() {
        with(binding) {
            if (adViewModel.description == adViewModel.headline && !adViewModel.description.isBlank()) {
                showError(getString(R.string.brand_name_and_content_can_t_be_the_same))
            }
        }
    }

    /**
     * Stores the type and switches the form: "APP_INSTALL" shows the install app section and hides
     * the website section, and any other key does the reverse.
     */
    fun selectCreativeType(creativeType: WelmeTix, shouldScroll: Boolean) {
        adViewModel.creativeType = creativeType
        adViewModel.validateInputs()
        binding.etAttachments.setText(creativeType.name)
        if (creativeType.key == "APP_INSTALL") {
            binding.layoutInstallApp.visibility = View.VISIBLE
            binding.layoutVisitWebsite.visibility = View.GONE
            if (shouldScroll) {
                // Posting waits until the visibility change has been laid out; ScrollView clamps
                // the bottom offset to its content, so the view ends at its end before the field
                // gets focus.
                binding.layoutScroll.post {
                    binding.layoutScroll.scrollTo(0, binding.layoutScroll.bottom)
                    binding.etAdButtonApp.requestFocus()
                }
            }
        } else {
            binding.layoutVisitWebsite.visibility = View.VISIBLE
            binding.layoutInstallApp.visibility = View.GONE
            if (shouldScroll) {
                binding.layoutScroll.post {
                    binding.layoutScroll.scrollTo(0, binding.layoutScroll.bottom)
                    binding.etWebsite.requestFocus()
                }
            }
        }
    }

    /** Opens the preview with the picked media, the brand name, the headline and the call to action. */
    private fun showAdPreview() {
        // websiteUrl holds the picked media path, so the preview shows the media, brand name,
        // content and call to action as currently held in the view model.
        SnapchatAdPreviewActivity.start(
            this,
            SnapchatAdPreview(adViewModel.websiteUrl, adViewModel.headline, adViewModel.description, adViewModel.callToAction?.name)
        )
    }

    /** Shows or hides the video standards under the guidelines card. */
    private fun showVideoGuidelines() {
        // onCreate already required this id, so the lookup finds the view while the layout stays
        // the same.
        val standards = binding.root.findViewById<View>(R.id.layout_video_standards)!!
        standards.visibility = if (standards.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * appDeveloper holds the icon path or url; an empty value simply loads nothing.
     */
    fun loadAppIconPreview() {
        Glide.with(this).load(adViewModel.appDeveloper).into(binding.ivAppIcon)
    }

    /**
     * Swaps the picker panel for the selected media panel and loads websiteUrl; the video badge
     * appears only when displayUrl starts with lowercase "video".
     */
    fun showSelectedMedia() {
        binding.layoutPickMedia.visibility = View.GONE
        binding.layoutSelectedMedia.visibility = View.VISIBLE

        Glide.with(this).load(adViewModel.websiteUrl).into(binding.ivSelectedImage)

        binding.root.requestFocus()
        if (adViewModel.displayUrl.startsWith("video", ignoreCase = false)) {
            binding.ivVideoIcon.visibility = View.VISIBLE
        } else {
            binding.ivVideoIcon.visibility = View.GONE
        }
    }

    /**
     * Lists the call-to-action choices of the current creative type; with no type chosen the list
     * gets null.
     */
    fun showCallToActionSheet(isWebsite: Boolean) {
        val binding1 = SelectLinkSheetBinding.inflate(LayoutInflater.from(this), null)
        val dialog = BottomSheetDialog(this, R.style.DialogStyle)
        dialog.setContentView(binding1.root)

        // Both branches store the same action; only the text field that shows its name differs,
        // and the sheet closes after any pick.
        val adapter = CallToActionAdapter { action ->
            if (isWebsite) {
                adViewModel.callToAction = action
                adViewModel.validateInputs()
                binding.etAdButton.setText(action.name)
            } else {
                adViewModel.callToAction = action
                adViewModel.validateInputs()
                binding.etAdButtonApp.setText(action.name)
            }
            dialog.dismiss()
        }
        binding1.closeButton.setOnClickListener { dialog.dismiss() }
        binding1.linksRecycler.setAdapter(adapter)
        adapter.submitList(adViewModel.creativeType?.callToActions)
        dialog.show()
    }

    /**
     * Copies the view model into the shared entity. The field mapping is headline to brandName,
     * description to headLine, websiteUrl and displayUrl to mediaUrl and mediaType, and
     * appDeveloper and appCategory to the icon fields.
     */
    fun saveAdData() {
        val entity = adStateHolder.snapChatAdEntity
        entity?.let {
            it.mediaUrl = adViewModel.websiteUrl
            it.mediaType = adViewModel.displayUrl
            it.brandName = adViewModel.headline
            it.headLine = adViewModel.description
            it.selectedCreativeType = adViewModel.creativeType
            it.selectedCallToAction = adViewModel.callToAction
            it.appIconUrl = adViewModel.appDeveloper
            it.appIconType = adViewModel.appCategory
            it.userUploadedMedia = adViewModel.primaryMedia
            it.userUploadedAppIcon = adViewModel.secondaryMedia

            // Only the fields of the chosen creative type are kept: app install clears the
            // website, and other types clear the app name and both store identifiers.
            if (adViewModel.creativeType?.key == "APP_INSTALL") {
                it.website = null
                it.appName = adViewModel.appTitle
                it.iosIdentifier = adViewModel.appStoreUrl
                it.androidPackageName = adViewModel.appPackageName
            } else {
                it.website = adViewModel.destinationUrl
                it.appName = null
                it.iosIdentifier = null
                it.androidPackageName = null
            }
        }
        // When opened for editing it returns RESULT_OK to the launcher; otherwise the flow
        // continues in the suggestions sheet. Either way this runs even when there is no entity to
        // fill.
        if (adViewModel.canSubmit) {
            setResult(RESULT_OK)
            finish()
        } else {
            val adTargetsSheet = SnapChatSuggestionsDialog()
            adTargetsSheet.show(supportFragmentManager, "AiOrManualSnapchatAdTargetsBottomSheet")
        }
    }

    /**
     * Returns true only when an app install ad has no uploaded icon yet and the upload was
     * started; the caller then waits for uploadState instead of saving.
     */
    fun uploadAppIconIfNeeded(): Boolean {
        if (adViewModel.creativeType?.key == "APP_INSTALL" && adViewModel.secondaryMedia == null) {
            adViewModel.uploadImageToServer(
                adViewModel.appCategory,
                File(adViewModel.appDeveloper)
            )
            return true
        }
        return false
    }


    companion object {
        /** Opens the ad design; [isFromEdit] comes back from the summary, whose [launcher] gets the result. */
        fun start(context: Context, isFromEdit: Boolean, launcher: ActivityResultLauncher<Intent>?) {
            // The flag becomes adViewModel.canSubmit in onCreate; with a launcher the caller
            // receives the result of saveAdData, and without one the activity is started plainly.
            val intent = Intent(context, CreateSnapchatAdActivity::class.java).putExtra("extra_is_from_edit", isFromEdit)
            if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
        }
    }
}
