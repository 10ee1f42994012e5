/*
 * Dispatches clicks on the ad design screen by action code. 0 goes back, 1 picks or edits media,
 * and 2 and 3 add a primary text or a headline. Any other value logs analytics, checks text
 * lengths, and then either uploads the chosen media or submits the ad. Each branch is steered by
 * state held in the activity's viewModel: productUrl, category, titleItems, contentItems,
 * mediaItem and the isSubmitting flag.
 */
package talreNix.photo

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity
import com.appsflyer.AppsFlyerLib
import androidx.activity.result.PickVisualMediaRequest
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.AdImageOptionsBottomSheetBinding
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import ui.EventTracker
import widgets.CoroutineLauncher
import java.io.File

class DesignAdClickListener(
    val activity: DesignCampaignAdActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                // When no media path is stored yet, the options sheet is skipped and picking
                // starts at once. Below Android S, storage permission is requested first.
                if (activity.viewModel.productUrl.isBlank()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        activity.storagePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
                    } else {
                        activity.pickMediaLauncher.launch(
                            PickVisualMediaRequest(PickVisualMedia.ImageAndVideo)
                        )
                    }
                    return
                }
                val inflater = LayoutInflater.from(activity)
                val dialogView = inflater.inflate(R.layout.ad_image_options_bottom_sheet, null)
                val bindingSheet = AdImageOptionsBottomSheetBinding.bind(dialogView)
                val bottomSheetDialog = BottomSheetDialog(activity, R.style.DialogStyle)
                bottomSheetDialog.setContentView(bindingSheet.root)
                // The match ignores case, so a category of "Video" also hides the edit option,
                // leaving only re-picking for videos.
                if (activity.viewModel.category.startsWith("video", true)) {
                    bindingSheet.tvEditPhoto.visibility = android.view.View.GONE
                } else {
                    bindingSheet.tvEditPhoto.visibility = android.view.View.VISIBLE
                }
                // Both options receive the same dialog, so whichever one is tapped closes the
                // sheet.
                bindingSheet.tvEditPhoto.setOnClickListener(
                    BottomSheetClickListener(
                        activity,
                        bottomSheetDialog,
                        0
                    )
                )
                bindingSheet.tvPickMedia.setOnClickListener(
                    BottomSheetClickListener(
                        activity,
                        bottomSheetDialog,
                        1
                    )
                )
                bottomSheetDialog.show()
            }

            2 -> {
                // Text is added only when it is non-blank and the list holds fewer than 5 entries.
                // With exactly 5 entries nothing is added and the error below is shown instead.
                if (!activity.viewModel.postTitle.isBlank()) {
                    if (activity.viewModel.contentItems.size < 5) {
                        // The isSubmitting flag decides whether the text is added directly or sent
                        // to generateSuggestion under the same "primaryText" key.
                        if (!activity.viewModel.isSubmitting) {
                            activity.addAdText(
                                activity.viewModel.postTitle,
                                "primaryText"
                            )
                        } else {
                            activity.viewModel.generateSuggestion(
                                activity.viewModel.postTitle,
                                "primaryText"
                            )
                        }
                        activity.viewModel.isProcessing = true
                    }
                }
                // These checks run independently of the branch above, so a blank text with a full
                // list shows both errors one after the other.
                if (activity.viewModel.postTitle.isBlank()) {
                    activity.showError(activity.getString(R.string.enter_the_primary_text))
                }
                if (activity.viewModel.contentItems.size == 5) {
                    activity.showError(activity.getString(R.string.you_couldn_t_add_more_than_5_main_texts))
                }
                // The keyboard is hidden in every outcome, including after errors.
                CoroutineLauncher.hideKeyboard(activity)
            }

            // Follows the same pattern as action 2, using productName, titleItems and the
            // "headline" key, but it clears isProcessing instead of setting it.
            3 -> {
                if (!activity.viewModel.productName.isBlank()) {
                    if (activity.viewModel.titleItems.size < 5) {
                        if (!activity.viewModel.isSubmitting) {
                            activity.addAdText(
                                activity.viewModel.productName,
                                "headline"
                            )
                        } else {
                            activity.viewModel.generateSuggestion(
                                activity.viewModel.productName,
                                "headline"
                            )
                        }
                        activity.viewModel.isProcessing = false
                    }
                }
                if (activity.viewModel.productName.isBlank()) {
                    activity.showError(activity.getString(R.string.enter_the_title))
                }
                if (activity.viewModel.titleItems.size == 5) {
                    activity.showError(activity.getString(R.string.you_couldn_t_add_more_than_5_titles))
                }
                CoroutineLauncher.hideKeyboard(activity)
            }

            else -> {
                val loggedInResponse = activity.viewModel.userStore.getUserResponse()
                // A missing user, mobile number or number value is logged as an empty phone
                // string.
                val phoneNumber = loggedInResponse?.user?.mobileNumber?.number ?: ""

                val appsFlyerId =
                    AppsFlyerLib.getInstance().getAppsFlyerUID(activity).toString()
                val userDetails = mapOf(*arrayOf(
                    "phone" to phoneNumber,
                    "AppsFlyer_id" to appsFlyerId
                ))
                MelnoDexApplication.analytics?.logEvent(
                    "Create_Ad_Creative", userDetails
                )
                // The tracker call is skipped while it is marked as failing, and its errors are handed back to it
                val eventTracker = EventTracker(activity, null)
                if (!CrashShieldHandler.isObjectCrashing(eventTracker)) {
                    try {
                        eventTracker.logEvent(null, "Create_Ad_Creative")
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, eventTracker)
                    }
                }
                // Reads the first title and the first primary text, so both lists must already
                // hold at least one entry when this action runs.
                val title = activity.viewModel.titleItems[0]
                val primaryText = activity.viewModel.contentItems[0]
                val brand = activity.viewModel.brand
                // The limits are checked in order and the first one exceeded wins. For example, a
                // title measuring 300 and a primary text measuring 2000 by textLength report only
                // the shorter-title error.
                val errorMessageId = when {
                    DesignCampaignAdActivity.textLength(title) > 255 -> R.string.enter_shorter_title
                    DesignCampaignAdActivity.textLength(primaryText) > 1024 -> R.string.enter_shorter_primary_text
                    DesignCampaignAdActivity.textLength(brand) > 1024 -> R.string.enter_shorter_description
                    else -> null
                }
                // A length error stops here, before any upload or submission.
                errorMessageId?.let {
                    activity.showError(activity.getString(it))
                    return
                }
                if (activity.viewModel.mediaItem == null) {
                    // Uploads the selected media file before the ad can be created
                    val viewModel = activity.viewModel
                    val type = activity.viewModel.category
                    val file = File(activity.viewModel.productUrl)
                    // When no mediaItem exists, launchRequest runs uploadFile with the current
                    // category and the file at productUrl, and reports into resultState. When one
                    // already exists, the ad is submitted directly.
                    viewModel.launchRequest(
                        { viewModel.uploadFile(type, file) },
                        viewModel.resultState
                    )
                } else {
                    activity.submitAd()
                }
            }
        }
    }

}
