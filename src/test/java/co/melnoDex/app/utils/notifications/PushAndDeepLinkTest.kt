/*
 * Robolectric tests of two ways into the signed-in app from outside it. In one, a push message
 * posts a notification whose saved intent, once opened, lands on MainActivity's wallet tab. In the
 * other, a deep link opened on splash routes to MainActivity and stores its referral code under
 * ref_id.
 */
package co.melnoDex.app.utils.notifications

import android.app.Notification
import co.melnoDex.app.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class PushAndDeepLinkTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun pushPostsTheNotificationThatOpensTheWallet() {
        val app = AppDriver().signedIn()
        val notification = app.push(mapOf("title" to "Wallet charged", "body" to "Your wallet has 500 EGP", "actionName" to "Wallet"))
        assertEquals("Wallet charged", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your wallet has 500 EGP", notification.extras.getString(Notification.EXTRA_TEXT))
        // Tapping it opens splash with the message's action, which routes to the main screen's wallet tab.
        app.open(shadowOf(notification.contentIntent).savedIntent)
        assertEquals(MainActivity::class.java, app.screen.javaClass)
        // The wallet tab is at index 3 of tl_tabs, counting from 0.
        assertEquals(3, (app.find("tl_tabs") as TabLayout).selectedTabPosition)
    }

    @Test
    fun deepLinkToSplashOpensMainAndKeepsItsReferral() {
        // AppDriver hands splash's deep-link handler these query values as the resolved link, and
        // deep_link_sub2 is the value read back below as ref_id.
        val app = AppDriver().signedIn().link("flyerz://invite?deep_link_value=main&deep_link_sub2=SARA10")
        assertEquals(MainActivity::class.java, app.screen.javaClass)
        assertEquals("SARA10", AppPreferences(RuntimeEnvironment.getApplication()).sharedPreferences.getString("ref_id", null))
    }
}
