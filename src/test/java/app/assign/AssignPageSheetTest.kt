/*
 * Robolectric test that drives the app with AppDriver against the server's seeded data. With a
 * page taken off the first facebookUsers entry, the retry on the accounts screen fails with a
 * toast and the sheet stays. Once the page is added back, the retry assigns it. The screen's
 * viewModelFactory field is read as the sheet: visible while it is open, null once it closes.
 */
package app.assign

import co.melnoDex.app.ui.main.settings.myaccounts.MyAccountsActivity
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AssignPageSheetTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun aPageNoLongerOnTheFacebookUserIsAssignedAgainFromTheSheet() {
        val app = AppDriver()
        app.signedIn()
        // Sara's page is taken off her Facebook user's pages on the server.
        val pages = server.Backend.list("facebookUsers")[0].asJsonObject.getAsJsonArray("pages")
        // remove returns the page it took out, so the same object can be put back later.
        val page = pages.remove(0)
        app.start()
        app.tab("tl_tabs", 4)

        app.tap("tv_my_accounts")
        val screen = app.screen as MyAccountsActivity
        assertTrue(screen.viewModelFactory!!.isVisible)
        app.tap("btn_retry")
        assertEquals("Your page is no longer assigned to your Facebook account.", ShadowToast.getTextOfLatestToast().toString())
        assertTrue(screen.viewModelFactory!!.isVisible)

        // The page given back: the retry assigns it, the sheet closes and the page shows.
        pages.add(page)
        app.tap("btn_retry")
        assertNull(screen.viewModelFactory)
        assertTrue(app.texts().toString(), app.texts().contains("[tv_page_name] Sara Sweets"))
        assertEquals(true, server.Backend.account("1001").get("pageAssigned").asBoolean)
    }
}
