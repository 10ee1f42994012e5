package app.common.actions

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.ui.conversionCampaigns.conversionCampaignAttributes.CampaignAttributesActivity
import co.melnoDex.app.ui.conversionCampaigns.enterPixel.EnterPixelActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.goals.GoalsActivity
import co.melnoDex.app.ui.details.facebookdetails.DetailsActivity
import co.melnoDex.app.ui.details.snapchatdetails.SnapchatDetailsActivity
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.mywallet.payments.selectPayment.SelectPaymentActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.AddReplyActivity
import `in`.converted.flyerz.R
/* Left out: navigation-compose internals (ComposeNavigator, NavBackStackEntry; not served); see README
import app.extras.ExtraItem
*/
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.search.sheets.BehaviourSearchSheet
import app.search.sheets.DemographicSearchSheet
import ads.budget.ExtraBudgetDialog
import app.gartetia.GarteTiaBudgetFragment
import app.cashback.CashbackDialogFragment
import app.backup.SettingsFragment
import app.payments.VerifyEmailSheet
import app.verification.CodeVerificationFragment
import app.cashback.viewmodel.WalletFragment
import app.cashback.viewmodel.WalletRetryAction
import app.deleteaccount.ui.DeleteAccountOtpFragment
import app.dispatch.BaseOtpFragment
import app.ui.base.ViewModelTask
import ads.ui.SelbeRexViewModel
import app.ads.drafts.SelbeRexSource
import app.createad.locations.LocationRepository
import app.area.AreaPagingSource
import app.interests.AreaRepository
import app.teams.UserRepository
import app.cities.SnapchatCitiesPager
import app.createad.snapchat.SnapChatInterestsRepository
import interests3.InterestsPagingSource
import app.leads.LeadFormPageLoader
import fd.RejectedAdsRepository
import app.ads.paging.RejectedAdsSource
import app.autoreply.selectpost.SelectPostRepository
import app.posts.PostsPagingSource
import app.constraints.ConstraintController
/* Left out: WorkManager internals (ConstraintTracker, internal to WorkManager); see README
import app.constraints.ConstraintListener
*/
import app.actions.ActionRunnable
import app.ads.DetailsCallback
import app.ads2.DetailsActionCallback
import app.ads2.LeadFormViewModel
import app.events.MainActivityAction
import app.areas.sheet.DeferredAction
import autoreply.AutoReplyStateFactory
import callbacks.TaskCallback
import androidx.paging.PagingSource
import state.ErrorType
import state.ErrorState
import state.ResultState
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda

