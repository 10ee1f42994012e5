/*
 * Passes the name and file to repository.apiCalls.uploadFile and returns its response unchanged.
 */
package app.welmetix

import java.io.File

suspend fun AdCreationViewModel.retryUploadFile(fileName: String, file: File) =
    repository.apiCalls.uploadFile(fileName, file)
