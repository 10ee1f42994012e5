/*
 * No-argument callback for the verification fragment: kind 0 returns RESULT_OK with an empty
 * Intent and finishes the activity, while any other kind calls dismissProgress.
 */
package mobileverification

import android.app.Activity
import android.content.Intent

class ResultFinishAction(
    val fragment: MobileVerificationFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = runAction()

    fun runAction() {
        when (kind) {
            0 -> {
                fragment.activity?.setResult(Activity.RESULT_OK, Intent())
                fragment.activity?.finish()
            }

            else -> fragment.dismissProgress()
        }
    }
}
