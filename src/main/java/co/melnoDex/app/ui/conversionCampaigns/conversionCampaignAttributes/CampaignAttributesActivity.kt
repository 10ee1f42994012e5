/*
 * Collects the attributes of a conversion campaign: the optimization event, the call-to-action
 * button and the website link, shown beside the Pixel that was passed in as JSON. onCreate
 * inflates the layout and builds the SnapchatAdBinding2 by hand. The base-class hooks then fill
 * the views from the intent and from the shared CreateAdState, attach click listeners and observe
 * the view model's channels. Every onResume starts a new user-data request. The picked values live
 * in nullable fields, and the validate methods treat null as "not chosen".
 */
package co.melnoDex.app.ui.conversionCampaigns.conversionCampaignAttributes

import app.common.actions.SwitchLambda
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.onboarding.goals.DispatchCallback
import app.budget2.AttributesClickListener
import app.budget2.AttributesResultCallback
import app.budget2.CampaignAttributesViewModel
import app.budget2.loadUserData
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.CallToActions
import co.melnoDex.app.data.remote.OptimizationEvents
import co.melnoDex.app.data.remote.Pixel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.dialog.CreateAdState
import app.ui.binding.DetailsBinding
import app.ui.binding.SnapchatAdBinding2
import app.actions.DispatchLambda
import `in`.converted.flyerz.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.goals2.PixelRequestSentBottomSheet
import ui.observe

class CampaignAttributesActivity : BaseActivity() {

    val viewModel: CampaignAttributesViewModel by viewModel()
    override fun getViewModel(): BaseViewModel = viewModel
    lateinit var binding: SnapchatAdBinding2
    /**
     * Resolved from Koin on first access, without synchronization, so it should only be read from
     * the main thread. In edit mode its entity supplies the prefilled values.
     */
    val createAdState: CreateAdState by lazy(LazyThreadSafetyMode.NONE) { get<CreateAdState>() }
    /**
     * Stays null when there are no extras or when the caller passed a null pixel. Gson writes that
     * as "null" and reads it back as null.
     */
    var pixel: Pixel? = null
    /**
     * True only when the caller launched the screen to edit an existing ad. It switches the button
     * label and turns on the prefill from CreateAdState.
     */
    var fromEdit = false

    companion object {
        /** Opens this screen for [pixel] (sent as JSON in EXTRA_PIXEL) through [launcher], or started directly without one. */
        fun launchWithPixel(context: android.content.Context, pixel: Pixel?, fromEdit: Boolean, launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>?) {
            val intent = android.content.Intent(context, CampaignAttributesActivity::class.java)
                    .putExtra("EXTRA_PIXEL", Gson().toJson(pixel))
                    .putExtra("EXTRA_FROM_EDIT", fromEdit)
            // Going through the launcher lets the caller receive this activity's result. Without a
            // launcher it is a plain start with no result.
            if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
        }

        fun showPixelRequestSentSheet(activity: CampaignAttributesActivity) {
            PixelRequestSentBottomSheet().show(activity.supportFragmentManager, "PixelRequestSentBottomSheet")
        }

        /**
         * An error message and its enabled flag are set together. Clearing resets the message to
         * empty and also removes the error area, so a field that passes validation loses its old
         * message.
         */
        fun TextInputLayout.setFieldError(value: String, isError: Boolean) {
            if (isError) {
                error = value
                isErrorEnabled = true
            } else {
                error = ""
                isErrorEnabled = false
            }
        }
    }

    /**
     * Null means nothing has been chosen yet. validateEvent and validateLink show their errors in
     * exactly that case.
     */
    var optimizationEvents: OptimizationEvents? = null
    var callToActions: CallToActions? = null
    var conversionUrl: String? = null
    var switchLambda: SwitchLambda? = null
    var dispatchLambda: DispatchLambda? = null

    override fun setupObservers() {
        // Each view gets its own listener built from this activity and a distinct index from 0 to
        // 5.
        binding.toolbar.primaryView.setOnClickListener(AttributesClickListener(this, 0))
        binding.tvConnectedPixelId.setOnClickListener(AttributesClickListener(this, 1))
        binding.etEvent.setOnClickListener(AttributesClickListener(this, 2))
        binding.etCallToActions.setOnClickListener(AttributesClickListener(this, 3))
        binding.btnContinue.setOnClickListener(AttributesClickListener(this, 4))
        binding.btnChange.setOnClickListener(AttributesClickListener(this, 5))
    }


