package co.melnoDex.app.ui.pritedor.mobilenumber

import com.hbb20.CountryCodePicker
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences

/** Sign-in by mobile number and the code the server sent, for a number with two accounts. */
@RunWith(RobolectricTestRunner::class)
class MobileNumberActivityTest {
    @After
    fun stopKoinAfterTheTest() {
        stopKoin()
        listOf("facebook.user", "facebook.token", "facebook.name").forEach(System::clearProperty)
    }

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

        app.type("otp_view", "@code").tap("btn_confirm")
        assertEquals("MultiAccountsActivity", app.screen.javaClass.simpleName)

        // The user taps the row of the account whose page is "Omar Store", then continues.
        app.tap("Omar Store").tap("btn_continue")
        assertEquals("VerifyFacebookActivity", app.screen.javaClass.simpleName)
        app.tap("btn_facebook_login")
        assertEquals("MainActivity", app.screen.javaClass.simpleName)
        // Signed in as the chosen account, with the session token the server issued.
        val signedIn = AppPreferences(app.screen).getUser()
        assertEquals("1002", signedIn?.user?.identifier)
        assertNotNull(signedIn?.apiToken)
    }
}
