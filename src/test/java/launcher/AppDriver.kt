package launcher

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import co.melnoDex.app.ui.splash.SplashActivity
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import kotlinx.coroutines.runBlocking
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import preferences.AppPreferences
import splash.DeepLinkHandler
import java.time.Duration

/**
 * Drives the app as a user would, for the start command and the job tests: starts the backend stand-in and points
 * the app at it, opens a screen (SplashActivity unless named), follows the screens that open and close, taps views
 * by id or shown text and types into views by id.
 */
class AppDriver {
    val screens = ArrayDeque<Activity>()
    val screen: Activity get() = screens.last()
    private val controllers = HashMap<Activity, ActivityController<*>>()
    private var picker: Pair<Activity, Intent>? = null
    private var toasts = ShadowToast.shownToastCount()
    /** The toasts and snackbars shown since the list was last cleared. */
    val messages = LinkedHashSet<String>()

    init {
        System.setProperty("api.base.url", server.Backend.start())
        startProviders()
    }

    /**
     * Creates the content providers the manifest declares (WorkManager's start-up), as Android does when the app's process
     * starts and Robolectric does not; the start-up and WorkManager instances of an earlier test in this JVM (a process of
     * its own on Android) are dropped first.
     */
    private fun startProviders() {
        for ((type, name) in listOf(androidx.startup.AppInitializer::class.java to "sInstance",
            androidx.work.impl.WorkManagerImpl::class.java to "sDelegatedInstance", androidx.work.impl.WorkManagerImpl::class.java to "sDefaultInstance")) {
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        val context = RuntimeEnvironment.getApplication()
        // The app runs in its default process (WorkManager runs work only there).
        context.applicationInfo.processName = context.applicationInfo.processName ?: context.packageName
        org.robolectric.shadows.ShadowApplication.setProcessName(context.applicationInfo.processName)
        context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
        }
    }

    /** Signed in as the seed user Sara through the app's own login call, past the first open and the intro. */
    fun signedIn(): AppDriver {
        runBlocking { KoinContextHandler.get().get<UserApiCalls>().loginWithPassword("+20", "1001234567", "Sara2024") }
        AppPreferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("is-first-time-open", false).putBoolean("is-intro-done", true).apply()
        return this
    }

    fun start(name: String = "co.melnoDex.app.ui.splash.SplashActivity", extras: Map<String, String> = emptyMap()): AppDriver {
        val intent = Intent(RuntimeEnvironment.getApplication(), Class.forName(name))
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        open(intent)
        return this
    }

    /** As a touch does, a tap on a view that takes no clicks (a row's text) lands on the nearest clickable view around it,
     *  and does nothing where that view is not enabled. */
    fun tap(key: String): AppDriver = tap(find(key))

    fun tap(target: View): AppDriver {
        var view = target
        while (!view.isClickable && view.parent is View) view = view.parent as View
        if (view.isEnabled) view.performClick()
        settle(); return this
    }

    /** Taps the tab at [position] of the TabLayout [id]. */
    fun tab(id: String, position: Int): AppDriver = tap((find(id) as com.google.android.material.tabs.TabLayout).getTabAt(position)!!.view)

