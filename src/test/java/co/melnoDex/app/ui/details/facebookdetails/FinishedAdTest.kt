/*
 * Both tests open the signed-in user's finished lead ad through the Finished filter. One test
 * rates it and the other repeats it. serverAds reads the account's ads from the backend so each
 * test can check what the server stored.
 */
package co.melnoDex.app.ui.details.facebookdetails

import android.widget.RatingBar
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import kotlinx.coroutines.runBlocking
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The finished lead ad's details: rating it, and repeating it as a new ad. */
@RunWith(RobolectricTestRunner::class)
class FinishedAdTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    /**
     * Shared route to the finished ad's details. It returns the driver so each test can chain its
     * own taps.
     */
    private fun finishedAd(): AppDriver {
        val app = AppDriver().signedIn()
        app.start()
        app.tab("tl_tabs", 1)
        app.tap("Facebook").tap("iv_filter").tap("iv_filter").tap("Finished").tap("btn_save")
        return app.tap("Book a free tasting: leave your number and we call you.")
    }

    private fun serverAds() = server.Backend.account("1001").getAsJsonArray("ads").map { it.asJsonObject }

    @Test
    fun aRatingIsKeptOnTheAdAndShownInItsDetails() {
        val app = finishedAd().tap("cv_rate_ad")
        (app.find("rating_bar") as RatingBar).rating = 4f
        app.settle()
        app.tap("Good results for the budget").type("et_review", "Many calls in four days.").tap("btn_continue")
        assertTrue(app.texts().toString(), "[tv_message] Many calls in four days." in app.texts())
        // The review is found through ad id ad-1001-4 and must keep the rating 4 and the chosen
        // reason. The typed text is checked on screen instead.
        val review = serverAds().first { it["id"].asString == "ad-1001-4" }["review"].asJsonObject
        assertEquals(listOf("4", "Good results for the budget"), listOf(review["rate"].asString, review["review"].asString))
    }

    @Test
    fun aRepeatedAdIsANewAdPaidFromTheWallet() {
        val app = finishedAd().tap("tv_options").tap("tv_repeat_ad")
        // Three days at Egypt's 100 a day need at least 300.
        app.tap("increase").tap("increase").tap("increase").type("et_add_extra_budget", "300").tap("btn_confirm_payment")
        val repeated = serverAds().last()
        // The repeat is the last ad on the account. It must point back to ad-1001-4 with goal g5
        // and the same message, be pending, and have a budget of 300 over 3 days.
        assertEquals(listOf("ad-1001-4", "g5", "Book a free tasting: leave your number and we call you.", "pending", "300", "3"),
            listOf("repeatOf", "goal_id", "message", "status", "budget", "days").map { repeated[it].asString })
        // 1250.5 - 300 = 950.5, so the repeat is paid from the wallet.
        assertEquals(950.5, KoinContextHandler.get().get<UserApiCalls>().let { runBlocking { it.getUserData() } }.body()!!.data!!.user!!.wallet!!, 0.0)
    }
}
