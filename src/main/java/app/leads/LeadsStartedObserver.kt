/*
 * Runs the load-state observer only while the activity is at least started, cancelling it on stop
 * and restarting it on the next start.
 */
package app.leads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import co.melnoDex.app.ui.details.facebookdetails.leadsForms.LeadsFormsActivity
import kotlinx.coroutines.CoroutineScope

class LeadsStartedObserver(private val activity: LeadsFormsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, LeadsLoadStateObserver(activity))
    }
}
