/*
 * Handles taps on the home screen, choosing what to do by the action code fixed at construction.
 * Code 0 opens the studio sheet or a waiting-list sheet, depending on the user state held by the
 * fragment's view model. Codes 1 to 3 open notifications, show options, or pass the user's number
 * to the phone helpers, and any other code starts the trial ad steps.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.View
import app.budget2.BottomSheetDismissListener
import app.settings.AddToWaitingListSheet
import app.settings.WaitingListNotificationSheet
import co.melnoDex.app.ui.main.home.trialAd.TrialAdStepsActivity
import co.melnoDex.app.ui.main.notifications.NotificationsActivity
import dialer.PhoneDialerUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.converted.flyerz.R
import databinding.FlyerzStudioBottomSheetBinding
import ui.LiveDataExtensions

class FragmentClickListener(private val fragment: HomeFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The studio sheet opens only when the flag is exactly true; a null user state
                // falls through to the waiting-list branch.
                if (fragment.viewModel.userState.value?.isFlyerzStudioImageVideoEnabled==true) {
                    val bindingSheet = FlyerzStudioBottomSheetBinding.inflate(LayoutInflater.from(fragment.requireActivity()))
                    val dialog = BottomSheetDialog(fragment.requireActivity(), R.style.DialogStyle)
                    dialog.setContentView(bindingSheet.root)
                    // Both choice listeners get this same dialog, so each can dismiss it after
                    // starting its activity.
                    bindingSheet.ivClose.setOnClickListener(BottomSheetDismissListener(dialog, 11))
                    bindingSheet.tvCrateImage.setOnClickListener(CreationChoiceClickListener(fragment,dialog,0))
                    bindingSheet.tvCrateVideo.setOnClickListener(CreationChoiceClickListener(fragment,dialog,1))
                    dialog.show()
                }else{
                    // A null state counts as not waiting, so AddToWaitingListSheet is shown then,
                    // and the tag below is picked by the same flag.
                    val waiting = fragment.viewModel.userState.value?.waitingFlyerzStudio == true
                    val showSheet = if (waiting) WaitingListNotificationSheet() else
                        AddToWaitingListSheet.newInstance()
                    showSheet.show(
                        fragment.childFragmentManager,
                        if (waiting) "WaitingListNotificationSheet" else "AddToWaitingListSheet"
                    )
                }
            }
            1 -> {
                NotificationsActivity.start(fragment.activity)
            }
            2 ->{
                // context is null once the fragment is detached, and the options are then skipped.
                fragment.context?.let {
                    LiveDataExtensions.showOptions(it,fragment.viewModel)
                }
            }
            3 -> {
                // call is given the number even when it is null, while sms and whatsApp get an
                // empty string in that case.
                PhoneDialerUtils.call(
                    fragment.requireContext(),
                    fragment.viewModel.userState.value?.user?.mobileNumber?.number
                )
                PhoneDialerUtils.sms(
                    fragment.requireContext(),
                    fragment.viewModel.userState.value?.user?.mobileNumber?.number ?: ""
                )
                PhoneDialerUtils.whatsApp(
                    fragment.requireContext(),
                    fragment.viewModel.userState.value?.user?.mobileNumber?.number ?: ""
                )
                fragment.onShowMoreClick?.invoke()
            }

            else ->{
                // Any code other than 0 to 3 lands here.
                TrialAdStepsActivity.AdStepsStarter.start(fragment.activity)
            }
        }

    }
}
