package app.cashback.viewmodel

import androidx.appcompat.widget.AppCompatSpinner
import `in`.converted.flyerz.R
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    /** Signed in as the seed user Sara (balance 1250.5 EGP after a 1500 recharge and a 249.5 ad), on the wallet tab. */
    private fun openWallet(vararg flags: Pair<String, Boolean>): AppDriver {
        val app = AppDriver()
        val sara = server.Backend.account("1001")
        flags.forEach { (name, value) -> if (name == "emailVerified") sara.addProperty(name, value) else sara["flags"].asJsonObject["cashBack"].asJsonObject.addProperty(name, value) }
        app.signedIn()
        app.start()
        return app.tab("tl_tabs", 3)
    }

    /** The rows come from the server and a paging list; on a busy machine they may take a few more rounds. */
    private fun AppDriver.textsOnceShown(text: String): List<String> {
        repeat(10) { if (texts().any { it.endsWith(text) }) return texts(); settle() }
        return texts()
    }

    @Test
    fun walletShowsTheBalanceAndTransactionsTheServerHolds() {
        val texts = openWallet().textsOnceShown("[tv_no] Ad number AD-1001-1")
        assertTrue(texts.toString(), "[tv_balance] 1250.5 EGP" in texts)
        assertTrue(texts.toString(), "[tv_amount] 1500 EGP +" in texts && "[tv_title2] :Recharge" in texts)
        assertTrue(texts.toString(), "[tv_amount] 249.5EGP -" in texts && "[tv_no] Ad number AD-1001-1" in texts)
    }

    /** Tapping the recharge (an "in" row) opens its payment details as the server holds them: paid, so done. */
    @Test
    fun aRechargeRowOpensItsPaymentDetails() {
        val app = openWallet()
        app.textsOnceShown("[tv_amount] 1500 EGP +")
        val texts = app.tap("1500 EGP +").texts()
        assertTrue(texts.toString(), "[tv_added_value] 1500 EGP" in texts && "[tv_date_value] 01 May 2024" in texts)
        assertTrue(texts.toString(), "[tv_status_value] Done" in texts && "[tv_type_value] Recharge" in texts)
    }

    /** The refunded filter offers a refund request; more than the balance is refused, then 100 by card is recorded. */
    @Test
    fun aRefundRequestFromTheRefundedFilterIsRecordedOnTheServer() {
        val app = openWallet().tap("Refunded balance").tap("btn_request_refund")
        (app.find("sp_refund_reason") as AppCompatSpinner).setSelection(1)
        (app.find("sp_refund_methods") as AppCompatSpinner).setSelection(1)
        // An amount that is no number is refused, not a crash.
        app.type("et_amount", ".").tap("btn_refund")
        assertTrue(app.texts().toString(), "[tv_amount_error] Invalid refund amount" in app.texts())
        app.type("et_amount", "5000").tap("btn_refund")
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("[tv_amount_error]") })
        app.type("et_amount", "100").tap("btn_refund")
        val refund = server.Backend.account("1001").getAsJsonArray("transactions").last().asJsonObject
        assertEquals("pm-1", refund["refund"].asJsonObject["methodId"].asString)
        assertEquals(100.0, refund["amount"].asDouble, 0.001)
    }

    /** Each filter lists only its own transactions: added balance the recharge; blocked the ads' held budgets, from the server's
     *  blocked amounts (here one the server holds for an ad). */
    @Test
    fun eachFilterListsOnlyItsOwnTransactions() {
        val app = openWallet()
        server.Backend.account("1001").getAsJsonArray("transactions").add(com.google.gson.JsonParser.parseString(
            """{"id": "3", "amount": "400", "type": {"id": "8"}, "transaction": "out", "currency": {"symbol": "EGP"},
                "ad": {"referenceNo": "AD-1001-4", "createdAt": "2024-05-04 09:00:00"}}"""))
        var texts = app.tap(app.screen.getString(R.string.w_added_balance)).textsOnceShown("[tv_amount] 1500 EGP +")
        assertTrue(texts.toString(), "[tv_amount] 1500 EGP +" in texts && texts.none { it.startsWith("[tv_amount] 249.5") || it.startsWith("[tv_amount] 400") })
        texts = app.back().tap(app.screen.getString(R.string.w_blocked_balance)).textsOnceShown("[tv_no] Ad number AD-1001-4")
        assertTrue(texts.toString(), "[tv_title] " + app.screen.getString(R.string.blocked_credit) in texts && texts.none { it.startsWith("[tv_amount] 1500") })
    }

    /** Cashback not yet accepted asks for its terms on the wallet; accepting is saved on the server. */
    @Test
    fun cashbackTermsAcceptedOnTheWalletAreSavedOnTheServer() {
        openWallet("acceptedTerms" to false).tap("btn_positive")
        assertTrue(server.Backend.account("1001")["flags"].asJsonObject["cashBack"].asJsonObject["acceptedTerms"].asBoolean)
    }

    /** An unverified e-mail must be verified before paying by mobile wallet: the sheet sends the code to the address typed. */
    @Test
    fun anUnverifiedEmailIsAskedForBeforeTheMobileWallet() {
        val app = openWallet("emailVerified" to false)
        app.tap("btn_recharge").type("et_budget", "100").tap("btn_next").tap("Mobile wallet")
        app.type("et_email", "sara.new@example.com").tap("btn_confirm_email")
        val sara = server.Backend.account("1001")
        assertEquals("sara.new@example.com", sara["email"].asString)
        assertTrue(sara.has("emailCode"))
    }
}
