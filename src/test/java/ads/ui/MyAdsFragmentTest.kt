package ads.ui

import c9.SelbeRexDao
import co.melnoDex.app.data.local.entities.CreateAdEntity
import co.melnoDex.app.ui.main.myAds.rejectedAds.RejectedAdsActivity
import co.melnoDex.app.ui.main.myAds.selbeRex.SelbeRexActivity
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MyAdsFragmentTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun myAdsShowsTheAdsTheServerHoldsByChannel() {
        val app = AppDriver()
        app.signedIn()
        // A Facebook ad left as a draft on the device (Room does not take the main thread).
        val dao = KoinContextHandler.get().get<SelbeRexDao>()
        thread { dao.__insertionAdapterOfCreateAdEntity.insertAndReturnId(CreateAdEntity(channelId = "1")) }.join()

        app.start()
        app.tab("tl_tabs", 1)
        // The server counts Sara's one running Facebook ad in all channels and in Facebook's.
        app.tap("Facebook")
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("[tv_ads] Facebook ads",
            "[tv_message] Our new chocolate cake is here! Order now for delivery in Cairo.", "[tv_goal] Engagement",
            "[tv_status] Running", "[tv_ends_at] Ends on 2026-12-08")))

        // All channels show the drafts banner; the drafts screen lists the draft and deletes it on confirmation.
        app.tap("All").tap("cl_draft_ads")
        assertEquals(SelbeRexActivity::class.java, app.screen.javaClass)
        assertTrue(app.texts().toString(), "[tv_status] Draft" in app.texts())
        app.tap("iv_delete").tap("Delete")
        assertFalse(app.texts().toString(), "[tv_status] Draft" in app.texts())
    }

    @Test
    fun theFilterSheetNarrowsTheServersAdsAndARejectedAdShowsItsReason() {
        val app = AppDriver()
        app.signedIn()
        app.start()
        app.tab("tl_tabs", 1)
        // The first tap on the filter fetches the server's filters, the next opens the sheet with them.
        app.tap("Facebook").tap("iv_filter").tap("iv_filter").tap("Paused").tap("btn_save")
        val texts = app.texts()
        assertTrue(texts.toString(), "[tv_message] Message us to order a custom birthday cake." in texts)
        assertFalse(texts.toString(), texts.any { it.startsWith("[tv_message] Our new chocolate cake") || it.startsWith("[tv_message] Flash sale") })

        app.tap("tv_browse")
        assertEquals(RejectedAdsActivity::class.java, app.screen.javaClass)
        assertEquals(listOf("[tv_message] Flash sale: half price on every pastry, today only!"), app.texts().filter { it.startsWith("[tv_message]") })
        app.tap("tv_message").tap("tv_find_solutions")
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("[tv_title] Misleading offer",
            "[tv_reason] The ad promises a discount the page does not show.",
            "[tv_solution] Show the discount on your page, then create the ad again.")))
    }
}
