package co.melnoDex.app.ui.main.notifications

import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun homeBellShowsTheUsersNotificationsFromTheServer() {
        val app = AppDriver()
        // Signed in as the seed user Sara through the app's own login call, which stores the user the server returns.
        app.signedIn()

        app.start().tap("iv_notifications")

        println("== " + app.screen.javaClass.name)
        app.texts().forEach(::println)
        assertEquals(NotificationsActivity::class.java, app.screen.javaClass)
        val texts = app.texts().joinToString("\n")
        // Sara's three notifications, newest first; Omar's stays on his account.
        assertTrue(texts, texts.indexOf("Ad finished") in 0 until texts.indexOf("Wallet recharged"))
        assertTrue(texts, texts.contains("Your ad is live"))
        assertTrue(texts, !texts.contains("Welcome"))
    }
}
