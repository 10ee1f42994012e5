/*
 * Turns clicks on the image-creation screen of a CreateImageFragment into navigation, a photo
 * picker, a cost or payment bottom sheet, or a fresh template request, with the constructor's
 * action choosing the branch. Most branches hand work to the activity's back dispatcher or
 * fragment manager. Action 3 builds one of two dialogs from the fragment's imageTemplateData and
 * the view model's prompt, style and wallet, and passes the dialog itself to the listeners on its
 * buttons. In each sheet every child ID is looked up with requireChild before the dialog is
 * created, so a layout missing an ID fails by naming it.
 */
package app.imagecreation2

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.tallano.ClickDispatcher
import app.auth.PhotoPickerFragment
import app.budget2.BottomSheetDismissListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.imageviewer.ImageViewerFragment
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R
import ui.LiveDataExtensions
import ui.ViewUtils

/**
 * The action value picks the click behaviour. 0 opens the image viewer, 1 opens the photo picker,
 * 2 goes back, 3 shows the free-trial or payment sheet, and any other value (the error layout's retry)
 * loads the template details again.
 */
class ImageCreationClickListener(val fragment: CreateImageFragment, val action: Int): View.OnClickListener {
    /**
     * The clicked view is ignored; the result depends only on action and on the fragment's state
     * at the moment of the click.
     */
    override fun onClick(view: View?) {
        when (action) {
            2 -> {
                // Going through the activity's dispatcher lets any registered back callbacks run
                // before the default back handling.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val bottomSheet = PhotoPickerFragment().apply {
                    // The picked photo is handed to CreateImageResultHandler, built with this
                    // fragment and 0.
                    onPhotoSelected = CreateImageResultHandler(fragment, 0)
                }
                bottomSheet.show(fragment.requireActivity().supportFragmentManager, "UploadPhotoBottomSheet")
            }
            0 -> {
                // Because the transaction is added to the back stack, pressing back returns to the
                // create screen instead of leaving it; the viewer is given the view model's style
                // and false.
                fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, ImageViewerFragment.newInstance(fragment.getCreateImageViewModel().style, false))
                    addToBackStack(null)
                    commit()
                }
            }
            3 -> {
                // The free-trial sheet opens only when restOfFreeTrial is non-null and above zero;
                // null, 0 or a negative count all fall through to the payment sheet below.
                if (fragment.imageTemplateData?.restOfFreeTrial != null && fragment.imageTemplateData?.restOfFreeTrial!! > 0) {
                    // Inflated with no parent so the root can be given to the dialog by
                    // setContentView.
                    val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.image_creation_cost_bottom_sheet,null,false)
                    // Lookups whose result is unused only check that the layout has these IDs; a
                    // missing one throws before any dialog exists.
                    requireChild(view, R.id.animationView)
                    val btnContinue = requireChild(view, R.id.btn_continue)
                    requireChild(view, R.id.cv_cost)
                    requireChild(view, R.id.cv_info)
                    requireChild(view, R.id.cv_remaining_images)
                    requireChild(view, R.id.imageView4)
                    requireChild(view, R.id.imageView5)
                    requireChild(view, R.id.imageView6)
                    val btnClose = requireChild(view, R.id.iv_close)
                    val ivSelectedImage = requireChild(view, R.id.iv_selected_image) as ImageView
                    val ivTemplate = requireChild(view, R.id.iv_template) as ImageView
                    requireChild(view, R.id.materialCardView2)
                    requireChild(view, R.id.materialCardView3)
                    val tvCurrency = requireChild(view, R.id.tv_currency) as TextView
                    val tvFreeImages = requireChild(view, R.id.tv_free_images) as TextView
                    val tvFreeImagesLeft = requireChild(view, R.id.tv_free_images_left) as TextView
                    val tvImageCost = requireChild(view, R.id.tv_image_cost) as TextView
                    requireChild(view, R.id.tv_image_cost_title)
                    requireChild(view, R.id.tv_image_info)
                    val tvOriginalPrice = requireChild(view, R.id.tv_original_price) as TextView
                    requireChild(view, R.id.tv_title)
                    val tvTotalCost = requireChild(view, R.id.tv_total_cost) as TextView
                    val tvTotalCurrency = requireChild(view, R.id.tv_total_currency) as TextView
                    requireChild(view, R.id.tv_total_title)
                    requireChild(view, R.id.view3)

                    val bottomSheet = BottomSheetDialog(fragment.requireActivity(),R.style.DialogStyle).apply {
                        // The cast requires the layout's root to be a ConstraintLayout, otherwise
                        // a ClassCastException is thrown here.
                        setContentView(view as ConstraintLayout)

                        // If the currency or its symbol is null, Kotlin's toString on null yields
                        // the text "null", which then shows in both currency fields.
                        val currency = fragment.imageTemplateData?.cost?.currency?.symbol.toString()

                        // The selected image comes from the view model's prompt and the template
                        // from its style, both loaded with the same 0 and 30 arguments.
                        ViewUtils.loadImage(
                            ivSelectedImage,
                            fragment.getCreateImageViewModel().prompt,
                            0,
                            30
                        )
                        ViewUtils.loadImage(
                            ivTemplate,
                            fragment.getCreateImageViewModel().style,
                            0,
                            30
                        )
                        // When cost or amount is null the let block is skipped and the text is set
                        // to null, leaving the field empty.
                        tvImageCost.text = fragment.imageTemplateData?.cost?.amount?.let {
                            LiveDataExtensions.formatAmount(
                                it
                            )
                        }
                        tvCurrency.text = currency
                        // A null availableFreeTrails is interpolated as the word "null" before the
                        // string resource.
                        tvFreeImages.text = "${fragment.imageTemplateData?.availableFreeTrails} ${fragment.getString(R.string.free_photos_from_flyerz)}"

                        // Here restOfFreeTrial is known to be positive, so the format argument is
                        // always a number, such as "3" for three remaining.
                        tvFreeImagesLeft.text = fragment.getString(R.string.you_have_n_free_photos_remaining,fragment.imageTemplateData?.restOfFreeTrial.toString())

                        // The total is fixed at "0" because the image is covered by a free trial,
                        // while the original price still shows the full amount.
                        tvTotalCost.text = "0"
                        tvOriginalPrice.text = fragment.imageTemplateData?.cost?.amount?.let { LiveDataExtensions.formatAmount(it) }
                        tvTotalCurrency.text = currency

                        // Close uses BottomSheetDismissListener with this dialog and 10; Continue
                        // passes 1, the fragment and this dialog to ClickDispatcher.
                        btnClose.setOnClickListener(BottomSheetDismissListener(this, 10))
                        btnContinue.setOnClickListener(ClickDispatcher(1, fragment, this))
                    }

                    bottomSheet.show()
                    // Returning here keeps the payment sheet below from also being built and
                    // shown.
                    return
                }
                // Payment sheet: same structure as the free-trial sheet, but with balance cards
                // and a pay button instead of free-image counts.
                val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.image_creation_payment_bottom_sheet,null,false)
                val btnPay = requireChild(view, R.id.btn_pay) as MaterialButton
                val cvAvailableBalance = requireChild(view, R.id.cv_available_balance)
                val cvAvailableBalanceNotEnough = requireChild(view, R.id.cv_available_balance_not_enough)
                requireChild(view, R.id.cv_cost)
                requireChild(view, R.id.cv_info)
                requireChild(view, R.id.imageView4)
                requireChild(view, R.id.imageView5)
                requireChild(view, R.id.imageView6)
                val btnClose = requireChild(view, R.id.iv_close)
                val ivSelectedImage = requireChild(view, R.id.iv_selected_image) as ImageView
                val ivTemplate = requireChild(view, R.id.iv_template) as ImageView
                requireChild(view, R.id.layout_available_balance)
                requireChild(view, R.id.materialCardView2)
                requireChild(view, R.id.materialCardView3)
                val tvAvailableBalance = requireChild(view, R.id.tv_available_balance) as TextView
                val tvAvailableBalanceNotEnough = requireChild(view, R.id.tv_available_balance_not_enough) as TextView
                val tvCurrency = requireChild(view, R.id.tv_currency) as TextView
                val tvImageCost = requireChild(view, R.id.tv_image_cost) as TextView
                requireChild(view, R.id.tv_image_cost_title)
                requireChild(view, R.id.tv_image_info)
                requireChild(view, R.id.tv_title)
                val tvTotalCost = requireChild(view, R.id.tv_total_cost) as TextView
                val tvTotalCurrency = requireChild(view, R.id.tv_total_currency) as TextView
                requireChild(view, R.id.tv_total_title)
                requireChild(view, R.id.view3)

                val bottomSheet = BottomSheetDialog(fragment.requireActivity(), R.style.DialogStyle).apply {
                    setContentView(view as ConstraintLayout)

                    val currency = fragment.imageTemplateData?.cost?.currency?.symbol.toString()

                    ViewUtils.loadImage(
                        ivSelectedImage,
                        fragment.getCreateImageViewModel().prompt,
                        0,
                        30
                    )
                    ViewUtils.loadImage(
                        ivTemplate,
                        fragment.getCreateImageViewModel().style,
                        0,
                        30
                    )
                    tvImageCost.text = fragment.imageTemplateData?.cost?.amount?.let {
                        LiveDataExtensions.formatAmount(
                            it
                        )
                    }

                    tvCurrency.text = currency

                    // The total equals the cost of the single image, formatted the same way as the
                    // image cost.
                    tvTotalCost.text = fragment.imageTemplateData?.cost?.amount?.let { LiveDataExtensions.formatAmount(it) }
                    tvTotalCurrency.text = currency
                    // Wallet then symbol, for example "12.5 $"; a null wallet or symbol prints as
                    // "null".
                    val budget = "${fragment.getCreateImageViewModel().wallet} ${fragment.getCreateImageViewModel().currencySymbol}"

                    // A null wallet or null cost counts as 0, and equality is enough: wallet 5.0
                    // with cost 5.0 is enough, a null wallet with cost 2.0 gives 0 >= 2 and is not
                    // enough, and both null gives 0 >= 0 and is enough.
                    val budgetEnough = (fragment.getCreateImageViewModel().wallet ?: 0.toDouble()) >= ((fragment.imageTemplateData?.cost?.amount) ?:0.toDouble())
                    // Exactly one of the two balance cards is visible, chosen by the same flag.
                    cvAvailableBalance.visibility = if(budgetEnough) View.VISIBLE else View.GONE
                    cvAvailableBalanceNotEnough.visibility = if(budgetEnough) View.GONE else View.VISIBLE

                    // Both cards use the same format string and budget text; only which card shows
                    // it differs.
                    if (budgetEnough) {
                        tvAvailableBalance.text = fragment.getString(R.string.ca_summary_valid_budget,budget)
                    } else {
                        tvAvailableBalanceNotEnough.text = fragment.getString(R.string.ca_summary_valid_budget,budget)
                    }
                    // The label tells the user whether the button pays or recharges, matching the
                    // flag that BottomSheetClickListener receives below.
                    btnPay.text = if (budgetEnough) fragment.getString(R.string.payment) else fragment.getString(R.string.recharge)
                    btnClose.setOnClickListener(BottomSheetDismissListener(this, 9))
                    // The pay button's behaviour is decided by budgetEnough inside
                    // BottomSheetClickListener, which also gets the fragment, this dialog and 0;
                    // close uses dismiss code 9.
                    btnPay.setOnClickListener(BottomSheetClickListener(budgetEnough,fragment,this,0))
                }
                bottomSheet.show()
            }
            else -> {
                // Retry path: launchRequest is given a lambda that invokes a new
                // TemplateDetailsFetcher for this view model, and imageState as the target of the
                // request.
                val viewModel = fragment.getCreateImageViewModel()
                viewModel.launchRequest({ TemplateDetailsFetcher(viewModel)() }, viewModel.imageState)
            }
        }
    }

    // Finds a required child view of the inflated sheet or throws naming the missing ID.
    private fun requireChild(root: View, id: Int): View =
        ViewBindings.findChildViewById(root, id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
