/*
 * Holds Koin definition lambdas, each building one repository, use case or view model when the
 * container invokes it with a Scope receiver. Most lambdas pull the shared UserApiCalls from that
 * scope with get, so every API-backed object here depends on that one registration; the view model
 * lambdas pull a single repository each. No lambda reads its DefinitionParameters argument, so
 * parameters passed at injection time have no effect. Several types are import aliases, and
 * lookups resolve by the real imported class, not the alias name.
 */
package app.di

import ads.ui.SelbeRexViewModel
import app.api.UserApiHolder
import app.autoreply.AutoReplyRepository
import app.autoreply.AutoReplyViewModel
import app.changelanguage.ChangeLanguageRepository
import app.changelanguage.ChangeLanguageViewModel
import app.core.network.SignUpRepository
import app.dashboard.HomeRepository
import app.editprofile.UserApiRepository
import app.editprofile.UserDataViewModel
import app.intro.country.CountryRepository
import app.payments.PaymentsRepository
import app.payments.WalletViewModel
import app.referral.ReferralRepository
import app.referral.ReferralViewModel
import app.roles.UserApiCallsViewModel
import app.snapchat.budget.SupportRepository
import app.ads.ApiCallsViewModel
import app.selvevan.ReviewRepository
import autoreply.AutoReplyRepository as RegisterRepository
import autoreply.AutoReplyViewModel as UserApiViewModel
import profile.ProfileRepository
import profile.ProfileViewModel
import c9.SelbeRexDao
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import designs.template.listeners.TemplateRepository
import designs.template.listeners.TemplateViewModel
import fd.RejectedAdsRepository
import fd.RejectedAdsViewModel
import favorites.FavoritesRepository
import favorites.FavoritesViewModel
import usecase.AppStatusUseCase as AppStatusRepository
import app.domain.SetAppOpenStatusUseCase as CountrySelectionRepository
import usecase.LoginStatusUseCase as LoginStatusRepository
import app.teams.UserRepository as MediaApiRepository
import app.events.UserRepository as NotificationApiRepository
import notifications.NotificationsRepository
import notifications.NotificationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.createad.snapchat.SnapChatInterestsRepository as PaymentApiRepository
import ad.onboarding.UserApiViewModel as SearchApiRepository
import app.backup.SettingsUserRepository as SettingsApiRepository
import app.intro.SyncRepository
import recharge.RechargeRepository
import recharge.RechargeViewModel
import splash.SplashRepository
import splash.SplashViewModel

/**
 * Each property is only a lambda value for a module to register; nothing is built until Koin
 * invokes it.
 */
