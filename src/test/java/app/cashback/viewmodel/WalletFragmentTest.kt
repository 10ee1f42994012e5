package app.cashback.viewmodel

import androidx.viewpager2.widget.ViewPager2
import launcher.AppDriver
import org.junit.After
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
    private fun openWallet(): AppDriver {
        val app = AppDriver()
        app.signedIn()
        app.start()
        // The wallet page, as its tab selects it but without the page-scroll animation, whose frames drop the
        // list's layout request when its rows arrive mid-scroll under Robolectric.
        (app.find("vb_tabs") as ViewPager2).setCurrentItem(3, false)
        app.settle()
        return app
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
        assertTrue(texts.toString(), "[tv_amount] 1500 EGP +" in texts && "[tv_title2] :Type recharge" in texts)
        assertTrue(texts.toString(), "[tv_amount] 249.5EGP -" in texts && "[tv_no] Ad number AD-1001-1" in texts)
    }
}
