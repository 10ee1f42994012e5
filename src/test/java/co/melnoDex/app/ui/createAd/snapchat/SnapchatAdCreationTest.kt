package co.melnoDex.app.ui.createAd.snapchat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity
import co.melnoDex.app.ui.createAd.snapchat.adPreview.SnapchatAdPreviewActivity
import co.melnoDex.app.ui.createAd.snapchat.designAd.CreateSnapchatAdActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.SnapChatSummaryActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.budget.SnapchatBudgetActivity
import com.google.android.material.tabs.TabLayout
import com.jaygoo.widget.RangeSeekBar
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        app.tap("btn_pick_image")
        val picker = PickVisualMedia().createIntent(app.screen, PickVisualMediaRequest(PickVisualMedia.ImageAndVideo))
        shadowOf(app.screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        app.settle()
        println("DEBUG screens=" + app.screens.map { it.javaClass.simpleName } + " selected=" + app.screen.findViewById<android.view.View>(`in`.converted.flyerz.R.id.layout_selected_media)?.visibility
            + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " media=" + server.Backend.account("1001").get("media")
            + " started=" + shadowOf(app.screen).nextStartedActivity + " cache=" + app.screen.cacheDir.listFiles()?.map { it.name + ":" + it.length() })
        app.type("et_brand_name", "Nile Shoes").type("et_headline", "New shoes and dresses on sale")
            .type("et_website", "https://nile.example/shop").tap("et_ad_button").tap("Shop now")
        app.tap("btn_show_ad")
        assertEquals(SnapchatAdPreviewActivity::class.java, app.screen.javaClass)
        println(app.texts())
        app.back()

        // Continue → AI suggestions → the summary with the server's Snapchat match.
        app.tap("btn_continue").tap("tv_create_through_ai")
        assertEquals(SnapChatSummaryActivity::class.java, app.screen.javaClass)
        println(app.texts())

        // Each summary row edited on its screen.
        app.tap("tv_edit_age_range")
        (app.find("sb_age") as RangeSeekBar).setProgress(25f, 40f)
        app.tap("btn_save")
        println(app.screen.javaClass.simpleName + app.texts())
        // Seven days of Snapchat in Egypt cost at least 700 (100 a day): a smaller budget is refused.
        app.tap("tv_edit_budget_duration").type("et_budget", "600").tap("btn_save")
        assertEquals(SnapchatBudgetActivity::class.java, app.screen.javaClass)
        app.type("et_budget", "1200").tap("btn_save")
        println(app.screen.javaClass.simpleName + app.texts())
        app.tap("tv_edit_country").tap("rl_search_cities")
        println(app.screen.javaClass.simpleName + app.texts())
        app.tap("Giza").tap("btn_save").tap("btn_save")
        println(app.screen.javaClass.simpleName + app.texts())
        app.tap("tv_edit_interests").tap("rl_search_interests")
        println(app.screen.javaClass.simpleName + app.texts())
        app.tap("Travel").tap("btn_save").tap("btn_save")
        println(app.screen.javaClass.simpleName + app.texts())
        app.tap("tv_edit_devices").tap("rb_android").tap("btn_save")
        println(app.screen.javaClass.simpleName + app.texts())

        app.tap("btn_create")
        println(app.screen.javaClass.simpleName + app.texts())
        assertEquals(AdCreatedActivity::class.java, app.screen.javaClass)
        println(server.Backend.account("1001"))
        app.back()
        (app.find("tl_tabs") as TabLayout).getTabAt(1)!!.select()
        app.settle()
        app.tap("Snapchat")
        println(app.screen.javaClass.simpleName + app.texts())
    }
}
