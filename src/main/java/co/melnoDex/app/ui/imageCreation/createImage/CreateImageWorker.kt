package co.melnoDex.app.ui.imageCreation.createImage

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.imagecreation2.CreateImageRequest
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent
import org.koin.core.inject
import kotlinx.coroutines.Dispatchers

class CreateImageWorker(context: Context, params: WorkerParameters) :
	CoroutineWorker(context, params), KoinComponent {

	private val createImageRequest: CreateImageRequest by inject()

	/**
	 * The Result from execute becomes this worker's result, and inputData is passed to it
	 * unchanged.
	 */
	override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
		createImageRequest.execute(inputData)
	}

}
