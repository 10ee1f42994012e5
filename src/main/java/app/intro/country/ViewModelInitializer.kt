/*
 * Supplies view models lazily: an instance is passed as the initializer to `lazy`, and `invoke`
 * resolves one view model type chosen by `index` through Koin's `getViewModel` on the given store
 * owner. Several indices map to the same type, for example 1 and 2, or 6 through 9. Any index not
 * matched falls through to `FaqsViewModel`.
 */
package app.intro.country

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.autoreply.AutoReplyViewModel
import app.backup.SignUpViewModel
import app.cashback.viewmodel.UserDataViewModel
import app.changelanguage.ChangeLanguageViewModel
import app.dashboard2.WalletBottomSheetViewModel
import app.events.UserViewModel
import app.payments.WalletViewModel
import app.transactions.ui.TransactionsViewModel
import app.autoreply.selectpost.SelectPostViewModel
import ads.ui.AdsViewModel
import autoreply.AutoReplyViewModel as AutoReplyTemplatesViewModel
import designs.template.listeners.TemplateViewModel
import faq.FaqsViewModel
import mobileverification.MobileVerificationViewModel
import notifications.NotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import phoneupdate.UpdatePhoneNumberViewModel
import recharge.RechargeViewModel
import dalreren.DalreRenPresenter
import designplugin.DesignPluginViewModel
import fd.RejectedAdsViewModel
import app.editprofile.UserDataViewModel as EditProfileUserDataViewModel

// Resolves the view model selected by index from the given store owner.
class ViewModelInitializer(private val storeOwner: ViewModelStoreOwner, private val index: Int) : Function0<Any> {

    /**
     * Indices 0 to 28 each name a type. Any other value, for example 29 or -1, yields a
     * `FaqsViewModel`.
     */
    fun createViewModel(): ViewModel {
        return when (index) {
            // `LanguagesIntroSheet` relies on this entry and casts the result to
            // `CountryViewModel`.
            0 -> storeOwner.getViewModel<CountryViewModel>()
            1 -> storeOwner.getViewModel<UserViewModel>()
            2 -> storeOwner.getViewModel<UserViewModel>()
            3 -> storeOwner.getViewModel<AdsViewModel>()
            4 -> storeOwner.getViewModel<AdsViewModel>()
            5 -> storeOwner.getViewModel<RejectedAdsViewModel>()
            6 -> storeOwner.getViewModel<UserDataViewModel>()
            7 -> storeOwner.getViewModel<UserDataViewModel>()
            8 -> storeOwner.getViewModel<UserDataViewModel>()
            9 -> storeOwner.getViewModel<UserDataViewModel>()
            10 -> storeOwner.getViewModel<WalletViewModel>()
            11 -> storeOwner.getViewModel<WalletViewModel>()
            12 -> storeOwner.getViewModel<RechargeViewModel>()
            13 -> storeOwner.getViewModel<RechargeViewModel>()
            14 -> storeOwner.getViewModel<TransactionsViewModel>()
            15 -> storeOwner.getViewModel<WalletBottomSheetViewModel>()
            16 -> storeOwner.getViewModel<TransactionsViewModel>()
            17 -> storeOwner.getViewModel<NotificationsViewModel>()
            18 -> storeOwner.getViewModel<AutoReplyViewModel>()
            19 -> storeOwner.getViewModel<AutoReplyTemplatesViewModel>()
            20 -> storeOwner.getViewModel<SelectPostViewModel>()
            21 -> storeOwner.getViewModel<DesignPluginViewModel>()
            // This compiles only because Koin's `getViewModel` bounds its type to `ViewModel`,
            // which every type named here must satisfy.
            22 -> storeOwner.getViewModel<DalreRenPresenter>()
            23 -> storeOwner.getViewModel<TemplateViewModel>()
            24 -> storeOwner.getViewModel<SignUpViewModel>()
            25 -> storeOwner.getViewModel<ChangeLanguageViewModel>()
            26 -> storeOwner.getViewModel<EditProfileUserDataViewModel>()
            27 -> storeOwner.getViewModel<UpdatePhoneNumberViewModel>()
            28 -> storeOwner.getViewModel<MobileVerificationViewModel>()
            else -> storeOwner.getViewModel<FaqsViewModel>()
        }
    }

    /**
     * Returns the result as `Any` to satisfy `Function0`, so `lazy` callers must cast it to the
     * type they expect.
     */
    override fun invoke(): Any {
        return createViewModel()
    }
}