    override fun setupViews() {
        (binding.toolbar.secondaryView as TextView).text = getString(R.string.create_ad)
        // A missing EXTRA_PIXEL string makes Gson return null rather than throw, so pixel simply
        // stays null.
        pixel = intent.extras?.let { extras ->
            Gson().fromJson<Pixel>(extras.getString("EXTRA_PIXEL"), object : TypeToken<Pixel>() {}.type)
        }
        fromEdit = intent.extras?.getBoolean("EXTRA_FROM_EDIT", false) ?: false
        binding.apply {
            // The pixel card shows only when a pixel arrived. Its text is the pixel id, or empty
            // when there is none.
            clPixelContainer.visibility = if (pixel == null) View.GONE else View.VISIBLE
            tvConnectedPixelId.text = pixel?.id
        }
        // If CreateAdState has no entity, all three fields stay null and the inputs are cleared,
        // because setText(null) shows empty text.
        if (fromEdit) {
            binding.btnContinue.text = getString(R.string.save)
            optimizationEvents = createAdState.entity?.optimizationEvents
            callToActions = createAdState.entity?.callToActions
            conversionUrl = createAdState.entity?.conversionUrl
            binding.etEvent.setText(optimizationEvents?.name)
            binding.etCallToActions.setText(callToActions?.name)
            binding.etTilWebsiteLinks.setText(conversionUrl)
        }

    }


    override fun loadData() {
        // Both channels go to AttributesResultCallback with indices 2 and 3, so the same callback
        // type handles each channel under a different index.
        observe(viewModel.eventChannel, AttributesResultCallback(this, 2))
        observe(viewModel.uiEventChannel, AttributesResultCallback(this, 3))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with no parent, so the layout is not attached until setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_campaign_attributes, null, false)

        // Fails with the resource name of the first required view missing from the layout
        fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnChange = findRequired<MaterialButton>(R.id.btn_change)
        val btnContinue = findRequired<MaterialButton>(R.id.btn_continue)
        val clPixelContainer = findRequired<ConstraintLayout>(R.id.cl_pixel_container)
        val connectedPixelIdTitle = findRequired<TextView>(R.id.connected_pixel_id_title)
        val cvPixelId = findRequired<MaterialCardView>(R.id.cv_pixel_id)
        val etCallToActions = findRequired<TextInputEditText>(R.id.et_call_to_actions)
        val etEvent = findRequired<TextInputEditText>(R.id.et_event)
        val etTilWebsiteLinks = findRequired<TextInputEditText>(R.id.et_til_website_links)
        // The toolbar is an included layout and is wrapped in its own DetailsBinding.
        val toolbar = DetailsBinding.bind(findRequired<View>(R.id.l_toolbar))
        val layoutAction = findRequired<ConstraintLayout>(R.id.layout_action)
        // Looked up only so that a layout without it fails here. The view is not passed into the
        // binding.
        findRequired<ConstraintLayout>(R.id.layout_ad_attributes)
        val layoutTopBar = findRequired<ConstraintLayout>(R.id.layout_top_bar)
        val tilAdLink = findRequired<TextInputLayout>(R.id.til_ad_link)
        val tilEvent = findRequired<TextInputLayout>(R.id.til_event)
        val tilWebsiteLinks = findRequired<TextInputLayout>(R.id.til_website_links)
        val tvConnectedPixelId = findRequired<TextView>(R.id.tv_connected_pixel_id)
        val tvSubtitle = findRequired<TextView>(R.id.tv_subtitle)
        val tvTitle = findRequired<TextView>(R.id.tv_title)
        val viewStep1 = findRequired<View>(R.id.view_step1)
        val viewStep2 = findRequired<View>(R.id.view_step2)
        val viewStep3 = findRequired<View>(R.id.view_step3)

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = SnapchatAdBinding2(
            root, btnChange, btnContinue, clPixelContainer,
            connectedPixelIdTitle, cvPixelId, etCallToActions, etEvent, etTilWebsiteLinks, toolbar,
            layoutAction, layoutTopBar, tilAdLink, tilEvent,
            tilWebsiteLinks, tvConnectedPixelId, tvSubtitle, tvTitle, viewStep1,
            viewStep2, viewStep3
        )
        // binding is lateinit, so it is assigned and shown before super.onCreate. Any setup method
        // that reads it earlier would throw UninitializedPropertyAccessException.
        setContentView(root)
        super.onCreate(savedInstanceState)
    }


    override fun onResume() {
        super.onResume()
        // The request runs on every resume, including a return from another screen, and reports
        // its state through uiEventChannel. On success it passes the result to DispatchCallback
        // with index 2.
        viewModel.launchRequest(
            dataSource = viewModel.loadUserData(),
            stateHolder = viewModel.uiEventChannel,
            onSuccess = { DispatchCallback(viewModel, 2)(it) }
        )

    }


    fun validateLink() {
        // Shows choose_the_button on the ad-link field while no call to action is selected. Once
        // one is picked, the error is cleared.
        binding.tilAdLink.setFieldError(getString(R.string.choose_the_button), callToActions == null)
    }

    fun validateEvent() {
        // Shows select_event on the event field while no optimization event is selected, and
        // clears it otherwise.
        binding.tilEvent.setFieldError(getString(R.string.select_event), optimizationEvents == null)
    }

}
