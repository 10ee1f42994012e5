/*
 * Opens the signed-in user's Snapchat ad from the second tab of tl_tabs and checks it against the
 * test backend. The second details tab must show the targeting that the server names. Ending the
 * ad with a written reason must leave ad-1001-5 finished on the server with that reason.
 */
package co.melnoDex.app.ui.details.snapchatdetails

import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnapchatDetailsActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun aSnapchatAdShowsItsDetailsAndTargetingFromTheServer() {
        val app = AppDriver().signedIn()
        app.start()
        app.tab("tl_tabs", 1)
        app.tap("Snapchat").tap("Sara Sweets")
        assertEquals(SnapchatDetailsActivity::class.java, app.screen.javaClass)
        app.tab("tl_details", 1)
        // The targeting the server names from Snapchat's cities, interests and objectives.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("[tv_value_budget] 1000 EGP", "[tv_value_duration] 7  days",
            "[tv_country] Egypt ( Cairo - Giza )", "[tv_interests] Food & Dining", "[tv_goal] Website visits", "[tv_devices] iPhone")))
    }

    @Test
    fun finishingTheSnapchatAdForAWrittenReasonEndsItOnTheServer() {
        val app = AppDriver().signedIn()
        app.start()
        app.tab("tl_tabs", 1)
        app.tap("Snapchat").tap("Sara Sweets").tap("tv_options").tap("tv_end_ad")
        app.tap("ll_another_reason").type("et_other_reason", "Sold out").tap("btn_confirm")
        // The Snapchat ad is looked up in the account's ads array, not snapchatAds, by its id.
        val ad = server.Backend.account("1001").getAsJsonArray("ads").map { it.asJsonObject }.first { it["id"].asString == "ad-1001-5" }
        assertEquals(listOf("finished", "Sold out"), listOf("status", "finishReason").map { ad[it].asString })
    }
}
