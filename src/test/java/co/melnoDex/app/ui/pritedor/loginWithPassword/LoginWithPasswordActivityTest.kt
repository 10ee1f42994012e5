/*
 * Covers three flows that start from the first screens and a typed number. The first is password
 * sign-in with a wrong and then a right password. The second is recovery through a code read from
 * the server backend. The third is password creation for an account that has none. Each ends on
 * MainActivity, and the last two reopen the password screen by class name to sign in with the new
 * password.
 */
package co.melnoDex.app.ui.pritedor.loginWithPassword

import `in`.aabhasjindal.otptextview.OtpTextView
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Password sign-in of the seed user, and recovery: forgotten password -> code -> new password -> sign-in with it. */
@RunWith(RobolectricTestRunner::class)
class LoginWithPasswordActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    /**
     * Two taps of btn_next pass the country and intro screens. This number belongs to an account
     * with a password, so the following screen is the password screen, which is checked before the
     * driver is returned.
     */
    private fun passwordScreen(): AppDriver {
        val app = AppDriver().start().tap("btn_next").tap("btn_next").type("et_phone_number", "1001234567").tap("btn_next")
        assertEquals("LoginWithPasswordActivity", app.screen.javaClass.simpleName)
        return app
    }

    @Test
    fun signsInWithPassword() {
        // A wrong password keeps the user here; the server's message shows in a snackbar for a few seconds.
        val app = passwordScreen().type("et_password", "Sara2023").tap("btn_login")
        assertEquals("LoginWithPasswordActivity", app.screen.javaClass.simpleName)
        assertTrue(app.messages.toString(), "The mobile number or password is incorrect." in app.messages)
        app.type("et_password", "Sara2024").tap("btn_login")
        assertEquals("MainActivity", app.screen.javaClass.simpleName)
    }

    @Test
    fun recoversThePasswordAndSignsInWithTheNewOne() {
        val app = passwordScreen().tap("tv_forgot_password")
        (app.find("otp_view") as OtpTextView).otp = server.Backend.lastCode()
        // Lets the work set off by filling in the code finish before the confirm tap.
        app.settle()
        app.tap("btn_confirm")
        assertEquals("ForgotPasswordActivity", app.screen.javaClass.simpleName)
        app.type("et_password", "NewPass2025").type("et_confirm_password", "NewPass2025").tap("btn_save")
        assertEquals("MainActivity", app.screen.javaClass.simpleName)
        // The number entered above stays in the app's sign-up store: the password screen signs in with the new one.
        app.start(LoginWithPasswordActivity::class.java.name).type("et_password", "NewPass2025").tap("btn_login")
        assertEquals("MainActivity", app.screen.javaClass.simpleName)
    }

    @Test
    fun anAccountWithoutPasswordCreatesOneAfterTheCode() {
        // This number leads to the code screen instead of the password screen, and confirming the
        // code opens password creation.
        val app = AppDriver().start().tap("btn_next").tap("btn_next").type("et_phone_number", "1009876543").tap("btn_next")
        app.type("otp_view", "@code").tap("btn_confirm")
        assertEquals("CreatePasswordActivity", app.screen.javaClass.simpleName)
        app.type("et_password", "Hana2025x").type("et_confirm_password", "Hana2025x").tap("btn_save")
        assertEquals("MainActivity", app.screen.javaClass.simpleName)
        // The reopened password screen signs in with the password just created.
        app.start(LoginWithPasswordActivity::class.java.name).type("et_password", "Hana2025x").tap("btn_login")
        assertEquals("MainActivity", app.screen.javaClass.simpleName)
    }
}
