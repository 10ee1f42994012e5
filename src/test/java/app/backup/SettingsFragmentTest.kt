package app.backup

import co.melnoDex.app.data.remote.UserResponse
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import launcher.AppDriver
import org.junit.After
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

    /** Signs in at the server stand-in as the app's sign-in does and stores the answer in the app's preferences. */
    private fun signIn(app: AppDriver) {
        val connection = URL(System.getProperty("api.base.url") + "v2/auth/password/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"countryCode":"+20","mobileNumber":"1001234567","password":"Sara2024"}""".toByteArray()) }
        val data = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["data"]
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        preferences.put("user", Gson().fromJson(data, UserResponse::class.java))
        preferences.sharedPreferences.edit().putBoolean("is-first-time-open", false).putBoolean("is-intro-done", true).apply()
    }

    @Test
    fun explore() {
        val app = AppDriver()
        signIn(app)
        app.start()
        println("== " + app.screen.javaClass.name); app.texts().forEach(::println)
        (app.find("tl_tabs") as TabLayout).getTabAt(4)!!.select(); app.settle()
        println("== " + app.screen.javaClass.name); app.texts().forEach(::println)
        for (step in System.getProperty("app.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val argument = step.substringAfter(':')
            when (step.substringBefore(':')) {
                "tap" -> app.tap(argument)
                "type" -> app.type(argument.substringBefore('='), argument.substringAfter('='))
                "back" -> app.back()
            }
            println("> $step")
            println("== " + app.screen.javaClass.name); app.texts().forEach(::println)
        }
    }
}
