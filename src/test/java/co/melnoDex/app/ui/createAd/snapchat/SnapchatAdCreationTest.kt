package co.melnoDex.app.ui.createAd.snapchat

import co.melnoDex.app.ui.createAd.snapchat.designAd.CreateSnapchatAdActivity
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnapchatAdCreationTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun snapchatChannelAndGoalOpenTheAdDesignWithTheGoalsCreativeType() {
        val app = AppDriver()
        app.signedIn()
        app.start()

        // Create ad → the Snapchat channel shows the server's Snapchat objectives; one opens the ad design.
        app.tap("v_create_ad").tap("Snapchat")
        assertTrue(app.texts().toString(), "[tv_name] Awareness" in app.texts() && "[tv_name] Traffic" in app.texts())
        app.tap("Traffic").tap("btn_next")
        assertEquals(CreateSnapchatAdActivity::class.java, app.screen.javaClass)
        // The goal allows one creative type, so the design takes it.
        assertTrue(app.texts().toString(), "[et_attachments] Website" in app.texts())
    }
}
