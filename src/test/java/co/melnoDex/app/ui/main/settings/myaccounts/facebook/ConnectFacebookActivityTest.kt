/*
 * Walks an account with no connected page through connecting Facebook from the create-ad channels
 * screen. The login button leads to page selection, then to category selection, then back to the
 * channels screen. The test signs in by calling the app's login API from Koin and setting the
 * first-open and intro flags in preferences. Both happen before start, so the app opens straight
 * on MainActivity. The final checks read the page the server stored for account 1005 and the label
 * the channels screen shows.
 */
package co.melnoDex.app.ui.main.settings.myaccounts.facebook

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.settings.myaccounts.privelia.PriveLiaActivity
import co.melnoDex.app.ui.main.settings.myaccounts.selectfbpage.SelectFbPageActivity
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
class ConnectFacebookActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    /**
     * Asserts the current screen's class and uses the visible texts as the failure message, so a
     * wrong screen shows what it displays.
     */
    private fun AppDriver.on(screen: Class<*>) = assertEquals(texts().toString(), screen, this.screen.javaClass)

    @Test
    fun newFacebookLoginConnectsTheChosenPageOnTheServer() {
        val app = AppDriver()
        // Mona has no Facebook page connected; the login stand-in answers with the seed's Facebook user fb-7001.
        runBlocking { KoinContextHandler.get().get<UserApiCalls>().loginWithPassword("+20", "1008887777", "Mona2024") }
        AppPreferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("is-first-time-open", false).putBoolean("is-intro-done", true).apply()
        app.start().on(MainActivity::class.java)

        app.tap("v_create_ad").on(ChannelsActivity::class.java)
        app.tap("Facebook").tap("btn_connect_facebook").on(ConnectFacebookActivity::class.java)
        // The pages of the Facebook user the login token names, from the server.
        app.tap("btn_facebook_login").on(SelectFbPageActivity::class.java)
        // The page is tapped by its name with a trailing space, as the page list shows it.
        app.tap("Sara Sweets ").tap("btn_next").on(PriveLiaActivity::class.java)
        app.tap("Food & drinks").tap("btn_save").on(ChannelsActivity::class.java)

        val page = server.Backend.account("1005").getAsJsonObject("page")
        // The stored page id and category id must match the page and the category tapped above.
        assertEquals(listOf("pg-3001", "2"), listOf(page["id"].asString, page["categoryId"].asString))
        assertTrue(app.texts().toString(), "[tv_connected_page] Sara Sweets" in app.texts())
    }
}
