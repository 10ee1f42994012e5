/*
 * Turns the worker's JSON-encoded modifications into multipart form fields and uploads them with
 * the template id in one createVideo call. The HTTP outcome becomes the work result. Every
 * modification becomes a text part keyed by its key. Image modifications also become file parts,
 * read from the path held in their value.
 */
package app.history

import android.util.Log
import androidx.work.ListenableWorker.Result
import ui.LiveDataExtensions
import ui.LiveDataExtensions.createFilePart as createPart
import co.melnoDex.app.data.remote.FileToUpload
import co.melnoDex.app.data.remote.videoCreation.ModificationRequest
import co.melnoDex.app.ui.videoCreation.createVideo.CreateVideoWorker
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// Sends the template id and modifications from the worker's input data to the create-video endpoint.
internal suspend fun CreateVideoWorker.doWorkContinuation(): Result {
    val templateId = inputData.getString("video_template_id")
    val modificationsMap = inputData.getString("video_modifications_map")
    com.google.gson.Gson()
    val modificationsMapType = object : TypeToken<HashMap<String, ModificationRequest>>() {}.type
    val gson = GsonBuilder().create()
    // Gson returns null for a null string, so the modifications input must be present for the loop
    // below to run.
    val map = gson.fromJson<HashMap<String, ModificationRequest>>(
        modificationsMap,
        modificationsMapType
    )
    val repository = videoCreationRepository

    val partMap = HashMap<String, RequestBody>()

    val filesToUpload = ArrayList<FileToUpload>()

    map.forEach {
        partMap[it.value.modificationKey] = it.value.modificationValue.toRequestBody()
        // This key is the same for every entry, so only the languageId of the last entry visited
        // stays in the map.
        partMap["languageId"] = it.value.languageId.toString().toRequestBody()
        if (it.value.modificationType == "image") {
            filesToUpload.add(
                FileToUpload(
                    it.value.modificationKey,
                    File(it.value.modificationValue),
                    LiveDataExtensions.getMediaType(it.value.modificationValue) ?: ""
                )
            )
        }
    }

    val filePartsMap = ArrayList<MultipartBody.Part>()
    filesToUpload.forEach {
        // A path with no existing file is dropped without notice, but its text part is still sent.
        if (it.file.exists()) {
            filePartsMap.add(createPart(it.fileKeyName, it.file, it.mediaType))
        }
    }
    val response = repository.apiService.createVideo(
        (templateId ?: "").toRequestBody(),
        filePartsMap,
        partMap
    )
    // Any unsuccessful response gives failure rather than retry, so WorkManager does not run this
    // work again.
    return if (response.isSuccessful) {
        Log.d("CreateVideoWorker", "Result.success()")
        Result.success()
    } else {
        Log.d("CreateVideoWorker", "Result.failure()")
        Result.failure()
    }
}
