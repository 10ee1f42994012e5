package app.ui.clicks

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingCreatedFragment
import co.melnoDex.app.ui.adCreationOnboarding.AdOnboardingTargetsFragment
import co.melnoDex.app.ui.createAd.snapchat.adPreview.SnapchatAdPreviewActivity
import co.melnoDex.app.ui.details.facebookdetails.conversionDetails.ConversionDetailsActivity
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.myAds.selbeRex.SelbeRexActivity
import co.melnoDex.app.ui.main.mywallet.payments.PaymentsActivity
import co.melnoDex.app.ui.main.mywallet.payments.ebanks.EbanksActivity

import com.facebook.login.widget.LoginButton
import com.google.android.material.button.MaterialButton

/* Left out: imports of the media3 internals below; see README
import app.playback.BasePlayerApi
import app.playerengine.PlayerEngine
import app.trackselection.TrackSelectionConfig
import app.trackselection.TrackSelectionConfigBuilder
*/

import `in`.converted.flyerz.R

import app.account.AccountDeletedFragment
import ad.onboarding.AdTargetsViewModel as AdOnboardingViewModel
import ad.onboarding.MarkDemoViewedSuspendLambda
import ad.onboarding.TargetsBudgetNavigation
import app.tallano.RateAdBottomSheet
import kotlinx.coroutines.launch
import app.zenmerio.MyZenmeRioFragment
import app.deletecode.DeleteCodeSheet
import app.events.LanguageSelectedEvent
import app.facebook.FacebookLoginCallback
import app.facebook.BaseFacebookLoginActivity as FacebookLoginCallbackImpl
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.FragmentWrapper
import app.goals2.PixelRequestSentBottomSheet
import app.imagecreation.ImageCreationContainerFragment
import app.ixnedor.IxneDorFragment
import app.ixnedor.LoadTemplatesTask
import app.ixnedor.IxneDorViewModel
import app.imageviewer.ImageViewerFragment
import app.interests.InterestsFragment
import app.intro.country.CountriesSheetFragment
import app.intro.country.LanguagesIntroSheet
import androidx.lifecycle.viewModelScope
import app.phone.PhoneDialog
import app.sheets.ConfirmDialog2
import app.sheets.PaymentDetailsSheet
import app.sheets.ReceiptDialog
import app.sheets.SuccessFailureSheetFragment
/* Left out: import of the Facebook SDK internals below; see README
import app.util.LoginCallbackWrapper
*/
import app.support.UserInfoHelper
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.PlayStoreDialog
import app.ui.callbacks.RetryDialog
import com.facebook.login.LoginManager
import com.facebook.login.LoginConfiguration
import app.util.StrategyHolder
import interests.InterestsViewModel

/**
 * One listener class serves many views. kind picks the action and fixes the type that receiver
 * must have; a receiver of the wrong type fails with ClassCastException on click.
 */
