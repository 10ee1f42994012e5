package app.clarity

import com.microsoft.clarity.models.telemetry.ErrorType
import java.nio.file.Files
/* Left out: import of the Clarity internals below; see README
import session.ClarityState
*/
import java.io.File

// Shared callbacks, selected by kind: error reporters, message extraction and empty-directory check
class CallbackFunction(val kind: Int) : (Any?) -> Any? {
    /**
     * The cast follows kind. Any kind of 7 or above, or a negative one, expects a File.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        /* Left out: Clarity internals (ClarityState error reporters; not served); see README
        0 -> onUpdateConfigsError(p1 as Exception)
        1 -> onInitError(p1 as Exception)
        2 -> onMaskingError(p1 as Exception)
        3 -> onCustomUserIdError(p1 as Exception)
        4 -> onWebViewError(p1 as Exception)
        5 -> onMaskingFallbackError(p1 as Exception)
        */
        6 -> extractMessage(p1 as Exception)
        else -> isEmptyDirectory(p1 as File)
    }

    companion object {
        val updateConfigsHandler = CallbackFunction(0)
        val initHandler = CallbackFunction(1)
        val maskingHandler = CallbackFunction(2)
        val customUserIdHandler = CallbackFunction(3)
        val webViewHandler = CallbackFunction(4)
        val maskingFallbackHandler = CallbackFunction(5)
        val messageExtractor = CallbackFunction(6)
        val directoryChecker = CallbackFunction(7)
    }
}

/* Left out: Clarity internals (ClarityState error reporters of the cases above; not served); see README
private fun onUpdateConfigsError(it: Exception) {
    // These reporters do nothing while ClarityState.reporter is null.
    ClarityState.reporter?.report(it, ErrorType.UpdateClarityCachedConfigsWorker)
}

private fun onInitError(it: Exception) {
    ClarityState.reporter?.report(it, ErrorType.Initialization)
}

private fun onMaskingError(it: Exception) {
    ClarityState.reporter?.report(it, ErrorType.Masking)
}

private fun onCustomUserIdError(it: Exception) {
    ClarityState.reporter?.report(it, ErrorType.SettingCustomUserId)
}

private fun onWebViewError(it: Exception) {
    ClarityState.reporter?.report(it, ErrorType.WebViewTracking)
}

private fun onMaskingFallbackError(it: Exception) {
    ClarityState.reporter?.report(it, ErrorType.Masking)
}
*/

/**
 * An exception with no message yields the string "null", never a null result.
 */
private fun extractMessage(it: Exception) = it.message.toString()

// True for a directory that has no entries
private fun isEmptyDirectory(it: File) = it.isDirectory && Files.list(it.toPath()).use { entries -> !entries.findFirst().isPresent }
