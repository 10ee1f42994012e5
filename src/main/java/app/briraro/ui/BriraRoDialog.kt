/*
 * Shows an ad's text, optional image, id and formatted creation date, and lists its interests in a
 * flexbox RecyclerView backed by SelectionAdapter. onCreateView inflates the layout and assembles
 * the binding by hand; setupViews then reads that binding, so it needs onCreateView to have
 * succeeded. precedentInterest and onSelected are read when the views are set up and when save is
 * clicked, so they must be assigned before then. PrecedentInterestClickListener handles both
 * buttons and reads the adapter and callback back from this dialog. onDestroyView drops the
 * binding.
 */
package app.briraro.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.SelectionAdapter
import app.onboarding.goals.ActivityCompanion
import app.referral2.formatIsoDateTime
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AdPreviewBinding
import app.ui.binding.DialogBriraRoBinding
import databinding.ToolbarBinding
import co.melnoDex.app.data.remote.PrecedentInterest
import co.melnoDex.app.data.remote.Targets
import com.google.android.flexbox.FlexboxLayoutManager
import `in`.converted.flyerz.R
import ui.ViewUtils
import unnamed.DispatchLambda

class BriraRoDialog : BaseBindingDialogFragment() {

    companion object {
        val companion = ActivityCompanion(10, 0)
    }

    //region View Binding
    var binding: DialogBriraRoBinding? = null
    //endregion

    //region Properties
    var precedentInterest: PrecedentInterest? = null
    /**
     * Called by the save button with the ad id, which may be null, and the adapter's current
     * items; while null, save only dismisses.
     */
    var onSelected: ((adId: String?, selectedInterests: ArrayList<Targets>) -> Unit)? = null
    /**
     * Created in setupViews; the save listener falls back to an empty list while it is still null.
     */
    var adapter: SelectionAdapter? = null
    //endregion

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the dialog framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_precedent_interests, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.btn_save
        val btnSave: AppCompatButton? = ViewBindings.findChildViewById(view, R.id.btn_save)
        if (btnSave != null) {
            missingId = R.id.l_ad
            val adView: View? = ViewBindings.findChildViewById(view, R.id.l_ad)
            if (adView != null) {
                val adPreview = AdPreviewBinding.bind(adView)
                missingId = R.id.l_toolbar
                val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.l_toolbar)
                if (toolbarView != null) {
                    val toolbar = ToolbarBinding.bind(toolbarView)
                    missingId = R.id.rv_interests
                    val rvInterests: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rv_interests)
                    if (rvInterests != null) {
                        missingId = R.id.tv_ad_interests
                        val tvAdInterests: TextView? = ViewBindings.findChildViewById(view, R.id.tv_ad_interests)
                        if (tvAdInterests != null) {
                            missingId = R.id.tv_title
                            val tvTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tv_title)
                            if (tvTitle != null) {
                                // The root is cast to RelativeLayout, so a layout with a different
                                // root type throws ClassCastException here instead of the
                                // NullPointerException below.
                                binding = DialogBriraRoBinding(
                                    view as RelativeLayout,
                                    btnSave,
                                    adPreview,
                                    toolbar,
                                    rvInterests,
                                    tvAdInterests,
                                    tvTitle,
                                )
                                return binding!!.root
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; getResourceName turns the id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the dialog from holding the destroyed view tree; any
        // binding!! access before the next onCreateView would throw.
        binding = null
    }

    override fun observeData() { /* no-op */ }

    /**
     * Every access uses binding!!, so this must run between onCreateView and onDestroyView.
     */
    override fun setupViews() {
        // Toolbar
        (binding!!.include.primaryView as AppCompatImageView).setOnClickListener(
            PrecedentInterestClickListener(this, 0),
        )
        (binding!!.btnSave as AppCompatButton).setOnClickListener(
            PrecedentInterestClickListener(this, 1),
        )

        // Ad preview
        binding!!.include2.buttonContainer.visibility = View.GONE
        // Shows "-" when the interest, its ad or the message is null.
        binding!!.include2.postText.text = precedentInterest?.ad?.message ?: "-"

        // The image card is shown only when there is an image, so an ad without one shows no empty
        // frame.
        if (precedentInterest?.ad?.image != null) {
            binding!!.include2.imageCard.visibility = View.VISIBLE
            ViewUtils.loadImage(binding!!.include2.postImage, precedentInterest?.ad?.image, 0, 30)
        } else {
            binding!!.include2.imageCard.visibility = View.GONE
        }

        // A null ad id leaves the text empty.
        binding!!.include2.adNumberText.text = precedentInterest?.ad?.id
        // The date is formatted only when createdAt exists; otherwise the text is set to null and
        // shows nothing.
        binding!!.include2.dateText.text = precedentInterest?.ad?.createdAt?.let { formatIsoDateTime(it) }

        // Interests
        adapter = SelectionAdapter(
            precedentInterest?.interests ?: ArrayList(),
            DispatchLambda(this, 13),
        )
        // For FlexboxLayoutManager, 0 is FlexDirection.ROW and JustifyContent.FLEX_START, so the
        // interest items run in rows packed toward the start edge.
        binding!!.rvInterests.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            setFlexDirection(0)
            setJustifyContent(0)
        }
        // The adapter holds the interest's own list, or a new empty one when there is none, and
        // save reports whatever list the adapter holds.
        binding!!.rvInterests.adapter = adapter
    }
}
