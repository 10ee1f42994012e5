/*
 * Shows a SnapchatAdPreview passed in through start. setupViews inflates and sets the layout,
 * setupObservers wires the back button and renders each uiState through DispatchCallback, and
 * loadData posts the parcelable from the intent.
 */
package co.melnoDex.app.ui.createAd.snapchat.adPreview

import android.app.Activity
import android.content.Intent
import ads.preview.AdPreviewViewModel
import ads.preview.SnapchatAdPreview
import app.onboarding.goals.DispatchCallback
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.SnapchatAdPreviewBinding
import app.ui.clicks.ClickDispatcher
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.observe

/**
 * Shows the Snapchat ad as Snapchatters will see it: the media with the brand, headline and
 * call to action.
 */
class SnapchatAdPreviewActivity : BaseActivity() {

    val viewModel: AdPreviewViewModel by viewModel()
    lateinit var binding: SnapchatAdPreviewBinding

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        // binding is first set here, so setupObservers must run after setupViews.
        binding = SnapchatAdPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setupObservers() {
        binding.ivBack.setOnClickListener(ClickDispatcher(this, 10))
        observe(viewModel.uiState) { DispatchCallback(this, 19).invoke(it) }
    }

    override fun loadData() {
        // Without the extra, the state is set to null.
        viewModel.uiState.value = intent.getParcelableExtra<SnapchatAdPreview>(EXTRA_PREVIEW)
    }

    companion object {
        /**
         * The key is private, so start is the only way to supply the preview.
         */
        private const val EXTRA_PREVIEW = "EXTRA_PREVIEW"

        fun start(activity: Activity, preview: SnapchatAdPreview) {
            activity.startActivity(Intent(activity, SnapchatAdPreviewActivity::class.java).putExtra(EXTRA_PREVIEW, preview))
        }
    }
}
