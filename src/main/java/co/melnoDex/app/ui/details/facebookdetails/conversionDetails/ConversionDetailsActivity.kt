/*
 * Shows the conversion part of an ad, read from an AdDetailsResponse passed in the intent extras:
 * its primary texts, headlines, description, website, call-to-action name, page name and logo, and
 * media image. onCreate inflates the layout and checks that every required child view exists. It
 * then builds the binding, sets the content view and only after that calls the base onCreate.
 * setupViews and setupObservers read that binding, so they rely on it being assigned first.
 * Primary texts and headlines each become a list shown by a MultiTypeAdapter, with a count label
 * beside it.
 */
package co.melnoDex.app.ui.details.facebookdetails.conversionDetails

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import args.AdDetailsArgs
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.base.MultiTypeAdapter
import co.melnoDex.app.data.remote.AdDetailsResponse
import com.google.android.material.button.MaterialButton
import app.ui.binding.DetailsBinding
import app.ui.binding.PostBinding
import `in`.converted.flyerz.R
import ui.loadImage

class ConversionDetailsActivity : BaseActivity() {
    /**
     * Assigned in onCreate only when every required view is found; because it is lateinit, reading
     * it before then throws.
     */
    private lateinit var binding: PostBinding

    /**
     * Stays null when the intent has no extras, and then every text and image below receives null.
     */
    private var adDetailsResponse: AdDetailsResponse? = null

    /**
     * Returns null, so this screen supplies no view model.
     */
    override fun getViewModel(): BaseViewModel? = null

    /**
     * Clicking the toolbar's primary view does the same as the system back action.
     */
    override fun setupObservers() {
        ((binding.ivDecor as DetailsBinding).primaryView as AppCompatImageView).setOnClickListener {
            onBackPressed()
        }
    }

    override fun setupViews() {
        // fromBundle is called only when extras exist; otherwise the safe call leaves the response
        // null.
        adDetailsResponse = intent.extras?.let { adDetailsArgs ->
            AdDetailsArgs.fromBundle(adDetailsArgs)
        }
        binding.let {
            val postPreview = it.ivPageLogo as PostBinding
            postPreview.tvMainText.text = adDetailsResponse?.ad?.conversion?.primaryText?.jsonMemberDefault
            postPreview.tvWebsite.text = adDetailsResponse?.ad?.conversion?.websiteUrl
            postPreview.tvPostTitle.text = adDetailsResponse?.ad?.conversion?.headLine?.jsonMemberDefault
            postPreview.tvPostDescription.text = adDetailsResponse?.ad?.conversion?.description?.jsonMemberDefault
            postPreview.tvPageName.text = adDetailsResponse?.ad?.facebookPage?.name
            (postPreview.ivPageLogo as ImageView).loadImage(adDetailsResponse?.ad?.facebookPage?.image)
            (postPreview.layoutPostHeader as ImageView).loadImage(adDetailsResponse?.ad?.conversion?.media?.path)
            (postPreview.btnAction as MaterialButton).text = adDetailsResponse?.ad?.conversion?.callToAction?.name
            // The default primary text goes first, then the optional ones. A missing default
            // becomes an empty string, so the list always has at least one item. For example, a
            // default plus two optional texts gives three items, and the label below is formatted
            // with "3".
            val mainTexts = mutableListOf<String>().apply {
                add(adDetailsResponse?.ad?.conversion?.primaryText?.jsonMemberDefault ?: "")
                addAll(adDetailsResponse?.ad?.conversion?.primaryText?.optional ?: arrayListOf())
            }
            (it.layoutPostHeader as RecyclerView).adapter = MultiTypeAdapter(mainTexts, 4)
            // Formats the label from the list size and the fixed second argument "5".
            it.tvPageName.text = getString(R.string.no_from_no, mainTexts.size.toString(), "5")
            // Built the same way as mainTexts, but from the headline instead of the primary text.
            val titles = mutableListOf<String>().apply {
                add(adDetailsResponse?.ad?.conversion?.headLine?.jsonMemberDefault ?: "")
                addAll(adDetailsResponse?.ad?.conversion?.headLine?.optional ?: arrayListOf())
            }
            (it.layoutPostPhoto as RecyclerView).adapter = MultiTypeAdapter(titles, 4)
            (it.viewLine3 as TextView).text = getString(R.string.no_from_no, titles.size.toString(), "5")
            it.tvLabel.text = adDetailsResponse?.ad?.conversion?.description?.jsonMemberDefault
            (it.cvPageLogo as ImageView).loadImage(adDetailsResponse?.ad?.conversion?.media?.path)
        }
    }