class ClickDispatcher(
    private val receiver: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            /* Left out: media3 internals (PlayerControlView track-selection settings; not served); see README
            0 -> {
                val controlsView = (receiver as SettingsDialogHolder).controlsView
                val player = controlsView.player
                // Track changes are applied only when the player reports command 29 as available.
                // Otherwise the click does nothing and the settings window stays open.
                if (player != null && (player as BasePlayerApi).isCommandAvailable(29)) {
                    val selectionParameters = (controlsView.player as PlayerEngine).getTrackSelectionParameters()
                    val properties = controlsView.player
                    // Return track type 1 to automatic selection.
                    val builder = TrackSelectionConfigBuilder(selectionParameters)
                    builder.clearOverridesOfType(1)
                    builder.enableTrackType(1)
                    val parameters = TrackSelectionConfig(builder)
                    (properties as PlayerEngine).setTrackSelectionParameters(parameters)
                    // Settings row 1 is relabelled with the automatic-selection text so that the
                    // row matches the new parameters.
                    val label = controlsView.resources.getString(R.string.exo_track_selection_auto)
                    controlsView.settingsAdapter.setSubTextAtPosition(1, label)
                    controlsView.settingsWindow.dismiss()
                }
                return
            }
            */
            /* Left out: media3 internals (PlayerControlView settings adapter; not served); see README
            1 -> {
                val holder = receiver as ReasonOrSettingsHolder
                val position = holder.adapterPosition
                val controlsView = holder.controlsView
                val anchor = controlsView.settingsAnchor
                val adapter: RecyclerView.Adapter<*>
                // Row 0 opens the speed list and row 1 opens the audio track list. Any other row
                // only closes the settings window.
                if (position == 0) {
                    adapter = controlsView.speedAdapter
                } else {
                    if (position != 1) {
                        controlsView.settingsWindow.dismiss()
                        return
                    }
                    adapter = controlsView.audioTrackAdapter
                }
                controlsView.displaySettingsWindow(adapter, anchor)
                return
            }
            */
            /* Left out: media3 internals (PlayerControlView text-track settings; not served); see README
            2 -> {
                val controlsView = (receiver as SettingsDialogHolder).controlsView
                val player = controlsView.player
                if (player != null && (player as BasePlayerApi).isCommandAvailable(29)) {
                    val selectionParameters = (controlsView.player as PlayerEngine).getTrackSelectionParameters()
                    val properties = controlsView.player
                    val builder = TrackSelectionConfigBuilder(selectionParameters)
                    // Unlike kind 0, this path updates no settings row text; it only applies the
                    // parameters and closes the window.
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags = -3
                    val parameters = TrackSelectionConfig(builder)
                    (properties as PlayerEngine).setTrackSelectionParameters(parameters)
                    controlsView.settingsWindow.dismiss()
                }
                return
            }
            */
            3 -> {
                val dialog = receiver as PlayStoreDialog
                val base = dialog.context
                try {
                    // setPackage limits the intent to the Play Store app. If that app is missing,
                    // startActivity throws and the catch opens the web page instead.
                    val widget = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=in.converted.flyerz"))
                    widget.setPackage("com.android.vending")
                    base.startActivity(widget)
                } catch (e: Exception) {
                    base.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=in.converted.flyerz")))
                }
                return
            }
            4 -> {
                val fragment = receiver as FacebookLoginCallbackImpl
                val user = fragment.loginResult
                // A user who is already known is passed on directly, and no login is started.
                if (user != null) {
                    fragment.onLoginSuccess(user)
                } else if (fragment.getLoginViewModel().isConnected()) {
                    fragment.showProgress()
                    val loginUtils = fragment.facebookLoginUtils
                    /* Left out: Facebook SDK internals (LoginManager's permission checks, LoginButton.registerCallback: protected and private members); see README
                    val button = fragment.binding.fbBtn as LoginButton
                    // Both callbacks wrap the same fragment; the wrapper below receives both.
                    val fallbackCallback = FacebookLoginCallback(fragment, 0)
                    val primaryCallback = FacebookLoginCallback(fragment, 1)
                    val readLogin = LoginManager.getInstance()
                    val readPermissions: Collection<String> = listOf("pages_show_list", "email", "pages_read_engagement", "catalog_management", "public_profile", "instagram_basic", "business_management", "pages_manage_metadata", "pages_messaging")
                    // Read and publish permissions go in separate requests. If a permission of the
                    // wrong kind is in a list, the loop throws before that list's logIn runs.
                    for (element in readPermissions) {
                        if (LoginManager.isPublishPermission(element)) {
                            throw FacebookException("Cannot pass a publish or manage permission (" + element + ") to a request for read authorization")
                        }
                    }
                    readLogin.logIn(FragmentWrapper(fragment), LoginConfiguration(readPermissions))
                    val publishLogin = LoginManager.getInstance()
                    val publishPermissions: Collection<String> = listOf("ads_management")
                    for (element in publishPermissions) {
                        if (!LoginManager.isPublishPermission(element)) {
                            throw FacebookException("Cannot pass a read permission (" + element + ") to a request for publish authorization")
                        }
                    }
                    publishLogin.logIn(FragmentWrapper(fragment), LoginConfiguration(publishPermissions))
                    // Every click builds a new callback manager and stores it on loginUtils. The
                    // handler is registered under the login request code.
                    val callbackManager = CallbackManagerImpl()
                    loginUtils.callbackManager = callbackManager
                    val callbackWrapper = LoginCallbackWrapper(loginUtils, primaryCallback, fallbackCallback)
                    val instance = button.loginManagerLazy.value as LoginManager
                    val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
                    val handler = StrategyHolder(instance, callbackWrapper)
                    callbackManager.registerCallback(requestCode, handler)
                    val existingManager = button.callbackManager
                    // The button's manager is set only once. On later clicks the new manager
                    // differs, so it is only logged and is never installed on the button.
                    if (existingManager == null) {
                        button.callbackManager = callbackManager
                    } else if (existingManager !== callbackManager) {
                        Log.w(LoginButton.TAG, "You're registering a callback on the one Facebook login button with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.")
                    }
                    */
                    loginUtils.login(fragment, FacebookLoginCallback(fragment, 0), FacebookLoginCallback(fragment, 1))
                }
                return
            }
            5 -> {
                val dialog = receiver as PhoneDialog
                // The value is passed to onConfirm before the dialog closes. If onConfirm is null,
                // the dialog simply closes.
                dialog.onConfirm?.invoke(dialog.value)
                dialog.dismiss()
                return
            }
            6 -> {
                val fragment = receiver as AdOnboardingCreatedFragment
                val binding = fragment.binding!!
                (binding.nextButton as MaterialButton).setEnabled(false)
                val viewModel = fragment.viewModelLazy.value as AdOnboardingViewModel
                viewModel.markDemoViewed()
                return
            }
            7 -> {
                val fragment = receiver as AdOnboardingTargetsFragment
                val binding = fragment.binding!!
                (binding.nextButton as MaterialButton).setEnabled(false)
                TargetsBudgetNavigation(fragment).run()
                return
            }
            8 -> {
                val sheet = receiver as PixelRequestSentBottomSheet
                // The sheet is dismissed and then its host activity is finished, so the user
                // leaves that screen entirely.
                sheet.dismiss()
                sheet.requireActivity().finish()
                return
            }
            9 -> {
                val fragment = receiver as InterestsFragment
                // The submit runs only when the view model reports valid input. Otherwise the
                // click does nothing.
                if ((fragment.viewModelLazy.value as InterestsViewModel).isValid()) {
                    fragment.submitHandler.submit()
                }
                return
            }
            10 -> {
                val activity = receiver as SnapchatAdPreviewActivity
                activity.onBackPressedDispatcher.onBackPressed()
                return
            }
            11 -> {
                val fragment: BaseFragment = receiver as AccountDeletedFragment
                fragment.logout()
                return
            }
            12 -> {
                val activity = receiver as ConversionDetailsActivity
                activity.finish()
                return
            }
            13 -> {
                val sheet = receiver as DeleteCodeSheet
                sheet.dismiss()
                return
            }
            14 -> {
                val sheet = receiver as RateAdBottomSheet
                sheet.dismiss()
                return
            }
            15 -> {
                val fragment = receiver as ImageCreationContainerFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                return
            }
            16 -> {
                val fragment = receiver as ImageViewerFragment
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                return
            }
            17 -> {
                val fragment = receiver as MyZenmeRioFragment
                fragment.viewModel.loadTransactions()
                return
            }
            18 -> {
                val fragment = receiver as IxneDorFragment
                val viewModel = fragment.getViewModel() as IxneDorViewModel
                viewModel.viewModelScope.launch(block = LoadTemplatesTask(viewModel, null))
                return
            }
            19 -> {
                val sheet = receiver as CountriesSheetFragment
                sheet.dismiss()
                return
            }
            20 -> {
                val sheet = receiver as LanguagesIntroSheet
                val selected = sheet.selectedItem
                // The sheet stays open until the selected item has a non-null value. A missing
                // holder or events skips the post but still dismisses.
                if (selected != null) {
                    val language = selected.value as String?
                    if (language != null) {
                        val holder = sheet.selectionHolder
                        if (holder != null) {
                            holder.events?.postValue(LanguageSelectedEvent(language))
                        }
                        sheet.dismiss()
                    }
                }
                return
            }
            21 -> {
                val activity = receiver as MainActivity
                // If any link in the chain is null, the empty string is used. The number is read
                // again for savePhone, so both calls get the same fallback.
                val number = activity.viewModel.repository.getUserResponse()?.user?.mobileNumber?.number ?: ""
                UserInfoHelper.registerPhone(activity, number)
                val phone = activity.viewModel.repository.getUserResponse()?.user?.mobileNumber?.number ?: ""
                UserInfoHelper.savePhone(activity, phone)
                // Ad creation starts only after the phone number has been registered and saved.
                activity.startAdCreation()
                return
            }
            22 -> {
                val activity = receiver as SelbeRexActivity
                activity.finish()
                return
            }
            23 -> {
                val dialog = receiver as ReceiptDialog
                dialog.dismiss()
                return
            }
            24 -> {
                val dialog = receiver as ConfirmDialog2
                dialog.dismiss()
                return
            }
            25 -> {
                val sheet = receiver as PaymentDetailsSheet
                sheet.dismiss()
                return
            }
            26 -> {
                val sheet = receiver as SuccessFailureSheetFragment
                sheet.dismiss()
                return
            }
            27 -> {
                val activity = receiver as PaymentsActivity
                activity.onBackPressed()
                return
            }
            28 -> {
                val activity = receiver as EbanksActivity
                activity.finish()
                return
            }
            else -> {
                val dialog = receiver as RetryDialog
                val onRetry = dialog.onRetry
                // Without a retry action, the click does nothing and the dialog stays open.
                if (onRetry != null) {
                    onRetry.invoke()
                }
                return
            }
        }
    }
}
