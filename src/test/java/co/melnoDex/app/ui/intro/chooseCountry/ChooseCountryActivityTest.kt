package co.melnoDex.app.ui.intro.chooseCountry

import co.melnoDex.app.ui.intro.IntroActivity
import co.melnoDex.app.ui.pritedor.mobilenumber.MobileNumberActivity
import com.hbb20.CountryCodePicker
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** First open: a country from the server's list in the country sheet, English in the language sheet, the intro, then the mobile number screen set to that country. */
@RunWith(RobolectricTestRunner::class)
class ChooseCountryActivityTest {
    @After fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun chosenCountryAndLanguageLeadThroughTheIntroToTheMobileNumber() {
        val app = AppDriver().start()
        assertTrue(app.screen is ChooseCountryActivity)

        app.tap("cl_country_spinner").tap("Saudi Arabia")
        app.tap("cl_language_spinner").tap("English").tap("btn_save")
        assertTrue(app.texts().containsAll(listOf("[tv_country] Saudi Arabia", "[tv_language] English")))

        app.tap("btn_next")
        assertTrue(app.screen is IntroActivity)
        assertTrue(app.texts().none { it.contains("Unauthenticated") })

        app.tap("btn_next")
        assertTrue(app.screen is MobileNumberActivity)
        assertEquals("SA", (app.find("ccp_picker") as CountryCodePicker).selectedCountryNameCode)
    }
}
