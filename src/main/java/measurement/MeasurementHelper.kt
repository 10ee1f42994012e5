/*
 * Turns the callback methods of Android's MeasurementManager into suspending calls. Each
 * overridden method suspends in a cancellable coroutine and calls the manager with Runnable::run
 * as its executor, so the callback runs directly on the thread the manager delivers it on. Each
 * passes a j_2 built from the continuation as the callback.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import com.bumptech.glide.e_2
import e4.h_2
import kotlinx.coroutines.suspendCancellableCoroutine
import measurement.a_2
import measurement.c_2
import measurement.d_2
import y3.j_2

class MeasurementHelper(context: Context) : e_2() {

    /**
     * Looked up once, at construction, from the given context's system services.
     */
    val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    override suspend fun L(): Int =
        suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(
                Runnable::run,
                j_2(continuation)
            )
        }

    /**
     * Registers a source for the given URI. A null inputEvent registers it as a view rather than a
     * click.
     */
    override suspend fun b0(
        uri: Uri,
        inputEvent: InputEvent?
    ) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerSource(
                uri,
                inputEvent,
                Runnable::run,
                j_2(continuation)
            )
        }
    }

    override suspend fun c0(trampoline: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            measurementManager.registerTrigger(
                trampoline,
                Runnable::run,
                j_2(continuation)
            )
        }
    }

    // The helper never returns, so these requests always fail.
    suspend fun deleteRegistrations(deletionRequest: a_2) {
        suspendCancellableCoroutine<Any> {
            h_2.g()
        }
    }

    suspend fun registerWebSource(request: c_2) {
        suspendCancellableCoroutine<Any> {
            h_2.m()
        }
    }

    suspend fun registerWebTrigger(request: d_2) {
        suspendCancellableCoroutine<Any> {
            h_2.n()
        }
    }

}
