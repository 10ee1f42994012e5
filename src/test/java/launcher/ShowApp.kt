package launcher

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (see README): under Robolectric, starts the backend stand-in, lets Robolectric create the
 * Application from the manifest, starts `app.activity` (SplashActivity unless named, with `app.extras`
 * "key=value;…"), runs the `app.steps` ("tap:<id or text>;type:<id>=<text or @code>;wait:<ms>;back"), then prints
 * the visible texts of the screen it ends on and saves it as a PNG to `app.png` if given.
 * Surefire's default patterns don't match this class: it runs only when named (-Dtest=ShowApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowApp {
    private val screens = ArrayDeque<Activity>()

    @Test
    fun show() {
        System.setProperty("api.base.url", server.Backend.start())
        val name = System.getProperty("app.activity") ?: "co.melnoDex.app.ui.splash.SplashActivity"
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), Class.forName(name))
        System.getProperty("app.extras")?.split(';')?.filter { it.contains('=') }
            ?.forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        open(intent)
        for (step in System.getProperty("app.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val argument = step.substringAfter(':')
            when (step.substringBefore(':')) {
                "tap" -> find(argument).performClick()
                "type" -> (find(argument.substringBefore('=')) as TextView).text =
                    argument.substringAfter('=').let { if (it == "@code") server.Backend.lastCode() else it }
                "wait" -> Thread.sleep(argument.toLong())
                "back" -> screens.last().onBackPressed()
            }
            println("> $step")
            settle()
        }
        print()
        System.getProperty("app.png")?.let { save(it) }
    }

    private fun open(intent: Intent) {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        screens.addLast(controller.setup().get())
        settle()
    }

    /** Runs the main looper (its clock 100 ms a round) until work settles, following the screens that open and close. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
            shadowOf(screens.last()).nextStartedActivity?.let { open(it); return }
            while (screens.size > 1 && screens.last().isFinishing) screens.removeLast()
        }
    }

    private fun roots(): List<View> =
        listOfNotNull(screens.last().window.decorView, (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.window?.decorView)

    private fun find(key: String): View {
        val activity = screens.last()
        val id = activity.resources.getIdentifier(key, "id", activity.packageName)
        for (root in roots().reversed()) {
            if (id != 0) root.findViewById<View>(id)?.let { return it }
            walk(root).firstOrNull { it is TextView && it.text.toString() == key }?.let { return it }
        }
        error("no view '$key' on ${activity.javaClass.simpleName}")
    }

    private fun walk(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { walk(group.getChildAt(it)) } } ?: emptyList())

    private fun print() {
        println("== ${screens.last().javaClass.name}")
        for (root in roots()) for (view in walk(root)) if (view is TextView && view.text.isNotEmpty()) {
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            println("${id?.let { "[$it] " } ?: ""}${view.text}")
        }
    }

    private fun save(path: String) {
        val root = screens.last().window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved $path")
    }
}
