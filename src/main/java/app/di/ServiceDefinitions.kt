/*
 * Holds factory lambdas in Koin's (Scope, DefinitionParameters) -> T shape, each building one
 * repository or service. Every lambda ignores its DefinitionParameters. Most resolve a
 * UserApiCalls from the given scope and pass it as the only constructor argument. Three of them
 * (PhoneUpdateService, SpecialCategoriesService, AuthRepository) need nothing from the scope, and
 * AdsCreateRepository also needs a SelbeRexDao. Nothing is resolved when a lambda is referenced,
 * only when it is invoked, and each invocation constructs a new object.
 */
package app.di

import app.cashback.viewmodel.WalletRepository
import app.transactions.ui.TransactionRepository
import app.settings.SettingsRepository
import c9.SelbeRexDao
import app.budget.BudgetRepository
import app.goals.GoalsRepository
import app.catalog.PostsRepository
import app.channels.MyAccountsRepository
import app.channels2.ChannelsRepository
import cart.CartRepository
import app.createad.locations.LocationRepository
import app.createad.specialcategories.SpecialCategoriesRepository as SpecialCategoriesService
import app.auth.AuthRepository
import app.complaint.UserRepository
import app.core.database.UserApiHolder
import app.data.repository.UserViewModel
import app.imagecreation.UserApiHolder as ImageUserApiHolder
import app.intro.country.CountryRepository
import app.otp.OtpRepository
import app.pritedor.MultiAccountsRepository
import app.feature.FeatureRepository as ApiRepository
import app.section.SectionRepository as ApiDataSource
import app.ads2.UserRepository as Ads2UserRepository
import app.ads.create.AdRepository as AdsCreateRepository
import app.createad.viewmodel.AdRepository as ViewModelAdRepository
import interests.InterestsRepository
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import faq.FaqRepository
import mobileverification.MobileVerificationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import phoneupdate.PhoneUpdateRepository as PhoneUpdateService
import adminlogin.AdminLoginRepository
import pritedor.mobilenumber.UserRepository as MobileNumberUserRepository

/**
 * The lambdas are stored as vals, so they are built once when the object is first accessed and can
 * be passed around as values before any dependency exists. Whatever scope they are later invoked
 * with must already hold the types they call get on.
 */
