package co.melnoDex.app.ui.main

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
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
class MainActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun signedInStartOpensMainWithHome() {
        val app = AppDriver()
        // Signed in as the server's seed user Sara: the app's own login call stores the user it returns.
        runBlocking { KoinContextHandler.get().get<UserApiCalls>().loginWithPassword("+20", "1001234567", "Sara2024") }
        AppPreferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("is-first-time-open", false).putBoolean("is-intro-done", true).apply()
        app.start()
        println("== " + app.screen.javaClass.name)
        app.texts().forEach(::println)
        assertEquals(MainActivity::class.java, app.screen.javaClass)
    }
}
