/*
 * Lets the user fill in a poster layout: put pictures into five image slots, recolor the
 * background from nine swatches, and recolor or resize whichever text field last had focus, then
 * save the background layout as an image. A tap on an image slot records its number in
 * selectedPosition before the picker opens, and the picker result is routed back to that slot by
 * the same number. Gaining focus rebinds the shared color and size buttons to the focused field.
 * Permission results come back through onRequestPermissionsResult, where code 122 resumes picking
 * and any other granted code saves.
 */
package co.melnoDex.app.ui.main.plugins.designsPlugin.template

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.Template
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.ActivityTemplateBinding
import designs.template.listeners.TemplateViewModel
import ui.ImageSaver
import ui.toObject
import widgets.CoroutineLauncher

class TemplateActivity : BaseActivity() {
    /**
     * Koin resolves the view model on first access; LazyThreadSafetyMode.NONE adds no locking, so
     * the first access must not race across threads.
     */
    private val templateViewModel: TemplateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<TemplateViewModel>()
    }

    /**
     * Set in onCreate; every use asserts non-null with !!, so touching any view before onCreate
     * throws.
     */
    var binding: ActivityTemplateBinding?=null

    private var template: Template?=null
    /**
     * Holds the image slot (1 to 5) that the next picker result fills; with -1 or any other value,
     * the result matches no branch and is dropped.
     */
    var selectedPosition = -1  // Default, no selection

    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * reaches STARTED. A cancelled pick has null data and is skipped.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { uri ->
                when (selectedPosition) {
                    1 -> binding!!.img1.setImageURI(uri)
                    2-> binding!!.img2.setImageURI(uri)
                    3-> binding!!.img3.setImageURI(uri)
                    4-> binding!!.img4.setImageURI(uri)
                    5-> binding!!.img5.setImageURI(uri)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = ActivityTemplateBinding.inflate(layoutInflater)
        binding = view
        setContentView(view.root)
        // Restores the slot after recreation, so a picker result delivered to the new instance
        // still reaches the image the user tapped.
        savedInstanceState?.let { selectedPosition = it.getInt("selectedPosition", -1) }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedPosition", selectedPosition)
    }

    override fun getViewModel(): BaseViewModel {
        return templateViewModel
    }

    /**
     * Wires every click and focus listener; all of them read binding, so this relies on onCreate
     * having already set it.
     */
    override fun setupObservers() {
        binding!!.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding!!.img1.setOnClickListener {
            selectedPosition = 1
            openImagePicker()
        }

        binding!!.img2.setOnClickListener {
            selectedPosition = 2
            openImagePicker()
        }

        binding!!.img3.setOnClickListener {
            selectedPosition = 3
            openImagePicker()
        }

        binding!!.img4.setOnClickListener {
            selectedPosition = 4
            openImagePicker()
        }

        binding!!.img5.setOnClickListener {
            selectedPosition = 5
            openImagePicker()
        }

        binding!!.btnSave.setOnClickListener {
            // From API 33 (TIRAMISU) no runtime check is made; below it, READ_EXTERNAL_STORAGE
            // must be granted or the request goes out with code 123, and saving resumes only in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
                // Renders the backgroud layout, including its images and text, at its current
                // on-screen size.
                val bitmap = createBitmapFromLayout(binding!!.backgroud)
                ImageSaver.saveImage(this, bitmap)
                CoroutineLauncher.showStatusMessage(
                    this,
                    getString(R.string.saved),
                    R.color.color_F0FDFA,
                    R.raw.la_success_colorful
                )
            } else // You can directly ask for the permission.
                ActivityCompat.requestPermissions(this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 123)
        }

        // Each of the nine swatches copies its own circleBackgroundColor onto backgroud, so the
        // swatch color and the saved image match.
        binding!!.bgColor1.setOnClickListener {
            val background = binding!!.backgroud
            val circle = binding!!.bgColor1
            background.setBackgroundColor(circle.circleBackgroundColor)
        }

        binding!!.bgColor2.setOnClickListener {
            val background = binding!!.backgroud
            val circle = binding!!.bgColor2
            background.setBackgroundColor(circle.circleBackgroundColor)}

        binding!!.bgColor3.setOnClickListener {
            val background = binding!!.backgroud
            val circle = binding!!.bgColor3
            background.setBackgroundColor(circle.circleBackgroundColor)
        }

        binding!!.bgColor4.setOnClickListener {
            val background = binding!!.backgroud
            val circle = binding!!.bgColor4
            background.setBackgroundColor(circle.circleBackgroundColor)
        }

        binding!!.bgColor5.setOnClickListener {
            val background = binding!!.backgroud
            val circle = binding!!.bgColor5
            background.setBackgroundColor(circle.circleBackgroundColor)
        }

        binding!!.bgColor6.setOnClickListener {
            val background = binding!!.backgroud
            val circle = binding!!.bgColor6
            background.setBackgroundColor(circle.circleBackgroundColor)
        }

        binding!!.bgColor7.setOnClickListener {
            val background = binding!!.backgroud
            val circle = binding!!.bgColor7
            background.setBackgroundColor(circle.circleBackgroundColor)
        }

        binding!!.bgColor8.setOnClickListener {
            val background = binding!!.backgroud
            val circle = binding!!.bgColor8
            background.setBackgroundColor(circle.circleBackgroundColor)
        }

        binding!!.bgColor9.setOnClickListener {
            val background = binding!!.backgroud
            val circle = binding!!.bgColor9
            background.setBackgroundColor(circle.circleBackgroundColor)
        }

        // Focus only rebinds increase and decrease to this title; losing focus does not unbind
        // them, so the buttons keep resizing the last focused title.
        binding!!.title1.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) setupTitleListeners(binding!!.title1)
        }

        binding!!.title2.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) setupTitleListeners(binding!!.title2)
        }

        // Points the nine tvColor swatches at this field; they stay bound to it until another
        // tvImg field gains focus.
        binding!!.tvImg1.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) setupTextStyleListeners(binding!!.tvImg1)
        }
        binding!!.tvImg2.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) setupTextStyleListeners(binding!!.tvImg2)
        }
        binding!!.tvImg3.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) setupTextStyleListeners(binding!!.tvImg3)
        }
        binding!!.tvImg4.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) setupTextStyleListeners(binding!!.tvImg4)
        }
        binding!!.tvImg5.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) setupTextStyleListeners(binding!!.tvImg5)
        }
    }

    override fun setupViews() {
        val bundle = intent.extras
        // The extra is JSON text parsed into Template; if it is absent, template stays null, and
        // the string concatenation in the title then shows the word null after "#".
        val jsonData = bundle?.getString("Template")
        template = if (jsonData != null) {
            jsonData.toObject(Template::class.java)
        } else {
            null
        }

        binding!!.tvMainTitle.text = getString(R.string.template) + " #" + template?.name

    }

    override fun loadData() {

    }

    /**
     * Replaces, rather than adds to, the click listener on each of the nine swatches. Each lambda
     * captures text, so only the most recently passed field is recolored.
     */
    fun setupTextStyleListeners(text:EditText) {
        binding!!.tvColor1.setOnClickListener { text.setTextColor(binding!!.tvColor1.circleBackgroundColor) }
        binding!!.tvColor2.setOnClickListener { text.setTextColor(binding!!.tvColor2.circleBackgroundColor) }
        binding!!.tvColor3.setOnClickListener { text.setTextColor(binding!!.tvColor3.circleBackgroundColor) }
        binding!!.tvColor4.setOnClickListener { text.setTextColor(binding!!.tvColor4.circleBackgroundColor) }
        binding!!.tvColor5.setOnClickListener { text.setTextColor(binding!!.tvColor5.circleBackgroundColor) }
        binding!!.tvColor6.setOnClickListener { text.setTextColor(binding!!.tvColor6.circleBackgroundColor) }
        binding!!.tvColor7.setOnClickListener { text.setTextColor(binding!!.tvColor7.circleBackgroundColor) }
        binding!!.tvColor8.setOnClickListener { text.setTextColor(binding!!.tvColor8.circleBackgroundColor) }
        binding!!.tvColor9.setOnClickListener { text.setTextColor(binding!!.tvColor9.circleBackgroundColor) }

    }

    fun setupTitleListeners(text:EditText) {
        binding!!.increase.setOnClickListener {
            // textSize reads in pixels, while the Float setter takes sp, so the value is divided
            // by scaledDensity first. Example: 48px at scaledDensity 2.0 is 24sp; increase makes
            // it 25sp, which renders as 50px.
            var currentSize = text.textSize / resources.displayMetrics.scaledDensity
            // Caps the size at 80sp, so at 79.5sp increase does nothing. A fractional size such as
            // 24.5 becomes 25.5, and etSize shows 25 because toInt truncates.
            if (currentSize + 1 <= 80) {
                currentSize++
                binding!!.etSize.setText("")
                // etSize is cleared and refilled so it shows only the new whole-number size.
                binding!!.etSize.append(currentSize.toInt().toString())
                text.textSize = currentSize
            }
        }

        binding!!.decrease.setOnClickListener {
            var currentSize = text.textSize / resources.displayMetrics.scaledDensity
            // Floor of 10sp, the mirror of the 80sp cap in the increase handler.
            if (currentSize - 1 >= 10) {
                currentSize--
                binding!!.etSize.setText("")
                binding!!.etSize.append(currentSize.toInt().toString())
                text.textSize = currentSize
            }
        }
    }

    fun openImagePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            // Permission granted or not needed, proceed with opening image picker
            val intent = Intent()
            intent.setAction(Intent.ACTION_GET_CONTENT)
            intent.setType("image/*")
            imagePickerLauncher.launch(intent)
        } else {
            // Request permission to access gallery
            ActivityCompat.requestPermissions(this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 122)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // selectedPosition still holds the slot tapped before the request, so reopening the picker
        // fills the right image. A denial leaves the slot unfilled with no message.
        if (requestCode == 122) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, open image picker again
                openImagePicker()
            }
        } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val bitmap = createBitmapFromLayout(binding!!.backgroud)
            ImageSaver.saveImage(this, bitmap)
            CoroutineLauncher.showStatusMessage(
                this,
                getString(R.string.saved),
                R.color.color_F0FDFA,
                R.raw.la_success_colorful
            )
        }
    }

    companion object {
        /**
         * Sizes the bitmap from the layout's current measured width and height, so it must run
         * after layout. With a zero width or height, Bitmap.createBitmap throws
         * IllegalArgumentException. ARGB_8888 uses 4 bytes per pixel, so 1080×1350 takes about 5.8
         * MB.
         */
        fun createBitmapFromLayout(layout: LinearLayoutCompat): Bitmap {
            val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // draw paints the layout and all of its children onto the canvas, which writes
            // straight into the bitmap.
            layout.draw(canvas)
            return bitmap
        }
    }

}
