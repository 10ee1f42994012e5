/*
 * Handles results from activities started by the AI suggestions screen, with the callback type set
 * at construction choosing how. Type 0 reads interests from the result extras and rebinds them;
 * every other type rebinds the goal section, but only on success.
 */
package app.ads.create

import android.app.Activity
import args.AdDetailsArgs
import androidx.activity.result.ActivityResult as PickerResult
import androidx.activity.result.ActivityResultCallback as ResultCallback
import co.melnoDex.app.ui.createAd.facebook.ai.show.ShowAiSuggestionsActivity

class AiSuggestionsResultCallback(
    private val activity: ShowAiSuggestionsActivity,
    private val callbackType: Int,
) : ResultCallback<PickerResult> {

    override fun onActivityResult(pickerResult: PickerResult) {
        when (callbackType) {
            0 -> {
                // Type 0 ignores the result code, so any result carrying interests replaces the
                // entity's list. With a null entity the assignment is skipped, but bindInterests
                // still runs.
                val extras = pickerResult.data?.extras
                if (extras != null) {
                    val interests = AdDetailsArgs.getInterests(extras)
                    if (interests != null) {
                        activity.createAdState.entity?.selectedInterests = interests
                        activity.bindInterests()
                    }
                }
            }
            else -> {
                if (pickerResult.resultCode == Activity.RESULT_OK) {
                    activity.bindGoalSection()
                }
            }
        }
    }
}
