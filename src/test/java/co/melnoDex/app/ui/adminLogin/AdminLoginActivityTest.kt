/*
 * Starts the app, taps btn_next twice and opens the admin login. There it types the admin's name,
 * password and user id 1002. The app must then reach MainActivity with user 1002 and an API token
 * saved in AppPreferences.
 */
package co.melnoDex.app.ui.adminLogin

import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences

/** The admin signs in from the number screen and acts as the user whose id was typed. */
@RunWith(RobolectricTestRunner::class)
class AdminLoginActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun adminActsAsTheUser() {
        val app = AppDriver().start().tap("btn_next").tap("btn_next").tap("btn_admin_login")
        assertEquals("AdminLoginActivity", app.screen.javaClass.simpleName)
        app.type("et_name", "admin").type("et_password", "Admin2024").type("et_user_id", "1002").tap("btn_confirm")
        assertEquals("MainActivity", app.screen.javaClass.simpleName)
        val signedIn = AppPreferences(app.screen).getUser()
        assertEquals("1002", signedIn?.user?.identifier)
        assertNotNull(signedIn?.apiToken)
    }
}
