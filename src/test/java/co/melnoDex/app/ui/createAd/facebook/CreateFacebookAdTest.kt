/*
 * Walks the main Facebook engagement-ad path for the signed-in user. The channels and the
 * connected page come from the server, and the first post is promoted through the AI suggestions.
 * The goal is switched to Messages and the age range is set to 25–40, after which saving must open
 * AdCreatedActivity. The last ad in backend account 1001 is then checked for its goal, post,
 * budget and minimum age, and the wallet for the charge.
 */
package co.melnoDex.app.ui.createAd.facebook

import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.ShowAiSuggestionsActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.ageranges.AgeRangesActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.goals.GoalsActivity
import co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity
import co.melnoDex.app.ui.createAd.facebook.posts.PostsActivity
import co.melnoDex.app.ui.main.MainActivity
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
class CreateFacebookAdTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    /**
     * Fails with the visible texts as its message when the current activity is not the expected
     * one, which shows the screen where the flow stopped.
     */
    private fun AppDriver.on(screen: Class<*>) = assertEquals(texts().toString(), screen, this.screen.javaClass)

    @Test
    fun facebookAdFromMainIsCreatedOnTheServerWithTheAiSuggestions() {
        val app = AppDriver()
        app.signedIn()
        app.start()
        app.on(MainActivity::class.java)

        // Channels from the server: Sara's Facebook page is connected and assigned, so its goals show.
        app.tap("v_create_ad").on(ChannelsActivity::class.java)
        app.tap("Facebook")
        assertTrue(app.texts().toString(), "[tv_connected_page] Sara Sweets" in app.texts())
        app.tap("Engagement").tap("btn_next").on(PostsActivity::class.java)

        // The page's newest post (the chocolate cake) is promoted, with targeting suggested by the AI.
        (app.find("rv_posts") as RecyclerView).getChildAt(0).performClick()
        app.settle()
        app.tap("btn_next").tap("tv_create_through_ai").on(ShowAiSuggestionsActivity::class.java)
        // The interests the server read in the post's words (cake, order, delivery), with Egypt's budget and days.
        assertTrue(app.texts().toString(), "[tv_interests] Desserts, Baking, Online shopping, Restaurants" in app.texts())
        // Budget and duration are checked in one assertion, so a failure on either prints the same
        // screen texts.
        assertTrue(app.texts().toString(), "[tv_budget_value] 700 EGP" in app.texts() && "[tv_duration_value] 7 days" in app.texts())

        app.tap("iv_edit_goal").on(GoalsActivity::class.java)
        // Picking Messages here is what the stored goal_id g2 is later checked against.
        app.tap("Messages").tap("btn_next").on(ShowAiSuggestionsActivity::class.java)
        assertTrue(app.texts().toString(), "[tv_goal] Messages" in app.texts())

        app.tap("iv_edit_age_range").on(AgeRangesActivity::class.java)
        (app.find("sb_age") as RangeSeekBar).setProgress(25f, 40f)
        app.tap("btn_save").on(ShowAiSuggestionsActivity::class.java)

        app.tap("tv_save_exit").on(AdCreatedActivity::class.java)
        val account = server.Backend.account("1001")
        val ad = account.getAsJsonArray("ads").last().asJsonObject
        assertEquals("g2", ad["goal_id"].asString)
        assertEquals("pg-3001_1", ad["post_id"].asString)
        // Egypt's recommended budget, charged to the wallet.
        assertEquals(700, ad["budget"].asInt)
        assertEquals(25, ad["minAge"].asInt)
        // The 1250.5 starting balance minus the 700 budget leaves 550.5.
        assertEquals(1250.5 - 700, account["wallet"].asDouble, 0.001)
    }
}
