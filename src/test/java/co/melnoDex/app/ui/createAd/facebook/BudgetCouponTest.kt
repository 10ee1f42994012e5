/*
 * Checks that a coupon applied in the budget step lowers what an engagement ad costs. The
 * signed-in user promotes the first post through the AI suggestions, opens the budget screen and
 * applies WELCOME20. The reduced amount must then show in the summary, be stored as the ad's
 * redeemId and be the amount charged to the wallet.
 */
package co.melnoDex.app.ui.createAd.facebook

import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.ShowAiSuggestionsActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.budget.BudgetActivity
import com.jaygoo.widget.RangeSeekBar
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BudgetCouponTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    private fun AppDriver.on(screen: Class<*>) = assertEquals(texts().toString(), screen, this.screen.javaClass)

    @Test
    fun couponInTheBudgetStepLowersWhatTheWalletPaysForTheAd() {
        val app = AppDriver()
        app.signedIn()
        app.start()
        app.tap("v_create_ad").tap("Facebook").tap("Engagement").tap("btn_next")
        (app.find("rv_posts") as RecyclerView).getChildAt(0).performClick()
        app.settle()
        app.tap("btn_next").tap("tv_create_through_ai").on(ShowAiSuggestionsActivity::class.java)

        // Sara's coupon: 20% of Egypt's recommended 700, up to 200.
        app.tap("iv_edit_budget_duration").on(BudgetActivity::class.java)
        app.type("et_coupon", "WELCOME20").tap("tv_apply")
        // Worked numbers: 20% of 700 is 140, which is under the 200 cap, so the actual value is
        // 700 - 140 = 560.
        assertTrue(app.texts().toString(), "[tv_discount_value] - 140 EGP" in app.texts() && "[tv_actual_value] 560 EGP" in app.texts())
        app.tap("btn_save").on(ShowAiSuggestionsActivity::class.java)
        assertTrue(app.texts().toString(), "[tv_budget_value] 560 EGP" in app.texts())
        app.tap("iv_edit_age_range")
        (app.find("sb_age") as RangeSeekBar).setProgress(25f, 40f)
        app.tap("btn_save")

        app.tap("tv_save_exit").on(AdCreatedActivity::class.java)
        val account = server.Backend.account("1001")
        assertEquals("WELCOME20", account.getAsJsonArray("ads").last().asJsonObject["redeemId"].asString)
        // The wallet pays the discounted 560, not 700: 1250.5 - 560 = 690.5.
        assertEquals(1250.5 - 560, account["wallet"].asDouble, 0.001)
    }
}
