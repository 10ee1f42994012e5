/*
 * Supplies the Koin definitions that another module refers to by name. A definition made by
 * appModuleDefinition defers to appModule: when Koin runs it, it finds appModule's root-scope
 * definition with the same primary type and runs that with the same scope and parameters, so both
 * modules resolve the type the same way. The repository lambdas construct a new object on each run
 * and take their constructor argument, where they have one, from get() in the resolving scope.
 * Whether a result is cached depends on how each definition is registered.
 */
package app.di

import app.autoreply.AutoReplyRepository
import app.changelanguage.ChangeLanguageRepository
import app.dalreren.DalreRenRepository
import app.editprofile.UserApiRepository
import app.payments.PaymentsRepository
import app.referral.ReferralRepository
import app.ui.selectfbpage.SelectFbPageRepository
import app.autoreply.selectpost.SelectPostRepository
import ads.budget.BudgetRepository
import designs.template.listeners.TemplateRepository
import favorites.FavoritesRepository
import fd.RejectedAdsRepository
import notifications.NotificationsRepository
import org.koin.core.definition.Definition
import privelia.PriveLiaRepository
import profile.ProfileRepository
import recharge.RechargeRepository
import splash.SplashRepository
import autoreply.AutoReplyRepository as AutoReplySettingsRepository

/**
 * The definitions KoinModules names ServiceDefinition.*. Groups 0 to 2 (preferences, data source,
 * network) hold the singles that appModule declares, so their members hand over appModule's own
 * definition of the same type; CoreDependency and CreateAdState, which appModule lacks, are built
 * here. The repositories of group 3 are defined here, each from the shared
 * UserApiCalls.
 */
object ServiceDefinition {
    /**
     * Built here rather than taken from appModule; each run makes a new CoreDependency.
     */
    val coreDependencyDefinition: Definition<core.CoreDependency> = { core.CoreDependency() }
    val configManagerDefinition: Definition<app.channels.ConfigManager> = appModuleDefinition()
    /**
     * Each run makes a new CreateAdState; whether the screens share one instance depends on how
     * this definition is registered.
     */
    val createAdStateDefinition: Definition<app.dialog.CreateAdState> = { app.dialog.CreateAdState() }
    val budgetLimitsDefinition: Definition<cg.BudgetLimits> = appModuleDefinition()
    val selbeRexDbDefinition: Definition<co.melnoDex.app.data.local.database.SelbeRexDb> = appModuleDefinition()
    /**
     * Named for the data source but typed as the DAO, so lookups go by the DAO's type.
     */
    val localDataSourceDefinition: Definition<c9.SelbeRexDao> = appModuleDefinition()
    val appConfigDefinition: Definition<preferences.AppPreferences> = appModuleDefinition()
    val appSessionDefinition: Definition<core.AppSession> = appModuleDefinition()
    /**
     * This is appModule's OkHttpClient, so any interceptors on it are configured there.
     */
    val networkClientDefinition: Definition<okhttp3.OkHttpClient> = appModuleDefinition()
    val networkSupportDefinition: Definition<okhttp3.logging.HttpLoggingInterceptor> = appModuleDefinition()
    val networkServiceDefinition: Definition<interceptors.RequestInterceptor> = appModuleDefinition()
    /**
     * The lookup uses first, so appModule must hold a definition with this primary type; otherwise
     * resolving throws NoSuchElementException.
     */
    val userApiCallsDefinition: Definition<co.melnoDex.app.data.remote.apiCalls.UserApiCalls> = appModuleDefinition()

    /**
     * A repository built without an argument takes nothing from the scope.
     */
    val splashRepositoryDefinition: Definition<SplashRepository> = { SplashRepository() }
    /**
     * get() infers its type from the constructor parameter and resolves it from the scope that is
     * running this definition.
     */
    val paymentsRepositoryDefinition: Definition<PaymentsRepository> = { PaymentsRepository(get()) }
    val rechargeRepositoryDefinition: Definition<RechargeRepository> = { RechargeRepository(get()) }
    val notificationsRepositoryDefinition: Definition<NotificationsRepository> = { NotificationsRepository(get()) }
    val referralRepositoryDefinition: Definition<ReferralRepository> = { ReferralRepository(get()) }
    val userApiRepositoryDefinition: Definition<UserApiRepository> = { UserApiRepository(get()) }
    val changeLanguageRepositoryDefinition: Definition<ChangeLanguageRepository> = { ChangeLanguageRepository() }
    val rejectedAdsRepositoryDefinition: Definition<RejectedAdsRepository> = { RejectedAdsRepository(get()) }
    val profileRepositoryDefinition: Definition<ProfileRepository> = { ProfileRepository() }
    val favoritesRepositoryDefinition: Definition<FavoritesRepository> = { FavoritesRepository() }
    val autoReplyRepositoryDefinition: Definition<AutoReplyRepository> = { AutoReplyRepository(get()) }
    val templateRepositoryDefinition: Definition<TemplateRepository> = { TemplateRepository() }
    /**
     * This class has the same simple name as the repository above but is a different class,
     * imported under an alias.
     */
    val autoReplyRepositoryAltDefinition: Definition<AutoReplySettingsRepository> = { AutoReplySettingsRepository(get()) }
    val dalreRenRepositoryDefinition: Definition<DalreRenRepository> = { DalreRenRepository() }
    val selectPostRepositoryDefinition: Definition<SelectPostRepository> = { SelectPostRepository(get()) }
    val selectFbPageRepositoryDefinition: Definition<SelectFbPageRepository> = { SelectFbPageRepository(get()) }
    val priveLiaRepositoryDefinition: Definition<PriveLiaRepository> = { PriveLiaRepository(get()) }
    val budgetRepositoryDefinition: Definition<BudgetRepository> = { BudgetRepository(get()) }
}

/** appModule's definition of T, looked up when the definition runs. */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> appModuleDefinition(): Definition<T> = { parameters ->
    appModule.rootScope.definitions.first { it.primaryType == T::class }.definition(this, parameters) as T
}
