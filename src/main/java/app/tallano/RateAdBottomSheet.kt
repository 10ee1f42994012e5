/*
 * Shows a bottom sheet where the user gives an ad a star rating and picks a review reason.
 * onCreateView inflates the layout and wraps its views in a FragmentPostSelectionBinding. onResume
 * fetches review templates through RateAdViewModel, and observeData turns a non-empty template
 * list into a ReviewReasonsAdapter whose clicks fill reviewAdRequest with the rating, reason id
 * and message. setupViews attaches the close and continue handlers and the rating bar listener.
 * Submission results arrive through reviewAdResult, and a failed fetch or submission dismisses the
 * sheet and shows a toast.
 */
package app.tallano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.FragmentPostSelectionBinding
import co.melnoDex.app.data.remote.tallaNo.TallaNoTemplate
import app.ui.clicks.ClickDispatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import `in`.converted.flyerz.R
import `in`.converted.flyerz.R.id as ViewIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.ViewUtils
import ui.observe

class RateAdBottomSheet : BaseDialogFragment() {
    companion object{
        /**
         * The action code that RatingSheetAction treats as "reload the review templates"; any
         * other code hides the progress indicator.
         */
        const val DEFAULT_MODE=0
    }
   /**
    * Set only between onCreateView and onDestroyView, so the nullable binding getter forces safe
    * calls in callbacks that may run after the view is gone.
    */
   private var _binding: FragmentPostSelectionBinding? = null
   private val binding get() = _binding
    /**
     * Inserted into the title once a reason is first picked, e.g. "What Video AD you rate" for
     * "Video"; null prints as "null".
     */
    var reviewSource:String?=null
    var onSubmit:(()->Unit)? = null
    var extras:Map<*,*>? = null
    val rateAdViewModel by viewModel<RateAdViewModel>()

