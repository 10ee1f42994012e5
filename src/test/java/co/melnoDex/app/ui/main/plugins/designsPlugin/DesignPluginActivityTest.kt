package co.melnoDex.app.ui.main.plugins.designsPlugin

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.MotionEvent
import android.widget.TextView
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.plugins.designsPlugin.dalreRen.DalreRenActivity
import co.melnoDex.app.ui.main.plugins.designsPlugin.template.TemplateActivity
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DesignPluginActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun aTemplateOpensInTheEditorWherePinchingScalesTheTitle() {
        val app = AppDriver()
        app.signedIn()
        app.start()
        assertEquals(MainActivity::class.java, app.screen.javaClass)

        // No screen of the app opens the plugin, so it is opened by name as the start command does.
        app.start("co.melnoDex.app.ui.main.plugins.designsPlugin.DesignPluginActivity")
        app.tap("Template #1")
        val editor = app.screen as DalreRenActivity
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Enter text here", "Price here")))

        // Two fingers 100 px apart spread to 300 px: the title's scale doubles from 1, so it shows at 15 + 2 sp.
        fun pinch(action: Int, spread: Float) = MotionEvent.obtain(0, 0, action, 2,
            arrayOf(MotionEvent.PointerProperties().apply { id = 0 }, MotionEvent.PointerProperties().apply { id = 1 }),
            arrayOf(MotionEvent.PointerCoords().apply { x = 100f; y = 100f }, MotionEvent.PointerCoords().apply { x = 100f + spread; y = 100f }),
            0, 0, 1f, 1f, 0, 0, 0, 0)
        editor.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f))
        editor.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 300f))
        val title: TextView = editor.titleView
        assertEquals(17f, title.textSize / editor.resources.displayMetrics.scaledDensity, 0.01f)
    }

    @Test
    fun aPosterTemplateIsFilledAndSavedAsAnImage() {
        val app = AppDriver()
        app.signedIn()
        app.start()
        // Nothing in the first commit starts the poster editor either; it is opened by name with the template it reads.
        app.start("co.melnoDex.app.ui.main.plugins.designsPlugin.template.TemplateActivity", mapOf("Template" to """{"name":"2","image":0}"""))
        val editor = app.screen as TemplateActivity
        assertEquals("Template #2", app.find("tv_main_title").let { (it as TextView).text.toString() })

        app.type("title1", "Summer sale")
        editor.binding!!.title1.requestFocus()
        val before = editor.binding!!.title1.textSize / editor.resources.displayMetrics.scaledDensity
        app.tap("increase")
        assertEquals(before + 1, editor.binding!!.title1.textSize / editor.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals((before + 1).toInt().toString(), editor.binding!!.etSize.text.toString())
        editor.binding!!.tvImg1.requestFocus()
        app.type("tv_img1", "50% off").tap("tv_color3")
        assertEquals(editor.getColor(`in`.converted.flyerz.R.color.color_3), editor.binding!!.tvImg1.currentTextColor)
        app.tap("bg_color2")

        // Saving asks for storage access; once the user has given it, the poster is written to Downloads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        app.tap("btn_save")
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!.single { it.name.startsWith("design") }
        val image = BitmapFactory.decodeFile(saved.path)
        assertEquals(editor.binding!!.backgroud.width, image.width)
        // Its edge shows the background colour picked (JPEG keeps it within a few steps).
        val pixel = image.getPixel(image.width - 1, 0)
        val picked = editor.getColor(`in`.converted.flyerz.R.color.color_2)
        assertTrue(listOf(16, 8, 0).all { Math.abs((pixel shr it and 255) - (picked shr it and 255)) < 8 })
    }
}
