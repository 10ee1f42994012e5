/*
 * Provides one Function0 class whose integer type chooses among many unrelated actions on the
 * holder object. Some branches change views or call retry, close or load methods. Others build and
 * return an adapter, a paging source, a class name or a Bundle. Each branch casts holder to the
 * type that branch expects, so pairing a type with the wrong holder throws ClassCastException.
 * Branches that build nothing fall through and return Unit.
 */
package app.areas.sheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.autoreply.AutoReplyRepository
import co.melnoDex.app.ui.createAd.snapchat.aiSuggestions.GetSnapchatAiSuggestionsActivity
import co.melnoDex.app.ui.intro.chooseCountry.ChooseCountryActivity
import co.melnoDex.app.ui.main.myAds.selbeRex.SelbeRexActivity
import co.melnoDex.app.ui.main.mywallet.filter.FilterTransactionActivity
import co.melnoDex.app.ui.main.mywallet.payments.PaymentsActivity
import co.melnoDex.app.ui.main.mywallet.payments.ebanks.EbanksActivity
import co.melnoDex.app.ui.main.mywallet.refundrequest.RefundRequestActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.AddReplyActivity
import co.melnoDex.app.ui.main.settings.faqs.FaqsActivity
import co.melnoDex.app.ui.main.settings.myaccounts.facebook.ConnectFacebookActivity
import co.melnoDex.app.ui.pritedor.createPassword.CreatePasswordActivity
import co.melnoDex.app.ui.pritedor.forgotPassword.ForgotPasswordActivity
import co.melnoDex.app.ui.pritedor.mobilenumber.MobileNumberActivity
import selberex.SelbeRexCallback
import ads.FacebookAdDraftAdapter
import faq.FaqsViewModel
import androidx.fragment.app.Fragment as FeedbackFragment
import info.InfoSheet
import app.logout.LogoutSheet
import app.phone.DorlaNoDialog as MessageSheet
import messaging.MessageHolder
import notice.NoticeSheet
import notifications.NotificationsRepository
import app.otp.OtpVerificationFragment
import app.backup.SettingsFragment
import app.coroutine.CityPageSource
import adapters.DiffCallbackAdapter
import app.favorites.PlatformAdapter
import app.favorites.TemplateDetailsCallback
import app.favorites.TemplateDetailsFragment
import unnamed.DispatchLambda
import app.teams.UserRepository
import app.history.CreateVideoFragment
import app.history.ModificationsAdapter
import app.history.VideoCreationCallback
import app.dashboard2.WalletBottomSheet
import state.ErrorState
import app.dashboard2.WalletTypeAdapter
import app.dashboard2.OnWalletClick

/**
 * Shared no-argument action: [type] selects which call is made on [holder],
 * or which object is built from it and returned.
 */
class DeferredAction(private val holder: Any, private val type: Int) : Function0<Any?> {

