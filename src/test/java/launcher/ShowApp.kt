package launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The start command (see README): under Robolectric, starts the backend stand-in, lets Robolectric create the
 * Application from the manifest, starts `app.activity` (SplashActivity unless named, with `app.extras`
 * "key=value;…"), runs the `app.steps` ("tap:<id or text>;type:<id>=<text or @code>;tab:<TabLayout id>=<position>;pick:<file>;
 * open:<activity class>;pull:<id>;wait:<ms>;back;push:<key>=<value>,…;link:<uri>", push delivering a push message and tapping the
 * notification it posts, pick answering the system picker the screen opened, open opening a screen with `app.extras`, link opening
 * splash with a deep link), printing each step with the messages (toasts, snackbars) it showed, then prints the visible texts
 * of the screen it ends on and saves it, with the dialogs over it, as a PNG to `app.png` if given.
 * Surefire's default patterns don't match this class: it runs only when named (-Dtest=ShowApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowApp {
    @Test
    fun show() {
        val app = AppDriver()
        val extras = System.getProperty("app.extras")?.split(';')?.filter { it.contains('=') }
            ?.associate { it.substringBefore('=') to it.substringAfter('=') }.orEmpty()
        System.getProperty("app.activity")?.let { app.start(it, extras) } ?: app.start(extras = extras)
        fun messages() = app.messages.onEach { println("  ! $it") }.clear()
        messages()
        for (step in System.getProperty("app.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val argument = step.substringAfter(':')
            when (step.substringBefore(':')) {
                "tap" -> app.tap(argument)
                "type" -> app.type(argument.substringBefore('='), argument.substringAfter('='))
                "tab" -> app.tab(argument.substringBefore('='), argument.substringAfter('=').toInt())
                "pick" -> app.pick(argument)
                "open" -> app.start(argument, extras)
                "pull" -> app.pull(argument)
                "wait" -> { Thread.sleep(argument.toLong()); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
                    .idleFor(java.time.Duration.ofMillis(argument.toLong())); app.settle() }
                "back" -> app.back()
                "push" -> app.push(argument.split(',').associate { it.substringBefore('=') to it.substringAfter('=') })
                    .let { app.open(org.robolectric.Shadows.shadowOf(it.contentIntent).savedIntent) }
                "link" -> app.link(argument)
            }
            println("> $step")
            messages()
        }
        println("== ${app.screen.javaClass.name}${if (app.screen.isFinishing) " (closed: the app has no screen left)" else ""}")
        app.texts().forEach(::println)
        System.getProperty("app.png")?.let { path ->
            val root = app.screen.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            // Dialogs and sheets shown over the screen are drawn over it, as a user sees them.
            Canvas(bitmap).let { canvas -> app.roots().forEach { it.draw(canvas) } }
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("saved $path")
        }
    }
}
