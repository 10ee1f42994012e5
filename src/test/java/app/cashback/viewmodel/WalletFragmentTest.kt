package app.cashback.viewmodel

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import co.melnoDex.app.ui.main.mywallet.payments.PaymentsActivity
import com.google.android.material.tabs.TabLayout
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

@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    /** Signed in as the seed user Sara (balance 1250.5 EGP after a 1500 recharge and a 249.5 ad), on the wallet tab. */
    private fun openWallet(): AppDriver {
        val app = AppDriver()
        runBlocking { KoinContextHandler.get().get<UserApiCalls>().loginWithPassword("+20", "1001234567", "Sara2024") }
        AppPreferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("is-first-time-open", false).putBoolean("is-intro-done", true).apply()
        app.start()
        (app.find("tl_tabs") as TabLayout).getTabAt(3)!!.select()
        app.settle()
        return app
    }

    /** The rows come from the server and a paging list; on a busy machine they may take a few more rounds. */
    private fun AppDriver.textsOnceShown(text: String): List<String> {
        repeat(10) { if (texts().any { it.endsWith(text) }) return texts(); settle() }
        runCatching { val rv = find("rv_transactions") as androidx.recyclerview.widget.RecyclerView
        var v: android.view.View? = rv; val chain = StringBuilder(); while (v != null) { chain.append("${v.javaClass.simpleName}:${v.height}:${v.isLayoutRequested}:${v.visibility} > "); v = v.parent as? android.view.View }
        println("DEBUGX count=${rv.adapter?.itemCount} children=${rv.childCount} chain=$chain") }
        return texts()
    }

    @Test
    fun walletShowsTheBalanceAndTransactionsTheServerHolds() {
        val texts = openWallet().textsOnceShown("[tv_no] Ad number AD-1001-1")
        assertTrue(texts.toString(), "[tv_balance] 1250.5 EGP" in texts)
        assertTrue(texts.toString(), "[tv_amount] 1500 EGP +" in texts && "[tv_title2] :Type recharge" in texts)
        assertTrue(texts.toString(), "[tv_amount] 249.5EGP -" in texts && "[tv_no] Ad number AD-1001-1" in texts)
    }

    @Test
    fun rechargeThroughTheGatewayEndsUnpaidAndTheBalanceStays() {
        val app = openWallet()
        app.tap("btn_recharge").type("et_budget", "500").tap("btn_next")
        assertEquals(PaymentsActivity::class.java, app.screen.javaClass)
        app.textsOnceShown("Card")
        val texts = app.tap("Card").textsOnceShown("Fail payment")
        assertTrue(texts.toString(), texts.any { it.endsWith("Fail payment") })

        val wallet = runBlocking { KoinContextHandler.get().get<UserApiCalls>().getWalletTransactions(0, null, null) }.body()!!.data!!
        assertEquals("1250.5", wallet.currentBalance.currentBalance)
        assertEquals("500.0" to "Unpaid", wallet.transactions.last().let { it.amount to it.status?.name })
    }
}