    /**
     * Returning branches exit directly; all the rest reach the final return Unit.
     */
    override fun invoke(): Any? {
        val kind = type
        when (kind) {
            0 -> {
                // Hides the loading layout and shows the error layout. SheetStateHandler passes
                // this case as the action for handleError on an ErrorState.
                val sheet = holder as CountriesBottomSheet
                val loadingRoot: View = sheet.binding!!.loadingLayout.rootView as LinearLayout
                loadingRoot.visibility = View.GONE
                val clError: View = sheet.binding!!.errorLayout.clError as ConstraintLayout
                clError.visibility = View.VISIBLE
            }
            1 -> {
                val activity = holder as GetSnapchatAiSuggestionsActivity
                activity.fetchHeadlineSuggestions()
            }
            2 -> {
                val repo = holder as UserRepository
                // Cases 2, 14 and 15 each build a CityPageSource over their repository's apiCalls
                // and differ only in the second argument: 1, 2 and 3.
                return CityPageSource(repo.apiCalls, 1)
            }
            3 -> {
                val sheet = holder as InfoSheet
                sheet.close()
            }
            4 -> {
                val sheet2 = holder as MessageSheet
                sheet2.close()
            }
            5 -> {
                val activity3 = holder as ChooseCountryActivity
                activity3.retry()
            }
            6 -> {
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when this runs.
                val activity: Activity = (holder as FeedbackFragment).requireActivity()
                activity.window.decorView.performHapticFeedback(1, 2)
            }
            7 -> {
                val selbeRexActivity = holder as SelbeRexActivity
                // The two callbacks wrap SelbeRexCallback types 0 and 1, and each call creates a
                // new SelbeRexCallback.
                return FacebookAdDraftAdapter(
                    { SelbeRexCallback(selbeRexActivity, 0)(it) },
                    { SelbeRexCallback(selbeRexActivity, 1)(it) },
                )
            }
            8 -> {
                val sheet3 = holder as NoticeSheet
                sheet3.close()
            }
            9 -> {
                val activity4 = holder as FilterTransactionActivity
                activity4.retry()
            }
            10 -> {
                val activity5 = holder as PaymentsActivity
                val vm = activity5.getViewModel()
                vm.fetchPayments()
            }
            11 -> {
                val ebanksActivity: Activity = holder as EbanksActivity
                val intent = Intent()
                val bundle = Bundle()
                // The result carries status 1 under EXTRA_PAYMENT_STATUS.
                bundle.putInt("EXTRA_PAYMENT_STATUS", 1)
                intent.putExtras(bundle)
                // -1 is Activity.RESULT_OK, so the launching screen receives OK with the bundle
                // above; the result must be set before finish to be delivered.
                ebanksActivity.setResult(-1, intent)
                ebanksActivity.finish()
            }
            12 -> {
                val refundRequestActivity = holder as RefundRequestActivity
                refundRequestActivity.retry()
            }
            13 -> {
                val sheet = holder as WalletBottomSheet
                // DispatchLambda with type 20 is cast to OnWalletClick and serves as the adapter's
                // click handler.
                return WalletTypeAdapter(DispatchLambda(sheet, 20) as OnWalletClick)
            }
            14 -> {
                val notificationsRepository = holder as NotificationsRepository
                return CityPageSource(notificationsRepository.apiCalls, 2)
            }
            15 -> {
                val autoReplyRepository = holder as AutoReplyRepository
                return CityPageSource(autoReplyRepository.apiCalls, 3)
            }
            16 -> {
                val activity6 = holder as AddReplyActivity
                val vm2 = activity6.viewModel
                vm2.loadTemplates()
            }
            17 -> {
                val settingsFragment = holder as SettingsFragment
                val vm3 = settingsFragment.getSettingsViewModel()
                // execute receives a block that fetches user data and userData as the target it
                // works with.
                vm3.execute({ vm3.repository.apiCalls.getUserData() }, vm3.userData)
            }
            18 -> {
                val faqsActivity = holder as FaqsActivity
                // Reading the lazy directly creates the view model if it does not exist yet.
                val vm4 = faqsActivity.viewModelLazy.value as FaqsViewModel
                vm4.loadFaqs()
            }
            19 -> {
                val logoutSheet = holder as LogoutSheet
                logoutSheet.close()
            }
            20 -> {
                val activity7 = holder as ConnectFacebookActivity
                activity7.retry()
            }
            21 -> {
                val activity8 = holder as CreatePasswordActivity
                activity8.retry()
            }
            22 -> {
                val activity9 = holder as ForgotPasswordActivity
                activity9.retry()
            }
            23 -> {
                val activity10 = holder as MobileNumberActivity
                activity10.retry()
            }
            24 -> {
                val fragment2 = holder as OtpVerificationFragment
                // Requires eventLiveData to hold an ErrorState at this moment, because the cast
                // allows nothing else, not even null.
                fragment2.retry(fragment2.getOtpViewModel().eventLiveData.value as ErrorState)
            }
            25 -> {
                val createVideoFragment = holder as CreateVideoFragment
                return ModificationsAdapter(
                    VideoCreationCallback(createVideoFragment, 0),
                    VideoCreationCallback(createVideoFragment, 1),
                    createVideoFragment.getViewModel().template?.videoLanguage ?: -1,
                )
            }
            26 -> {
                val templateDetailsFragment = holder as TemplateDetailsFragment
                return PlatformAdapter(TemplateDetailsCallback(templateDetailsFragment, 0))
            }
            27 -> {
                val stateAdapter = holder as DiffCallbackAdapter
                // Delegates to whatever retry function the adapter was constructed with.
                stateAdapter.retry.invoke()
            }
            28 -> {
                // Returns only the simple class name; for a CitiesSheetFragment holder this is the
                // string CitiesSheetFragment.
                return holder.javaClass.simpleName
            }
            else -> {
                // Every other type value, negatives included, treats holder as a MessageHolder and
                // copies each remote data entry as a string extra. For example, data holding key a
                // with value 1 yields a Bundle in which a maps to the string 1.
                val result = Bundle()
                val remoteData = (holder as MessageHolder).remoteMessage.data
                for ((k, v) in remoteData) {
                    result.putString(k, v)
                }
                return result
            }
        }
        return Unit
    }
}
