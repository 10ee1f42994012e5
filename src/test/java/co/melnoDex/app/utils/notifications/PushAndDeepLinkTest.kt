package co.melnoDex.app.utils.notifications

import android.app.Notification
import android.content.Intent
import android.net.Uri
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.splash.SplashActivity
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import launcher.AppDriver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import splash.DeepLinkHandler

@RunWith(RobolectricTestRunner::class)
class PushAndDeepLinkTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopKoinAfterTheTest() = stopKoin()

    private fun signedIn(): AppDriver = AppDriver().also {
        runBlocking { KoinContextHandler.get().get<UserApiCalls>().loginWithPassword("+20", "1001234567", "Sara2024") }
        AppPreferences(context).sharedPreferences.edit()
            .putBoolean("is-first-time-open", false).putBoolean("is-intro-done", true).apply()
    }

    @Test
    fun pushPostsTheNotificationThatOpensTheWallet() {
        val app = signedIn()
        val notification = app.push(mapOf("title" to "Wallet charged", "body" to "Your wallet has 500 EGP", "actionName" to "Wallet"))
        assertEquals("Wallet charged", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your wallet has 500 EGP", notification.extras.getString(Notification.EXTRA_TEXT))
        // Tapping it opens splash with the message's action, which routes to the main screen's wallet tab.
        app.open(shadowOf(notification.contentIntent).savedIntent)
        assertEquals(MainActivity::class.java, app.screen.javaClass)
        assertEquals(3, (app.find("tl_tabs") as TabLayout).selectedTabPosition)
    }

    @Test
    fun deepLinkToSplashOpensMainAndKeepsItsReferral() {
        val app = signedIn()
        app.open(Intent(Intent.ACTION_VIEW, Uri.parse("flyerz://invite?deep_link_sub2=SARA10")).setClass(context, SplashActivity::class.java))
        assertEquals(MainActivity::class.java, app.screen.javaClass)
        // AppsFlyer resolves the link only once started with a dev key, which this build lacks: the test hands splash's
        // handler the deep link the SDK would resolve it to.
        val splash = app.screens.first { it is SplashActivity } as SplashActivity
        DeepLinkHandler(splash).onDeepLinking(DeepLinkResult(DeepLink.values(JSONObject(mapOf("deep_link_sub2" to "SARA10"))), null))
        assertEquals("SARA10", AppPreferences(context).sharedPreferences.getString("ref_id", null))
    }
}
