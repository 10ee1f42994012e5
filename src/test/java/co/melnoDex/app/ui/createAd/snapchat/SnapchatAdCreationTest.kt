package co.melnoDex.app.ui.createAd.snapchat

import android.graphics.Bitmap
import co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity
import co.melnoDex.app.ui.createAd.snapchat.adPreview.SnapchatAdPreviewActivity
import co.melnoDex.app.ui.createAd.snapchat.designAd.CreateSnapchatAdActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.SnapChatSummaryActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.budget.SnapchatBudgetActivity
import com.jaygoo.widget.RangeSeekBar
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SnapchatAdCreationTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun aSnapchatAdDesignedFromAPickedImageIsCreatedChargedAndListed() {
        val app = AppDriver()
        app.signedIn()
        app.start()

        // Create ad → the Snapchat channel shows the server's Snapchat objectives; one opens the ad design.
        app.tap("v_create_ad").tap("Snapchat")
        assertTrue(app.texts().toString(), "[tv_name] Awareness" in app.texts() && "[tv_name] Traffic" in app.texts())
        app.tap("Traffic").tap("btn_next")
        assertEquals(CreateSnapchatAdActivity::class.java, app.screen.javaClass)
        // The goal allows one creative type, so the design takes it.
        assertTrue(app.texts().toString(), "[et_attachments] Website" in app.texts())

        // The photo picker hands back a file the user picked; the crop screen returns it and it is uploaded.
        val image = File(app.screen.cacheDir, "picked.png")
        image.outputStream().use { Bitmap.createBitmap(90, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.tap("btn_pick_image").pick(image.path)
        app.type("et_brand_name", "Nile Shoes").type("et_headline", "New shoes and dresses on sale")
            .type("et_website", "https://nile.example/shop").tap("et_ad_button").tap("Shop now")
        app.tap("btn_show_ad")
        assertEquals(SnapchatAdPreviewActivity::class.java, app.screen.javaClass)
        assertTrue(app.texts().toString(), "[brand_name] Nile Shoes" in app.texts() && "[action] Shop now" in app.texts())
        app.back()

        // Continue → AI suggestions → the summary with the server's Snapchat match of the headline's interests.
        assertTrue(app.find("btn_continue").isEnabled)
        app.tap("btn_continue").tap("tv_create_through_ai")
        assertEquals(SnapChatSummaryActivity::class.java, app.screen.javaClass)
        assertTrue(app.texts().toString(), "[tv_interests] Fashion, Shopping" in app.texts())

        // Each summary row edited on its screen.
        app.tap("tv_edit_age_range")
        (app.find("sb_age") as RangeSeekBar).setProgress(25f, 40f)
        app.tap("btn_save")
        // Seven days of Snapchat in Egypt cost at least 700 (100 a day): a smaller budget is refused.
        app.tap("tv_edit_budget_duration").type("et_budget", "600").tap("btn_save")
        assertEquals(SnapchatBudgetActivity::class.java, app.screen.javaClass)
        app.type("et_budget", "1200").tap("btn_save")
        app.tap("tv_edit_country").tap("rl_search_cities").tap("Giza").tap("btn_save").tap("btn_save")
        app.tap("tv_edit_interests").tap("rl_search_interests").tap("Travel").tap("btn_save").tap("btn_save")
        app.tap("tv_edit_devices").tap("rb_android").tap("btn_save")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("[tv_country] Egypt (Giza) ", "[tv_devices] Android",
            "[tv_interests] Fashion, Shopping, Travel", "[tv_budget_duration] Total duration 7 days, budget 1200 EGP")))

        // The server keeps the ad with the uploaded media and what the summary shows, and charges the wallet its budget.
        app.tap("btn_create")
        assertEquals(AdCreatedActivity::class.java, app.screen.javaClass)
        val account = server.Backend.account("1001")
        val ad = account.getAsJsonArray("snapchatAds").last().asJsonObject
        assertEquals(account.getAsJsonArray("media").last().asJsonObject["id"], ad["media"])
        assertEquals(listOf("1200", "7", "25", "40", "eg", "android", "SHOP_NOW"),
            listOf("budget", "days", "minAge", "maxAge", "countryId", "devices", "callToAction").map { ad[it].asString })
        assertEquals("[\"eg-giz\"]", ad["cities"].toString())
        assertEquals("[\"snp-fashion\",\"snp-shopping\",\"snp-travel\"]", ad["interests"].toString())
        assertEquals(1250.5 - 1200, account["wallet"].asDouble, 0.001)

        // My ads lists it under Snapchat.
        app.back()
        app.tab("tl_tabs", 1)
        app.tap("Snapchat")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("[tv_ads] Snapchat ads",
            "[tv_brand_name] Nile Shoes", "[tv_message] New shoes and dresses on sale", "[tv_status] Pending")))
    }
}
