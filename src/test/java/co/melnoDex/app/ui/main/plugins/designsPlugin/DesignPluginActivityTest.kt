package co.melnoDex.app.ui.main.plugins.designsPlugin

import android.view.MotionEvent
import android.widget.TextView
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.plugins.designsPlugin.dalreRen.DalreRenActivity
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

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
}
