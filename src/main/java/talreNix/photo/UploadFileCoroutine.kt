/*
 * Passes the file name and file to the api's upload call and returns its result.
 */
package talreNix.photo

import java.io.File

suspend fun PostEditorViewModel.uploadFile(fileName: String, file: File) =
    repository.api.uploadFile(fileName, file)
