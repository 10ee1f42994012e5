/*
 * Runs the create-image request as WorkManager background work on the IO dispatcher and returns
 * that request's Result as the worker's own outcome, with a UserApiHolder available through Koin.
 */
package co.melnoDex.app.ui.imageCreation.createImage

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.imagecreation.UserApiHolder
import app.imagecreation2.CreateImageRequest
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import kotlinx.coroutines.Dispatchers

class CreateImageWorker(context: Context, params: WorkerParameters) :
	CoroutineWorker(context, params), KoinComponent {

	/**
	 * Koin resolves the holder on first access, not when the worker is constructed.
	 */
	val koinLazy: Lazy<UserApiHolder> = inject()

	/**
	 * The Result of the create-image request becomes this worker's result; the request reads
	 * inputData.
	 */
	override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
		CreateImageRequest(this@CreateImageWorker)()
	}

}
