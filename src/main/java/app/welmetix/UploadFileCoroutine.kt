/*
 * Suspending upload called by uploadMedia, returning the repository response as it comes.
 */
package app.welmetix

import java.io.File

suspend fun AdCreationViewModel.uploadFile(fileName: String, file: File) = repository.apiCalls.uploadFile(fileName, file)
