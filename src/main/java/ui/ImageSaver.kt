/*
 * Writes a bitmap to a timestamped JPEG in the public Downloads folder, then asks the media
 * scanner to index it.
 */
package ui

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Saves a finished design as a JPEG in Downloads and lets gallery apps see it.
 */
object ImageSaver {
    fun saveImage(context: Context, bitmap: Bitmap) {
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Names differ by save time in milliseconds, so later saves don't overwrite earlier ones.
        val imageFile = File(storageDir, "design" + System.currentTimeMillis() + ".jpg")
        try {
            storageDir.mkdirs()
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            MediaScannerConnection.scanFile(context, arrayOf(imageFile.path), null, null)
        } catch (e: IOException) {
            // An I/O failure is only logged, and the caller isn't told.
            e.printStackTrace()
        }
    }
}
