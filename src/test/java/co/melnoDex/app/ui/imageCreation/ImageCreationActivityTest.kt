package co.melnoDex.app.ui.imageCreation

import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ixnedor.IxneDorFragment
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
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun pagesOpenedOfflineLoadOnceBackOnlineAndGoWithTheirContainer() {
        val app = AppDriver().signedIn().start()
        app.tap("layout_flyerz_studio").tap("tv_crate_image")
        val manager = app.screen.getSystemService(ConnectivityManager::class.java)!!
        val online = manager.activeNetworkInfo
        val network = shadowOf(manager)
        // Opened offline, the templates show the connection error; its retry loads them once back online.
        network.setActiveNetworkInfo(null)
        app.tap("btn_start")
        assertTrue(app.texts().toString(), app.texts().any { it.endsWith("Check your internet connection") })
        network.setActiveNetworkInfo(online)
        app.tap("Retry")
        assertTrue(app.texts().toString(), "[tv_template_title] Grand opening" in app.texts())
        // My images, opened offline, load on a pull once back online: Sara has none yet.
        network.setActiveNetworkInfo(null)
        app.tab("tab_layout_images", 1)
        network.setActiveNetworkInfo(online)
        app.pull("pull_to_refresh")
        assertTrue(app.texts().toString(), app.texts().any { it.endsWith("No images available") })
        // A template's editor takes the tabs' place, and their pages go with them; back shows the templates again.
        app.tab("tab_layout_images", 0).tap("Grand opening")
        fun pages(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }
        assertEquals(0, pages((app.screen as FragmentActivity).supportFragmentManager).count { it is IxneDorFragment })
        app.back()
        assertTrue(app.texts().toString(), "[tv_template_title] Grand opening" in app.texts())
    }
}
