/*
 * Supplies fifteen Koin definition lambdas of shape Scope.(DefinitionParameters) -> T, each
 * building one ViewModel from one dependency looked up with get on the receiving Scope. None reads
 * its DefinitionParameters, and each call constructs a new ViewModel; the dependency's lifetime is
 * set by that type's own definition. Property names do not follow the built type, so match a
 * definition by its return type. Several simple names here come from different packages than in
 * ViewModelDefinitions2.
 */
package app.di

import ads.preview.AdPreviewViewModel
import app.ads.AdsViewModel
import app.ads.ApiCallsViewModel
import app.ads2.UserRepository as AdsUserRepository
import app.tallano.RateAdViewModel
import app.api.UserApiHolder
import app.backup.SettingsUserRepository
import app.backup.SignUpViewModel
import app.createad.locations.LocationRepository
import app.createad.locations.LocationViewModel
import app.createad.snapchat.SnapChatInterestsRepository
import app.createad.snapchat.SnapChatTargetsViewModel
import app.createad.viewmodel.AdRepository
import app.dashboard.HomeRepository
import app.dashboard.TrialAdViewModel
import app.events.UserRepository as EventsUserRepository
import app.events.UserViewModel as EventsUserViewModel
import app.invoices.SnapchatAiViewModel
import app.login.LoginViewModel
import app.maps.MediaPickerViewModel
import app.roles.SnapchatAdViewModel
import app.roles.UserApiCallsViewModel
import app.snapchat.budget.SupportRepository
import app.snapchat.budget.SupportViewModel
import app.teams.UserRepository
import app.teams.UserViewModel
import ad.onboarding.AdTargetsViewModel
import ad.onboarding.UserApiViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Extra ViewModel factory definitions for dependency injection.
 *
 * Each factory retrieves its dependencies via [Scope.get].
 */
object ExtraViewModelDefinitions {
    /**
     * Resolves app.api.UserApiHolder, not the app.core.database type used in
     * ViewModelDefinitions2; a missing definition makes get fail when this lambda runs.
     */
    val invoiceFormFactory: Scope.(DefinitionParameters) -> LoginViewModel = {
        LoginViewModel(apiClient = get<UserApiHolder>())
    }

    /**
     * The repository argument is requested as UserApiCallsViewModel, so a definition for that
     * exact type must be registered.
     */
    val roleViewModelFactory: Scope.(DefinitionParameters) -> SnapchatAdViewModel = {
        SnapchatAdViewModel(repository = get<UserApiCallsViewModel>())
    }

    val teamsViewModelFactory: Scope.(DefinitionParameters) -> UserViewModel = {
        UserViewModel(repository = get<UserRepository>())
    }

    /**
     * The Events aliases point at the app.events types, keeping them apart from the app.teams
     * UserViewModel and UserRepository built just above.
     */
    val eventsViewModelFactory: Scope.(DefinitionParameters) -> EventsUserViewModel = {
        EventsUserViewModel(repository = get<EventsUserRepository>())
    }

    val weatherViewModelFactory: Scope.(DefinitionParameters) -> SnapChatTargetsViewModel = {
        SnapChatTargetsViewModel(repository = get<SnapChatInterestsRepository>())
    }

    /**
     * Written fully qualified because app.auth.AuthRepository is not imported in this file.
     */
    val mapsViewModelFactory: Scope.(DefinitionParameters) -> MediaPickerViewModel = {
        MediaPickerViewModel(authRepository = get<app.auth.AuthRepository>())
    }

    val reportsViewModelFactory: Scope.(DefinitionParameters) -> SnapchatAiViewModel = {
        SnapchatAiViewModel(repository = get<AdRepository>())
    }

    /**
     * Requests the same UserApiHolder type as invoiceFormFactory, so both ViewModels share one
     * instance if that type is defined as a single.
     */
    val paymentsViewModelFactory: Scope.(DefinitionParameters) -> AdPreviewViewModel = {
        AdPreviewViewModel(repository = get<UserApiHolder>())
    }

    val supportViewModelFactory: Scope.(DefinitionParameters) -> SupportViewModel = {
        SupportViewModel(repository = get<SupportRepository>())
    }

    val newsViewModelFactory: Scope.(DefinitionParameters) -> AdsViewModel = {
        AdsViewModel(repository = get<ApiCallsViewModel>())
    }

    /**
     * AdsUserRepository is the alias for app.ads2.UserRepository.
     */
    val notificationsViewModelFactory: Scope.(DefinitionParameters) -> RateAdViewModel = {
        RateAdViewModel(repository = get<AdsUserRepository>())
    }

    val tasksViewModelFactory: Scope.(DefinitionParameters) -> LocationViewModel = {
        LocationViewModel(repository = get<LocationRepository>())
    }

    val projectsViewModelFactory: Scope.(DefinitionParameters) -> AdTargetsViewModel = {
        AdTargetsViewModel(repository = get<UserApiViewModel>())
    }

    val routesViewModelFactory: Scope.(DefinitionParameters) -> TrialAdViewModel = {
        TrialAdViewModel(repository = get<HomeRepository>())
    }

    val backupViewModelFactory: Scope.(DefinitionParameters) -> SignUpViewModel = {
        SignUpViewModel(repository = get<SettingsUserRepository>())
    }

}