// Merged action lambda: [type] selects the action, [target] and [payload] are its captured values.
class SwitchLambda(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds the paging source for the source-producing types. target and payload are cast to the
     * types each branch expects, so a mismatched pair throws ClassCastException. The else branch
     * serves type 28.
     */
    fun createSource(): PagingSource<*, *> {
        when (type) {
            9 -> {
                val draftItem = target as LocationRepository
                // The new source is also stored on selectionState, so each call replaces the one
                // kept there.
                return AreaPagingSource(payload as City, draftItem.userApi, draftItem.pendingKey).also {
                    draftItem.selectionState = it
                }
            }

            10 -> {
                val locationRepository = payload as LocationRepository
                val query = target as String
                val userApi = locationRepository.userApi
                val initCount = locationRepository.pendingQuery
                // The source is stored on locationsState before returning, so the repository
                // always holds the one last handed out.
                locationRepository.locationsState = AreaRepository(userApi, query, initCount)
                return locationRepository.locationsState!!
            }

            11 -> {
                val allCities = payload as UserRepository
                val query = target as String
                // A City built from the all-cities label and id "-1" goes in first, ahead of the
                // query results.
                return SnapchatCitiesPager(
                    City(
                        allCities.getStringRes(R.string.ca_all_cities),
                        "-1"
                    ), allCities.apiCalls, query
                )
            }

            12 -> {
                val repo = target as SnapChatInterestsRepository
                val userApi = repo.userApi
                // An explicit payload wins. Without one it falls back to the current user's
                // country snpId, which is still null when there is no user or country.
                val countryId =
                    (payload as String?) ?: repo.getCurrentUser()?.user?.country?.snpId
                val query = repo.query
                val initialInterests = repo.interests
                // Stored on state before returning, like types 9, 10 and 20.
                repo.state = InterestsPagingSource(userApi, countryId, query, initialInterests)
                return repo.state!!
            }

            15 -> {
                return LeadFormPageLoader((target as LeadFormViewModel).userApi, payload as String?)
            }

            20 -> {
                val repository = target as SelbeRexViewModel
                val function2 = payload as Function2<*, *, *>
                val callFunction = repository.apiCalls
                val str = repository.filterCategory
                val userApi = repository.filterLocation
                val channelId = repository.channelId
                // The payload is passed through unchanged as the source's callback.
                repository.draftItem = SelbeRexSource(callFunction, str, userApi, channelId, function2)
                return repository.draftItem
            }

            21 -> {
                val rejectedAdsRepository = target as RejectedAdsRepository
                return RejectedAdsSource(rejectedAdsRepository.apiCalls, payload as String?)
            }

            else -> {
                val query = target as String
                val selectPostRepository = payload as SelectPostRepository
                return PostsPagingSource(selectPostRepository.userApi, query, selectPostRepository.pageId)
            }
        }
    }

    /**
     * Source types return their PageSource. Every other type runs its side effect and returns
     * Unit, so callers can only use the result for source types.
     */
    override fun invoke(): Any? {
        return when (type) {
            9, 10, 11, 12, 15, 20, 21, 28 -> createSource()
            else -> {
                run()
                Unit
            }
        }
    }

    /**
     * Side-effect actions. Each branch casts target and payload to its own pair, and the else
     * branch takes every type not listed here.
     */
    fun run() {
        when (type) {
            /* Left out: navigation-compose internals (ComposeNavigator.popBackStack; not served); see README
            0 -> {
                (target as TalreNixViewModel).popEntry(payload as ExtraItem, false)
            }
            */

            /* Left out: WorkManager internals (ConstraintTracker, internal to WorkManager); see README
            1 -> {
                val tracker = (target as ConstraintController).tracker
                val constraintListener = payload as ConstraintListener
                // Removal, the emptiness check and stopTracking happen under one lock, so a
                // concurrent add cannot slip in between. A listener already removed returns false
                // and never stops tracking.
                synchronized(tracker.lock) {
                    val remove = tracker.listeners.remove(constraintListener)
                    if (remove && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
            */

            2 -> {
                val errorState = target as ErrorState
                val errorCode = errorState.code
                val baseOtpFragment = payload as BaseOtpFragment
                // Codes other than 23, 24 and 25 leave the provider unchanged.
                when (errorCode) {
                    23 -> baseOtpFragment.provider = "twilio"

                    24 -> baseOtpFragment.provider = "victorylink"

                    25 -> baseOtpFragment.provider = "firebase"
                }
                // Resend is re-enabled and progress dismissed whatever the code was.
                baseOtpFragment.showResendButton(true)
                baseOtpFragment.dismissProgress()
            }

            3 -> {
                val activity = target as CampaignAttributesActivity
                // Progress is dismissed even when no onError handler is set.
                activity.dismissProgress()
                val onError = activity.dispatchLambda
                if (onError != null) {
                    // A null error message falls back to error_unknown.
                    val message =
                        (payload as ErrorState).message ?: activity.getString(R.string.error_unknown)
                    onError.invoke(message)
                }
            }

            4 -> {
                (target as BottomSheetDialog).dismiss()
                // The dialog is dismissed before the follow-up sheet is shown.
                CampaignAttributesActivity.showPixelRequestSentSheet(payload as CampaignAttributesActivity)
            }

            5 -> {
                val activity = target as EnterPixelActivity
                activity.dismissProgress()
                val binding = activity.binding
                val error = payload as ErrorState
                val message = error.message
                // The message goes both inline on the input and through showError.
                binding.inputLayout.error = message
                val binding2 = activity.binding
                binding2.inputLayout.isErrorEnabled = true
                activity.showError(error.message)
            }

            6 -> {
                val sheet = target as BehaviourSearchSheet
                val error = payload as ErrorState
                // binding!! throws if the sheet's view is already gone. The error view is shown,
                // the loading view hidden, then the text set.
                val errorBinding = sheet.binding!!.errorBinding as AdReferenceBinding
                (errorBinding.iconView as ConstraintLayout).visibility = View.VISIBLE
                val loadingBinding = sheet.binding!!.loadingBinding as DetailsBinding
                (loadingBinding.rootView as LinearLayout).visibility = View.GONE
                val errorBinding2 = sheet.binding!!.errorBinding as AdReferenceBinding
                (errorBinding2.subtitleView as AppCompatTextView).text = error.message
            }

            7 -> {
                val sheet = target as DemographicSearchSheet
                val error = payload as ErrorState
                // Same as type 6, for the demographic sheet.
                val errorBinding = sheet.binding!!.errorBinding as AdReferenceBinding
                (errorBinding.iconView as ConstraintLayout).visibility = View.VISIBLE
                val loadingBinding = sheet.binding!!.loadingBinding as DetailsBinding
                (loadingBinding.rootView as LinearLayout).visibility = View.GONE
                val errorBinding2 = sheet.binding!!.errorBinding as AdReferenceBinding
                (errorBinding2.subtitleView as AppCompatTextView).text = error.message
            }

            8 -> {
                val activity = target as GoalsActivity
                val error = payload as ErrorState
                val type = error.type
                val message = error.message
                activity.dismissProgress()
                val binding = activity.binding
                val errorBinding = binding.contentView as AdReferenceBinding
                (errorBinding.iconView as ConstraintLayout).visibility = View.VISIBLE
                (errorBinding.subtitleView as AppCompatTextView).text =
                    message ?: activity.getString(R.string.error_unknown)
                // Only network errors schedule a retry. Other errors leave just the message.
                if (type == ErrorType.NETWORK_ERROR) {
                    activity.setRetryAction(ActionRunnable(activity, 28))
                }
            }

            13 -> {
                val deleteAccountOtpFragment = target as DeleteAccountOtpFragment
                deleteAccountOtpFragment.dismissProgress()
                val errorState = payload as ErrorState
                deleteAccountOtpFragment.showError(errorState.message)
                // A network error here ends in logout after the message is shown.
                if (errorState.type == ErrorType.NETWORK_ERROR) {
                    deleteAccountOtpFragment.logout()
                }
            }

            14 -> {
                val activity = target as DetailsActivity
                val error = payload as ErrorState
                val type = error.type
                val message = error.message
                activity.dismissProgress()
                val binding = activity.binding
                val errorBinding = binding.imageC as AdReferenceBinding
                // The content is hidden only when nothing is cached, so earlier details stay
                // visible after a failed refresh. The message is set either way.
                if (activity.adDetailsResponse == null) {
                    (errorBinding.iconView as ConstraintLayout).visibility = View.VISIBLE
                    val binding2 = activity.binding
                    (binding2.sectionT as NestedScrollView).visibility = View.GONE
                }
                (errorBinding.subtitleView as AppCompatTextView).text =
                    message ?: activity.getString(R.string.error_unknown)
                // Only network errors schedule a retry.
                if (type == ErrorType.NETWORK_ERROR) {
                    activity.setRetryAction(DetailsActionCallback(activity, 1))
                }
            }

            16 -> {
                val extraBudgetDialog = target as ExtraBudgetDialog
                extraBudgetDialog.dismissProgress()
                val message = (payload as ErrorState).message
                val binding = extraBudgetDialog.binding!!
                // A null message still makes the error view visible, with no text.
                binding.tvApiError.visibility = View.VISIBLE
                extraBudgetDialog.binding!!.tvApiError.text = message
            }

            17 -> {
                val activity = target as SnapchatDetailsActivity
                val error = payload as ErrorState
                val type = error.type
                val message = error.message
                activity.dismissProgress()
                val binding = activity.binding
                val errorBinding = binding.lError
                // As in type 14, content is hidden only when no adDetails are loaded.
                if (activity.adDetails == null) {
                    (errorBinding.iconView as ConstraintLayout).visibility = View.VISIBLE
                    val binding2 = activity.binding
                    binding2.nsvContent.visibility = View.GONE
                }
                (errorBinding.subtitleView as AppCompatTextView).text =
                    message ?: activity.getString(R.string.error_unknown)
                if (type == ErrorType.NETWORK_ERROR) {
                    activity.setRetryAction(DetailsCallback(activity, 1))
                }
            }

            18 -> {
                val garteTiaBudgetFragment = target as GarteTiaBudgetFragment
                garteTiaBudgetFragment.dismissProgress()
                val message = (payload as ErrorState).message
                val binding = garteTiaBudgetFragment.binding!!
                binding.tvApiError.visibility = View.VISIBLE
                garteTiaBudgetFragment.binding!!.tvApiError.text = message
            }

            19 -> {
                // Non-network errors do nothing here.
                if ((target as ErrorState).type == ErrorType.NETWORK_ERROR) {
                    val activity = payload as MainActivity
                    activity.setRetryAction(MainActivityAction(activity, 2))
                }
            }

            22 -> {
                val walletFragment = target as WalletFragment
                walletFragment.dismissProgress()
                val errorState = payload as ErrorState
                var message = errorState.message
                val type = errorState.type
                val binding = walletFragment.binding
                (binding!!.imageCard as CoordinatorLayout).visibility = View.GONE
                val errorBinding = walletFragment.binding!!.guideline as AdReferenceBinding
                (errorBinding.iconView as ConstraintLayout).visibility = View.VISIBLE
                // The subtitle checks type is NetworkError, while the retry below checks equality
                // with ErrorType.NETWORK_ERROR.
                message = if (type == ErrorType.NETWORK_ERROR) {
                    walletFragment.getString(R.string.check_internet_connection)
                } else {
                    message ?: walletFragment.getString(R.string.error_unknown)
                }
                (errorBinding.subtitleView as AppCompatTextView).text = message
                if (type == ErrorType.NETWORK_ERROR) {
                    // The retry action is set before the task runs. With a null viewmodel only the
                    // retry action is set.
                    walletFragment.retryAction = WalletRetryAction(walletFragment, 1)
                    val viewmodel = walletFragment.viewmodel
                    if (viewmodel != null) {
                        viewmodel.execute(
                            ViewModelTask(viewmodel, null),
                            viewmodel.dispatcher,
                            TaskCallback(viewmodel, 25),
                            ActionRunnable(viewmodel, 16)
                        )
                    }
                }
            }

            23 -> {
                val cashbackDialogFragment = target as CashbackDialogFragment
                val binding = cashbackDialogFragment.binding!!
                ((binding.searchView as DetailsBinding).rootView as LinearLayout).visibility = View.GONE
                val binding2 = cashbackDialogFragment.binding!!
                val errorBinding = binding2.toolbarBinding as AdReferenceBinding
                (errorBinding.iconView as ConstraintLayout).visibility = View.VISIBLE
                ((cashbackDialogFragment.binding!!.toolbarBinding as AdReferenceBinding).subtitleView as AppCompatTextView).text =
                    (payload as ErrorState).message
            }

            24 -> {
                val codeVerificationFragment = target as CodeVerificationFragment
                codeVerificationFragment.dismissProgress()
                codeVerificationFragment.binding!!.errorText.visibility = View.VISIBLE
                codeVerificationFragment.binding!!.errorText.text =
                    (payload as ErrorState).message
            }

            25 -> {
                val verifyEmailSheet = target as VerifyEmailSheet
                verifyEmailSheet.dismissProgress()
                val error = payload as ErrorState
                (verifyEmailSheet.binding!!.sectionC as TextInputLayout).error = error.message
                (verifyEmailSheet.binding!!.sectionC as TextInputLayout).isErrorEnabled = true
                verifyEmailSheet.showError(error.message)
            }

            26 -> {
                val selectPaymentActivity = target as SelectPaymentActivity
                selectPaymentActivity.dismissProgress()
                selectPaymentActivity.showError(
                    (payload as ErrorState).message
                )
            }

            27 -> {
                val addReplyActivity = target as AddReplyActivity
                addReplyActivity.dismissProgress()
                val errorState = payload as ErrorState
                val errorCode = errorState.code
                // Code 15 takes precedence: it logs out even when the error is also a network
                // error.
                if (errorCode != null && errorCode == 15) {
                    addReplyActivity.logout()
                } else if (errorState.type == ErrorType.NETWORK_ERROR) {
                    addReplyActivity.setRetryAction { AutoReplyStateFactory.unitFactory() }
                }
            }

            else -> {
                // Same retry path as type 22, with a DeferredAction as the retry action.
                if ((target as ErrorState).type == ErrorType.NETWORK_ERROR) {
                    val settingsFragment = payload as SettingsFragment
                    settingsFragment.retryAction = { DeferredAction(settingsFragment, 17)() }
                    val viewmodel = settingsFragment.getViewModel()
                    viewmodel.refreshToken()
                }
            }
        }
    }
}
