/*
 * Holds a second set of Koin definition lambdas of shape Scope.(DefinitionParameters) -> T, each
 * building a ViewModel from zero, one or two dependencies resolved with get on the receiving
 * Scope. None reads its DefinitionParameters, so no runtime arguments reach these constructors.
 * Some dependency types, such as UserApiHolder, SignUpRepository, AdRepository and
 * app.data.repository.UserViewModel, are requested by several factories, and whether those
 * ViewModels share one object depends on that type's own definition. UserApiHolder, AdRepository,
 * AdsViewModel and LocationViewModel resolve to other packages here than in
 * ExtraViewModelDefinitions, so moving a lambda between the files changes what it requests.
 */
package app.di

import ads.ui.AdsViewModel
import ads.ui.SelbeRexViewModel
import app.about.AboutViewModel
import app.selvevan.AdCreatedViewModel
import app.selvevan.ReviewRepository
import app.aisuggestions.FiltersViewModel
import app.ads.create.AdRepository
import app.auth.AuthRepository
import app.auth.PhotoPickerViewModel
import app.budget2.CampaignAttributesViewModel
import cart.CartRepository
import cart.CartViewModel
import app.cashback.viewmodel.WalletRepository
import app.catalog.PostsRepository
import app.changepassword.ChangePasswordViewModel
import app.checkout.CheckoutViewModel
import chat.ChatViewModel
import app.core.database.UserApiHolder
import app.core.network.CreatePasswordViewModel
import app.core.network.SignUpRepository
import app.createad.specialcategories.SpecialCategoriesRepository
import app.createad.specialcategories.SpecialCategoriesViewModel
import app.welmetix.AdCreationViewModel
import app.dashboard2.WalletBottomSheetViewModel
import app.events.optimization.EventsViewModel
import app.export.ActionsViewModel
import app.favorites.TemplateDetailsViewModel
import app.goals2.PixelViewModel
import app.history.CreateVideoViewModel
import imageviewer.ImageViewerViewModel as OnboardingViewModel
import app.intro.country.CountryViewModel
import app.leads.LeadsViewModel
import app.media.ForgotPasswordViewModel
import app.fenletec.MyFenleTecViewModel
import app.orders.LocationViewModel
import app.reminders.VideoTemplatesViewModel
import app.settings.SettingsRepository
import app.settings.SettingsViewModel
import intro.IntroViewModel
import app.intro.SyncRepository
import app.tags.TagsViewModel
import app.transactions.ui.TransactionRepository
import app.ads2.UserRepository
import talreNix.photo.PostEditorViewModel as UserApiHolderViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ViewModel factory definitions for dependency injection (part 2).
 *
 * Each factory retrieves its dependencies via [Scope.get].
 */
object ViewModelDefinitions2 {

    /**
     * Needs definitions for both app.intro.country.CountryRepository and
     * app.domain.SetAppOpenStatusUseCase, written fully qualified because neither is imported; if
     * either lookup fails, no CountryViewModel is built.
     */
    val searchViewModelFactory: Scope.(DefinitionParameters) -> CountryViewModel = {
        CountryViewModel(
            repository = get<app.intro.country.CountryRepository>(),
            setAppOpenStatusUseCase = get<app.domain.SetAppOpenStatusUseCase>(),
        )
    }

    /**
     * OnboardingViewModel is the import alias for imageviewer.ImageViewerViewModel; its
     * constructor takes no arguments, so nothing is resolved from the scope.
     */
    val profileFormFactory: Scope.(DefinitionParameters) -> OnboardingViewModel = {
        OnboardingViewModel()
    }

    /**
     * This and the next four factories all resolve app.data.repository.UserViewModel, so they receive
     * whatever instance that type's own definition provides.
     */
    val onboardingViewModelFactory: Scope.(DefinitionParameters) -> VideoTemplatesViewModel = {
        VideoTemplatesViewModel(repository = get<app.data.repository.UserViewModel>())
    }

    val notesViewModelFactory: Scope.(DefinitionParameters) -> MyFenleTecViewModel = {
        MyFenleTecViewModel(repository = get<app.data.repository.UserViewModel>())
    }

    val remindersViewModelFactory: Scope.(DefinitionParameters) -> TemplateDetailsViewModel = {
        TemplateDetailsViewModel(repository = get<app.data.repository.UserViewModel>())
    }

    val calendarViewModelFactory: Scope.(DefinitionParameters) -> CreateVideoViewModel = {
        CreateVideoViewModel(repository = get<app.data.repository.UserViewModel>())
    }

    val tagsViewModelFactory: Scope.(DefinitionParameters) -> TagsViewModel = {
        TagsViewModel(repository = get<app.data.repository.UserViewModel>())
    }

    /**
     * Like profileFormFactory, builds with no dependencies.
     */
    val aboutViewModelFactory: Scope.(DefinitionParameters) -> AboutViewModel = {
        AboutViewModel()
    }

    val favoritesViewModelFactory: Scope.(DefinitionParameters) -> PhotoPickerViewModel = {
        PhotoPickerViewModel(authRepository = get<AuthRepository>())
    }

