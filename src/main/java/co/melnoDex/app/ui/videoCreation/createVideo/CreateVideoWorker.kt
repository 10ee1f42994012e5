/*
 * A WorkManager coroutine job that runs doWorkContinuation off the main thread and has Koin inject
 * a video creation repository.
 */
package co.melnoDex.app.ui.videoCreation.createVideo

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import app.history.doWorkContinuation
import co.melnoDex.app.data.repository.VideoCreationRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent
import org.koin.core.inject

class CreateVideoWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so Koin must be started before this is read.
     */
    val videoCreationRepository: VideoCreationRepository by inject()

    /**
     * Runs doWorkContinuation on the IO dispatcher and hands its Result back to WorkManager.
     */
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            doWorkContinuation()
        }
    }
}
