package app.imagecreation2

import co.melnoDex.app.data.remote.FileToUpload
import co.melnoDex.app.ui.imageCreation.createImage.CreateImageWorker
import java.io.File
import k8.n_2
import k8.q_2
import lw.g0_2
import lw.z_2
import ui.LiveDataExtensions

class CreateImageRequest(private val worker: CreateImageWorker) {

    suspend operator fun invoke() = with(worker) {

        // Only a Long is accepted; a missing key or any other type falls back to -1.
        val imageTemplateId =
            inputData.keyValueMap.get("image_template_id").let {
                if (it is Long) it else -1L
            }

        val imagePathUri = inputData.getString("image_string_uri") ?: ""

        val userApiHolder = koinLazy.value

        val fileToUpload = FileToUpload(
            fileKeyName = "image",
            file = File(imagePathUri),
            mediaType = LiveDataExtensions.getMediaType(imagePathUri) ?: ""
        )

        // Null when no file exists at the given path at upload time, so no image part is built.
        val file: g0_2? = fileToUpload.run {
            if (!file.exists()) null else LiveDataExtensions.createFilePart(
                key = fileKeyName,
                file = file,
                mediaType = mediaType
            )
        }


        val n = z_2.i("$imageTemplateId")


        // A successful response yields q_2.a(), anything else n_2().
        userApiHolder.apiCalls.createImage(
            n, file

        ).run { if (isSuccessful) q_2.a() else n_2() }
    }
}
