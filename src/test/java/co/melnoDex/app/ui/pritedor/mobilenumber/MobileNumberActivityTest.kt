package co.melnoDex.app.ui.pritedor.mobilenumber

import `in`.aabhasjindal.otptextview.OtpTextView
import com.hbb20.CountryCodePicker
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Sign-in by mobile number and the code the server sent, for a number with two accounts. */
@RunWith(RobolectricTestRunner::class)
class MobileNumberActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun signsInWithTheCodeTheServerSent() {
        System.setProperty("facebook.user", "fb-7002")
        System.setProperty("facebook.token", "fb-token-7002")
        System.setProperty("facebook.name", "Omar Nasser")
        val app = AppDriver().start().tap("btn_next").tap("btn_next")
        assertEquals("MobileNumberActivity", app.screen.javaClass.simpleName)
        // The user picks Saudi Arabia in the number's country picker, then types the number.
        (app.find("ccp_picker") as CountryCodePicker).setCountryForNameCode("SA")
        app.type("et_phone_number", "501234567").tap("btn_next")
        assertEquals("MobileVerificationActivity", app.screen.javaClass.simpleName)

        (app.find("otp_view") as OtpTextView).otp = server.Backend.lastCode()
        app.settle()
        app.tap("btn_confirm")
        assertEquals("MultiAccountsActivity", app.screen.javaClass.simpleName)
        println(app.texts())

        app.tap("Omar Store").tap("btn_continue")
        assertEquals("VerifyFacebookActivity", app.screen.javaClass.simpleName)
        app.tap("btn_facebook_login")
        assertEquals("MainActivity", app.screen.javaClass.simpleName)
        println(app.texts())
    }
}
