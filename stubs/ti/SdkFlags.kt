// Stand-in for the SDK settings object the application sets as ti.SdkFlags (not served).
package ti

object SdkFlags {
    var isModalStackTraceEnabled = false
}
