package app.di

import android.content.Context

import com.google.gson.GsonBuilder

import preferences.AppPreferences as AppConfig
import core.AppSession
import cg.BudgetLimits
//import autoreply.AutoReplyRepository
//import autoreplysettings.AutoReplySettingsRepository
//import ads.budget.BudgetRepository

import co.melnoDex.app.data.local.database.SelbeRexDb
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import co.melnoDex.app.data.remote.apis.UserApi

import okhttp3.OkHttpClient as HttpClient
import app.channels.ConfigManager
//import core.AppComponent
//import app.dialog.CreateAdState
//import app.channels2.ChannelsRepository
//import app.channels2.DeleteAccountViewModel
//import app.catalog.PostsRepository
//import app.catalog.PostsViewModel
//import org.koin.androidx.viewmodel.dsl.viewModel
//import privelia.PriveLiaRepository
import interceptors.RequestInterceptor

import java.util.concurrent.TimeUnit

//import language.ChangeLanguageRepository
import okhttp3.logging.HttpLoggingInterceptor as LogInterceptor
import retrofit2.Retrofit as ServiceFactory
import retrofit2.converter.gson.GsonConverterFactory
//import notifications.NotificationsRepository

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel
//import ad.onboarding.AdTargetsViewModel
//import ad.onboarding.UserApiViewModel
//import app.createad.viewmodel.AdRepository
//import app.invoices.SnapchatAiViewModel
//import app.channels.ChannelsViewModel
//import app.channels.MyAccountsRepository
//import app.facebook.ConnectFacebookViewModel
//import app.ui.selectfbpage.SelectFbPageViewModel
//import facebookverify.SignUpWithFacebookViewModel
//import privelia.PriveLiaViewModel
//import designs.template.listeners.TemplateViewModel
//import designplugin.DesignPluginViewModel
//import dalreren.DalreRenPresenter

//import app.payments.PaymentsRepository
//import recharge.RechargeRepository
//import app.referral.ReferralRepository
//import fd.RejectedAdsRepository
//import app.ui.selectfbpage.SelectFbPageRepository
//import app.autoreply.selectpost.SelectPostRepository
//import splash.SplashRepository
import androidx.room.Room as DatabaseFactory
//import templates.TemplateListeners
//import app.editprofile.UserApiRepository
//import userdetails.UserDetailsRepository
//import usersettings.UserSettingsRepository
//import userstatus.UserStatusRepository
//import org.koin.androidx.viewmodel.dsl.viewModel
//import app.core.network.SignUpRepository
//import adminlogin.AdminLoginRepository
//import adminlogin.AdminLoginViewModel
//import app.auth.AuthRepository
//import app.auth.PhotoPickerViewModel
//import app.changepassword.ChangePasswordViewModel
//import app.core.network.CreatePasswordViewModel
//import app.media.ForgotPasswordViewModel
//import chat.ChatViewModel

/**
 * Each single is built once per container on first request. Every repository below shares the same
 * UserApiCalls instance.
 */
