/*
 * Shows the splash layout, then runs a fixed series of root checks: installed packages, su and
 * magisk binaries, system properties, mount options, build tags, a which su query and a native
 * probe. The checks are the conditions of one when without a subject, so only the first one that
 * reports root runs its branch. That branch opens a bottom sheet that cannot be cancelled, and
 * startup stops there. When no check reports root, the else branch applies the app language,
 * launches the splash flow in the activity's lifecycle scope and subscribes to AppsFlyer deep
 * links. onNewIntent keeps getIntent current for code that reads the intent later.
 */
package co.melnoDex.app.ui.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.logout.ViewModelInitializer
import co.melnoDex.app.application.MelnoDexApplication
import com.appsflyer.AppsFlyerLib
import com.google.android.material.button.MaterialButton
import com.scottyab.rootbeer.RootBeerNative
import app.platform.AppUtils
import android.text.TextUtils
import `in`.converted.flyerz.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.Scanner
import rootcheck.RootPaths
import androidx.core.content.ContextCompat
import splash.DeepLinkHandler
import splash.SplashFlowAction
import splash.SplashViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scottyab.rootbeer.util.QLog
import rootdetect.RootDetector
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class SplashActivity : BaseActivity() {
    val TAG = "SplashActivity"



    /**
     * Handing the lazily built SplashViewModel to the base class creates it on the first call.
     */
    override fun getViewModel(): BaseViewModel? = splashViewModel

    override fun setupObservers() {
    }

    override fun setupViews() {

    }

    override fun loadData() {

    }

    /**
     * The initializer runs on the first access to splashViewModel, not at construction; NONE mode
     * does no locking, so access should stay on one thread.
     */
    private val viewModelLazy: Lazy<SplashViewModel> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 16) as () -> SplashViewModel)

    val splashViewModel: SplashViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        val rootView = layoutInflater.inflate(R.layout.activity_splash, null, false)
            ?: throw NullPointerException("rootView")
        // The layout is shown and super.onCreate called before any check. The checks below then
        // run synchronously inside onCreate, process launches included.
        setContentView(rootView as ConstraintLayout)
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent_color)

        val rootBeer = RootDetector(this@SplashActivity)
        // Checks run in order; the first one that reports root blocks the app
        when {
            // Both package lists are copied into new ArrayLists before being passed; the two
            // package checks differ only in which list they scan.
            rootBeer.isAnyPackageInstalled(ArrayList(Arrays.asList(*RootPaths.ROOT_APP_PACKAGES))) -> {
                showBottomRootSheet()
            }
            rootBeer.isAnyPackageInstalled(
                ArrayList<String>().apply { addAll(Arrays.asList(*RootPaths.DANGEROUS_APP_PACKAGES)) }
            ) -> {
                showBottomRootSheet()
            }
            RootDetector.checkForBinary("su") -> {
                showBottomRootSheet()
            }
            // Reads the whole getprop output and flags a line that contains a key and also that
            // key's value in square brackets; e.g. "[ro.secure]: [0]" contains "ro.secure" and
            // "[0]", so it counts. Matching is by substring, and scanning continues after a hit,
            // logging each match.
            run {
                val props = HashMap<String, String>()
                props["ro.debuggable"] = "1"
                props["ro.secure"] = "0"
                var process: Process? = null
                val lines: Array<String>? = try {
                    process = Runtime.getRuntime().exec("getprop")
                    val inputStream: InputStream? = process.inputStream
                    if (inputStream != null) {
                        // The \\A delimiter makes next() return the whole stream as one token.
                        // Empty output makes next() throw NoSuchElementException, which is caught
                        // and treated as no data, so the check returns false.
                        Scanner(inputStream).use { it.useDelimiter("\\A").next() }.split("\n")
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                    null
                } finally {
                    // The process is destroyed whether reading succeeded or threw.
                    process?.destroy()
                }
                if (lines != null) {
                    var detected = false
                    for (line in lines) {
                        for (key in props.keys) {
                            if (line.contains(key)) {
                                val expected = TextUtils.concat("[", props[key], "]")
                                if (line.contains(expected)) {
                                    QLog.v("$key = $expected detected!")
                                    detected = true
                                }
                            }
                        }
                    }
                    detected
                } else {
                    false
                }
            } -> {
                showBottomRootSheet()
            }
            run {
                var process: Process? = null
                val lines: Array<String>? = try {
                    process = Runtime.getRuntime().exec("mount")
                    val inputStream: InputStream? = process.inputStream
                    if (inputStream != null) {
                        Scanner(inputStream).use { it.useDelimiter("\\A").next() }.split("\n")
                            .dropLastWhile { it.isEmpty() }.toTypedArray()
                    } else {
                        null
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                    null
                } finally {
                    process?.destroy()
                }
                if (lines != null) {
                    val sdkInt = Build.VERSION.SDK_INT
                    var detected = false
                    for (line in lines) {
                        val parts = line.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                        // Field positions depend on the SDK level: up to 23 the mount point and
                        // options are fields 1 and 3, above 23 they are fields 2 and 5. Lines with
                        // too few fields are logged and skipped.
                        if (sdkInt <= 23 && parts.size < 4 || sdkInt > 23 && parts.size < 6) {
                            QLog.e("Error formatting mount line: " + line)
                        } else {
                            val mountPoint: String
                            var mountOptions: String
                            // For example, "/dev/block/dm-0 on /system type ext4 (ro,seclabel)"
                            // above SDK 23 gives mount point "/system" and options
                            // "(ro,seclabel)". Once the parentheses are stripped, the options are
                            // "ro" and "seclabel", so no rw is found.
                            if (sdkInt > 23) {
                                mountPoint = parts[2]
                                mountOptions = parts[5]
                            } else {
                                mountPoint = parts[1]
                                mountOptions = parts[3]
                            }
                            val paths = RootPaths.READ_ONLY_PATHS
                            // Only the first seven READ_ONLY_PATHS entries are compared, so that
                            // array needs at least seven; the comparison ignores case.
                            for (index in 0 until 7) {
                                val path = paths[index]
                                if (mountPoint.equals(path, ignoreCase = true)) {
                                    if (Build.VERSION.SDK_INT > 23) {
                                        mountOptions = mountOptions.replace("(", "").replace(")", "")
                                    }
                                    val options = mountOptions.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                                    for (option in options) {
                                        if (option.equals("rw", ignoreCase = true)) {
                                            QLog.v("$path path is mounted with rw permissions! $line")
                                            detected = true
                                            // This break leaves only the options loop; the
                                            // remaining paths and lines are still checked.
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    detected
                } else {
                    false
                }
            } -> {
                showBottomRootSheet()
            }
            run {
                val tags = Build.TAGS
                // A null TAGS value counts as not rooted.
                tags != null && tags.contains("test-keys")
            } -> {
                showBottomRootSheet()
            }
            // Any output line from which su counts as found. Any Throwable, including a failed
            // exec, counts as not found, and the process is destroyed on both paths.
            run whichSu@{
                var process: Process? = null
                val found = try {
                    process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                    BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
                } catch (e: Throwable) {
                    process?.destroy()
                    return@whichSu false
                }
                process?.destroy()
                found
            } -> {
                showBottomRootSheet()
            }
            run {
                // Without the native library, this check reports no root rather than failing.
                if (!RootBeerNative().wasNativeLibraryLoaded()) {
                    QLog.e("We could not load the native library to test for root")
                    false
                } else {
                    val binaryPaths = RootPaths.binaryPaths()
                    val length = binaryPaths.size
                    val suPaths = arrayOfNulls<String>(length)
                    // "su" is appended directly to each search path, so an entry ending in a
                    // slash, such as "/system/bin/", becomes "/system/bin/su".
                    for (index in 0 until length) {
                        suPaths[index] = binaryPaths[index] + "su"
                    }
                    val rootBeerNative = RootBeerNative()
                    try {
                        rootBeerNative.setLogDebugMessages(rootBeer.loggingEnabled)
                        // Any positive count from the native probe counts as root; an
                        // UnsatisfiedLinkError at call time is treated as no root.
                        rootBeerNative.checkForRoot(suPaths) > 0
                    } catch (e: UnsatisfiedLinkError) {
                        false
                    }
                }
            } -> {
                showBottomRootSheet()
            }
            RootDetector.checkForBinary("magisk") -> {
                showBottomRootSheet()
            }
            else -> {


                MelnoDexApplication()
                AppUtils.applyAppLanguage(this)

                // The flow object is invoked with the coroutine's scope, and the coroutine is
                // cancelled when the activity's lifecycle is destroyed.
                lifecycleScope.launch { SplashFlowAction(this@SplashActivity)(this) }
                // The deep link subscription is made only on the path where no check reported
                // root, after the flow has been launched.
                AppsFlyerLib.getInstance()
                    .subscribeForDeepLink(DeepLinkHandler(this))

            }
        }
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later getIntent calls see the newest launch data
        // instead of the intent that created the activity.
        setIntent(intent)
    }

    /**
     * Uses the same missing-view pattern as the sign-up screen's onCreate. The image and title are
     * looked up only to confirm they exist, and a missing one throws with its resource name.
     */
    private fun showBottomRootSheet() {
        val sheetView = LayoutInflater.from(this@SplashActivity)
            .inflate(R.layout.rooted_device_bottom_sheet, null, false)
        var missingId = R.id.btn_confirm
        run bind@{
            val btnConfirm: MaterialButton = ViewBindings.findChildViewById(sheetView, R.id.btn_confirm) ?: return@bind
            missingId = R.id.iv_img
            ViewBindings.findChildViewById<ImageView>(sheetView, R.id.iv_img) ?: return@bind
            missingId = R.id.tv_title
            ViewBindings.findChildViewById<TextView>(sheetView, R.id.tv_title) ?: return@bind
            val sheetRoot = sheetView as ConstraintLayout
            val bottomSheetDialog = BottomSheetDialog(this, R.style.DialogStyle)
            // Not cancelable, so back presses and outside taps leave the sheet open. Only the
            // confirm button closes it, and nothing here resumes startup afterwards.
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setContentView(sheetRoot)
            btnConfirm.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.show()
            return
        }
        val message = "Missing required view with ID: " + sheetView.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }
}
