package co.melnoDex.app.ui.pritedor.signup

import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences

/** Sign-up of a new number: the form, the code the server sent, then main with the invitation dialog. */
@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun signsUpANewNumber() {
        val app = AppDriver().start().tap("btn_next").tap("btn_next")
        app.type("et_phone_number", "1005550000").tap("btn_next")
        assertEquals("SignUpActivity", app.screen.javaClass.simpleName)
        app.type("et_first_name", "Mona").type("et_last_name", "Adel")
            .type("et_password", "Secret123").type("et_confirm_password", "Secret123").tap("btn_continue")
        assertEquals("MobileVerificationActivity", app.screen.javaClass.simpleName)
        app.type("otp_view", "@code").tap("btn_confirm")
        assertEquals("MainActivity", app.screen.javaClass.simpleName)
        // The account the server created is the signed-in one, and the invitation dialog shows its code.
        val signedUp = AppPreferences(app.screen).getUser()
        assertEquals("Mona", signedUp?.user?.firstName)
        assertNotNull(signedUp?.apiToken)
        assertTrue(app.texts().toString(), app.texts().contains("[tv_code] ${signedUp?.user?.invitationPromoCode}"))
        // An unknown invitation code is refused with the server's message; another user's code is taken.
        app.type("et_invitation_code", "NOPE0000").tap("btn_use")
        assertTrue(app.texts().toString(), app.texts().contains("[tv_code_error] The invitation code is invalid."))
        app.type("et_invitation_code", "SARA1001").tap("btn_use")
        assertTrue(app.texts().toString(), app.texts().contains("[tv_code_success] The invitation code has been applied."))
    }
}
