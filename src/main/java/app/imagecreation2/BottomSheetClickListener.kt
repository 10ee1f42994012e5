/*
 * Handles a click in a bottom sheet shared by the image and video creation screens. Index 0 treats
 * the target as CreateImageFragment, and any other index treats it as CreateVideoFragment. In the
 * template flow it starts creation from the target's view model state. Otherwise it opens
 * RechargeSheet for users whose mobile number is verified, or sends them to update the number.
 */
package app.imagecreation2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.history.CreateVideoFragment
import app.phone.ActivityLauncher
import app.sheets.RechargeSheet
import app.ui.base.BaseFragment

class BottomSheetClickListener(
        private val templateFlow: Boolean,
        private val target: BaseFragment,
        private val bottomSheet: BottomSheetDialog,
        private val index: Int,
): View.OnClickListener {

    override fun onClick(v: View?) {
        // 0: image template flow, otherwise video template flow
        when (index) {
            0 -> {
                // The cast throws ClassCastException if the index and the target type disagree, so
                // callers must pair index 0 with a CreateImageFragment.
                target as CreateImageFragment
                if (templateFlow) {
                    target.startImageCreation(
                            templateId = target.getCreateImageViewModel().templateId,
                            prompt = target.getCreateImageViewModel().prompt)
                } else {
                    target.getCreateImageViewModel().apply {
                        // Only an explicit true passes this check; a null user, number or flag
                        // counts as unverified and leads to the phone update screen.
                        if (userResponseLiveData.getValue()?.user?.mobileNumber?.isVerified == true) {
                            RechargeSheet().show(target.childFragmentManager, "RechargeSheet")
                        } else {
                            ActivityLauncher.startUpdatePhoneNumber(
                                    target.requireActivity(),
                                    userResponseLiveData.getValue()?.user?.mobileNumber,
                                    false
                            )
                        }
                    }
                }
            }
            else -> {
                target as CreateVideoFragment
                if (templateFlow) {
                    target.startUploadWork(
                            templateId = target.getCreateVideoViewModel().template?.templateId ?: "",
                            modificationsMap = target.getCreateVideoViewModel().modificationsMap
                    )
                } else {
                    target.getCreateVideoViewModel().apply {
                        if (userResponseLiveData.getValue()?.user?.mobileNumber?.isVerified == true) {
                            RechargeSheet().show(target.childFragmentManager, "RechargeSheet")
                        } else {
                            ActivityLauncher.startUpdatePhoneNumber(
                                    target.requireActivity(),
                                    userResponseLiveData.getValue()?.user?.mobileNumber,
                                    false
                            )
                        }
                    }
                }
            }
        }
        // Runs after whichever branch ran, so the sheet closes even when only the recharge sheet
        // or phone screen was opened.
        bottomSheet.dismiss()
    }
}
