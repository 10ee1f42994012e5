// Stand-in for UCrop (the library is not served here): of(source, destination).start(activity) opens
// UCropActivity, which writes the image to the destination uncropped and returns it as the result.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.yalantis.ucrop.model.AspectRatio

class UCrop private constructor(private val source: Uri?, private val destination: Uri?) {

    class Options {
        var compressionFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
            private set
        var aspectRatioOptions: List<AspectRatio> = emptyList()
            private set

        fun setCompressionFormat(format: Bitmap.CompressFormat) {
            compressionFormat = format
        }

        fun setAspectRatioOptions(selectedByDefault: Int, vararg ratios: AspectRatio) {
            aspectRatioOptions = ratios.toList()
        }

        var hideBottomControls = false
            private set

        fun setHideBottomControls(hide: Boolean) {
            hideBottomControls = hide
        }
    }

    private var maxWidth = 0
    private var maxHeight = 0

    /**
     * Options are dropped here, while UCrop puts them into the crop screen's intent.
     */
    fun withOptions(options: Options): UCrop = this

    fun withMaxResultSize(width: Int, height: Int): UCrop {
        maxWidth = width
        maxHeight = height
        return this
    }

    /**
     * The maximum result size is not put in the intent here, unlike UCrop, which passes it to the
     * crop screen.
     */
    fun start(activity: Activity) {
        val intent = Intent(activity, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source)
            .putExtra(EXTRA_OUTPUT_URI, destination)
        activity.startActivityForResult(intent, REQUEST_CROP)
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"

        @JvmStatic
        fun of(source: Uri?, destination: Uri?): UCrop = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
