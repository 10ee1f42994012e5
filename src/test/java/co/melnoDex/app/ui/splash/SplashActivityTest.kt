/*
 * Starts the app through AppDriver under Robolectric and checks which activity splash ends on. The
 * first test adds preference flags and then a signed-in user, one at a time. The second installs a
 * root-manager package. Koin is stopped after each test because the next test's Application starts
 * its global context again.
 */
package co.melnoDex.app.ui.splash

import android.content.pm.PackageInfo
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import kotlinx.coroutines.runBlocking
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferences

/** The start's routing from the stored state, and the rooted-device sheet that blocks it. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun splashOpensTheScreenOfTheStoredState() {
        val app = AppDriver()
        // These are the shared preferences the app reads, and each flag written here stays set for
        // the later starts in this test.
        val flags = AppPreferences(RuntimeEnvironment.getApplication()).sharedPreferences

        // With fresh preferences and no user, the first open goes to country choice.
        assertEquals("ChooseCountryActivity", app.start().screen.javaClass.simpleName)

        flags.edit().putBoolean("is-first-time-open", false).apply()
        assertEquals("IntroActivity", app.start().screen.javaClass.simpleName)

        flags.edit().putBoolean("is-intro-done", true).apply()
        assertEquals("MobileNumberActivity", app.start().screen.javaClass.simpleName)

        // Signed in through the server stand-in: the app's own call stores the user and its token.
        runBlocking { KoinContextHandler.get().get<UserApiCalls>().loginWithPassword("+20", "1001234567", "Sara2024") }
        // The login call leaves a stored user, so splash now skips the phone-number screen.
        assertEquals("MainActivity", app.start().screen.javaClass.simpleName)
    }

    @Test
    fun rootedDeviceGetsTheSheetAndNoRoute() {
        val manager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        manager.installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        val app = AppDriver().start()

        assertEquals("SplashActivity", app.screen.javaClass.simpleName)
        assertTrue(app.texts().contains("[tv_title] This device is rooted"))
        app.tap("btn_confirm")
        // Confirming closes the sheet, but splash still routes nowhere.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("SplashActivity", app.screen.javaClass.simpleName)
    }
}
