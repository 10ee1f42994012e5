/*
 * Declares the app's Koin dependency graph in six groups. One class acts as a module declaration.
 * Its invoke takes a Koin Module and saves a fixed batch of bean definitions into that module's
 * root scope, with the batch picked by the group index given at construction. The companion keeps
 * one instance per index, and the top-level vals hand each instance to Koin's module() builder,
 * which makes a Module and runs the declaration on it. Nothing is instantiated here: each
 * definition object named in the calls builds its instance later, when Koin is first asked for
 * that class.
 */
package app.di

import co.melnoDex.app.data.local.database.SelbeRexDb
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import com.google.gson.GsonBuilder
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Implements Function1<Module, Unit> so an instance fits where Koin expects a Module.() -> Unit
 * declaration, because on the JVM a function with a receiver and a one-argument function share one
 * type. groupIndex is read only in invoke, so an instance always registers the same group. Running
 * it twice on one Module would try to save every definition of that group a second time under the
 * same class key.
 */
class KoinModules(val groupIndex: Int) : Function1<Module, Unit> {
    // Registers the definitions of the group selected by groupIndex
    override fun invoke(module: Module) {
        // Exactly one branch runs per call. Indexes 0 to 4 map to fixed groups, and every other
        // value falls to else. That covers 5 from viewModelModule, but also 6, 42 or -1, so
        // KoinModules(7) registers the same ViewModel factories as KoinModules(5) instead of
        // failing.
        when (groupIndex) {
            0 -> {
                // Group 0 delegates to registerCoreDefinitions, which saves four Singles, so this
                // branch is a single call, like groups 1 and 3.
                registerCoreDefinitions(module)
            }
            1 -> {
                // Group 1 saves the database, its DAO, the preferences and the session, all as
                // Singles, through registerDataDefinitions.
                registerDataDefinitions(module)
            }
            // Group 2 is built inline. The Gson made here exists only in this call and in the
            // Retrofit definition that captures it. It is never saved as a definition of its own,
            // so it cannot be requested from Koin by type.
            2 -> {
                // Network definitions
                val gsonBuilder = GsonBuilder()
                // setLenient must come before create(), because create() fixes the configuration
                // of the Gson it returns and later builder changes would not reach the instance
                // captured below. Lenient mode lets Gson's reader accept input that strict JSON
                // rejects, such as unquoted names or single-quoted strings.
                gsonBuilder.setLenient()
                // Gson shared with the definition registered for Retrofit
                val gson = gsonBuilder.create()
                // Kind.Single means the definition runs on the first request for OkHttpClient and
                // its result is cached in the root scope. Every consumer therefore shares one
                // client, and with it one connection pool and dispatcher. Saving only records how
                // to build the client; nothing it needs is looked up until the first get, so the
                // order of saves in this branch does not affect resolution.
                module.rootScope.save(
                    BeanDefinition(
                        module.rootScope,
                        okhttp3.OkHttpClient::class,
                        null,
                        ServiceDefinition.networkClientDefinition,
                        Kind.Single,
                        emptyList(),
                        module.makeOptions(false, false)
                    )
                )
                // HttpLoggingInterceptor is its own Single, keyed by its concrete class. Nothing
                // in this file attaches it to the client, so whichever definition uses it has to
                // request it by this exact class.
                module.rootScope.save(
                    BeanDefinition(
                        module.rootScope,
                        okhttp3.logging.HttpLoggingInterceptor::class,
                        null,
                        ServiceDefinition.networkSupportDefinition,
                        Kind.Single,
                        emptyList(),
                        module.makeOptions(false, false)
                    )
                )
                // secondaryTypes is emptyList(), so this definition answers only to
                // interceptors.RequestInterceptor. A request for okhttp3.Interceptor, for example,
                // would not find it, because Koin matches the primary type or a listed secondary
                // type.
                module.rootScope.save(
                    BeanDefinition(
                        module.rootScope,
                        interceptors.RequestInterceptor::class,
                        null,
                        ServiceDefinition.networkServiceDefinition,
                        Kind.Single,
                        emptyList(),
                        module.makeOptions(false, false)
                    )
                )
                // The lambda captures the gson built above. The definition is a Single, so
                // consumers of Retrofit share one instance built from that one Gson. Each call of
                // this branch builds a fresh Gson, so applying this group to two modules gives
                // each its own.
                module.rootScope.save(
                    BeanDefinition(
                        module.rootScope,
                        retrofit2.Retrofit::class,
                        null,
                        unnamed.DispatchLambda(gson, 11),
                        Kind.Single,
                        emptyList(),
                        module.makeOptions(false, false)
                    )
                )
                // UserApiCalls is a Single like the rest of this group. Its instance is built once
                // on first request and then handed to every repository or other definition that
                // asks the root scope for it.
                module.rootScope.save(
                    BeanDefinition(
                        module.rootScope,
                        UserApiCalls::class,
                        null,
                        ServiceDefinition.userApiCallsDefinition,
                        Kind.Single,
                        emptyList(),
                        module.makeOptions(false, false)
                    )
                )
            }
            3 -> {
                // Group 3 registers the repository layer and a few helpers as Singles; that list
                // lives in registerServiceDefinitions.
                registerServiceDefinitions(module)
            }
            4 -> {
                // Use cases are Kind.Factory, so each injection builds a new instance and none of
                // their state is shared between consumers. These factories call makeOptions with
                // one argument and the Singles call it with two; both pass false for every
                // argument they give.
                module.rootScope.save(
                    BeanDefinition(
                        module.rootScope,
                        usecase.LoginStatusUseCase::class,
                        null,
                        ModuleDefinition.splashRepositoryFactory,
                        Kind.Factory,
                        emptyList(),
                        module.makeOptions(false)
                    )
                )
                // A Factory is resolved again on every get. A use case that asks for a Single
                // repository therefore receives the shared repository while itself being a fresh
                // object each time.
                module.rootScope.save(
                    BeanDefinition(
                        module.rootScope,
                        app.domain.SetAppOpenStatusUseCase::class,
                        null,
                        ModuleDefinition.repositoryFactory,
                        Kind.Factory,
                        emptyList(),
                        module.makeOptions(false)
                    )
                )
                // AppStatusUseCase and LoginStatusUseCase both live in the usecase package but are
                // distinct keys. All three definitions in this branch take their definition object
                // from ModuleDefinition.
                module.rootScope.save(
                    BeanDefinition(
                        module.rootScope,
                        usecase.AppStatusUseCase::class,
                        null,
                        ModuleDefinition.splashRepositoryFactoryAlt,
                        Kind.Factory,
                        emptyList(),
                        module.makeOptions(false)
                    )
                )
            }
            else -> {
                // ViewModel definitions
                BeanDefinition<splash.SplashViewModel>(
                    module.rootScope,
                    splash.SplashViewModel::class,
                    null,
                    ModuleDefinition.loginViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    // save registers the definition in the root scope. setIsViewModel on the next
                    // line acts on the same object, it, and the definition value that also returns
                    // is dropped.
                    module.rootScope.save(it)
                    // setIsViewModel marks the definition for Koin's Android ViewModel support so
                    // it can be resolved through viewModel() lookups. Kind.Factory lets Koin build
                    // a new instance per request, while the owner's ViewModelStore decides how
                    // long that instance is kept.
                    it.setIsViewModel()
                }
                // Every block in this branch has one shape: construct the definition with an
                // explicit type argument, then save and flag it inside also. Editing the type
                // argument without the class literal, or the reverse, would make the two disagree.
                BeanDefinition<adminlogin.AdminLoginViewModel>(
                    module.rootScope,
                    adminlogin.AdminLoginViewModel::class,
                    null,
                    ViewModelDefinitions.adminLoginViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // The null qualifier gives FaqsViewModel exactly one unnamed definition, so a
                // request that names a qualifier would find nothing.
                BeanDefinition<faq.FaqsViewModel>(
                    module.rootScope,
                    faq.FaqsViewModel::class,
                    null,
                    ViewModelDefinitions.faqsViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // CountryViewModel and the CountryRepository saved in group 3 share the
                // app.intro.country package but are separate keys; this group registers only the
                // ViewModel.
                BeanDefinition<app.intro.country.CountryViewModel>(
                    module.rootScope,
                    app.intro.country.CountryViewModel::class,
                    null,
                    ViewModelDefinitions2.searchViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // The definition object comes from ViewModelDefinitions2, another holder. Which
                // holder supplies it changes nothing in how Koin keys or scopes the ViewModel.
                BeanDefinition<intro.IntroViewModel>(
                    module.rootScope,
                    intro.IntroViewModel::class,
                    null,
                    ViewModelDefinitions2.budgetViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // With no secondary types, this factory is found only by
                // app.selvevan.AdCreatedViewModel, not by any superclass.
                BeanDefinition<app.selvevan.AdCreatedViewModel>(
                    module.rootScope,
                    app.selvevan.AdCreatedViewModel::class,
                    null,
                    ViewModelDefinitions2.filtersViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // app.events.UserViewModel shares its simple name with app.teams.UserViewModel,
                // registered further down. Koin keys each by its full class, so both coexist, and
                // callers must import the right package.
                BeanDefinition<app.events.UserViewModel>(
                    module.rootScope,
                    app.events.UserViewModel::class,
                    null,
                    ExtraViewModelDefinitions.eventsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // Definitions are only stored here. An error inside a definition object, such as a
                // missing dependency, surfaces when the ViewModel is first requested, not while
                // this branch runs.
                BeanDefinition<app.dashboard.TrialAdViewModel>(
                    module.rootScope,
                    app.dashboard.TrialAdViewModel::class,
                    null,
                    ExtraViewModelDefinitions.routesViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // SignUpViewModel sits in app.backup, and group 3 saves
                // app.backup.SettingsUserRepository. These are independent keys, whatever the
                // definition objects wire between them.
                BeanDefinition<app.backup.SignUpViewModel>(
                    module.rootScope,
                    app.backup.SignUpViewModel::class,
                    null,
                    ExtraViewModelDefinitions.backupViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // From here the definition objects come from ModuleDefinition again. Order within
                // this branch has no effect on lookup, because each key is independent.
                BeanDefinition<app.payments.WalletViewModel>(
                    module.rootScope,
                    app.payments.WalletViewModel::class,
                    null,
                    ModuleDefinition.searchViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<recharge.RechargeViewModel>(
                    module.rootScope,
                    recharge.RechargeViewModel::class,
                    null,
                    ModuleDefinition.chatViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<notifications.NotificationsViewModel>(
                    module.rootScope,
                    notifications.NotificationsViewModel::class,
                    null,
                    ModuleDefinition.profileViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.referral.ReferralViewModel>(
                    module.rootScope,
                    app.referral.ReferralViewModel::class,
                    null,
                    ModuleDefinition.paymentViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // app.editprofile.UserDataViewModel and app.cashback.viewmodel.UserDataViewModel,
                // saved later, are two keys. Importing the wrong one resolves the other ViewModel.
                BeanDefinition<app.editprofile.UserDataViewModel>(
                    module.rootScope,
                    app.editprofile.UserDataViewModel::class,
                    null,
                    ModuleDefinition.settingsViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.changelanguage.ChangeLanguageViewModel>(
                    module.rootScope,
                    app.changelanguage.ChangeLanguageViewModel::class,
                    null,
                    ModuleDefinition.mediaViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<fd.RejectedAdsViewModel>(
                    module.rootScope,
                    fd.RejectedAdsViewModel::class,
                    null,
                    ModuleDefinition.bookingViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<profile.ProfileViewModel>(
                    module.rootScope,
                    profile.ProfileViewModel::class,
                    null,
                    ModuleDefinition.detailViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<favorites.FavoritesViewModel>(
                    module.rootScope,
                    favorites.FavoritesViewModel::class,
                    null,
                    ModuleDefinition.favoritesViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // Two AutoReplyViewModel classes are registered back to back, app.autoreply here
                // and the bare autoreply package next; they differ only by package.
                BeanDefinition<app.autoreply.AutoReplyViewModel>(
                    module.rootScope,
                    app.autoreply.AutoReplyViewModel::class,
                    null,
                    ModuleDefinition.reviewViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // This is the bare autoreply package. Each class of the pair has its own
                // definition object from ModuleDefinition.
                BeanDefinition<autoreply.AutoReplyViewModel>(
                    module.rootScope,
                    autoreply.AutoReplyViewModel::class,
                    null,
                    ModuleDefinition.registerViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<designs.template.listeners.TemplateViewModel>(
                    module.rootScope,
                    designs.template.listeners.TemplateViewModel::class,
                    null,
                    ModuleDefinition.homeViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // DalreRenPresenter is saved and flagged the same way as the ViewModels around it,
                // so it is requested through the same ViewModel lookup.
                BeanDefinition<dalreren.DalreRenPresenter>(
                    module.rootScope,
                    dalreren.DalreRenPresenter::class,
                    null,
                    ViewModelDefinitions.dalreRenViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.autoreply.selectpost.SelectPostViewModel>(
                    module.rootScope,
                    app.autoreply.selectpost.SelectPostViewModel::class,
                    null,
                    ViewModelDefinitions.selectPostViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.ui.selectfbpage.SelectFbPageViewModel>(
                    module.rootScope,
                    app.ui.selectfbpage.SelectFbPageViewModel::class,
                    null,
                    ViewModelDefinitions.selectFbPageViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<privelia.PriveLiaViewModel>(
                    module.rootScope,
                    privelia.PriveLiaViewModel::class,
                    null,
                    ViewModelDefinitions.priveLiaViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<ads.budget.AdBudgetViewModel>(
                    module.rootScope,
                    ads.budget.AdBudgetViewModel::class,
                    null,
                    ViewModelDefinitions.adBudgetViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // This is the second UserDataViewModel key, separate from the app.editprofile
                // class registered earlier.
                BeanDefinition<app.cashback.viewmodel.UserDataViewModel>(
                    module.rootScope,
                    app.cashback.viewmodel.UserDataViewModel::class,
                    null,
                    ViewModelDefinitions.userDataViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // This is distinct from app.zenmerio.TransactionsViewModel further down, with
                // which it shares only its simple name.
                BeanDefinition<app.transactions.ui.TransactionsViewModel>(
                    module.rootScope,
                    app.transactions.ui.TransactionsViewModel::class,
                    null,
                    ViewModelDefinitions.transactionsViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<phoneupdate.UpdatePhoneNumberViewModel>(
                    module.rootScope,
                    phoneupdate.UpdatePhoneNumberViewModel::class,
                    null,
                    ViewModelDefinitions.updatePhoneNumberViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // MobileVerificationViewModel is a factory, while the MobileVerificationRepository
                // in group 3 is a Single. Any of these ViewModels that requests the repository
                // gets the same one instance.
                BeanDefinition<mobileverification.MobileVerificationViewModel>(
                    module.rootScope,
                    mobileverification.MobileVerificationViewModel::class,
                    null,
                    ViewModelDefinitions.mobileVerificationViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.complaint.ComplaintViewModel>(
                    module.rootScope,
                    app.complaint.ComplaintViewModel::class,
                    null,
                    ViewModelDefinitions.complaintViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<pritedor.mobilenumber.MobileNumberViewModel>(
                    module.rootScope,
                    pritedor.mobilenumber.MobileNumberViewModel::class,
                    null,
                    ViewModelDefinitions.mobileNumberViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.otp.OtpViewModel>(
                    module.rootScope,
                    app.otp.OtpViewModel::class,
                    null,
                    ViewModelDefinitions.otpViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.pritedor.MultiAccountsViewModel>(
                    module.rootScope,
                    app.pritedor.MultiAccountsViewModel::class,
                    null,
                    ViewModelDefinitions.multiAccountsViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<feature.FeatureViewModel>(
                    module.rootScope,
                    feature.FeatureViewModel::class,
                    null,
                    ViewModelDefinitions.featureViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.channels.ChannelsViewModel>(
                    module.rootScope,
                    app.channels.ChannelsViewModel::class,
                    null,
                    ViewModelDefinitions.channelsViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.section.SectionViewModel>(
                    module.rootScope,
                    app.section.SectionViewModel::class,
                    null,
                    ViewModelDefinitions.sectionViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.channels2.DeleteAccountViewModel>(
                    module.rootScope,
                    app.channels2.DeleteAccountViewModel::class,
                    null,
                    ViewModelDefinitions.deleteAccountViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.goals.GoalsViewModel>(
                    module.rootScope,
                    app.goals.GoalsViewModel::class,
                    null,
                    ViewModelDefinitions.goalsViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.catalog.PostsViewModel>(
                    module.rootScope,
                    app.catalog.PostsViewModel::class,
                    null,
                    ViewModelDefinitions.postsViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // app.createad.viewmodel.CreateAdViewModel and the
                // app.ads.create.CreateAdViewModel in the next block are separate keys with
                // separate definition objects. Group 3 likewise registers an AdRepository in each
                // of those two packages.
                BeanDefinition<app.createad.viewmodel.CreateAdViewModel>(
                    module.rootScope,
                    app.createad.viewmodel.CreateAdViewModel::class,
                    null,
                    ViewModelDefinitions.createAdViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // This is the second CreateAdViewModel, keyed by the app.ads.create package.
                BeanDefinition<app.ads.create.CreateAdViewModel>(
                    module.rootScope,
                    app.ads.create.CreateAdViewModel::class,
                    null,
                    ViewModelDefinitions.adsCreateViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<interests.InterestsViewModel>(
                    module.rootScope,
                    interests.InterestsViewModel::class,
                    null,
                    ViewModelDefinitions.interestsViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.budget.BudgetViewModel>(
                    module.rootScope,
                    app.budget.BudgetViewModel::class,
                    null,
                    ViewModelDefinitions.budgetViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<cities2.CitiesViewModel>(
                    module.rootScope,
                    cities2.CitiesViewModel::class,
                    null,
                    ViewModelDefinitions.citiesViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.ads2.AdViewModel>(
                    module.rootScope,
                    app.ads2.AdViewModel::class,
                    null,
                    ViewModelDefinitions.adViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.ixnedor.IxneDorViewModel>(
                    module.rootScope,
                    app.ixnedor.IxneDorViewModel::class,
                    null,
                    ViewModelDefinitions.ixneDorViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.zenmerio.TransactionsViewModel>(
                    module.rootScope,
                    app.zenmerio.TransactionsViewModel::class,
                    null,
                    ViewModelDefinitions.zenmeRioViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.imagecreation2.ImageTemplateViewModel>(
                    module.rootScope,
                    app.imagecreation2.ImageTemplateViewModel::class,
                    null,
                    ViewModelDefinitions.imageTemplateViewModelDefinition,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // From here on, the definition objects come from ViewModelDefinitions2 and then
                // ExtraViewModelDefinitions. Only the class literal, not the holder's property
                // name, decides which key is registered.
                BeanDefinition<imageviewer.ImageViewerViewModel>(
                    module.rootScope,
                    imageviewer.ImageViewerViewModel::class,
                    null,
                    ViewModelDefinitions2.profileFormFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.reminders.VideoTemplatesViewModel>(
                    module.rootScope,
                    app.reminders.VideoTemplatesViewModel::class,
                    null,
                    ViewModelDefinitions2.onboardingViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.fenletec.MyFenleTecViewModel>(
                    module.rootScope,
                    app.fenletec.MyFenleTecViewModel::class,
                    null,
                    ViewModelDefinitions2.notesViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.favorites.TemplateDetailsViewModel>(
                    module.rootScope,
                    app.favorites.TemplateDetailsViewModel::class,
                    null,
                    ViewModelDefinitions2.remindersViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.history.CreateVideoViewModel>(
                    module.rootScope,
                    app.history.CreateVideoViewModel::class,
                    null,
                    ViewModelDefinitions2.calendarViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.tags.TagsViewModel>(
                    module.rootScope,
                    app.tags.TagsViewModel::class,
                    null,
                    ViewModelDefinitions2.tagsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.about.AboutViewModel>(
                    module.rootScope,
                    app.about.AboutViewModel::class,
                    null,
                    ViewModelDefinitions2.aboutViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.auth.PhotoPickerViewModel>(
                    module.rootScope,
                    app.auth.PhotoPickerViewModel::class,
                    null,
                    ViewModelDefinitions2.favoritesViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.goals2.PixelViewModel>(
                    module.rootScope,
                    app.goals2.PixelViewModel::class,
                    null,
                    ViewModelDefinitions2.historyViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.budget2.CampaignAttributesViewModel>(
                    module.rootScope,
                    app.budget2.CampaignAttributesViewModel::class,
                    null,
                    ViewModelDefinitions2.goalsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.events.optimization.EventsViewModel>(
                    module.rootScope,
                    app.events.optimization.EventsViewModel::class,
                    null,
                    ViewModelDefinitions2.syncViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.export.ActionsViewModel>(
                    module.rootScope,
                    app.export.ActionsViewModel::class,
                    null,
                    ViewModelDefinitions2.statsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.createad.specialcategories.SpecialCategoriesViewModel>(
                    module.rootScope,
                    app.createad.specialcategories.SpecialCategoriesViewModel::class,
                    null,
                    ViewModelDefinitions2.exportViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<cart.CartViewModel>(
                    module.rootScope,
                    cart.CartViewModel::class,
                    null,
                    ViewModelDefinitions2.feedbackViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // app.dashboard2.WalletBottomSheetViewModel and the earlier
                // app.payments.WalletViewModel are unrelated keys, each with its own definition
                // object.
                BeanDefinition<app.dashboard2.WalletBottomSheetViewModel>(
                    module.rootScope,
                    app.dashboard2.WalletBottomSheetViewModel::class,
                    null,
                    ViewModelDefinitions2.cartViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<talreNix.photo.PostEditorViewModel>(
                    module.rootScope,
                    talreNix.photo.PostEditorViewModel::class,
                    null,
                    ViewModelDefinitions2.locationViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.settings.SettingsViewModel>(
                    module.rootScope,
                    app.settings.SettingsViewModel::class,
                    null,
                    ViewModelDefinitions2.userViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.aisuggestions.FiltersViewModel>(
                    module.rootScope,
                    app.aisuggestions.FiltersViewModel::class,
                    null,
                    ViewModelDefinitions2.dashboardViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // ads.ui.AdsViewModel here and app.ads.AdsViewModel later are two keys. Group 3
                // also saves ads.ui.SelbeRexViewModel, which is a plain Single without the
                // ViewModel flag.
                BeanDefinition<ads.ui.AdsViewModel>(
                    module.rootScope,
                    ads.ui.AdsViewModel::class,
                    null,
                    ViewModelDefinitions2.timerViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.leads.LeadsViewModel>(
                    module.rootScope,
                    app.leads.LeadsViewModel::class,
                    null,
                    ViewModelDefinitions2.settingsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.core.network.CreatePasswordViewModel>(
                    module.rootScope,
                    app.core.network.CreatePasswordViewModel::class,
                    null,
                    ViewModelDefinitions2.catalogViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<chat.ChatViewModel>(
                    module.rootScope,
                    chat.ChatViewModel::class,
                    null,
                    ViewModelDefinitions2.alarmsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.media.ForgotPasswordViewModel>(
                    module.rootScope,
                    app.media.ForgotPasswordViewModel::class,
                    null,
                    ViewModelDefinitions2.chatViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.changepassword.ChangePasswordViewModel>(
                    module.rootScope,
                    app.changepassword.ChangePasswordViewModel::class,
                    null,
                    ViewModelDefinitions2.mediaViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.checkout.CheckoutViewModel>(
                    module.rootScope,
                    app.checkout.CheckoutViewModel::class,
                    null,
                    ViewModelDefinitions2.galleryViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // app.orders.LocationViewModel and app.createad.locations.LocationViewModel, near
                // the end of this branch, are separate keys.
                BeanDefinition<app.orders.LocationViewModel>(
                    module.rootScope,
                    app.orders.LocationViewModel::class,
                    null,
                    ViewModelDefinitions2.productsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.welmetix.AdCreationViewModel>(
                    module.rootScope,
                    app.welmetix.AdCreationViewModel::class,
                    null,
                    ViewModelDefinitions2.checkoutViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.login.LoginViewModel>(
                    module.rootScope,
                    app.login.LoginViewModel::class,
                    null,
                    ExtraViewModelDefinitions.invoiceFormFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.roles.SnapchatAdViewModel>(
                    module.rootScope,
                    app.roles.SnapchatAdViewModel::class,
                    null,
                    ExtraViewModelDefinitions.roleViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // app.teams.UserViewModel is the second UserViewModel key, after the one in
                // app.events.
                BeanDefinition<app.teams.UserViewModel>(
                    module.rootScope,
                    app.teams.UserViewModel::class,
                    null,
                    ExtraViewModelDefinitions.teamsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.createad.snapchat.SnapChatTargetsViewModel>(
                    module.rootScope,
                    app.createad.snapchat.SnapChatTargetsViewModel::class,
                    null,
                    ExtraViewModelDefinitions.weatherViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.maps.MediaPickerViewModel>(
                    module.rootScope,
                    app.maps.MediaPickerViewModel::class,
                    null,
                    ExtraViewModelDefinitions.mapsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.invoices.SnapchatAiViewModel>(
                    module.rootScope,
                    app.invoices.SnapchatAiViewModel::class,
                    null,
                    ExtraViewModelDefinitions.reportsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<ads.preview.AdPreviewViewModel>(
                    module.rootScope,
                    ads.preview.AdPreviewViewModel::class,
                    null,
                    ExtraViewModelDefinitions.paymentsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.snapchat.budget.SupportViewModel>(
                    module.rootScope,
                    app.snapchat.budget.SupportViewModel::class,
                    null,
                    ExtraViewModelDefinitions.supportViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // app.ads.AdsViewModel is separate from the ads.ui.AdsViewModel registered
                // earlier.
                BeanDefinition<app.ads.AdsViewModel>(
                    module.rootScope,
                    app.ads.AdsViewModel::class,
                    null,
                    ExtraViewModelDefinitions.newsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                BeanDefinition<app.tallano.RateAdViewModel>(
                    module.rootScope,
                    app.tallano.RateAdViewModel::class,
                    null,
                    ExtraViewModelDefinitions.notificationsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // This is the second LocationViewModel key, in app.createad.locations, the package
                // where group 3 also saves LocationRepository.
                BeanDefinition<app.createad.locations.LocationViewModel>(
                    module.rootScope,
                    app.createad.locations.LocationViewModel::class,
                    null,
                    ExtraViewModelDefinitions.tasksViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
                // This is the last definition of the else branch. A ViewModel added below it must
                // follow the same construct, save, setIsViewModel shape to be found through the
                // ViewModel lookup.
                BeanDefinition<ad.onboarding.AdTargetsViewModel>(
                    module.rootScope,
                    ad.onboarding.AdTargetsViewModel::class,
                    null,
                    ExtraViewModelDefinitions.projectsViewModelFactory,
                    Kind.Factory,
                    emptyList(),
                    module.makeOptions(false)
                ).also {
                    module.rootScope.save(it)
                    it.setIsViewModel()
                }
            }
        }
    }

    /**
     * Saves four Singles into the root scope: CoreDependency, ConfigManager, CreateAdState and
     * BudgetLimits. Each is built once on first request and then reused until the Koin container
     * stops.
     */
    private fun registerCoreDefinitions(module: Module) {
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                core.CoreDependency::class,
                null,
                ServiceDefinition.coreDependencyDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // ConfigManager is keyed under app.channels.ConfigManager. A ConfigManager imported from
        // any other package would not reach this definition.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.channels.ConfigManager::class,
                null,
                ServiceDefinition.configManagerDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // As a Single, CreateAdState is one object across every class that injects it. If it holds
        // mutable state, a value written by one consumer is what the next consumer reads.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.dialog.CreateAdState::class,
                null,
                ServiceDefinition.createAdStateDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // BudgetLimits is the last core Single. Like the others it has no qualifier, so the root
        // scope holds only one BudgetLimits definition.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                cg.BudgetLimits::class,
                null,
                ServiceDefinition.budgetLimitsDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
    }

    /**
     * Every definition in this group is a Single. For example, one SelbeRexDb serves the whole
     * root scope instead of one per caller.
     */
    private fun registerDataDefinitions(module: Module) {
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                SelbeRexDb::class,
                null,
                ServiceDefinition.selbeRexDbDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // c9.SelbeRexDao is keyed under that exact class. A request by any supertype would not
        // find it, because no secondary types are given.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                c9.SelbeRexDao::class,
                null,
                ServiceDefinition.localDataSourceDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // AppPreferences is a Single, so one object serves the whole app and any state it holds is
        // seen by every consumer.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                preferences.AppPreferences::class,
                null,
                ServiceDefinition.appConfigDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // AppSession and CoreDependency in group 0 both sit in the core package but are saved by
        // different groups. Koin keys them by class only, so which group saves them does not
        // matter, as long as both groups are loaded.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                core.AppSession::class,
                null,
                ServiceDefinition.appSessionDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
    }

    /**
     * Saves the repository layer and some helper classes as Singles, each keyed by its full class
     * with no qualifier and no secondary types. The definition objects come from three holders:
     * ServiceDefinition, ServiceDefinitions and ModuleDefinition. The holder has no effect on how
     * Koin keys or scopes a definition.
     */
    private fun registerServiceDefinitions(module: Module) {
        // SplashRepository is a Single, while the splash use cases in group 4 are factories. Any
        // use case that requests it receives this one shared instance.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                splash.SplashRepository::class,
                null,
                ServiceDefinition.splashRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                adminlogin.AdminLoginRepository::class,
                null,
                ServiceDefinitions.adminLoginRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                faq.FaqRepository::class,
                null,
                ServiceDefinitions.faqRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.intro.country.CountryRepository::class,
                null,
                ServiceDefinitions.countryRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // app.intro.SyncRepository gets its definition object from ModuleDefinition rather than
        // ServiceDefinitions. Only the class and the kind matter to Koin.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.intro.SyncRepository::class,
                null,
                ModuleDefinition.accountRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.selvevan.ReviewRepository::class,
                null,
                ModuleDefinition.reviewApiDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // This is distinct from the other UserRepository classes in app.complaint,
        // pritedor.mobilenumber, app.ads2 and app.teams. Each is keyed by its full class.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.events.UserRepository::class,
                null,
                ModuleDefinition.notificationApiDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.dashboard.HomeRepository::class,
                null,
                ModuleDefinition.chatApiDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.backup.SettingsUserRepository::class,
                null,
                ModuleDefinition.settingsApiDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.payments.PaymentsRepository::class,
                null,
                ServiceDefinition.paymentsRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                recharge.RechargeRepository::class,
                null,
                ServiceDefinition.rechargeRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                notifications.NotificationsRepository::class,
                null,
                ServiceDefinition.notificationsRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.referral.ReferralRepository::class,
                null,
                ServiceDefinition.referralRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.editprofile.UserApiRepository::class,
                null,
                ServiceDefinition.userApiRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.changelanguage.ChangeLanguageRepository::class,
                null,
                ServiceDefinition.changeLanguageRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                fd.RejectedAdsRepository::class,
                null,
                ServiceDefinition.rejectedAdsRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                profile.ProfileRepository::class,
                null,
                ServiceDefinition.profileRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                favorites.FavoritesRepository::class,
                null,
                ServiceDefinition.favoritesRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // This is app.autoreply.AutoReplyRepository. A second AutoReplyRepository, in the bare
        // autoreply package, is saved a few entries down with its own definition object.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.autoreply.AutoReplyRepository::class,
                null,
                ServiceDefinition.autoReplyRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                designs.template.listeners.TemplateRepository::class,
                null,
                ServiceDefinition.templateRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // This is the bare autoreply package, distinct from the app.autoreply repository above.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                autoreply.AutoReplyRepository::class,
                null,
                ServiceDefinition.autoReplyRepositoryAltDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.dalreren.DalreRenRepository::class,
                null,
                ServiceDefinition.dalreRenRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.autoreply.selectpost.SelectPostRepository::class,
                null,
                ServiceDefinition.selectPostRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.ui.selectfbpage.SelectFbPageRepository::class,
                null,
                ServiceDefinition.selectFbPageRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                privelia.PriveLiaRepository::class,
                null,
                ServiceDefinition.priveLiaRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // This is ads.budget.BudgetRepository. app.budget.BudgetRepository further down is another
        // key, with its own definition object in ServiceDefinitions.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                ads.budget.BudgetRepository::class,
                null,
                ServiceDefinition.budgetRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // WalletRepository lives in app.cashback.viewmodel but is registered as a plain Single.
        // Koin goes by the kind and the flag, not the package.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.cashback.viewmodel.WalletRepository::class,
                null,
                ServiceDefinitions.walletRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.transactions.ui.TransactionRepository::class,
                null,
                ServiceDefinitions.transactionRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                phoneupdate.PhoneUpdateRepository::class,
                null,
                ServiceDefinitions.phoneUpdateServiceDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                mobileverification.MobileVerificationRepository::class,
                null,
                ServiceDefinitions.mobileVerificationRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.complaint.UserRepository::class,
                null,
                ServiceDefinitions.userRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                pritedor.mobilenumber.UserRepository::class,
                null,
                ServiceDefinitions.mobileNumberUserRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.otp.OtpRepository::class,
                null,
                ServiceDefinitions.otpRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.pritedor.MultiAccountsRepository::class,
                null,
                ServiceDefinitions.multiAccountsRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.feature.FeatureRepository::class,
                null,
                ServiceDefinitions.apiRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.channels.MyAccountsRepository::class,
                null,
                ServiceDefinitions.myAccountsRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.section.SectionRepository::class,
                null,
                ServiceDefinitions.apiDataSourceDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.channels2.ChannelsRepository::class,
                null,
                ServiceDefinitions.channelsRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.goals.GoalsRepository::class,
                null,
                ServiceDefinitions.goalsRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.catalog.PostsRepository::class,
                null,
                ServiceDefinitions.postsRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // app.createad.viewmodel.AdRepository is one of two AdRepository keys; the one in
        // app.ads.create follows.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.createad.viewmodel.AdRepository::class,
                null,
                ServiceDefinitions.viewModelAdRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // This AdRepository is in app.ads.create and has its own definition object, so the two
        // never share an instance.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.ads.create.AdRepository::class,
                null,
                ServiceDefinitions.adsCreateRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                interests.InterestsRepository::class,
                null,
                ServiceDefinitions.interestsRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // This is app.budget.BudgetRepository, separate from ads.budget.BudgetRepository above.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.budget.BudgetRepository::class,
                null,
                ServiceDefinitions.budgetRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.createad.locations.LocationRepository::class,
                null,
                ServiceDefinitions.locationRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.ads2.UserRepository::class,
                null,
                ServiceDefinitions.ads2UserRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // UserApiHolder appears three times in this group: in app.imagecreation here, in
        // app.core.database and in app.api. Each class has its own key and definition object.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.imagecreation.UserApiHolder::class,
                null,
                ServiceDefinitions.imageUserApiHolderDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // app.data.repository.UserViewModel is saved as a Single without setIsViewModel. Despite
        // its name, one instance is shared by every requester, and it is resolved with a plain
        // get, not through a ViewModelStore.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.data.repository.UserViewModel::class,
                null,
                ServiceDefinitions.userViewModelDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                cart.CartRepository::class,
                null,
                ServiceDefinitions.cartRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.core.database.UserApiHolder::class,
                null,
                ServiceDefinitions.userApiHolderDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.createad.specialcategories.SpecialCategoriesRepository::class,
                null,
                ServiceDefinitions.specialCategoriesServiceDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.auth.AuthRepository::class,
                null,
                ServiceDefinitions.authRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.settings.SettingsRepository::class,
                null,
                ServiceDefinitions.settingsRepositoryDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // ads.ui.SelbeRexViewModel is likewise a plain Single with no ViewModel flag. The flagged
        // ads.ui.AdsViewModel in the ViewModel group is a different key.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                ads.ui.SelbeRexViewModel::class,
                null,
                ModuleDefinition.loggerDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.core.network.SignUpRepository::class,
                null,
                ModuleDefinition.feedApiDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.api.UserApiHolder::class,
                null,
                ModuleDefinition.localeDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // This is another ViewModel-named class registered as a root-scope Single; its one
        // instance lives as long as the Koin container.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.roles.UserApiCallsViewModel::class,
                null,
                ModuleDefinition.bookingApiDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.teams.UserRepository::class,
                null,
                ModuleDefinition.mediaApiDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.createad.snapchat.SnapChatInterestsRepository::class,
                null,
                ModuleDefinition.paymentApiDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.snapchat.budget.SupportRepository::class,
                null,
                ModuleDefinition.profileApiDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // app.ads.ApiCallsViewModel is also a Single with no ViewModel flag, unlike
        // app.ads.AdsViewModel in the ViewModel group.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                app.ads.ApiCallsViewModel::class,
                null,
                ModuleDefinition.analyticsApiDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
        // This is the last service definition. A new repository needs another save with its own
        // class, Kind.Single and a definition object, because saving an existing class again would
        // clash with that key.
        module.rootScope.save(
            BeanDefinition(
                module.rootScope,
                ad.onboarding.UserApiViewModel::class,
                null,
                ModuleDefinition.searchApiDefinition,
                Kind.Single,
                emptyList(),
                module.makeOptions(false, false)
            )
        )
    }

    // Shared instances, one per definition group
    companion object {
        @JvmField
        val preferencesModule = KoinModules(0)

        /**
         * Index 1 selects the data group.
         */
        @JvmField
        val dataSourceModule = KoinModules(1)

        /**
         * Index 2 selects the network group. Each invoke of this instance builds a new Gson.
         */
        @JvmField
        val networkModule = KoinModules(2)

        /**
         * Index 3 selects the repositories saved by registerServiceDefinitions.
         */
        @JvmField
        val repositoryModule = KoinModules(3)

        /**
         * Index 4 selects the three use-case factories.
         */
        @JvmField
        val useCaseModule = KoinModules(4)

        /**
         * Index 5 reaches the else branch, as would any index outside 0 to 4.
         */
        @JvmField
        val viewModelModule = KoinModules(5)
    }
}

// The modules app/dispatch2/DispatchLambda (kind 22) hands to Koin, one per group.
val preferencesModule = module(moduleDeclaration = KoinModules.preferencesModule)
/**
 * These top-level vals share names with the companion fields but hold Koin Modules, while
 * KoinModules.dataSourceModule holds the declaration; the qualified reference keeps the two apart.
 * module() creates the Module and runs the declaration right away, so invoke runs when these
 * properties are initialised.
 */
val dataSourceModule = module(moduleDeclaration = KoinModules.dataSourceModule)
/**
 * Initialising this property runs the network branch and so builds its lenient Gson. The
 * OkHttpClient and Retrofit themselves are built only on first request.
 */
val networkModule = module(moduleDeclaration = KoinModules.networkModule)
/**
 * The repositories are declared here but are created only when first requested.
 */
val repositoryModule = module(moduleDeclaration = KoinModules.repositoryModule)
/**
 * The use cases are Factory definitions, so this module yields a fresh instance on every request.
 */
val useCaseModule = module(moduleDeclaration = KoinModules.useCaseModule)
/**
 * Every definition in this module was flagged by setIsViewModel, so these classes are asked for
 * through Koin's ViewModel lookup.
 */
val viewModelModule = module(moduleDeclaration = KoinModules.viewModelModule)
