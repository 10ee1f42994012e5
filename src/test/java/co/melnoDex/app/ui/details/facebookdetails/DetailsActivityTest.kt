/*
 * Tests the Facebook ad details screen of the signed-in user against the test backend. It covers
 * pausing and resuming, adding budget and days, listing and mailing a lead ad's leads, sending a
 * complaint, and opening a sales ad's conversion design. Each test starts the app, opens the
 * second tab of tl_tabs and then the Facebook list. Results are checked on screen and on the
 * server, either through server.Backend.account or through serverAd's direct HTTP request.
 */
package co.melnoDex.app.ui.details.facebookdetails

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import co.melnoDex.app.ui.details.facebookdetails.conversionDetails.ConversionDetailsActivity
import co.melnoDex.app.ui.details.facebookdetails.leadsForms.LeadsFormsActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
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
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DetailsActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    /**
     * Fetches ad-1001-1 straight from the API with a bearer token and returns the data.ad object
     * of the JSON reply. The path is appended directly, so api.base.url has to end with a slash. A
     * null token is sent as the text null.
     */
    private fun serverAd(token: String?) =
        (URL(System.getProperty("api.base.url") + "ads/ad-1001-1").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject["data"].asJsonObject["ad"].asJsonObject
        }

    @Test
    fun adDetailsPauseAndResumeTheAdOnTheServer() {
        val app = AppDriver()
        // Instead of using signedIn(), this test logs in through UserApiCalls and presets the
        // intro flags itself. It keeps the preferences handle because serverAd needs its token.
        runBlocking { KoinContextHandler.get().get<UserApiCalls>().loginWithPassword("+20", "1001234567", "Sara2024") }
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.sharedPreferences.edit().putBoolean("is-first-time-open", false).putBoolean("is-intro-done", true).apply()

        app.start()
        app.tab("tl_tabs", 1)
        app.tap("Facebook").tap("tv_message")
        assertEquals(DetailsActivity::class.java, app.screen.javaClass)
        assertTrue(app.texts().toString(), "[tv_status] ACTIVE" in app.texts())

        app.tap("tv_options").tap("Pause ad")
        assertTrue(app.texts().toString(), "[tv_status] PAUSED" in app.texts())
        // The server's is_active must follow the screen: false after pausing, and true again after
        // resuming.
        assertEquals(false, serverAd(preferences.getToken())["is_active"].asBoolean)

        app.tap("tv_options").tap("Resume ad")
        assertTrue(app.texts().toString(), "[tv_status] ACTIVE" in app.texts())
        assertEquals(true, serverAd(preferences.getToken())["is_active"].asBoolean)
    }

    @Test
    fun extraBudgetIsAddedToTheAdAndTakenFromTheWallet() {
        val app = AppDriver().signedIn()
        app.start()
        app.tab("tl_tabs", 1)
        app.tap("Facebook").tap("tv_message").tap("tv_options").tap("tv_edit_budget")
        // Two more days at Egypt's 100 a day need at least 200.
        // A budget too large for a number is refused on each day change, not a crash.
        app.type("et_add_extra_budget", "99999999999").tap("increase").tap("decrease")
        // Two increases add two days, and 250 meets their 200 minimum. The ad goes to a budget of
        // 950 and 9 days, which implies it held 700 and 7 before. The wallet falls by 250, from
        // 1250.5 to 1000.5.
        app.tap("increase").tap("increase").type("et_add_extra_budget", "250").tap("btn_confirm_payment")
        val token = AppPreferences(RuntimeEnvironment.getApplication()).getToken()
        assertEquals(950.0, serverAd(token)["budget"].asDouble, 0.0)
        assertEquals(9, serverAd(token)["days"].asInt)
        // The wallet is read through getUserData, so the check covers the balance the API reports
        // rather than the raw account.
        assertEquals(1000.5, KoinContextHandler.get().get<UserApiCalls>().let { runBlocking { it.getUserData() } }.body()!!.data!!.user!!.wallet!!, 0.0)
    }

    @Test
    fun aLeadAdListsItsLeadsAndSendsThemByMail() {
        val app = AppDriver().signedIn()
        app.start()
        app.tab("tl_tabs", 1)
        // The finished lead ad is the oldest: the filter brings it up.
        app.tap("Facebook").tap("iv_filter").tap("iv_filter").tap("Finished").tap("btn_save")
        app.tap("Book a free tasting: leave your number and we call you.").tap("l_lead_forms")
        assertEquals(LeadsFormsActivity::class.java, app.screen.javaClass)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("[tv_lead_name] Hoda Samir", "[tv_lead_name] Karim Nabil")))
        app.tap("tv_download_leads")
        // Success in mailing the leads is shown by the DownloadLeadsSuccessSheet fragment being
        // present in the activity's fragment manager.
        assertTrue((app.screen as LeadsFormsActivity).supportFragmentManager.findFragmentByTag("DownloadLeadsSuccessSheet") != null)
    }

    @Test
    fun aComplaintAboutTheAdReachesTheServer() {
        val app = AppDriver().signedIn()
        app.start()
        app.tab("tl_tabs", 1)
        app.tap("Facebook").tap("tv_message").tap("tv_complaint").tap("tv_complaints").tap("btn_continue")
        app.type("et_text", "The ad shows an old price.").tap("btn_continue")
        val complaint = server.Backend.account("1001").getAsJsonArray("complaints").last().asJsonObject
        // The last complaint on the account must carry its type, the typed message, and the id of
        // the ad whose details were open.
        assertEquals(listOf("complaint", "The ad shows an old price.", "ad-1001-1"),
            listOf("type", "message", "adId").map { complaint[it].asString })
    }

    @Test
    fun aSalesAdOpensItsConversionDesign() {
        val app = AppDriver().signedIn()
        app.start()
        app.tab("tl_tabs", 1)
        // Each ad fills the screen: the sales ad is the second.
        app.tap("Facebook")
        (app.find("rv_list") as RecyclerView).scrollToPosition(1)
        app.settle()
        app.tap("Order our chocolate cake for today").tap("l_conversion_design")
        assertEquals(ConversionDetailsActivity::class.java, app.screen.javaClass)
        // The default texts, and the count of each text with its optional ones.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("[tv_post_title] Chocolate cake",
            "[tv_website] https://sarasweets.example/cakes", "[btn_action] Order now", "[tv_description] Delivered in two hours",
            "[tv_main_text_count] 2 of 5", "[tv_title_count] 3 of 5")))
    }
}
