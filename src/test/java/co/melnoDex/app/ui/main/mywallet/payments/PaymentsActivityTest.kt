package co.melnoDex.app.ui.main.mywallet.payments

import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentsActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    /** Sara recharges 100 with the mobile wallet; the gateway stand-in answers unpaid, so the app shows its failure and the balance stays. */
    @Test
    fun aRechargeThroughTheGatewayStandInStaysUnpaid() {
        val app = AppDriver().signedIn().start()
        (app.find("vb_tabs") as ViewPager2).setCurrentItem(3, false)
        app.settle()
        app.tap("btn_recharge").type("et_budget", "100").tap("btn_next")
        assertTrue(app.texts().toString(), "[tv_type] Mobile wallet" in app.texts())

        app.tap("Mobile wallet")
        // The payment page, as a web view reports the page the gateway stand-in sent it to.
        val page = app.find("wv_payment") as WebView
        shadowOf(page).webViewClient.onPageStarted(page, shadowOf(page).lastLoadedUrl, null)
        app.settle()
        assertTrue(app.texts().toString(), "[tv_text] Fail payment" in app.texts())
        val account = server.Backend.account("1001")
        assertEquals("100", account.getAsJsonArray("transactions").last().asJsonObject["payment"].asJsonObject["amount"].asString)
        assertEquals(1250.5, account["wallet"].asDouble, 0.001)
    }
}
