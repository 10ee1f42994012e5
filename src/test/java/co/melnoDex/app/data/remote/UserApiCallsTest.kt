/*
 * Checks the user API calls against the test backend. A mobile check for Sara's number must return
 * code 2, and a password login must return a token that AppPreferences then holds.
 */
package co.melnoDex.app.data.remote

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class UserApiCallsTest {
    /** Koin is global in the test sandbox: each test's Application starts it again. */
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun koinsUserApiCallsReachesTheServerAndTheStoreKeepsTheUser() {
        // The address that server.Backend.start() returns is stored as api.base.url before
        // UserApiCalls is taken from Koin.
        System.setProperty("api.base.url", server.Backend.start())
        val calls = KoinContextHandler.get().get<UserApiCalls>()

        val check = runBlocking { calls.mobileCheck("+20", "1001234567") }
        assertEquals("2", check.body()!!.data!!.code)

        val login = runBlocking { calls.loginWithPassword("+20", "1001234567", "Sara2024") }
        val token = login.body()!!.data!!.apiToken
        assertNotNull(token)
        // The test writes no preference itself, so the token from the login reply must match the
        // one AppPreferences reads back after the login call.
        assertEquals(token, AppPreferences(RuntimeEnvironment.getApplication()).getToken())
    }
}
