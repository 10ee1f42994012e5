/*
 * Handles clicks on the template editing screen, where the action number given at construction
 * decides what one click does. Action 0 closes the activity. Actions 1 to 5 store the chosen slot
 * in activity.selectedPosition and then open the image picker. Action 6 saves the background
 * layout as an image, first asking for storage permission if it is missing. Actions 7 to 14, and
 * any other value, set the background layout's color. The class keeps no state of its own and
 * reads and writes the activity's binding and selectedPosition directly.
 */
package designs.template.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import co.melnoDex.app.ui.main.plugins.designsPlugin.template.TemplateActivity
import `in`.converted.flyerz.R
import ui.ImageSaver
import widgets.CoroutineLauncher

// action picks what a click does: close, pick an image slot, save the design or set a background color
class TemplateClickListener(
    private val activity: TemplateActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * Actions 6 and up dereference binding with !!, so those clicks throw if the activity's
     * binding is null. Actions 0 to 5 never touch binding.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // selectedPosition is set before openImagePicker runs, so any activity code that
                // reads it after the picker opens sees this slot. Slots 2 to 5 below keep the same
                // order.
                activity.selectedPosition = 1
                activity.openImagePicker()
            }
            2 -> {
                activity.selectedPosition = 2
                activity.openImagePicker()
            }
            3 -> {
                activity.selectedPosition = 3
                activity.openImagePicker()
            }
            4 -> {
                activity.selectedPosition = 4
                activity.openImagePicker()
            }
            5 -> {
                activity.selectedPosition = 5
                activity.openImagePicker()
            }
            6 -> {
                // The design is saved only when write storage permission is already granted.
                // Otherwise this click requests the permission and saves nothing.
                if (ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // The backgroud layout is first drawn into a bitmap by
                    // TemplateActivity.createBitmapFromLayout, and that bitmap is what is passed
                    // on to be saved.
                    ImageSaver.saveImage(
                        activity,
                        TemplateActivity.createBitmapFromLayout(activity.binding!!.backgroud)
                    )
                    // The status message is shown once saveImage returns, using the saved string,
                    // a color resource and a raw animation resource.
                    CoroutineLauncher.showStatusMessage(
                        activity,
                        activity.getString(R.string.saved),
                        R.color.color_F0FDFA,
                        R.raw.la_success_colorful
                    )
                } else {
                    // 121 is the request code that the activity's permission result callback
                    // receives. Nothing in this listener saves the design after the permission is
                    // granted.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        121
                    )
                }
            }
            7 -> {
                // Actions 7 to 14 map in order to color_1 through color_8. For example, action 10
                // gives color_4.
                activity.binding!!.backgroud.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.color_1)
                )
            }
            8 -> {
                activity.binding!!.backgroud.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.color_2)
                )
            }
            9 -> {
                activity.binding!!.backgroud.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.color_3)
                )
            }
            10 -> {
                activity.binding!!.backgroud.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.color_4)
                )
            }
            11 -> {
                activity.binding!!.backgroud.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.color_5)
                )
            }
            12 -> {
                activity.binding!!.backgroud.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.color_6)
                )
            }
            13 -> {
                activity.binding!!.backgroud.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.color_7)
                )
            }
            14 -> {
                activity.binding!!.backgroud.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.color_8)
                )
            }
            else -> {
                // Any action not matched above, including 15 and up or a negative value, paints
                // the background with color_9.
                activity.binding!!.backgroud.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.color_9)
                )
            }
        }
    }
}
