package co.melnoDex.app.ui.imageCreation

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
class ImageCreationActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun aPhotoPutOnATemplateBecomesAnImageListedInMyImages() {
        val app = AppDriver().signedIn().start()
        app.tap("layout_flyerz_studio").tap("tv_crate_image")
        assertEquals(ImageCreationActivity::class.java, app.screen.javaClass)
        // The templates tab lists the server's templates; one is picked and a gallery photo is put on it.
        app.tap("btn_start").tap("Grand opening")
        assertFalse(app.find("btn_design_image").isEnabled)
        app.tap("btn_pick_image").tap("tv_open_gallery")
        val photo = File(app.screen.cacheDir, "shop.jpg").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        app.pick(photo.path)
        // Sara has free images left, so the cost sheet shows a total of 0 and continuing sends the photo.
        app.tap("btn_design_image")
        assertTrue(app.texts().toString(), "[tv_total_cost] 0" in app.texts())
        // The upload runs in the background while "my images" opens; a pull shows what the server made of it.
        app.tap("btn_continue").awaitWork().pull("pull_to_refresh")
        assertTrue(app.texts().toString(), "[tv_template_title] Grand opening" in app.texts())
    }
}
