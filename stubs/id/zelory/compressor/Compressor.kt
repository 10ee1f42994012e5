// Stand-in for the image compressor library (id.zelory:compressor), which no registry here serves: it re-encodes
// the image as JPEG at the quality asked for into the app's cache, or copies a file it cannot decode.
package id.zelory.compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Compressor {
    suspend fun compress(
        context: Context,
        imageFile: File,
        coroutineContext: CoroutineContext = Dispatchers.IO,
        compressionPatch: Compression.() -> Unit = {},
    ): File = withContext(coroutineContext) {
        val compression = Compression().apply(compressionPatch)
        val result = File(File(context.cacheDir, "compressor"), imageFile.name).apply { parentFile?.mkdirs() }
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
        if (bitmap == null) {
            imageFile.copyTo(result, overwrite = true)
        } else {
            result.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, compression.jpegQuality, it) }
        }
        result
    }
}

class Compression {
    var jpegQuality = 80
}
