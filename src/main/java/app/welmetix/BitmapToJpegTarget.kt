/*
 * Glide target that turns a loaded bitmap into a 1080 by 1920 JPEG in the cache directory and
 * passes the file to callback. onResourceReady scales the bitmap, draws it onto a blank canvas of
 * the target size and compresses it at quality 100 into a file named with the current time. If
 * writing throws, it calls back with null instead.
 */
package app.welmetix

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable

import co.melnoDex.app.ui.createAd.snapchat.designAd.CreateSnapchatAdActivity

import java.io.File
import java.io.FileOutputStream

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapToJpegTarget(val activity: CreateSnapchatAdActivity, val context: Context, callback: (File?) -> Unit) : CustomTarget<Bitmap>() {
    private val targetWidth = 1080
    private val targetHeight = 1920
    private val callback = callback

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource as Bitmap

        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        val matrix = Matrix()

        // Width and height are scaled on their own, so the aspect ratio is not kept: a 540x960
        // image gets 2.0 on both axes, while a 1080x1080 image gets 1.0 and about 1.78 and is
        // stretched vertically.
        val scaleX = targetWidth.toFloat() / originalWidth.toFloat()
        val scaleY = targetHeight.toFloat() / originalHeight.toFloat()

        matrix.postScale(scaleX, scaleY)

        val scaledBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            originalWidth,
            originalHeight,
            matrix,
            true
        )

        val newBitmap = Bitmap.createBitmap(
            targetWidth,
            targetHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(newBitmap)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        // The scaled bitmap already has the target size, so drawing it at the origin covers the
        // whole canvas.
        canvas.drawBitmap(scaledBitmap, 0f, 0f, paint)

        val file =
            File(
                context.cacheDir,
                "image" + System.currentTimeMillis() + ".jpg",
            )
        // Any exception while opening or writing the file is caught and reported as
        // callback(null).
        try {
            FileOutputStream(file).use { out ->
            newBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                out,
            )
            out.flush()
            out.close()
            }
            (callback)(file)
        } catch (e: Exception) {
            e.printStackTrace()
            (callback)(null)
        }
    }

    /**
     * No bitmap is kept after onResourceReady, so there is nothing to release when Glide clears
     * the target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // NOOP
    }

}
