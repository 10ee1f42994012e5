package co.melnoDex.app.ui.videoCreation

import androidx.media3.ui.PlayerView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoCreationActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun aTemplateFilledInBecomesAVideoListedInMyVideos() {
        val app = AppDriver().signedIn().start()
        app.tap("layout_flyerz_studio").tap("tv_crate_video")
        assertEquals(VideoCreationActivity::class.java, app.screen.javaClass)
        // A template of the server, a platform, its ratio (whose preview then plays) and the video's language.
        app.tap("btn_start").tap("Product spotlight").tap("Facebook").tap("Square")
        app.tap("layout_video_language").tap("tv_english").tap("btn_continue")
        // The template asks for a title and a product photo; continuing waits for both.
        app.type("et_modification", "Olive oil 1L")
        assertFalse(app.find("btn_continue").isEnabled)
        app.tap("btn_select_image").tap("tv_open_gallery")
        val photo = File(app.screen.cacheDir, "oil.jpg").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        app.pick(photo.path)
        assertTrue(app.find("btn_continue").isEnabled)
        // Sara's free video covers it: the cost sheet's total is 0 and continuing sends the request.
        app.tap("btn_continue")
        assertTrue(app.texts().toString(), "[tv_total_cost] 0" in app.texts())
        app.tap("btn_continue").awaitWork().pull("pull_to_refresh")
        assertTrue(app.texts().toString(), "[tv_video_title] Product spotlight" in app.texts())
        // The finished video's row opens the player on the file the server made.
        val player = (app.tap("Product spotlight").find("player_view") as PlayerView).player!!
        assertTrue(player.currentMediaItem!!.uri, player.currentMediaItem!!.uri.endsWith("/media/video-1001-1.mp4"))
    }

    @Test
    fun theChosenRatiosPreviewPlaysInThePlayer() {
        val app = AppDriver().signedIn().start()
        app.tap("layout_flyerz_studio").tap("tv_crate_video").tap("btn_start").tap("Product spotlight").tap("Facebook").tap("Square")
        app.tap("layout_video_language").tap("tv_english").tap("btn_continue").tap("btn_watch_video")
        // The player is handed the clip the server made for the square ratio, and plays once shown.
        val player = (app.find("player_view") as PlayerView).player!!
        assertTrue(player.currentMediaItem!!.uri, player.currentMediaItem!!.uri.endsWith("/media/preview-ct-11-square.mp4"))
        assertTrue(player.playWhenReady)
    }
}
