/*
 * Sets up the app process: onCreate starts a pixel SDK, Places, messaging, Koin, AppsFlyer,
 * Clarity and an analytics client, fetching each key from ApiKeyRetriever as it goes.
 * attachBaseContext and onConfigurationChanged route contexts through AppUtils.applyAppLanguage.
 * The analytics client is kept in a companion field, which stays null until onCreate creates it.
 */
package co.melnoDex.app.application

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

import co.melnoDex.app.apiKeys.ApiKeyRetriever

import com.appsflyer.AppsFlyerLib
import com.google.android.libraries.places.api.Places
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

import melnodex.pixel.pixelsdk.MelnoDexSdk

import app.di.screenModule
import app.dispatch2.DispatchLambda
import app.platform.AppUtils

import hs.ContentBinding

import ls.LoadingState

import mn.AdEditViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import ti.SdkFlags

import ui.EventTracker

import yg.AnalyticsClient
import yg.AmplitudeConfig

import zr.FcmPushHandler

class MelnoDexApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        MelnoDexSdk().initialize(
            this@MelnoDexApplication,
            ApiKeyRetriever.getPixelSdkPixelId(),
            ApiKeyRetriever.getPixelSdkStoreUrl()
        )


        val ai = applicationContext.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val bundle = ai.metaData
        bundle.putString("com.google.android.geo.API_KEY", ApiKeyRetriever.getMapsApiKey())

        Places.initialize(this@MelnoDexApplication, ApiKeyRetriever.getMapsApiKey())

        AdEditViewModel.init(this@MelnoDexApplication)

        ContentBinding(
            ApiKeyRetriever.getCustomerIoSiteId(),
            ApiKeyRetriever.getCustomerIoApiKey(),
            LoadingState.DEFAULT,
            this@MelnoDexApplication
        ).apply {
            // The FCM module and the auto-tracking flag are set inside apply before initialize()
            // runs, so initialization already sees both.
            modules["MessagingPushFCM"] = FcmPushHandler()
            isMessagingPushFCMAutoTrackingUsed = true
            initialize()
        }

        startKoin {
            // DispatchLambda is invoked on the KoinApplication receiver, so its setup runs before
            // screenModule is added.
            DispatchLambda(this@MelnoDexApplication, 22)(this)
            // The view models KoinModules has no definition of.
            modules(screenModule)
        }
        SdkFlags.isModalStackTraceEnabled = true

        EventTracker.track(this@MelnoDexApplication, null)

        //region AppsFlyer
        AppsFlyerLib.getInstance().init(ApiKeyRetriever.getAppsFlyerKey(), null, this@MelnoDexApplication)
        AppsFlyerLib.getInstance().start(this@MelnoDexApplication)
        //endregion

        // Microsoft Clarity - Session Replay
        val projectId = ApiKeyRetriever.getClarityProjectId()
        val clarityConfig = ClarityConfig(projectId)
        Clarity.initialize(applicationContext, clarityConfig)

        AnalyticsClient(AmplitudeConfig(ApiKeyRetriever.getAmplitudeKey(), applicationContext))
            .also {
                // Registers a JVM shutdown hook that calls shutdown on this client when the
                // runtime exits.
                Runtime.getRuntime().addShutdownHook(Thread { it.shutdown() })
            }
            .also { analytics = it }
            .let {
                // The start event is tracked only after the client is stored in the companion
                // field.
                it.track("Start Application")
            }
    }

    override fun attachBaseContext(base: Context) {
        // The base context passes through applyAppLanguage before the framework attaches it.
        super.attachBaseContext(AppUtils.applyAppLanguage(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the language after each configuration change; the returned value is ignored.
        AppUtils.applyAppLanguage(this)
    }


    companion object {
        /**
         * Null until onCreate builds the client, so readers must handle null.
         */
        var analytics: AnalyticsClient? = null
    }
}