    /**
     * Left empty, because all data arrives through the intent in setupViews.
     */
    override fun loadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated without a parent; the root is attached later by setContentView.
        val view = layoutInflater.inflate(R.layout.activity_conversion_details, null, false)
        // Each required view is looked up in turn; the first one missing is reported below
        var missingId = R.id.cl_image
        run {
            // The view with this ID only has to exist; its reference is not kept.
            if (ViewBindings.findChildViewById(view, R.id.cl_image) as ConstraintLayout? == null) return@run
            missingId = R.id.cv_image
            val cvImage = ViewBindings.findChildViewById(view, R.id.cv_image) as CardView? ?: return@run
            missingId = R.id.iv_image
            val ivImage = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView? ?: return@run
            missingId = R.id.l_toolbar
            val toolbarView = ViewBindings.findChildViewById(view, R.id.l_toolbar) as View? ?: return@run
            val toolbar = DetailsBinding.bind(toolbarView)
            missingId = R.id.post_preview
            val postPreviewView = ViewBindings.findChildViewById(view, R.id.post_preview) as View? ?: return@run
            val postPreview = PostBinding.bind(postPreviewView)
            missingId = R.id.rv_main_text
            val rvMainText = ViewBindings.findChildViewById(view, R.id.rv_main_text) as RecyclerView? ?: return@run
            missingId = R.id.rv_title
            val rvTitle = ViewBindings.findChildViewById(view, R.id.rv_title) as RecyclerView? ?: return@run
            missingId = R.id.tv_description
            val tvDescription = ViewBindings.findChildViewById(view, R.id.tv_description) as TextView? ?: return@run
            missingId = R.id.tv_main_text
            val tvMainText = ViewBindings.findChildViewById(view, R.id.tv_main_text) as TextView? ?: return@run
            missingId = R.id.tv_main_text_count
            val tvMainTextCount = ViewBindings.findChildViewById(view, R.id.tv_main_text_count) as TextView? ?: return@run
            missingId = R.id.tv_title_1
            val tvTitle1 = ViewBindings.findChildViewById(view, R.id.tv_title_1) as TextView? ?: return@run
            missingId = R.id.tv_title_2
            val tvTitle2 = ViewBindings.findChildViewById(view, R.id.tv_title_2) as TextView? ?: return@run
            missingId = R.id.tv_title_3
            val tvTitle3 = ViewBindings.findChildViewById(view, R.id.tv_title_3) as TextView? ?: return@run
            missingId = R.id.tv_title_4
            val tvTitle4 = ViewBindings.findChildViewById(view, R.id.tv_title_4) as TextView? ?: return@run
            missingId = R.id.tv_title_5
            val tvTitle5 = ViewBindings.findChildViewById(view, R.id.tv_title_5) as TextView? ?: return@run
            missingId = R.id.tv_title_count
            val tvTitleCount = ViewBindings.findChildViewById(view, R.id.tv_title_count) as TextView? ?: return@run
            // The inflated root is cast to ConstraintLayout, so a root of another type would throw
            // ClassCastException here.
            val root = view as ConstraintLayout
            // The binding gets the views in the order they were checked, with the toolbar and
            // preview already wrapped by their own bind calls.
            binding = PostBinding(
                root, cvImage, ivImage, toolbar, postPreview,
                rvMainText, rvTitle, tvDescription, tvMainText, tvMainTextCount,
                tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5,
                tvTitleCount
            )
            setContentView(root)

            // The base onCreate runs after the binding and content view are set, so any code it
            // triggers that reads the binding finds it initialized.
            super.onCreate(savedInstanceState)
            // Returning here skips the throw, which is reached only when a lookup fails.
            return
        }
        // missingId holds the ID assigned just before the failed lookup, so the message names the
        // first absent view. For example, if every lookup before tv_title_3 succeeded and that one
        // failed, it reports tv_title_3.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
