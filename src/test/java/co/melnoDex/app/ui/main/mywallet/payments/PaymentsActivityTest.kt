package co.melnoDex.app.ui.main.mywallet.payments

import android.webkit.WebView
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.mywallet.payments.ebanks.EbanksActivity
import com.hbb20.CountryCodePicker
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

    /** Sara (seed 1001, balance 1250.5) asks to recharge 100: the payment methods the server offers. */
    private fun paymentMethods(): AppDriver {
        val app = AppDriver().signedIn().start()
        return app.tab("tl_tabs", 3).tap("btn_recharge").type("et_budget", "100").tap("btn_next")
    }

    /** The payment page, as a web view reports the page the gateway stand-in sent it to. */
    private fun AppDriver.pageReturns(): AppDriver {
        val page = find("wv_payment") as WebView
        shadowOf(page).webViewClient.onPageStarted(page, shadowOf(page).lastLoadedUrl, null)
        settle()
        return this
    }

    /** The server holds the 100 recharge by [methodId] unpaid, and the balance stays. */
    private fun assertUnpaid(methodId: String): com.google.gson.JsonObject {
        val account = server.Backend.account("1001")
        val payment = account.getAsJsonArray("transactions").last().asJsonObject["payment"].asJsonObject
        assertEquals(methodId, payment["id"].asString)
        assertEquals("100", payment["amount"].asString)
        assertEquals(1250.5, account["wallet"].asDouble, 0.001)
        return payment
    }

    /** Sara recharges 100 with the mobile wallet; the gateway stand-in answers unpaid, so the app shows its failure and the balance stays. */
    @Test
    fun aRechargeThroughTheGatewayStandInStaysUnpaid() {
        val app = paymentMethods()
        assertTrue(app.texts().toString(), "[tv_type] Mobile wallet" in app.texts())
        app.tap("Mobile wallet").pageReturns()
        assertTrue(app.texts().toString(), "[tv_text] Payment failed" in app.texts())
        assertUnpaid("pm-2")
    }

    /** E-banks opens the bank page; sent back unpaid, the page closes the payments screen (the app's e-banks return) to the wallet. */
    @Test
    fun anEBanksPaymentReturnsUnpaidToTheWallet() {
        val app = paymentMethods().tap("E-banks")
        assertTrue(app.screen.javaClass.simpleName, app.screen is EbanksActivity)
        app.pageReturns()
        assertTrue(app.screen.javaClass.simpleName, app.screen is MainActivity)
        assertUnpaid("pm-3")
    }

    /** A card goes to the card payment sheet, whose stand-in fails: the app shows its failure. */
    @Test
    fun aCardPaymentFails() {
        val app = paymentMethods().tap("Card")
        assertTrue(app.texts().toString(), "[tv_text] Payment failed" in app.texts())
        assertUnpaid("pm-1")
    }

    /** A phone wallet asks for the wallet's number (an invalid one refused), then its page returns unpaid. */
    @Test
    fun aPhoneWalletIsChargedOnTheNumberTypedAndStaysUnpaid() {
        val app = paymentMethods().tap("Phone wallet")
        assertTrue(app.texts().toString(), "[tv_title_2] Add balance with Phone wallet" in app.texts())
        (app.find("et_country") as CountryCodePicker).setCountryForNameCode("EG")
        app.type("et_phone_number", "12345").tap("btn_confirm")
        assertEquals(2, server.Backend.account("1001").getAsJsonArray("transactions").size())
        app.type("et_phone_number", "1001234567").tap("btn_confirm").pageReturns()
        assertTrue(app.texts().toString(), "[tv_text] Payment failed" in app.texts())
        assertEquals("+201001234567", assertUnpaid("pm-4")["phone"].asString)
    }
}
