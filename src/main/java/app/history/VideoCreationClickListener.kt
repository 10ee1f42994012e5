/*
 * Handles one click on the video-creation screen, with the action fixed by clickType when the
 * listener is built. A value of 1 opens a player for the template, 0 goes back, and any other
 * value shows a bottom sheet. That sheet is a free-trial cost sheet when the template still has
 * free trials left, or otherwise a payment sheet that compares the wallet with the cost. All data
 * is read from the fragment's createVideoViewModel and selectedIndex at click time, and each click
 * builds a new dialog.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import app.about.VideoPlayerFragment
import app.tallano.ClickDispatcher
import app.budget2.BottomSheetDismissListener
import app.imagecreation2.BottomSheetClickListener
import `in`.converted.flyerz.R as StripeR
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.VideoCreationCostBottomSheetBinding
import `in`.converted.flyerz.databinding.VideoCreationPaymentBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.LiveDataExtensions
import ui.ViewUtils

/**
 * viewWrapper supplies the activity, string resources, view model and selected index; clickType is
 * read on every click to pick the branch.
 */
class VideoCreationClickListener(

    val viewWrapper: CreateVideoFragment,
    val clickType: Int
) : View.OnClickListener
{
    override fun onClick(view: View) {

        when (clickType) {


            // Replaces whatever is in fragment_container with the player, passing an empty URL
            // when the template or its templateUrl is null.
            1  -> {

                val fragmentManager = viewWrapper.requireActivity().supportFragmentManager
                fragmentManager.beginTransaction().apply {
                    replace(StripeR.id.fragment_container, VideoPlayerFragment.newInstance(viewWrapper.createVideoViewModel.template?.templateUrl?:"",false), null)
                    // Adding to the back stack lets a back press return to this screen instead of
                    // leaving it.
                    addToBackStack(null)
                    commit()
                }
            }

            // Routes through the activity's back dispatcher, so any registered back callbacks run
            // just as for a system back press.
            0 -> run {
                viewWrapper.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // Only a positive restOfFreeTrial selects the free sheet; for example 2 shows the
                // cost sheet, while 0, a negative count or null falls through to the payment
                // sheet.
                if (viewWrapper.createVideoViewModel.template?.restOfFreeTrial!=null && viewWrapper.createVideoViewModel.template?.restOfFreeTrial!! >0){
                    var bottomSheetDialog: BottomSheetDialog? = null
                    val dialogBinding =
                        VideoCreationCostBottomSheetBinding.inflate(
                            LayoutInflater.from(viewWrapper.requireActivity())
                        )

                    bottomSheetDialog = BottomSheetDialog(viewWrapper.requireActivity(), R.style.DialogStyle)
                    bottomSheetDialog.setContentView(dialogBinding.root)
                    // Calling toString on the nullable chain yields the text "null" when the
                    // template, cost or currency is missing.
                    val currencySymbol = viewWrapper.createVideoViewModel.template?.cost?.currency?.symbol.toString()

                    // selectedIndex must be a valid index into modifications; otherwise the
                    // indexing throws before the dialog is shown.
                    ViewUtils.loadImage(
                        dialogBinding.ivSelectedImage,
                        viewWrapper.createVideoViewModel.modifications[viewWrapper.selectedIndex].selectedImageUri.toString(),
                        0,
                        30,
                    )

                    ViewUtils.loadImage(
                        dialogBinding.ivTemplate,
                        viewWrapper.createVideoViewModel.template?.templateImage,
                        0,
                        30,
                    )
                    dialogBinding.tvVideoCost.text = LiveDataExtensions.format(viewWrapper.createVideoViewModel.template?.cost?.amount)
                    dialogBinding.tvCurrency.text = currencySymbol
                    dialogBinding.tvFreeVideos.text = viewWrapper.getString(R.string.free_flyers_videos, viewWrapper.createVideoViewModel.template?.availableFreeTrails.toString())
                    dialogBinding.tvFreeVideosLeft.text = viewWrapper.getString(R.string.you_have_n_free_videos_left, viewWrapper.createVideoViewModel.template?.restOfFreeTrial.toString())
                    // The total is set to 0, while tvOriginalPrice still shows the template's
                    // formatted cost beside it.
                    dialogBinding.tvTotalCost.text = "0"
                    dialogBinding.tvOriginalPrice.text = LiveDataExtensions.format(viewWrapper.createVideoViewModel.template?.cost?.amount)
                    dialogBinding.tvTotalCurrency.text = currencySymbol

                    // Both listeners receive the same dialog instance so that each can act on this
                    // sheet.
                    dialogBinding.ivClose.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog,18))

                    dialogBinding.btnContinue.setOnClickListener(ClickDispatcher(22,viewWrapper, bottomSheetDialog))

                    bottomSheetDialog.dismiss()
                    bottomSheetDialog.show()

                }
                else{
                    var bottomSheetDialog: BottomSheetDialog? = null
                    val dialogBinding =
                        VideoCreationPaymentBottomSheetBinding.inflate(
                            LayoutInflater.from(viewWrapper.requireActivity())
                        )

                    bottomSheetDialog = BottomSheetDialog(viewWrapper.requireActivity(), R.style.DialogStyle)
                    bottomSheetDialog.setContentView(dialogBinding.root)
                    val currencySymbol = viewWrapper.createVideoViewModel.template?.cost?.currency?.symbol.toString()

                    ViewUtils.loadImage(
                        dialogBinding.ivSelectedImage,
                        viewWrapper.createVideoViewModel.modifications[viewWrapper.selectedIndex].selectedImageUri.toString(),
                        0,
                        30,
                    )

                    ViewUtils.loadImage(
                        dialogBinding.ivTemplate,
                        viewWrapper.createVideoViewModel.template?.templateImage,
                        0,
                        30,
                    )
                    // The item cost and the total are formatted from the same amount, so they
                    // always match on this sheet.
                    dialogBinding.tvImageCost.text = LiveDataExtensions.format(viewWrapper.createVideoViewModel.template?.cost?.amount)
                    dialogBinding.tvCurrency.text = currencySymbol
                    dialogBinding.tvTotalCost.text = LiveDataExtensions.format(viewWrapper.createVideoViewModel.template?.cost?.amount)
                    dialogBinding.tvTotalCurrency.text = currencySymbol

                    // A null wallet is printed as "null" here, even though the comparison below
                    // treats it as 0.0.
                    val balanceText = "${viewWrapper.createVideoViewModel.wallet} ${viewWrapper.createVideoViewModel.currencySymbol}"

                    // Null wallet or null cost each count as 0.0, and equality passes: a wallet of
                    // 80.0 against a cost of 80.0 is enough, while 50.0 against 80.0 is not.
                    val hasEnoughBalance = (viewWrapper.createVideoViewModel.wallet?:0.0) >= (viewWrapper.createVideoViewModel.template?.cost?.amount?:0.0)
                    // Exactly one of the two balance cards is visible, and the pay button's label
                    // follows the same decision.
                    if (hasEnoughBalance) {
                        dialogBinding.cvAvailableBalance.setVisibility(View.VISIBLE)
                        dialogBinding.cvAvailableBalanceNotEnough.setVisibility(View.GONE)
                        dialogBinding.tvAvailableBalance.text = viewWrapper.getString(R.string.ca_summary_valid_budget, balanceText)
                        dialogBinding.btnPay.setText(viewWrapper.getString(R.string.payment))
                    } else {
                        dialogBinding.cvAvailableBalance.setVisibility(View.GONE)
                        dialogBinding.cvAvailableBalanceNotEnough.setVisibility(View.VISIBLE)
                        dialogBinding.tvAvailableBalanceNotEnough.text = viewWrapper.getString(R.string.ca_summary_valid_budget, balanceText)
                        dialogBinding.btnPay.setText(viewWrapper.getString(R.string.recharge))

                    }
                    dialogBinding.ivClose.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 17))

                    // The listener receives the same hasEnoughBalance value that chose the label,
                    // so its action matches what the sheet shows.
                    dialogBinding.btnPay.setOnClickListener(BottomSheetClickListener(hasEnoughBalance, viewWrapper, bottomSheetDialog, 1))

                    bottomSheetDialog.show()
                }
            }
        }
    }
}