    /**
     * Passes the imported app.core.database.UserApiHolder positionally rather than by parameter
     * name.
     */
    val historyViewModelFactory: Scope.(DefinitionParameters) -> PixelViewModel = {
        PixelViewModel(get<UserApiHolder>())
    }

    /**
     * Same app.core.database.UserApiHolder as historyViewModelFactory, syncViewModelFactory,
     * statsViewModelFactory and locationViewModelFactory.
     */
    val goalsViewModelFactory: Scope.(DefinitionParameters) -> CampaignAttributesViewModel = {
        CampaignAttributesViewModel(repository = get<UserApiHolder>())
    }

    val budgetViewModelFactory: Scope.(DefinitionParameters) -> IntroViewModel = {
        IntroViewModel(repository = get<SyncRepository>())
    }

    val syncViewModelFactory: Scope.(DefinitionParameters) -> EventsViewModel = {
        EventsViewModel(get<UserApiHolder>())
    }

    val statsViewModelFactory: Scope.(DefinitionParameters) -> ActionsViewModel = {
        ActionsViewModel(repository = get<UserApiHolder>())
    }

    val exportViewModelFactory: Scope.(DefinitionParameters) -> SpecialCategoriesViewModel = {
        SpecialCategoriesViewModel(repository = get<SpecialCategoriesRepository>())
    }

    /**
     * Resolves CartRepository and then WalletRepository; the named arguments creemRepository and
     * walletRepository must match CartViewModel's constructor parameter names, so renaming either
     * there breaks this call.
     */
    val feedbackViewModelFactory: Scope.(DefinitionParameters) -> CartViewModel = {
        CartViewModel(creemRepository = get<CartRepository>(), walletRepository = get<WalletRepository>())
    }

    val cartViewModelFactory: Scope.(DefinitionParameters) -> WalletBottomSheetViewModel = {
        WalletBottomSheetViewModel(repository = get<TransactionRepository>())
    }

    /**
     * UserApiHolderViewModel is the alias for talreNix.photo.PostEditorViewModel.
     */
    val locationViewModelFactory: Scope.(DefinitionParameters) -> UserApiHolderViewModel = {
        UserApiHolderViewModel(repository = get<UserApiHolder>())
    }

    val userViewModelFactory: Scope.(DefinitionParameters) -> SettingsViewModel = {
        SettingsViewModel(repository = get<SettingsRepository>())
    }

    val dashboardViewModelFactory: Scope.(DefinitionParameters) -> FiltersViewModel = {
        FiltersViewModel(repository = get<PostsRepository>())
    }

    /**
     * AdsViewModel here is ads.ui.AdsViewModel, and its repository argument is requested as
     * SelbeRexViewModel.
     */
    val timerViewModelFactory: Scope.(DefinitionParameters) -> AdsViewModel = {
        AdsViewModel(repository = get<SelbeRexViewModel>())
    }

    /**
     * UserRepository here is app.ads2.UserRepository, the type ExtraViewModelDefinitions imports
     * as AdsUserRepository.
     */
    val settingsViewModelFactory: Scope.(DefinitionParameters) -> LeadsViewModel = {
        LeadsViewModel(repository = get<UserRepository>())
    }

    val filtersViewModelFactory: Scope.(DefinitionParameters) -> AdCreatedViewModel = {
        AdCreatedViewModel(repository = get<ReviewRepository>())
    }

    /**
     * This and the next three factories take app.core.network.SignUpRepository as their only
     * dependency.
     */
    val catalogViewModelFactory: Scope.(DefinitionParameters) -> CreatePasswordViewModel = {
        CreatePasswordViewModel(repository = get<SignUpRepository>())
    }

    val alarmsViewModelFactory: Scope.(DefinitionParameters) -> ChatViewModel = {
        ChatViewModel(repository = get<SignUpRepository>())
    }

    val chatViewModelFactory: Scope.(DefinitionParameters) -> ForgotPasswordViewModel = {
        ForgotPasswordViewModel(repository = get<SignUpRepository>())
    }

    val mediaViewModelFactory: Scope.(DefinitionParameters) -> ChangePasswordViewModel = {
        ChangePasswordViewModel(repository = get<SignUpRepository>())
    }

    /**
     * AdRepository here is app.ads.create.AdRepository, shared with productsViewModelFactory, not
     * the app.createad.viewmodel type used in ExtraViewModelDefinitions.
     */
    val galleryViewModelFactory: Scope.(DefinitionParameters) -> CheckoutViewModel = {
        CheckoutViewModel(repository = get<AdRepository>())
    }

    /**
     * Builds app.orders.LocationViewModel, not the app.createad.locations type that
     * tasksViewModelFactory builds.
     */
    val productsViewModelFactory: Scope.(DefinitionParameters) -> LocationViewModel = {
        LocationViewModel(repository = get<AdRepository>())
    }

    /**
     * Written fully qualified to request app.api.UserApiHolder, not the
     * app.core.database.UserApiHolder this file imports under the simple name.
     */
    val checkoutViewModelFactory: Scope.(DefinitionParameters) -> AdCreationViewModel = {
        AdCreationViewModel(repository = get<app.api.UserApiHolder>())
    }

}
