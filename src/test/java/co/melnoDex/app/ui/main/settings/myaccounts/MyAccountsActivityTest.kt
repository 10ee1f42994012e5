package co.melnoDex.app.ui.main.settings.myaccounts

import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyAccountsActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun myAccountsShowsTheFacebookPageTheServerHolds() {
        val app = AppDriver()
        app.signedIn()
        app.start()
        app.tab("tl_tabs", 4)

        app.tap("tv_my_accounts")
        assertEquals(MyAccountsActivity::class.java, app.screen.javaClass)
        // The connected Facebook page and its category as the server holds them.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("[tv_page_name] Sara Sweets", "[tv_category_name] Services")))

        // Changing the page's category: the page chosen among the Facebook user's pages (a name and a space), then its category.
        app.tap("btn_change_page").tap("Sara Sweets ").tap("btn_next")
        app.tap("Sweets & bakery").tap("btn_save")
        assertEquals(MyAccountsActivity::class.java, app.screen.javaClass)
        assertTrue(app.texts().toString(), app.texts().contains("[tv_category_name] Sweets & bakery"))
    }
}
