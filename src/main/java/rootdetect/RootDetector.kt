package rootdetect

import android.content.Context
import android.content.pm.PackageManager
import com.scottyab.rootbeer.util.QLog
import rootcheck.RootPaths
import java.io.File

/** The root checks SplashActivity runs beside its own. */
class RootDetector(private val context: Context) {
    var loggingEnabled = true

    fun isAnyPackageInstalled(packages: List<String>): Boolean {
        var installed = false
        for (packageName in packages) {
            try {
                context.packageManager.getPackageInfo(packageName, 0)
                QLog.e("$packageName ROOT management app detected!")
                installed = true
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
        return installed
    }

    companion object {
        /** Whether a file of that name is in any of the su paths or PATH folders. */
        @JvmStatic
        fun checkForBinary(filename: String): Boolean {
            var found = false
            for (path in RootPaths.binaryPaths()) {
                if (File(path, filename).exists()) {
                    QLog.v("$path$filename binary detected!")
                    found = true
                }
            }
            return found
        }
    }
}