object ModuleDefinition {
/**
 * SyncRepository takes no arguments, so this resolves nothing from the scope.
 */
val accountRepositoryDefinition: Scope.(DefinitionParameters) -> SyncRepository = {
    SyncRepository()
}

val feedApiDefinition: Scope.(DefinitionParameters) -> SignUpRepository =
    { SignUpRepository(get<UserApiCalls>()) }

/**
 * Builds the view model straight from UserApiCalls, with no repository in between.
 */
val bookingApiDefinition: Scope.(DefinitionParameters) -> UserApiCallsViewModel =
    { UserApiCallsViewModel(get<UserApiCalls>()) }

/**
 * MediaApiRepository aliases app.teams.UserRepository, while notificationApiDefinition builds
 * app.events.UserRepository under another alias; Koin keys by class, so these same-named classes
 * are separate bindings.
 */
val mediaApiDefinition: Scope.(DefinitionParameters) -> MediaApiRepository =
    { MediaApiRepository(get<UserApiCalls>()) }

val reviewApiDefinition: Scope.(DefinitionParameters) -> ReviewRepository =
    { ReviewRepository(get<UserApiCalls>()) }

val profileApiDefinition: Scope.(DefinitionParameters) -> SupportRepository = { SupportRepository() }

val localeDefinition: Scope.(DefinitionParameters) -> UserApiHolder =
    { UserApiHolder(get<UserApiCalls>()) }

/**
 * Needs both UserApiCalls and SelbeRexDao. If either is not declared, building this fails.
 */
val loggerDefinition: Scope.(DefinitionParameters) -> SelbeRexViewModel =
    { SelbeRexViewModel(get<UserApiCalls>(), get<SelbeRexDao>()) }

val analyticsApiDefinition: Scope.(DefinitionParameters) -> ApiCallsViewModel =
    { ApiCallsViewModel(get<UserApiCalls>()) }

val searchApiDefinition: Scope.(DefinitionParameters) -> SearchApiRepository =
    { SearchApiRepository(get<UserApiCalls>()) }

val paymentApiDefinition: Scope.(DefinitionParameters) -> PaymentApiRepository =
    { PaymentApiRepository(get<UserApiCalls>()) }

val notificationApiDefinition: Scope.(DefinitionParameters) -> NotificationApiRepository =
    { NotificationApiRepository(get<UserApiCalls>()) }

val chatApiDefinition: Scope.(DefinitionParameters) -> HomeRepository =
    { HomeRepository(get<UserApiCalls>()) }

val settingsApiDefinition: Scope.(DefinitionParameters) -> SettingsApiRepository =
    { SettingsApiRepository(get<UserApiCalls>()) }

/**
 * LoginStatusRepository aliases usecase.LoginStatusUseCase and wraps the SplashRepository from the
 * scope, which therefore needs its own definition.
 */
val splashRepositoryFactory: Scope.(DefinitionParameters) -> LoginStatusRepository =
    { LoginStatusRepository(get<SplashRepository>()) }

/**
 * CountrySelectionRepository aliases app.domain.SetAppOpenStatusUseCase and is built over
 * CountryRepository.
 */
val repositoryFactory: Scope.(DefinitionParameters) -> CountrySelectionRepository =
    { CountrySelectionRepository(get<CountryRepository>()) }

/**
 * AppStatusRepository aliases usecase.AppStatusUseCase; like splashRepositoryFactory it wraps
 * SplashRepository, so both use cases get whatever instance the scope returns for it.
 */
val splashRepositoryFactoryAlt: Scope.(DefinitionParameters) -> AppStatusRepository =
    { AppStatusRepository(get<SplashRepository>()) }

val homeViewModelDefinition: Scope.(DefinitionParameters) -> TemplateViewModel =
    { TemplateViewModel(get<TemplateRepository>()) }

val detailViewModelDefinition: Scope.(DefinitionParameters) -> ProfileViewModel =
    { ProfileViewModel(get<ProfileRepository>()) }

val favoritesViewModelDefinition: Scope.(DefinitionParameters) -> FavoritesViewModel =
    { FavoritesViewModel(get<FavoritesRepository>()) }

val profileViewModelDefinition: Scope.(DefinitionParameters) -> NotificationsViewModel =
    { NotificationsViewModel(get<NotificationsRepository>()) }

val searchViewModelDefinition: Scope.(DefinitionParameters) -> WalletViewModel =
    { WalletViewModel(get<PaymentsRepository>()) }

val chatViewModelDefinition: Scope.(DefinitionParameters) -> RechargeViewModel =
    { RechargeViewModel(get<RechargeRepository>()) }

val bookingViewModelDefinition: Scope.(DefinitionParameters) -> RejectedAdsViewModel =
    { RejectedAdsViewModel(get<RejectedAdsRepository>()) }

/**
 * Uses the app.autoreply classes; registerViewModelDefinition uses the same-named autoreply
 * package classes through aliases.
 */
val reviewViewModelDefinition: Scope.(DefinitionParameters) -> AutoReplyViewModel =
    { AutoReplyViewModel(get<AutoReplyRepository>()) }

val mediaViewModelDefinition: Scope.(DefinitionParameters) -> ChangeLanguageViewModel =
    { ChangeLanguageViewModel(get<ChangeLanguageRepository>()) }

val settingsViewModelDefinition: Scope.(DefinitionParameters) -> UserDataViewModel =
    { UserDataViewModel(get<UserApiRepository>()) }

/**
 * Makes three lookups: SplashRepository plus the two use cases built by splashRepositoryFactory
 * and splashRepositoryFactoryAlt, so all three must resolve before a SplashViewModel exists, and a
 * missing one makes Koin throw here.
 */
val loginViewModelDefinition: Scope.(DefinitionParameters) -> SplashViewModel =
    { SplashViewModel(get<SplashRepository>(), get<LoginStatusRepository>(), get<AppStatusRepository>()) }

/**
 * UserApiViewModel and RegisterRepository alias autoreply.AutoReplyViewModel and
 * autoreply.AutoReplyRepository, so this asks for the autoreply package repository.
 */
val registerViewModelDefinition: Scope.(DefinitionParameters) -> UserApiViewModel =
    { UserApiViewModel(get<RegisterRepository>()) }

val paymentViewModelDefinition: Scope.(DefinitionParameters) -> ReferralViewModel =
    { ReferralViewModel(get<ReferralRepository>()) }
}