val appModule = module {
    // The definitions commented out wait for classes that are left out of the build (build/left-out.txt) or not
    // written yet.
//    single { AppComponent() }

//    single { CreateAdState() }

//    // The create-ad channels screen (ChannelsActivity) and posts screen (PostsActivity).
//    single { ChannelsRepository(get()) }
//    viewModel { DeleteAccountViewModel(get()) }
//    single { PostsRepository(get()) }
//    viewModel { PostsViewModel(get()) }

    single { ConfigManager() }

    single {
        // AppConfig is resolved by type, so the order of declarations in this module does not
        // matter.
        BudgetLimits(get<AppConfig>())
    }

    single {
        val builder = DatabaseFactory.databaseBuilder(androidApplication(), SelbeRexDb::class.java, "SelbeRex.db")
        // Migration is not required and downgrades fall back, so a missing migration does not
        // block a schema version change.
        builder.fallbackToDestructiveMigration()
        builder.fallbackToDestructiveMigrationOnDowngrade()
        builder.build()
    }

    // The DAO comes from the single database instance, so all callers share one database.
    single { get<SelbeRexDb>().getSelbeRexDao() }

    single { AppSession(androidApplication()) }

    single { AppConfig(androidApplication()) }

    // HTTP client with 10-minute timeouts and the app's interceptors
    single {
        val logInterceptor = get<LogInterceptor>()
        val requestInterceptor = get<RequestInterceptor>()
        val sharedPreferences = get<AppSession>()

        val builder = HttpClient.Builder()
        val unit = TimeUnit.MINUTES
        // The same value is used for connect, write and read.
        builder.connectTimeout(10L, unit)
        builder.writeTimeout(10L, unit)
        builder.readTimeout(10L, unit)
        // Interceptors are registered in this order. Keep it if one relies on what an earlier one
        // has done to the request.
        builder.addInterceptor(logInterceptor)
        builder.addInterceptor(requestInterceptor)
        builder.addInterceptor(ChangePageBinding(sharedPreferences))
        builder.build()
    }

    // The Retrofit of unnamed.DispatchLambda kind 11 (a merged file that is left out of the build), with the
    // base URL taken from the setting "api.base.url".
    single {
        ServiceFactory.Builder()
            .baseUrl(System.getProperty("api.base.url", "https://app.example/api/"))
            .client(get<HttpClient>())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
    }

    single {
        LogInterceptor().apply {
            this.level = LogInterceptor.Level.BASIC
        }
    }

    single {
        val context: Context = get()
        RequestInterceptor()
    }

    // User API Calls
    single {
        val retrofit = get<ServiceFactory>()
        val context = get<Context>()
        // Built once from ServiceFactory and wrapped in UserApiCalls, which every repository
        // single below resolves.
        val api = retrofit.create(UserApi::class.java)
        UserApiCalls(api, get())
    }

    // The repositories below and SplashRepository are KoinModules' repositoryModule (group 3,
    // ServiceDefinition.*); a line here for one of them would register it twice once that module
    // joins startKoin.
//    single {
//        val repository: UserApiCalls = get()
//        PaymentsRepository(repository)
//    }

//    single {
//        val repository: UserApiCalls = get()
//        RechargeRepository(repository)
//    }

//    single {
//        val repository: UserApiCalls = get()
//        NotificationsRepository(repository)
//    }

//    single {
//        val repository: UserApiCalls = get()
//        ReferralRepository(repository)
//    }

//    single {
//        val repository: UserApiCalls = get()
//        UserApiRepository(repository)
//    }

//    single {
//        val repository: UserApiCalls = get()
//        ChangeLanguageRepository()
//    }

//    single {
//        val repository: UserApiCalls = get()
//        RejectedAdsRepository(repository)
//    }

//    single {
//        val repository: UserApiCalls = get()
//        UserDetailsRepository()
//    }

//    single {
//        val repository: UserApiCalls = get()
//        UserSettingsRepository()
//    }

//    single {
//        val repository: UserApiCalls = get()
//        AutoReplyRepository(repository)
//    }

//    single {
//        SplashRepository()
//    }

//    single {
//        val repository: UserApiCalls = get()
//        TemplateListeners()
//    }

//    single {
//        val repository: UserApiCalls = get()
//        AutoReplySettingsRepository(repository)
//    }

//    single {
//        val repository: UserApiCalls = get()
//        UserStatusRepository()
//    }

//    single {
//        val repository: UserApiCalls = get()
//        SelectPostRepository(repository)
//    }

//    single {
//        val repository: UserApiCalls = get()
//        SelectFbPageRepository(repository)
//    }

//    single {
//        val repository: UserApiCalls = get()
//        PriveLiaRepository(repository)
//    }

//    single {
//        val repository: UserApiCalls = get()
//        BudgetRepository(repository)
//    }

    // Sign-in screens (org.koin.androidx.viewmodel.dsl.viewModel).
//    single { SignUpRepository(get()) }
//    single { AdminLoginRepository(get()) }
//    single { AuthRepository() }
//    viewModel { ChatViewModel(get()) }
//    viewModel { ForgotPasswordViewModel(get()) }
//    viewModel { CreatePasswordViewModel(get()) }
//    viewModel { ChangePasswordViewModel(get()) }
//    viewModel { AdminLoginViewModel(get()) }
//    viewModel { PhotoPickerViewModel(get()) }
    // Ad-creation onboarding and the Snapchat AI suggestions
//    single { UserApiViewModel(get()) }
//    viewModel { AdTargetsViewModel(get()) }
//    single { AdRepository(get()) }
//    viewModel { SnapchatAiViewModel(get()) }
//    single { MyAccountsRepository(get()) }

//    viewModel { ChannelsViewModel(get()) }

//    viewModel { ConnectFacebookViewModel(get(), get()) }

//    viewModel { SelectFbPageViewModel(get()) }

//    viewModel { PriveLiaViewModel(get()) }


//    viewModel { TemplateViewModel(get()) }

//    viewModel { DesignPluginViewModel(get()) }

//    viewModel { DalreRenPresenter(get()) }

    // CreateVideoWorker's repository; commented until it comes off build/left-out.txt.
//    single { co.melnoDex.app.data.repository.VideoCreationRepository(get()) }
}

// View models the screens ask Koin for that KoinModules has no definition of (ScreenViewModel: index 10 of
// app.logout.ViewModelInitializer; SignUpWithFacebookViewModel: VerifyFacebookActivity's; ConnectFacebookViewModel:
// ConnectFacebookActivity's).
val screenModule = module {
    viewModel { screen.ScreenViewModel(get()) }
    viewModel { facebookverify.SignUpWithFacebookViewModel(get()) }
    viewModel { app.facebook.ConnectFacebookViewModel(get(), get()) }
    // CreateVideoWorker's repository.
    single { co.melnoDex.app.data.repository.VideoCreationRepository(get()) }
}
