/*
 * Acts as a Glide target that receives a decoded bitmap and writes it once as a full-quality JPEG,
 * then hands the file on according to kind. onResourceReady casts the resource to Bitmap, so the
 * target must be attached to a bitmap request such as asBitmap(). A failed compress is turned into
 * an IOException, so all three flows share one catch path.
 */
package talreNix.photo

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import app.imageviewer.ImageViewerFragment
import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Writes a loaded bitmap to a JPEG file. [kind] picks the flow: 0 hands the file to the ad
 * design screen, 1 stores it in Downloads, anything else shares it from [ImageViewerFragment].
 */
class ImageSaveTarget(val owner: Any, val kind: Int) : CustomTarget<Any>() {
    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        saveBitmap(resource as Bitmap)
    }

    /**
     * The bitmap is written out in onResourceReady and no reference is kept, so nothing is
     * released here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    private fun saveBitmap(bitmap: Bitmap) {
        when (kind) {
            0 -> {
                val activity = owner as DesignCampaignAdActivity
                // createTempFile adds a unique part to the prefix, so repeated saves in the same
                // millisecond still get separate files in the app's own Pictures directory.
                val imageFile = File.createTempFile(
                    "image" + System.currentTimeMillis(),
                    ".jpg",
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
                // category is set before the write, so it reads "image" even when the write fails.
                activity.viewModel.category = "image"
                try {
                    FileOutputStream(imageFile).use { fos ->
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw IOException("JPEG write failed")
                        fos.flush()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
                // Runs only when the write above succeeded.
                activity.onImageSaved(imageFile)
            }
            1 -> {
                val storageDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                val fileName = "my_image" + System.currentTimeMillis() + ".jpg"
                // The name uses the current time in milliseconds, so two saves in the same
                // millisecond share a path and the second overwrites the first.
                val imageFile = File(storageDir, fileName)
                val context = owner as Context
                try {
                    FileOutputStream(imageFile).use { fos ->
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw IOException("JPEG write failed")
                    }
                    // The media scan lets the new file show up in other apps' media listings; the
                    // callback is null, so completion is not awaited.
                    MediaScannerConnection.scanFile(context, arrayOf(imageFile.path), null, null)
                    Toast.makeText(context, "Image saved to Downloads", Toast.LENGTH_SHORT).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val fragment = owner as ImageViewerFragment
                val file = File.createTempFile(
                    "temp_image", ".jpg",
                    fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
                try {
                    FileOutputStream(file).use { fos ->
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw IOException("JPEG write failed")
                        fos.flush()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
                val ctx = fragment.requireContext()
                // The authority is the package name plus ".provider", which has to match a
                // FileProvider declared for this app with a path covering the Pictures files
                // directory.
                val uri: Uri = FileProvider.getUriForFile(
                    ctx,
                    ctx.getPackageName() + ".provider",
                    file
                )
                val share = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "image/jpeg"
                }
                // The chooser lets the user pick the receiving app for the JPEG stream.
                ctx.startActivity(Intent.createChooser(share, "Share Image"))
            }
        }
    }
}
