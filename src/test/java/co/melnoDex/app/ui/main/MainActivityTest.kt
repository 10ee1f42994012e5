package co.melnoDex.app.ui.main

import android.view.View
import co.melnoDex.app.ui.main.home.trialAd.TrialAdStepsActivity
import com.google.android.material.tabs.TabLayout
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun signedInStartOpensHomeAndItsTrialAdSteps() {
        val app = AppDriver()
        // Signed in as the seed user Sara through the app's own login call, which stores the user the server returns.
        app.signedIn()

        app.start()
        assertEquals(MainActivity::class.java, app.screen.javaClass)
        assertEquals(5, (app.find("tl_tabs") as TabLayout).tabCount)
        // Home: the server says Sara finished her activation steps and has Flyerz Studio, so the slides and the
        // studio arrow show instead of the steps and the "soon" label.
        assertTrue(app.texts().toString(), app.texts().contains("[tv_title] Ads from your phone"))
        assertEquals(View.GONE, app.screen.findViewById<View>(`in`.converted.flyerz.R.id.cl_steps_container)!!.visibility)
        assertEquals(View.VISIBLE, app.screen.findViewById<View>(`in`.converted.flyerz.R.id.iv_arrow)!!.visibility)
        assertEquals(View.GONE, app.screen.findViewById<View>(`in`.converted.flyerz.R.id.tv_soon_flyerz_studio)!!.visibility)
        // The server's announcement fills the banner, and Sara's in-app coupon opens the redeem dialog.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf(
            "[tv_announcement] New: Snapchat ads are now available in Saudi Arabia and the UAE.", "[tv_coupon_code] WELCOME20")))
        app.tap("iv_close")

        app.tap("tv_show_more")
        assertEquals(TrialAdStepsActivity::class.java, app.screen.javaClass)
        val steps = app.texts()
        assertTrue(steps.toString(), "[tv_step] Choose a channel" in steps && "[tv_sub_title] Pick where your ad will show." in steps)

        app.tap("iv_back")
        assertEquals(MainActivity::class.java, app.screen.javaClass)
    }
}