    /** Answers the system picker the screen last opened (an intent of no screen of the app) with the file at [path]. */
    fun pick(path: String): AppDriver {
        val (activity, intent) = picker ?: error("no picker is open on ${screen.javaClass.simpleName}")
        picker = null
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(java.io.File(path).absoluteFile)))
        settle(); return this
    }

    fun type(id: String, text: String): AppDriver {
        // A field made of views (a code field) takes the text in its first text view.
        (walk(find(id)).first { it is TextView } as TextView).text = if (text == "@code") server.Backend.lastCode() else text
        settle()
        return this
    }

    /** Delivers a push message's data to the service the manifest registers for MESSAGING_EVENT; the notification it posts. */
    fun push(data: Map<String, String>): android.app.Notification {
        val context = RuntimeEnvironment.getApplication()
        val push = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        data.forEach { (key, value) -> push.putExtra(key, value) }
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName(context.packageManager.queryIntentServices(push, 0).single().serviceInfo.name) as Class<android.app.Service>
        Robolectric.buildService(service, push).create().startCommand(0, 1)
        return shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).allNotifications.last()
    }

    /** Opens splash with a link. AppsFlyer resolves links only once started with a dev key, which this build lacks: splash's
     *  deep-link handler is handed the link's query values as the deep link the SDK would resolve it to. */
    fun link(uri: String): AppDriver {
        val link = android.net.Uri.parse(uri)
        val splash = open(Intent(Intent.ACTION_VIEW, link).setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        val values = org.json.JSONObject(link.queryParameterNames.associateWith { link.getQueryParameter(it) })
        DeepLinkHandler(splash as SplashActivity).onDeepLinking(DeepLinkResult(DeepLink.values(values), null))
        return this
    }

    /** A pull on a SwipeRefreshLayout: runs its refresh listener, as the gesture does. */
    fun pull(key: String): AppDriver {
        val layout = find(key) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
        return this
    }

    /** Waits (20 s at most) until the work the app handed WorkManager (an upload) has run. */
    fun awaitWork(): AppDriver {
        val unfinished = androidx.work.WorkQuery.fromStates(
            androidx.work.WorkInfo.State.ENQUEUED, androidx.work.WorkInfo.State.RUNNING, androidx.work.WorkInfo.State.BLOCKED)
        repeat(400) {
            if (androidx.work.WorkManager.getInstance(screen).getWorkInfos(unfinished).get().isEmpty()) return this
            // WorkManager starts each worker on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        error("WorkManager's work has not finished: " + androidx.work.WorkManager.getInstance(screen).getWorkInfos(unfinished).get())
    }

    fun back(): AppDriver { screen.onBackPressed(); settle(); return this }

    fun open(intent: Intent): Activity {
        // A screen opened in a cleared task closes the screens below it, as Android does.
        if ((intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            screens.forEach { it.finish(); controllers.remove(it)?.pause()?.stop()?.destroy() }
            screens.clear()
        }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        val activity = controller.setup().get()
        screens.addLast(activity)
        controllers[activity] = controller
        settle()
        return activity
    }

    /** Runs the main looper (its clock 100 ms a round) until work settles, following the screens that open and close. */
    fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
            // A message shown for a moment (toast, snackbar) is kept for the step's line.
            if (ShadowToast.shownToastCount() > toasts) { toasts = ShadowToast.shownToastCount(); messages += ShadowToast.getTextOfLatestToast() }
            roots().flatMap { walk(it) }.filter { it.id == com.google.android.material.R.id.snackbar_text }.forEach { messages += (it as TextView).text.toString() }
            // An intent of no screen of the app is not followed; a system picker's is kept for pick, the permission request's dropped.
            shadowOf(screen).nextStartedActivity?.let { intent ->
                if (intent.component != null) { open(intent); return }
                if (intent.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS) picker = screen to intent
            }
            // The screen shown again after those above it close is restarted, gets the result of the one it started for a
            // result (others have no request code) and is resumed, as Android does.
            if (screens.size > 1 && screen.isFinishing) {
                var done = screen
                while (screens.size > 1 && screen.isFinishing) done = screens.removeLast()
                controllers[screen]?.pause()?.stop()?.restart()
                runCatching { shadowOf(screen).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
                controllers[screen]?.resume()
            }
        }
    }

    /** The screen's window and the dialogs it shows (a dialog of a screen below stays behind it). */
    fun roots(): List<View> =
        listOf(screen.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing && activityOf(it.context) == screen }.map { it.window!!.decorView }

    private fun activityOf(context: android.content.Context): android.content.Context =
        if (context is android.content.ContextWrapper && context !is Activity) activityOf(context.baseContext) else context

    fun find(key: String): View {
        val id = screen.resources.getIdentifier(key, "id", screen.packageName)
        for (root in roots().reversed()) {
            if (id != 0) root.findViewById<View>(id)?.let { return it }
            walk(root).firstOrNull { it is TextView && it.text.toString() == key }?.let { return it }
        }
        error("no view '$key' on ${screen.javaClass.simpleName}")
    }

    fun walk(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { walk(group.getChildAt(it)) } } ?: emptyList())

    /** The visible texts of the screen and its open dialog, `[view id] text` where the view has an id. */
    fun texts(): List<String> = roots().flatMap { walk(it) }.filter { it is TextView && it.text.isNotEmpty() }.map { view ->
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        "${id?.let { "[$it] " } ?: ""}${(view as TextView).text}"
    }
}