    override fun getViewModel(): BaseViewModel {
        return rateAdViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment returns the root itself.
        val view = inflater.inflate(R.layout.rate_ad_bottom_sheet, container, false)
        // Looks up a required child view; a missing one is reported by its resource name
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T =
            (ViewBindings.findChildViewById(view, id) as T?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Any missing child throws before _binding is assigned, and the arguments must follow the
        // binding constructor's parameter order, since the extension properties at the end of this
        // file read views back by slot.
        val inflated = FragmentPostSelectionBinding(
            view as ConstraintLayout,
            requireChild<MaterialButton>(ViewIds.btn_continue),
            requireChild<MaterialCardView>(ViewIds.cv_review),
            requireChild<TextInputEditText>(ViewIds.et_review),
            requireChild<ImageView>(ViewIds.iv_close),
            requireChild<ImageView>(ViewIds.iv_rate_ad),
            requireChild<ConstraintLayout>(ViewIds.layout_rate_data),
            requireChild<ConstraintLayout>(ViewIds.layout_rating),
            requireChild<AppCompatRatingBar>(ViewIds.rating_bar),
            requireChild<RecyclerView>(ViewIds.rv_rate_reasons),
            requireChild<TextView>(ViewIds.tv_rating_text),
            requireChild<TextView>(ViewIds.tv_review_title),
            requireChild<TextView>(ViewIds.tv_subtitle),
            requireChild<TextView>(ViewIds.tv_title)
        )
        // Stored so that setupViews, observeData and the adapter callback can reach the views.
        _binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that no view is referenced after it is destroyed; later safe calls on binding
        // then do nothing.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        val model = rateAdViewModel
        // Runs on every resume, so returning to the sheet fetches the templates again and both
        // reviewTemplates observers fire again.
        model.launchRequest({ model.repository.apiCalls.getReviewTemplates() }, model.reviewTemplates)
    }

    var reasonsAdapter: ReviewReasonsAdapter? = null
    var ratingReasons: Map<String, List<TallaNoTemplate>>? = null
    override fun setupViews() {
        // Throws if called while no view exists, so this must run after onCreateView.
        val binding = _binding!!
        // Keeps whatever enabled state the button already has, passing it through ViewUtils.enable
        // or ViewUtils.disable accordingly.
        binding.btnContinue.let{ button->
            if(button.isEnabled)
            ViewUtils.enable(button)
            else
                ViewUtils.disable(button)
        }

        // This is the ClickDispatcher imported from app.ui.clicks, not the one in this package
        // used below.
        binding.ivClose.setOnClickListener(ClickDispatcher(this,14))

        binding.ratingBar.setOnRatingBarChangeListener(ReviewRatingListener(this,binding))

        // Fully qualified to select the app.tallano ClickDispatcher rather than the imported one
        // used for the close icon.
        binding.btnContinue.setOnClickListener(app.tallano.ClickDispatcher(0,this,binding))
    }

    /** Shows [message] as a toast while the sheet still has a context. */
    fun notify(message: String?) {
        // After the fragment detaches, context is null and the message is dropped.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    override fun observeData() {
        // The templates by star count for the rating listener; a submitted review closes the sheet and runs onSubmit.
        observe(rateAdViewModel.reviewTemplates, ResultCallback(1, this))
        observe(rateAdViewModel.reviewAdResult, ResultCallback(2, this))
        // A second observer on the same templates; an empty list leaves any previous adapter in
        // place.
        observe(rateAdViewModel.reviewTemplates){result->
            result.success {reviewTemplates->
                if(reviewTemplates.isEmpty().not()){
                    // Each emission builds a new adapter, and its callback receives the picked
                    // template's id.
                    reasonsAdapter = ReviewReasonsAdapter{item->
                        if(binding?.tvRatingText?.isVisible==false){
                            // Once the reason panel is open, each later pick copies the current
                            // stars again, truncated to Int (3.5 becomes 3).
                            rateAdViewModel.reviewAdRequest.rate = binding?.ratingBar?.rating?.toInt()
                        }
                        if(binding?.etReview?.isEnabled==true)
                        // The reason id is recorded only while the review field is enabled.
                        rateAdViewModel.reviewAdRequest.reviewId = item
                        // The first pick switches the sheet from the rating prompt to the review
                        // panel and records the stars.
                        if(binding?.tvRatingText?.isVisible==true){
                            binding?.tvRatingText?.isVisible = false
                            binding?.etReview?.isVisible = true
                            binding?.layoutRateData?.isVisible = true
                            binding?.tvSubtitle?.isVisible = false
                            binding?.tvTitle?.text = "What $reviewSource AD you rate"
                            rateAdViewModel.reviewAdRequest.rate = binding?.ratingBar?.rating?.toInt()
                        }
                        // Prefills only when both the button label and the review box are empty;
                        // if no template has the id, setText(null) leaves the box empty and
                        // message becomes "".
                        if(binding?.btnContinue?.text.isNullOrEmpty()&&binding?.etReview?.text.isNullOrEmpty()){
                            val message = reviewTemplates.firstOrNull { it.id == item }?.review
                            binding?.etReview?.setText(message)
                            rateAdViewModel.reviewAdRequest.message = if(binding?.etReview?.text.isNullOrEmpty().not())
                                binding?.etReview?.text.toString() else ""


                        }
                        // Also true right after a prefill, and after any typed text, so message
                        // follows the review box whenever the button label is empty.
                        if(binding?.btnContinue?.text.isNullOrEmpty()&&(binding?.etReview?.text.isNullOrEmpty().not())){
                            rateAdViewModel.reviewAdRequest.message = if(binding?.etReview?.text.isNullOrEmpty().not())
                                binding?.etReview?.text.toString() else ""
                        }
                    }
                    binding?.rvRateReasons?.adapter = reasonsAdapter
                    // The adapter is attached before the list is submitted, and ReviewTemplateDiff
                    // decides which rows change.
                    reasonsAdapter?.submitList(reviewTemplates)
                }
            }.failure {
                // dismiss runs before notify, which skips the toast if the context is already
                // gone.
                dismiss()
                notify("Failed to load review templates")
            }
        }

        observe(rateAdViewModel.reviewAdResult){result->
            result.success {

                notify("Your review was submitted successfully!")


            }.failure {errorType->
                dismiss()
                // A 404 gets a fixed message, and every other error shows its own errorMessage.
                when(errorType){
                    ErrorType.CODE_404->{
                      notify("Failed to submit review for the ad.")
                    }
                    else->{
                        notify(errorType.errorMessage)
                    }
                }
            }
        }
    }
}

// The views of rate_ad_bottom_sheet, under the slots FragmentPostSelectionBinding gives them.
internal val FragmentPostSelectionBinding.btnContinue get() = flDoneSelection as MaterialButton
internal val FragmentPostSelectionBinding.etReview get() = ivPost as TextInputEditText
internal val FragmentPostSelectionBinding.ivClose get() = separator1 as ImageView
internal val FragmentPostSelectionBinding.layoutRateData get() = btnContainer as ConstraintLayout
internal val FragmentPostSelectionBinding.ratingBar get() = tvDateTitle as AppCompatRatingBar
internal val FragmentPostSelectionBinding.rvRateReasons get() = tvDoneSelection as RecyclerView
internal val FragmentPostSelectionBinding.tvRatingText get() = tvAdNumber
internal val FragmentPostSelectionBinding.tvSubtitle get() = tvPost
internal val FragmentPostSelectionBinding.tvTitle get() = tvShowInterests
/**
 * adNumberText, buttonContainer, doneSelectionLayout and postImage read the same slots as
 * tvRatingText, layoutRateData, btnContinue and etReview, so each pair names one view.
 */
internal val FragmentPostSelectionBinding.adNumberText get() = tvAdNumber
internal val FragmentPostSelectionBinding.dateText get() = tvDate
internal val FragmentPostSelectionBinding.buttonContainer get() = btnContainer
internal val FragmentPostSelectionBinding.doneSelectionLayout get() = flDoneSelection as MaterialButton
internal val FragmentPostSelectionBinding.postImage get() = ivPost as TextInputEditText
