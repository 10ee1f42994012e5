/*
 * Uploads an image for a template as the body of a WorkManager worker. It reads the template id
 * and the image path from the worker's input data and builds a multipart file part. It then maps
 * the HTTP result to the work result.
 */
package app.imagecreation2

import co.melnoDex.app.data.remote.FileToUpload
import co.melnoDex.app.ui.imageCreation.createImage.CreateImageWorker
import java.io.File
import androidx.work.ListenableWorker.Result
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ui.LiveDataExtensions

class CreateImageRequest(private val worker: CreateImageWorker) {

    suspend operator fun invoke() = with(worker) {

        val imageTemplateId =
            inputData.keyValueMap.get("image_template_id").let {
                // A missing key, or a value that is not a Long, gives -1.
                if (it is Long) it else -1L
            }

        val imagePathUri = inputData.getString("image_string_uri") ?: ""

        val userApiHolder = koinLazy.value

        val fileToUpload = FileToUpload(
            fileKeyName = "image",
            file = File(imagePathUri),
            mediaType = LiveDataExtensions.getMediaType(imagePathUri) ?: ""
        )

        val file: MultipartBody.Part? = fileToUpload.run {
            // If no file exists at the path, the request is sent with a null file part.
            if (!file.exists()) null else LiveDataExtensions.createFilePart(
                key = fileKeyName,
                file = file,
                mediaType = mediaType
            )
        }


        // The id is sent as a plain text body built from its decimal string.
        val n = "$imageTemplateId".toRequestBody()


        // A successful response makes the work succeed, anything else fail.
        userApiHolder.apiCalls.createImage(
            n, file

        ).run { if (isSuccessful) Result.success() else Result.failure() }
    }
}
