/*
 * Shows the screen where a pixel ID is entered and a business ID is displayed for sharing, and
 * wires it to a PixelViewModel. onCreate inflates the layout by hand, checks that each expected
 * child view exists, builds the binding from them and only then calls the base onCreate.
 * setupViews reads the business ID from the launching intent, disables the continue button and
 * watches the pixel field. Each onResume launches a status request whose result goes into
 * userDataState, which loadData observes next to connectState.
 */
package co.melnoDex.app.ui.conversionCampaigns.enterPixel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.budget.FieldTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.ActivityEnterPixelBinding
import databinding.ToolbarBinding
import app.onboarding.goals.DispatchCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import di.DependencyInitializer
import `in`.converted.flyerz.R
import app.goals2.PixelClickListener
import app.goals2.PixelStateHandler
import pixel.PixelStatusRequest
import app.goals2.PixelViewModel
import ad.onboarding.ViewModelProvider
import ui.LiveDataExtensions
import ui.ViewUtils

class EnterPixelActivity: BaseActivity() {
    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException, and every setup method depends on that assignment
     * having run.
     */
    lateinit var binding: ActivityEnterPixelBinding
    /**
     * LazyThreadSafetyMode.NONE does no locking, so this must be first read on one thread only;
     * the same instance is handed to the base class through getViewModel.
     */
    val pixelViewModel: PixelViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this, 6)() as PixelViewModel }
    private val dependency by lazy(LazyThreadSafetyMode.NONE, DependencyInitializer(this, 2))
    /**
     * Filled from the intent extra in setupViews and stays null when the extra is missing.
     */
    var businessId: String? = null

    companion object {
        /** Opens the pixel screen for the business [businessId] (shown as the ID to share). */
        fun start(activity: Activity, businessId: String?) {
            val intent = Intent(activity, EnterPixelActivity::class.java)
            // This key must match the one read in setupViews; a mismatch leaves businessId null.
            intent.putExtra("EXTRA_BUSINESS_ID", businessId)
            activity.startActivity(intent)
        }
    }

    override fun getViewModel(): BaseViewModel = pixelViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with no parent and attachToRoot false, so the root becomes the content view
        // itself; it must be a ConstraintLayout or the cast when building the binding throws.
        val view = layoutInflater.inflate(R.layout.activity_enter_pixel, null, false)

        // Looks up a child view of the layout, failing when the layout lacks it
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnContinue = requireChild(R.id.btn_continue) as MaterialButton
        val cvSharePixelId = requireChild(R.id.cv_share_pixel_id) as MaterialCardView
        val etPixelId = requireChild(R.id.et_pixel_id) as TextInputEditText
        // Result discarded: the call only makes inflation fail at once if the layout lacks this
        // view, like the other bare requireChild calls.
        requireChild(R.id.imageView13)
        requireChild(R.id.imageView14)
        requireChild(R.id.iv_step1)
        requireChild(R.id.iv_step2)
        val toolbar = ToolbarBinding.bind(requireChild(R.id.l_toolbar))
        requireChild(R.id.layout_action)
        requireChild(R.id.layout_background)
        requireChild(R.id.layout_pixel_data)
        requireChild(R.id.layout_step1)
        requireChild(R.id.layout_top_bar)
        requireChild(R.id.textView5)
        val tilPixelId = requireChild(R.id.til_pixel_id) as TextInputLayout
        requireChild(R.id.tv_business_partners)
        requireChild(R.id.tv_business_partners_subtitles)
        val tvFlyerzId = requireChild(R.id.tv_flyerz_id) as TextView
        requireChild(R.id.tv_flyerz_id_title)
        requireChild(R.id.tv_pixel_permission_subtitle)
        requireChild(R.id.tv_pixel_permission_title)
        requireChild(R.id.tv_step2_subtitle)
        requireChild(R.id.tv_step2_title)
        requireChild(R.id.tv_subtitle)
        requireChild(R.id.tv_title)
        requireChild(R.id.tv_watch_video)
        requireChild(R.id.view2)
        requireChild(R.id.view_step1)
        requireChild(R.id.view_step2)
        requireChild(R.id.view_step3)

        binding = ActivityEnterPixelBinding(
            view as ConstraintLayout,
            btnContinue,
            cvSharePixelId,
            etPixelId,
            toolbar,
            tilPixelId,
            tvFlyerzId
        )

        // Content is set before super.onCreate so the binding and views already exist when the
        // base class runs.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val viewModel = pixelViewModel
        // Runs on every resume, so the status is fetched again each time the screen returns to the
        // front; the response lands in userDataState.
        viewModel.launchRequest(PixelStatusRequest(viewModel, null), viewModel.userDataState) { DispatchCallback(viewModel, 3)(it) }
    }

    override fun setupObservers() {
        binding.toolbar.apply {
            primaryView.setOnClickListener(PixelClickListener(this@EnterPixelActivity, 0))
        }
        binding.btnContinue.setOnClickListener(PixelClickListener(this@EnterPixelActivity, 1))
        binding.tvFlyerzId.setOnClickListener(PixelClickListener(this@EnterPixelActivity, 2))
        binding.cvSharePixelId.setOnClickListener(PixelClickListener(this@EnterPixelActivity, 3))
    }

    override fun setupViews() {
        binding.toolbar.apply {
            secondaryView.text = getString(R.string.create_ad)
        }
        // Passing null as the default keeps businessId null when the extra is absent, and the ID
        // text then shows empty.
        businessId = intent.extras?.getString("EXTRA_BUSINESS_ID", null)

        // The button starts disabled; the watcher added on the pixel field is what can react to
        // typed text.
        ViewUtils.disable(binding.btnContinue)
        binding.tvFlyerzId.text = businessId
        binding.etPixelId.addTextChangedListener(FieldTextWatcher(this, 1))
    }

    override fun loadData() {
        // Handler 0 takes connectState and handler 1 takes the userDataState filled by the request
        // in onResume.
        LiveDataExtensions.observe(this, pixelViewModel.connectState, PixelStateHandler(this@EnterPixelActivity, 0))
        LiveDataExtensions.observe(this, pixelViewModel.userDataState, PixelStateHandler(this@EnterPixelActivity, 1))

    }

}
