/*
 * Drives the demo-ad onboarding from end to end. Mona is logged in through the API, and the
 * first-open and intro flags are preset so the app can start on MainActivity. The test then taps
 * through the home steps screen, the onboarding steps, the AI loading, the targets and the budget.
 * Along the way it checks that the step number is right after going back, and that the country and
 * currency match what the server holds for Mona. It ends by reading the backend account to see
 * that the demo ad is marked as tried.
 */
package co.melnoDex.app.ui.adCreationOnboarding

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.home.trialAd.TrialAdStepsActivity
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
class AdOnboardingActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    /**
     * Compares the current activity's class with the expected one and uses the visible texts as
     * the failure message. It returns Unit, so it ends a chain instead of continuing it.
     */
    private fun AppDriver.on(screen: Class<*>) = assertEquals(texts().toString(), screen, this.screen.javaClass)

    @Test
    fun demoAdFromTheHomeStepsRunsToCreatedAndTheServerMarksTheDemoTried() {
        val app = AppDriver()
        // Mona (+20, Egypt) has not tried the demo ad yet.
        runBlocking { KoinContextHandler.get().get<UserApiCalls>().loginWithPassword("+20", "1008887777", "Mona2024") }
        // With both flags preset before start(), the app is expected to open on MainActivity,
        // which the next step asserts; apply() updates the in-memory preferences at once.
        AppPreferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("is-first-time-open", false).putBoolean("is-intro-done", true).apply()
        app.start().on(MainActivity::class.java)

        app.tap("tv_show_more").on(TrialAdStepsActivity::class.java)
        app.tap("btn_create_trial_ad").on(AdOnboardingActivity::class.java)
        // btn_start and then Facebook move the flow to step 2. After going back, Facebook is
        // tapped again to continue from step 1.
        app.tap("btn_start").tap("Facebook")
        // Each step shows its own number, also on going back.
        assertTrue(app.texts().toString(), "[tv_step_count] Step 2" in app.texts())
        app.back()
        assertTrue(app.texts().toString(), "[tv_step_count] Step 1" in app.texts())
        app.tap("Facebook").tap("Increase post engagement")
        app.tap("tv_post_1")
        // The AI loading step moves on to the targets, which show the country the server holds for Mona.
        assertTrue(app.texts().toString(), "[tv_location] Egypt" in app.texts())
        app.tap("btn_next")
        // Egypt (country 1) is offered the standard budgets in its currency.
        assertTrue(app.texts().toString(), "[tv_budget] 1000 EGP" in app.texts())
        app.tap("1000 EGP")
        assertTrue(app.texts().toString(), "[main_title] Your ad is created" in app.texts())

        app.tap("btn_next").on(MainActivity::class.java)
        // The account is read by id 1005, which the test treats as Mona's. The nested tryDemoAd
        // flag must be true once the flow returns to MainActivity.
        assertEquals(true, server.Backend.account("1005").getAsJsonObject("flags")
            .getAsJsonObject("userActivationFlow")["tryDemoAd"].asBoolean)
    }
}
