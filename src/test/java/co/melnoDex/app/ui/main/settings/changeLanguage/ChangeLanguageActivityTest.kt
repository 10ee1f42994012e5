/*
 * Drives the signed-in app to the settings tab, saves Arabic on the language screen, and checks
 * that the screen shown afterwards is MainActivity running with an Arabic locale.
 */
package co.melnoDex.app.ui.main.settings.changeLanguage

import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Settings -> language: Arabic saved, the app restarts from splash into main in Arabic. */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun savedLanguageRestartsTheAppInIt() {
        val app = AppDriver()
        app.signedIn()
        app.start()
        app.tab("tl_tabs", 4)
        app.tap("tv_language").tap("cl_arabic").tap("btn_save")
        // The screen is compared by simple name, and only the first configured locale is checked
        // for its language code.
        assertEquals("MainActivity", app.screen.javaClass.simpleName)
        assertEquals("ar", app.screen.resources.configuration.locales[0].language)
    }
}