object ServiceDefinitions {
    // Singleton definitions, resolving their dependencies from the scope
    val walletRepositoryDefinition : (Scope, DefinitionParameters) -> WalletRepository = {
            scope,
            _
        ->
        WalletRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * scope.get<UserApiCalls>() throws Koin's missing-definition error if the scope has no
     * UserApiCalls, so this and every lambda shaped like it fails at the moment it is invoked.
     */
    val transactionRepositoryDefinition : (Scope, DefinitionParameters) -> TransactionRepository = {
            scope,
            _
        ->
        TransactionRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * PhoneUpdateService is the alias for phoneupdate.PhoneUpdateRepository; the scope is ignored,
     * so this lambda works even in an empty scope.
     */
    val phoneUpdateServiceDefinition : (Scope, DefinitionParameters) -> PhoneUpdateService = {
            _,
            _
        ->
        PhoneUpdateService()
    }

    /**
     * Same single-argument pattern: UserApiCalls is looked up at invocation time and handed
     * straight to the constructor.
     */
    val adminLoginRepositoryDefinition : (Scope, DefinitionParameters) -> AdminLoginRepository = {
            scope,
            _
        ->
        AdminLoginRepository(
            (scope.get<UserApiCalls>())
        )
    }

    /**
     * MobileVerificationRepository receives the same UserApiCalls type as its siblings.
     */
    val mobileVerificationRepositoryDefinition : (Scope, DefinitionParameters) -> MobileVerificationRepository = {
            scope,
            _
        ->
        MobileVerificationRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * This UserRepository is app.complaint.UserRepository. Ads2UserRepository and
     * MobileNumberUserRepository are separate UserRepository classes imported under aliases, so
     * changing one definition does not affect the others.
     */
    val userRepositoryDefinition : (Scope, DefinitionParameters) -> UserRepository = {
            scope,
            _
        ->
        UserRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * MobileNumberUserRepository is pritedor.mobilenumber.UserRepository, built the same way as
     * the complaint one but as a distinct type.
     */
    val mobileNumberUserRepositoryDefinition : (Scope, DefinitionParameters) -> MobileNumberUserRepository = {
            scope,
            _
        ->
        MobileNumberUserRepository(
            (scope.get<UserApiCalls>())
        )
    }

    /**
     * OtpRepository is built with the UserApiCalls resolved from the scope.
     */
    val otpRepositoryDefinition : (Scope, DefinitionParameters) -> OtpRepository = {
            scope,
            _
        ->
        OtpRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * MultiAccountsRepository comes from app.pritedor and takes the same single argument.
     */
    val multiAccountsRepositoryDefinition : (Scope, DefinitionParameters) -> MultiAccountsRepository = {
            scope,
            _
        ->
        MultiAccountsRepository(
            (scope.get<UserApiCalls>()
        ))
    }

    /**
     * ApiRepository is the alias for app.feature.FeatureRepository; the alias names the import,
     * not a general API layer.
     */
    val apiRepositoryDefinition : (Scope, DefinitionParameters) -> ApiRepository = {
            scope,
            _
        ->
        ApiRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * MyAccountsRepository is from app.channels, a different package from ChannelsRepository
     * below.
     */
    val myAccountsRepositoryDefinition : (Scope, DefinitionParameters) -> MyAccountsRepository = {
            scope,
            _
        ->
        MyAccountsRepository(
            (scope.get<UserApiCalls>()
        ))
    }

    /**
     * ApiDataSource is the alias for app.section.SectionRepository, constructed with UserApiCalls
     * like the rest.
     */
    val apiDataSourceDefinition : (Scope, DefinitionParameters) -> ApiDataSource = {
            scope,
            _
        ->
        ApiDataSource((scope.get<UserApiCalls>())
        )
    }

    /**
     * ChannelsRepository comes from app.channels2.
     */
    val channelsRepositoryDefinition : (Scope, DefinitionParameters) -> ChannelsRepository = {
            scope,
            _
        ->
        ChannelsRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * GoalsRepository takes UserApiCalls as its only argument.
     */
    val goalsRepositoryDefinition : (Scope, DefinitionParameters) -> GoalsRepository = {
            scope,
            _
        ->
        GoalsRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * FaqRepository takes UserApiCalls as its only argument.
     */
    val faqRepositoryDefinition : (Scope, DefinitionParameters) -> FaqRepository = {
            scope,
            _
        ->
        FaqRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * PostsRepository is from app.catalog and is built the same way.
     */
    val postsRepositoryDefinition : (Scope, DefinitionParameters) -> PostsRepository = {
            scope,
            _
        ->
        PostsRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * ViewModelAdRepository and AdsCreateRepository are different AdRepository classes. Only the
     * latter takes a SelbeRexDao.
     */
    val viewModelAdRepositoryDefinition : (Scope, DefinitionParameters) -> ViewModelAdRepository = {
            scope,
            _
        ->
        ViewModelAdRepository(
            (scope.get<UserApiCalls>()
        ))
    }

    /**
     * Arguments are positional: UserApiCalls first, SelbeRexDao second. This is the only
     * definition here that needs a second dependency, so creating it fails unless a SelbeRexDao
     * is also registered in the scope.
     */
    val adsCreateRepositoryDefinition : (Scope, DefinitionParameters) -> AdsCreateRepository = {
            scope,
            _
        ->
        AdsCreateRepository(
            (scope.get<UserApiCalls>()),
            (scope.get<SelbeRexDao>()
        ))
    }

    /**
     * InterestsRepository takes UserApiCalls as its only argument.
     */
    val interestsRepositoryDefinition : (Scope, DefinitionParameters) -> InterestsRepository = {
            scope,
            _
        ->
        InterestsRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * BudgetRepository takes UserApiCalls as its only argument.
     */
    val budgetRepositoryDefinition : (Scope, DefinitionParameters) -> BudgetRepository = {
            scope,
            _
        ->
        BudgetRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * LocationRepository is from app.createad.locations and needs only UserApiCalls.
     */
    val locationRepositoryDefinition : (Scope, DefinitionParameters) -> LocationRepository = {
            scope,
            _
        ->
        LocationRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * Ads2UserRepository is app.ads2.UserRepository, a third UserRepository type alongside the
     * complaint and mobile-number ones.
     */
    val ads2UserRepositoryDefinition : (Scope, DefinitionParameters) -> Ads2UserRepository = {
            scope,
            _
        ->
        Ads2UserRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * ImageUserApiHolder is app.imagecreation.UserApiHolder, a separate type from the
     * app.core.database.UserApiHolder built further down.
     */
    val imageUserApiHolderDefinition : (Scope, DefinitionParameters) -> ImageUserApiHolder = {
            scope,
            _
        ->
        ImageUserApiHolder((scope.get<UserApiCalls>())
        )
    }

    /**
     * UserViewModel is constructed directly here with UserApiCalls as its one argument, the same
     * as the repositories.
     */
    val userViewModelDefinition : (Scope, DefinitionParameters) -> UserViewModel = {
            scope,
            _
        ->
        UserViewModel((scope.get<UserApiCalls>())
        )
    }

    /**
     * CartRepository takes UserApiCalls as its only argument.
     */
    val cartRepositoryDefinition : (Scope, DefinitionParameters) -> CartRepository = {
            scope,
            _
        ->
        CartRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * CountryRepository takes UserApiCalls as its only argument.
     */
    val countryRepositoryDefinition : (Scope, DefinitionParameters) -> CountryRepository = {
            scope,
            _
        ->
        CountryRepository((scope.get<UserApiCalls>())
        )
    }

    /**
     * This is app.core.database.UserApiHolder; it shares its simple name with ImageUserApiHolder
     * but is a different class.
     */
    val userApiHolderDefinition : (Scope, DefinitionParameters) -> UserApiHolder = {
            scope,
            _
        ->
        UserApiHolder((scope.get<UserApiCalls>())
        )
    }

    /**
     * SpecialCategoriesService is the alias for SpecialCategoriesRepository and is built with no
     * arguments, so the scope is never consulted.
     */
    val specialCategoriesServiceDefinition : (Scope, DefinitionParameters) -> SpecialCategoriesService = {
            _,
            _
        ->
        SpecialCategoriesService()
    }

    /**
     * AuthRepository is the third dependency-free definition; both lambda parameters are ignored.
     */
    val authRepositoryDefinition : (Scope, DefinitionParameters) -> AuthRepository = {
            _,
            _
        ->
        AuthRepository()
    }

    /**
     * SettingsRepository follows the common pattern, so it too fails on invocation if UserApiCalls
     * is not registered.
     */
    val settingsRepositoryDefinition : (Scope, DefinitionParameters) -> SettingsRepository = {
            scope,
            _
        ->
        SettingsRepository((scope.get<UserApiCalls>())
        )
    }
}
