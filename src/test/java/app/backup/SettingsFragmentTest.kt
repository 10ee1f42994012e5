/*
 * Robolectric tests of the settings tab that check the app's actions against the test server
 * itself. Each test signs in over HTTP, stores the answer where the app's preferences read the
 * user, opens the settings tab and acts through AppDriver. It then asks the server whether the
 * profile, the phone number or the session changed. call returns the data object of a JSON reply;
 * status returns only the HTTP code and is used to show an old token is refused.
 */
package app.backup

import co.melnoDex.app.data.remote.UserResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    private fun call(method: String, path: String, body: String? = null, token: String? = null): JsonObject {
        // path is appended to the api.base.url system property as it is, so that property has to
        // end in a slash for paths like v2/users/data.
        val connection = URL(System.getProperty("api.base.url") + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        // Only a request with a body writes output and sets the JSON content type; GET calls send
        // nothing.
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reads the reply body and returns its data object; a status of 400 or more makes
        // inputStream throw, which fails the test.
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["data"].asJsonObject
    }

    /**
     * JUnit creates a new instance for each test, so each test gets its own driver and preferences
     * object.
     */
    private val app = AppDriver()
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication())

    /** Signed in: the server's sign-in answer stored by the app's preferences, past the first open and the intro; on the settings tab. */
    private fun startOnSettings(number: String = "1001234567", password: String = "Sara2024") {
        val signedIn = call("POST", "v2/auth/password/login", """{"countryCode":"+20","mobileNumber":"$number","password":"$password"}""")
        // Storing the sign-in answer under user makes the app start signed in; the two flags skip
        // the first-open and intro screens.
        preferences.put("user", Gson().fromJson(signedIn, UserResponse::class.java))
        preferences.sharedPreferences.edit().putBoolean("is-first-time-open", false).putBoolean("is-intro-done", true).apply()
        app.start()
        app.tab("tl_tabs", 4)
    }

    /**
     * Only the response code is read, so a 401 reply does not throw as it would in call.
     */
    private fun status(path: String, token: String?) =
        (URL(System.getProperty("api.base.url") + path).openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $token") }.responseCode

    @Test
    fun settingsShowsFaqsFromTheServerAndSavesTheEditedProfile() {
        startOnSettings()
        assertTrue(app.texts().contains("[tv_name] Sara Adel"))

        app.tap("tv_faq")
        assertTrue(app.texts().containsAll(listOf("[tv_question] What can I do with the app?", "[tv_question] How do I recharge my wallet?")))
        app.back()

        app.tap("tv_edit_profile").type("et_first_name", "Sarah").tap("btn_save")
        assertEquals("MainActivity", app.screen.javaClass.simpleName)
        // The server is asked with the stored token, so the test checks the saved name rather than
        // what the screen shows.
        val user = call("GET", "v2/users/data", token = preferences.getToken())
        assertEquals("Sarah", user.getAsJsonObject("user")["firstName"].asString)
    }

    @Test
    fun logoutEndsTheServerSessionAndReturnsToTheMobileNumber() {
        startOnSettings()
        // The token is kept before logout so it can be tried against the server afterwards.
        val token = preferences.getToken()
        app.tap("tv_logout").tap("btn_positive")
        assertEquals("MobileNumberActivity", app.screen.javaClass.simpleName)
        // A 401 shows that the server no longer accepts the old token.
        assertEquals(401, status("v2/users/data", token))
    }

    @Test
    fun deletedAccountLosesItsSessionOnTheServerAndTheAppReturnsToTheStart() {
        startOnSettings()
        val token = preferences.getToken()
        app.tap("tv_edit_profile").tap("tv_delete_account").tap("I have another account").tap("btn_continue")
        app.tap("cb_agree").tap("btn_continue").type("otp_view", "@code").tap("btn_delete_account").tap("btn_confirm_deletion")
        assertTrue(app.texts().any { it.startsWith("[tv_recover_message]") })
        app.tap("btn_close")
        assertEquals("MobileNumberActivity", app.screen.javaClass.simpleName)
        assertEquals(401, status("v2/users/data", token))
    }

    @Test
    fun unverifiedNumberIsReplacedOnTheServerOnceTheCodeSentToTheNewNumberIsEntered() {
        // Signs in as a second seeded account with its own password for the phone-number
        // verification flow.
        startOnSettings("1008887777", "Mona2024")
        app.tap("tv_click_to_verify").type("et_phone_number", "1005551234").tap("btn_next").type("otp_view", "@code").tap("btn_confirm")
        val phone = call("GET", "v2/users/data", token = preferences.getToken()).getAsJsonObject("user").getAsJsonObject("mobileNumber")
        assertEquals("1005551234", phone["number"].asString)
    }

    @Test
    fun referralShowsTheUsersInvitationCode() {
        startOnSettings()
        app.tap("tv_earn")
        assertTrue(app.texts().contains("[et_code] SARA1001"))
    }
}
