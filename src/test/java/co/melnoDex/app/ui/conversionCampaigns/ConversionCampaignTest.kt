/*
 * Covers Facebook sales campaigns against the test backend for the signed-in account 1001. One
 * test goes through the pixel check, the campaign attributes, the ad design, the AI suggestions
 * and the age range until the ad is created. It then reads the server account to check the stored
 * conversion fields, the media and the wallet charge. The other test turns the account's
 * conversion flag off before the app starts. It then checks that choosing Sales leads to the
 * waiting list, and that the server keeps the entry typed there.
 */
package co.melnoDex.app.ui.conversionCampaigns

import co.melnoDex.app.ui.conversionCampaigns.conversionCampaignAttributes.CampaignAttributesActivity
import co.melnoDex.app.ui.conversionCampaigns.enterPixel.EnterPixelActivity
import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity
import co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.ShowAiSuggestionsActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.ageranges.AgeRangesActivity
import co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity
import com.google.android.material.textfield.TextInputLayout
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
class ConversionCampaignTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    /**
     * Unlike the Unit-returning versions in the other tests, this on() returns the driver through
     * apply. That lets a screen check sit in the middle of a tap chain.
     */
    private fun AppDriver.on(screen: Class<*>) = apply { assertEquals(texts().toString(), screen, this.screen.javaClass) }

    @Test
    fun salesCampaignRunsFromThePixelCheckToTheAdTheServerCharges() {
        val app = AppDriver().signedIn().start()
        app.tap("v_create_ad").tap("Facebook").tap("Sales").tap("btn_next").on(EnterPixelActivity::class.java)

        // A pixel that is not in Sara's Facebook business account is refused with the server's message.
        app.type("et_pixel_id", "123456789012345").tap("btn_continue").on(EnterPixelActivity::class.java)
        // A refused pixel leaves the user on EnterPixelActivity. The server's message is read from
        // the TextInputLayout's error, not from the screen texts.
        assertEquals("No pixel with this ID is in your Facebook business account.", (app.find("til_pixel_id") as TextInputLayout).error)

        // Her own pixel connects; the goal then carries it to the campaign's attributes.
        app.type("et_pixel_id", "714205938126473").tap("btn_continue").tap("btn_ok").on(ChannelsActivity::class.java)
        // After the pixel connects, the goal is chosen again from ChannelsActivity, and this time
        // Sales moves on to CampaignAttributesActivity.
        app.tap("Facebook").tap("Sales").tap("btn_next").on(CampaignAttributesActivity::class.java)
        assertTrue(app.texts().toString(), "[tv_connected_pixel_id] 714205938126473" in app.texts())
        app.tap("et_event").tap("Purchase").tap("et_call_to_actions").tap("Order now")
        app.type("et_til_website_links", "https://sarasweets.example/chocolate-cake").tap("btn_continue").on(DesignCampaignAdActivity::class.java)

        // The product read from the link fills the headline and description; the primary text is typed.
        app.type("et_main_content", "Order our chocolate cake for today")
        app.tap("btn_create").on(ShowAiSuggestionsActivity::class.java)
        // The details line joins the event, the call to action and the link with commas. It ends
        // in a trailing space, which the expected string keeps.
        assertTrue(app.texts().toString(), "[tv_campaign_details] Purchase, Order now, https://sarasweets.example/chocolate-cake " in app.texts())
        // The ad is created once an age range is chosen.
        app.tap("iv_edit_age_range").on(AgeRangesActivity::class.java)
        (app.find("sb_age") as RangeSeekBar).setProgress(20f, 45f)
        app.tap("btn_save").on(ShowAiSuggestionsActivity::class.java)
        app.tap("tv_save_exit").on(AdCreatedActivity::class.java)

        val account = server.Backend.account("1001")
        val ad = account.getAsJsonArray("ads").last().asJsonObject
        val conversion = ad.getAsJsonObject("conversion")
        assertEquals("g4", ad["goal_id"].asString)
        assertEquals("PURCHASE", conversion["optimizationEvent"].asString)
        assertEquals("ORDER_NOW", conversion["callToAction"].asString)
        assertEquals("Chocolate cake", conversion["defaultHeadline"].asString)
        assertEquals("Order our chocolate cake for today", conversion["defaultPrimaryText"].asString)
        assertEquals(account.getAsJsonArray("media").last().asJsonObject["id"], conversion["media"])
        // The charge is checked against the budget stored on the ad. For example, a 700 budget
        // would leave 1250.5 - 700 = 550.5. The 0.001 delta covers double rounding.
        assertEquals(1250.5 - ad["budget"].asInt, account["wallet"].asDouble, 0.001)
    }

    @Test
    fun salesAdsNotOpenToTheUserAreOfferedThroughTheirWaitingList() {
        val app = AppDriver()
        // The flag is changed on the backend account before start(). The test then expects Sales
        // to stay on ChannelsActivity and offer the waiting list instead.
        server.Backend.account("1001").getAsJsonObject("flags").addProperty("isFacebookConversionAdsEnabled", false)
        app.signedIn().start()
        app.tap("v_create_ad").tap("Facebook").tap("Sales").tap("btn_next").on(ChannelsActivity::class.java)
        app.tap("fl_add_to_waiting_list").tap("et_pixel").tap("Yes")
        app.type("et_website", "sarasweets.example").type("et_budget", "3000").tap("fl_add_to_waiting_list")
        assertTrue(app.texts().toString(), "[tv_title] You are on the waiting list. We will notify you when it is ready." in app.texts())
        val entry = server.Backend.account("1001").getAsJsonObject("conversionWaitingList")
        assertEquals("sarasweets.example", entry["website"].asString)
        // The budget typed as 3000 is kept on the entry as the string spendAverage, so it is
        // compared as text.
        assertEquals("3000", entry["spendAverage"].asString)
        assertTrue(entry["hasPixel"].asBoolean)
    }
}
