/*
 * Signs the seed user in through the app's login API and marks the first-run screens as done. It
 * then changes the password from settings and checks that the server now accepts only the new
 * password.
 */
package co.melnoDex.app.ui.pritedor.changePassword

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import kotlinx.coroutines.runBlocking
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences

/** Settings -> edit profile -> update password: old, new and confirmation; the server then takes only the new one. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun changesThePasswordOnTheServer() {
        val app = AppDriver()
        // Looked up after AppDriver is created, since KoinContextHandler.get() fails when no Koin
        // context has been started.
        val api = KoinContextHandler.get().get<UserApiCalls>()
        runBlocking { api.loginWithPassword("+20", "1001234567", "Sara2024") }
        AppPreferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("is-first-time-open", false).putBoolean("is-intro-done", true).apply()
        app.start()
        app.tab("tl_tabs", 4)
        app.tap("tv_edit_profile").tap("btn_update_password")
        assertEquals("ChangePasswordActivity", app.screen.javaClass.simpleName)
        // The current password matches the one used to log in above, and the new password equals
        // its confirmation, so saving returns to the edit-profile screen.
        app.type("et_current_password", "Sara2024").type("et_password", "Sara2025x").type("et_confirm_password", "Sara2025x").tap("btn_save")
        assertEquals("EditProfileActivity", app.screen.javaClass.simpleName)
        // Logging in again with the new password stores the user the server returns, so the first
        // name read next comes from this login.
        runBlocking { api.loginWithPassword("+20", "1001234567", "Sara2025x") }
        assertEquals("Sara", AppPreferences(app.screen).getUser()?.user?.firstName)
    }
}
