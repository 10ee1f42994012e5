/*
 * Supplies a view model on demand: invoke resolves one class from Koin against the given
 * ViewModelStoreOwner, chosen by index. Several indexes name the same class, such as 3 to 5 for
 * UserViewModel and 17 to 21 for AdsViewModel, so different call sites can ask for the same type.
 * Indexes 0 to 28 are mapped explicitly, and every other value, negative or larger, falls back to
 * CountryViewModel.
 */
package app.welmetix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import app.roles.SnapchatAdViewModel
import app.snapchat.budget.SupportViewModel
import app.teams.UserViewModel
import app.createad.snapchat.SnapChatTargetsViewModel
import cart.CartViewModel
import app.ads2.AdViewModel
import app.leads.LeadsViewModel
import ads.budget.AdBudgetViewModel
import app.tallano.RateAdViewModel
import app.ads.AdsViewModel
import app.imagecreation2.ImageTemplateViewModel
import imageviewer.ImageViewerViewModel
import app.zenmerio.TransactionsViewModel
import app.ixnedor.IxneDorViewModel as TemplatesViewModel
import app.auth.PhotoPickerViewModel
import intro.IntroViewModel
import app.intro.country.CountryViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ViewModelProviderLambda(val owner: ViewModelStoreOwner, val index: Int): () -> ViewModel {
    override fun invoke(): ViewModel {
        // Each branch returns from invoke directly. For example, index 10 returns AdViewModel, and
        // index 29 or -1 reaches the else branch and returns CountryViewModel.
        when (index) {
            // getViewModel runs with owner as receiver, so the instance comes from that owner's
            // ViewModelStore and lives as long as that store does.
            0 -> with(owner) { return getViewModel(AdCreationViewModel::class) }
            1 -> with(owner) { return getViewModel(SnapchatAdViewModel::class) }
            2 -> with(owner) { return getViewModel(SupportViewModel::class) }
            3 -> with(owner) { return getViewModel(UserViewModel::class) }
            4 -> with(owner) { return getViewModel(UserViewModel::class) }
            5 -> with(owner) { return getViewModel(UserViewModel::class) }
            6 -> with(owner) { return getViewModel(SnapChatTargetsViewModel::class) }
            7 -> with(owner) { return getViewModel(SnapChatTargetsViewModel::class) }
            8 -> with(owner) { return getViewModel(CartViewModel::class) }
            9 -> with(owner) { return getViewModel(AdViewModel::class) }
            10 -> with(owner) { return getViewModel(AdViewModel::class) }
            11 -> with(owner) { return getViewModel(AdViewModel::class) }
            12 -> with(owner) { return getViewModel(LeadsViewModel::class) }
            13 -> with(owner) { return getViewModel(LeadsViewModel::class) }
            14 -> with(owner) { return getViewModel(AdBudgetViewModel::class) }
            15 -> with(owner) { return getViewModel(AdViewModel::class) }
            16 -> with(owner) { return getViewModel(RateAdViewModel::class) }
            17 -> with(owner) { return getViewModel(AdsViewModel::class) }
            18 -> with(owner) { return getViewModel(AdsViewModel::class) }
            19 -> with(owner) { return getViewModel(AdsViewModel::class) }
            20 -> with(owner) { return getViewModel(AdsViewModel::class) }
            21 -> with(owner) { return getViewModel(AdsViewModel::class) }
            22 -> with(owner) { return getViewModel(ImageTemplateViewModel::class) }
            23 -> with(owner) { return getViewModel(ImageViewerViewModel::class) }
            24 -> with(owner) { return getViewModel(TransactionsViewModel::class) }
            // TemplatesViewModel is an import alias, so this index resolves IxneDorViewModel.
            25 -> with(owner) { return getViewModel(TemplatesViewModel::class) }
            26 -> with(owner) { return getViewModel(PhotoPickerViewModel::class) }
            27 -> with(owner) { return getViewModel(IntroViewModel::class) }
            28 -> with(owner) { return getViewModel(CountryViewModel::class) }
            else -> with(owner) { return getViewModel(CountryViewModel::class) }
        }
    }

}
