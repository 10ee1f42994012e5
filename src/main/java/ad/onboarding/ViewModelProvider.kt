/*
 * Maps an index to a view model class and fetches it through Koin, scoped to the given owner, so
 * each owner keeps its own instance rather than the activity-shared one from
 * SharedViewModelProvider. The indices do not line up with SharedViewModelProvider's: 1 here is
 * AdminLoginViewModel, while there it is AdTargetsViewModel.
 */
package ad.onboarding

import app.export.ActionsViewModel
import app.selvevan.AdCreatedViewModel
import app.createad.viewmodel.CreateAdViewModel as AdFormViewModel
import adminlogin.AdminLoginViewModel
import ads.preview.AdPreviewViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.budget.BudgetViewModel
import app.budget2.CampaignAttributesViewModel
import app.checkout.CheckoutViewModel
import cities2.CitiesViewModel
import app.ads.create.CreateAdViewModel
import app.channels2.DeleteAccountViewModel
import app.events.optimization.EventsViewModel
import app.aisuggestions.FiltersViewModel
import app.goals.GoalsViewModel
import interests.InterestsViewModel
import app.createad.locations.LocationViewModel
import app.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.goals2.PixelViewModel
import talreNix.photo.PostEditorViewModel
import app.catalog.PostsViewModel
import app.orders.LocationViewModel as RegionViewModel
import app.invoices.SnapchatAiViewModel
import app.createad.specialcategories.SpecialCategoriesViewModel

// Returns the view model picked by index.
class ViewModelProvider(private val owner: ViewModelStoreOwner, private val index: Int) : () -> ViewModel {
    /**
     * Negative indices and any index above 28 fall through to SnapchatAiViewModel.
     */
    override fun invoke(): ViewModel = when (index) {
        // With the same owner, repeated calls return the instance already in its store rather than
        // a new one.
        0 -> owner.getViewModel(AdTargetsViewModel::class, null, null)
        1 -> owner.getViewModel(AdminLoginViewModel::class, null, null)
        2 -> owner.getViewModel(PostEditorViewModel::class, null, null)
        3 -> owner.getViewModel(CampaignAttributesViewModel::class, null, null)
        4 -> owner.getViewModel(EventsViewModel::class, null, null)
        5 -> owner.getViewModel(ActionsViewModel::class, null, null)
        6 -> owner.getViewModel(PixelViewModel::class, null, null)
        7 -> owner.getViewModel(AdCreatedViewModel::class, null, null)
        // AdFormViewModel is the alias for the CreateAdViewModel from app.createad.viewmodel,
        // which is a different class from the one index 9 returns.
        8 -> owner.getViewModel(AdFormViewModel::class, null, null)
        9 -> owner.getViewModel(CreateAdViewModel::class, null, null)
        10 -> owner.getViewModel(BudgetViewModel::class, null, null)
        11 -> owner.getViewModel(GoalsViewModel::class, null, null)
        // Four indices share one class, so 14 returns InterestsViewModel from this owner's store,
        // and the same holds for 18 to 21 with CitiesViewModel.
        12, 13, 14, 15 -> owner.getViewModel(InterestsViewModel::class, null, null)
        16 -> owner.getViewModel(SpecialCategoriesViewModel::class, null, null)
        17 -> owner.getViewModel(LocationViewModel::class, null, null)
        18, 19, 20, 21 -> owner.getViewModel(CitiesViewModel::class, null, null)
        22 -> owner.getViewModel(CheckoutViewModel::class, null, null)
        // RegionViewModel aliases the LocationViewModel from app.orders, not the
        // app.createad.locations one returned for 17.
        23 -> owner.getViewModel(RegionViewModel::class, null, null)
        24 -> owner.getViewModel(FiltersViewModel::class, null, null)
        25 -> owner.getViewModel(DeleteAccountViewModel::class, null, null)
        26 -> owner.getViewModel(PostsViewModel::class, null, null)
        27 -> owner.getViewModel(AdPreviewViewModel::class, null, null)
        28 -> owner.getViewModel(LoginViewModel::class, null, null)
        else -> owner.getViewModel(SnapchatAiViewModel::class, null, null)
    }
}
