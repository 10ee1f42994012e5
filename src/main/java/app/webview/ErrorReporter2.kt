package app.webview

import com.microsoft.clarity.models.telemetry.ErrorType

/* Left out: Clarity internals (ClaritySession JS injection error reporter; not served); see README
/**
 * Kind 0 reports as ClarityJsInjection. Any other kind reports as ClarityJsRestart.
 */
class ErrorReporter2(val owner: ClaritySession, val kind: Int) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        when (kind) {
            0 -> {
                ClaritySession.reportError(owner, e, ErrorType.ClarityJsInjection)
            }
            else -> {
                ClaritySession.reportError(owner, e, ErrorType.ClarityJsRestart)
            }
        }
    }
}
*/
