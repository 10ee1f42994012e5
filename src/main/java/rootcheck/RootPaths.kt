/*
 * Holds the package names and file-system locations that root checks test, and builds the folder
 * list for binary lookups by joining fixed su folders with the PATH variable's entries.
 */
package rootcheck

/** The package names and paths SplashActivity's root checks look for (RootBeer's lists). */
object RootPaths {
    @JvmField
    val ROOT_APP_PACKAGES = arrayOf(
        "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
        "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su", "com.topjohnwu.magisk",
        "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot", "com.zhiqupk.root.global",
        "com.alephzain.framaroot"
    )

    @JvmField
    val DANGEROUS_APP_PACKAGES = arrayOf(
        "com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license", "com.dimonvideo.luckypatcher",
        "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro",
        "com.android.vending.billing.InAppBillingService.COIN", "com.android.vending.billing.InAppBillingService.LUCK",
        "com.chelpus.luckypatcher", "com.blackmartalpha", "org.blackmart.market", "com.allinone.free",
        "com.repodroid.app", "org.creeplays.hack", "com.baseappfull.fwd", "com.zmapp", "com.dv.marketmod.installer",
        "org.mobilism.android", "com.android.wp.net.log", "com.android.camera.update", "cc.madkite.freedom",
        "com.solohsu.android.edxp.manager", "org.meowcat.edxposed.manager", "com.xmodgame", "com.cih.game_cih",
        "com.charles.lpoqasert", "catch_.me_.if_.you_.can_"
    )

    @JvmField
    val READ_ONLY_PATHS = arrayOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")

    /**
     * Private, so callers reach these folders only through binaryPaths, which copies them first.
     */
    private val SU_PATHS = arrayOf(
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
        "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
        "/system/xbin/", "/cache/", "/data/", "/dev/"
    )

    /** The su paths, then each folder of the PATH environment variable not among them, with a trailing slash. */
    @JvmStatic
    fun binaryPaths(): Array<String> {
        // A copy, so adding PATH folders never changes SU_PATHS.
        val paths = SU_PATHS.toMutableList()
        // An unset PATH adds nothing, and empty entries, such as from "::", are dropped.
        System.getenv("PATH")?.split(':')?.filter { it.isNotEmpty() }?.forEach {
            // A trailing slash makes the duplicate test match, e.g. "/system/bin" becomes
            // "/system/bin/", is found among the su folders and is skipped.
            val folder = if (it.endsWith("/")) it else "$it/"
            if (folder !in paths) paths.add(folder)
        }
        return paths.toTypedArray()
    }
}
