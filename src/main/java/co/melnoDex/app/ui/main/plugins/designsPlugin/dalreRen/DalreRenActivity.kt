/*
 * Runs a design editor screen where a title text, a price text and a picture sit on a
 * RelativeLayout canvas and can be moved, resized and recolored. onCreate builds the view binding
 * by hand, and stops with the resource name of the first view it cannot find. setupViews then
 * creates the three child views and wires long-press dragging. setupObservers attaches the touch
 * listeners, the image picker button and the text-size field, and it needs setupViews to have run
 * first. A long press hides a view and starts a platform drag, and the canvas's onDrag re-adds the
 * view centered on the drop point. The text size is 15 sp plus either the typed number or the
 * pinch factor, applied to the text view that isTitleSelected picks.
 */
package co.melnoDex.app.ui.main.plugins.designsPlugin.dalreRen

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipDescription
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.DragEvent
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.AddExtraBudgetBinding
import co.melnoDex.app.data.remote.Template
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.androidx.viewmodel.ext.android.getViewModel
import de.hdodenhof.circleimageview.CircleImageView
import dalreren.ColorChoiceClickListener
import dalreren.DesignScaleListener
import dalreren.DalreRenPresenter
import dalreren.DalreRenTouchListener
import dalreren.ViewDragShadowBuilder
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import kotlin.math.pow
import kotlin.math.sqrt
import ui.fromJson

class DalreRenActivity : BaseActivity(), View.OnDragListener,
    View.OnLongClickListener {
    /**
     * Stays null until onCreate has found every view; the later methods read it with !!, so
     * calling them before that throws.
     */
    var binding: AddExtraBudgetBinding? = null
    /**
     * Created through Koin on first access; LazyThreadSafetyMode.NONE does no locking, so this
     * relies on the property being reached from one thread.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) { getViewModel<DalreRenPresenter>() }
    /**
     * Assigned in setupViews; reading this or the next two views earlier throws
     * UninitializedPropertyAccessException, which is why setupObservers must come after
     * setupViews.
     */
    lateinit var titleView: TextView
    lateinit var priceView: TextView
    lateinit var imageView: ImageView
    lateinit var scaleDetector: ScaleGestureDetector
    var baseScale = 1f
    private var startTextSize = 0f
    /**
     * Finger spacing in pixels when the second finger went down; kept as Int because
     * pointerSpacing truncates.
     */
    private var startSpacing = DEFAULT_ZERO
    private val pinchSensitivity = 200f  // Lower = faster scaling
    /**
     * Pinch factor, held between 0.1 and 1024; at its starting value of 1 a pinch target shows 16
     * sp.
     */
    private var textScale = 1f
    /**
     * Chooses whether the size field and the pinch resize titleView (true) or priceView (false).
     */
    var isTitleSelected = true

    /**
     * Registered while the activity is being constructed, since registerForActivityResult must be
     * called before the activity starts; a null uri, as on a cancelled pick, leaves the current
     * picture unchanged.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                imageView.setImageURI(it)
            }
        }


    override fun getViewModel(): BaseViewModel {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_design_template, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.btn_select_image
        // Each lookup sets missingId before it searches, so when a lookup returns null and
        // return@bind leaves the block, missingId names exactly that view. For example, a layout
        // without et_text reaches the throw with the et_text resource name.
        run bind@{
            val button = ViewBindings.findChildViewById(view, R.id.btn_select_image) as AppCompatButton? ?: return@bind
            missingId = R.id.cb_add_discount
            val box = ViewBindings.findChildViewById(view, R.id.cb_add_discount) as CheckBox? ?: return@bind
            missingId = R.id.et_text
            val text = ViewBindings.findChildViewById(view, R.id.et_text) as AppCompatEditText? ?: return@bind
            missingId = R.id.ll_txt
            val compat = ViewBindings.findChildViewById(view, R.id.ll_txt) as LinearLayoutCompat? ?: return@bind
            missingId = R.id.ll_txt_color
            val compat1 = ViewBindings.findChildViewById(view, R.id.ll_txt_color) as LinearLayoutCompat? ?: return@bind
            missingId = R.id.rl
            val layout = ViewBindings.findChildViewById(view, R.id.rl) as RelativeLayout? ?: return@bind
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as Toolbar? ?: return@bind
            missingId = R.id.tv_color1
            val view1 = ViewBindings.findChildViewById(view, R.id.tv_color1) as CircleImageView? ?: return@bind
            missingId = R.id.tv_color2
            val view2 = ViewBindings.findChildViewById(view, R.id.tv_color2) as CircleImageView? ?: return@bind
            missingId = R.id.tv_color3
            val view3 = ViewBindings.findChildViewById(view, R.id.tv_color3) as CircleImageView? ?: return@bind
            missingId = R.id.tv_color4
            val view4 = ViewBindings.findChildViewById(view, R.id.tv_color4) as CircleImageView? ?: return@bind
            missingId = R.id.tv_color5
            val view5 = ViewBindings.findChildViewById(view, R.id.tv_color5) as CircleImageView? ?: return@bind
            missingId = R.id.tv_color6
            val view6 = ViewBindings.findChildViewById(view, R.id.tv_color6) as CircleImageView? ?: return@bind
            missingId = R.id.tv_color7
            val view7 = ViewBindings.findChildViewById(view, R.id.tv_color7) as CircleImageView? ?: return@bind
            missingId = R.id.tv_color8
            val view8 = ViewBindings.findChildViewById(view, R.id.tv_color8) as CircleImageView? ?: return@bind
            missingId = R.id.tv_color9
            val view9 = ViewBindings.findChildViewById(view, R.id.tv_color9) as CircleImageView? ?: return@bind
            missingId = R.id.tv_main_title
            val view10 = ViewBindings.findChildViewById(view, R.id.tv_main_title) as TextView? ?: return@bind
            missingId = R.id.tv_txt_color
            val view11 = ViewBindings.findChildViewById(view, R.id.tv_txt_color) as TextView? ?: return@bind
            missingId = R.id.view
            val view12 = ViewBindings.findChildViewById(view, R.id.view) as View? ?: return@bind
            setContentView(
                AddExtraBudgetBinding(
                    view as ConstraintLayout,
                    button, box, text, compat, compat1,
                    layout, toolbar, view1, view2, view3,
                    view4, view5, view6, view7, view8,
                    view9, view10, view11, view12
                ).also { binding = it }.root
            )
            super.onCreate(savedInstanceState)
            // Leaves onCreate so the throw below only runs when the block was exited early.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupObservers() {
        // Each draggable child gets its own DalreRenTouchListener, told apart by the index: 0 for
        // the title, 1 for the price and 2 for the image.
        titleView.setOnTouchListener(DalreRenTouchListener(this, 0))
        priceView.setOnTouchListener(DalreRenTouchListener(this, 1))
        imageView.setOnTouchListener(DalreRenTouchListener(this, 2))

        (binding!!.btnConfirmPayment as AppCompatButton).setOnClickListener {
            pickImageLauncher.launch("image/*")
        }

        (binding!!.decrease as AppCompatEditText).addTextChangedListener {
            // The field's text is read as a whole number and an empty or unreadable field counts
            // as 0. For example "5" makes the selected text view 20 sp. This value is separate
            // from the pinch value in textScale.
            baseScale = if (!it.isNullOrEmpty()) it.toString().toIntOrNull()?.toFloat() ?: 0f else 0f
            if (isTitleSelected) {
                titleView.textSize = 15f + baseScale
            } else {
                priceView.textSize = 15f + baseScale
            }
        }
    }


    @SuppressLint("CheckResult")
    override fun setupViews() {
        intent.extras?.getString("Template")?.let {
            fromJson(it, Template::class.java)
        }

        // Create TextView programmatically
        titleView = TextView(this).apply {
            text = getString(R.string.enter_text_here)
            // The tag becomes the clip label and item text when onLongClick starts a drag of this
            // view.
            tag = "title"
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }

        // Add TextView to the layout
        (binding!!.ivClose as RelativeLayout).addView(titleView)

        // Create TextView programmatically
        priceView = TextView(this).apply {
            text = getString(R.string.price_here)
            tag = "price"
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
        }

        // Add TextView to the layout
        (binding!!.ivClose as RelativeLayout).addView(priceView)

        imageView = ImageView(this).apply {
            setImageResource(R.drawable.add_img)
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            tag = "img"
        }

        (binding!!.ivClose as RelativeLayout).addView(imageView)

        (binding!!.ivClose as RelativeLayout).setOnDragListener(this)

        // Only these three children start drags, and the canvas registered just above is where
        // they are dropped.
        imageView.setOnLongClickListener(this)
        titleView.setOnLongClickListener(this)
        priceView.setOnLongClickListener(this)

        // Initialize scale detector
        scaleDetector = ScaleGestureDetector(this, DesignScaleListener(this))
    }

    override fun loadData() {

    }

    // Hooks every color swatch up to the given text view
    fun setColorClickListeners(view: TextView) {
        (binding!!.layoutWalletBalance as CircleImageView).setOnClickListener(ColorChoiceClickListener(view, this, 0))
        (binding!!.ll as CircleImageView).setOnClickListener(ColorChoiceClickListener(view, this, 1))
        (binding!!.llWarning as CircleImageView).setOnClickListener(ColorChoiceClickListener(view, this, 2))
        (binding!!.tilBudget as CircleImageView).setOnClickListener(ColorChoiceClickListener(view, this, 3))
        (binding!!.tvDisclaimer as CircleImageView).setOnClickListener(ColorChoiceClickListener(view, this, 4))
        (binding!!.tvErrorDuration as CircleImageView).setOnClickListener(ColorChoiceClickListener(view, this, 5))
        (binding!!.tvInvalidBudget as CircleImageView).setOnClickListener(ColorChoiceClickListener(view, this, 6))
        (binding!!.tvSubtitle as CircleImageView).setOnClickListener(ColorChoiceClickListener(view, this, 7))
        (binding!!.tvTitle as CircleImageView).setOnClickListener(ColorChoiceClickListener(view, this, 8))
    }

    @Suppress("DEPRECATION")
    @SuppressLint("ClickableViewAccessibility")
    override fun onDrag(v: View, event: DragEvent): Boolean {
        // localState is the dragged view that onLongClick passed as the third argument to
        // startDrag or startDragAndDrop.
        val view = event.localState as View
        when (event.action) {
            // Falling through to the final return true answers ACTION_DRAG_STARTED with true,
            // which keeps this listener receiving the rest of the drag.
            DragEvent.ACTION_DRAG_STARTED -> Log.i("dragEvent",
                                                   "ACTION_DRAG_STARTED ${event.x} ${event.y}")

            DragEvent.ACTION_DRAG_ENTERED -> {
                Log.i("dragEvent", "ACTION_DRAG_ENTERED ${event.x} ${event.y}")
                return true
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                Log.i("dragEvent", "ACTION_DRAG_EXITED ${event.x} ${event.y}")
                // Shows the view again while the drag is outside the canvas, even though it has
                // not been dropped.
                view.visibility = View.VISIBLE
            }

            DragEvent.ACTION_DRAG_LOCATION -> Log.i("dragEvent",
                                                    "ACTION_DRAG_LOCATION ${event.x} ${event.y}")

            DragEvent.ACTION_DROP -> {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                val screenHeight = displayMetrics.heightPixels
                val screenWidth = displayMetrics.widthPixels

                Log.i("dragEvent",
                      "ACTION_DROP ${event.x} ${event.y} $screenWidth $screenHeight")
                // A drop past the screen's pixel size is ignored: the view keeps its old position,
                // and ACTION_DRAG_ENDED makes it visible again.
                if (event.x > screenWidth || event.y > screenHeight) return true
                else {
                    // The view is detached and then added back to the canvas v; addView appends it
                    // as the last child, so it draws above its siblings.
                    val owner: ViewGroup = view.parent as RelativeLayout
                    owner.removeView(view)
                    // Centers the view on the drop point with integer halves. For example, a drop
                    // at (300, 500) on a 101×40 view gives x = 300 − 50 = 250 and y = 480.
                    view.x = event.x - (view.width / 2)
                    view.y = event.y - (view.height / 2)
                    val container: RelativeLayout = v as RelativeLayout
                    container.addView(view)
                    view.visibility = View.VISIBLE
                }
            }

            DragEvent.ACTION_DRAG_ENDED -> {

                // onLongClick hid the view, so it is shown here whether the drag ended in a drop
                // or was cancelled.
                view.visibility = View.VISIBLE
                v.invalidate()
                Log.i("dragEvent", "ACTION_DRAG_ENDED ${event.x} ${event.y}")
                return true
            }

            else -> {
                Log.i("dragEvent", "else ${event.x} ${event.y}")
                return false
            }
        }
        v.invalidate()
        return true
    }

    override fun onLongClick(v: View): Boolean {
        // A null tag still yields the text "null", since Kotlin's toString on a nullable value
        // does not throw.
        val item = ClipData.Item(v.tag.toString())
        val dragData = ClipData(v.tag.toString(),
                                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                                item)
        val dragShadowBuilder = ViewDragShadowBuilder(v)
        // startDragAndDrop only exists from API 24 (N); older devices use the deprecated startDrag
        // with the same arguments.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            v.startDrag(dragData, dragShadowBuilder, v, 0)
        else v.startDragAndDrop(dragData, dragShadowBuilder, v, 0)
        // Hiding the original leaves only the drag shadow visible while the finger moves.
        v.visibility = View.INVISIBLE
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any gesture without exactly two fingers is consumed and changes nothing.
        if (event.pointerCount != 2) return true

        // ACTION_MASK strips the pointer index bits, so a second finger landing is recognised as
        // ACTION_POINTER_DOWN.
        val action = event.action and MotionEvent.ACTION_MASK

        when (action) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Records the baseline spacing and the current factor, so each pinch scales
                // relative to where it began rather than compounding on every move.
                startSpacing = pointerSpacing(event)
                startTextSize = textScale
            }

            else -> {
                val currentSpacing = pointerSpacing(event)
                // The factor doubles for each pinchSensitivity pixels of added spacing. For
                // example, spacing going from 500 to 600 gives 2^0.5 ≈ 1.414, and from 500 to 300
                // gives 0.5.
                val scale = 2.0.pow(
                    ((currentSpacing - startSpacing) / pinchSensitivity).toDouble()
                ).toFloat()

                // The 0.1 floor keeps the factor above zero, because a factor of zero would make
                // every later pinch multiply to zero and lock the size.
                textScale = (startTextSize * scale).coerceAtLeast(0.1f).coerceAtMost(1024f)

                val view = if (isTitleSelected) titleView else priceView
                // This overwrites any size that was set from the text field, since both start from
                // the same 15 sp base.
                view.textSize=15f+textScale
            }
        }
        return true
    }

    // Helper function to measure finger spacing
    companion object {
        private const val DEFAULT_ZERO =  0
        /**
         * Both axes are truncated to whole pixels before the distance is taken. For example,
         * pointers at (100, 100) and (400, 500) give dx −300 and dy −400, so the spacing is 500.
         */
        private fun pointerSpacing(event: MotionEvent): Int {
            val spacingX = (event.getX(DEFAULT_ZERO) - event.getX(1)).toInt()
            val spacingY = (event.getY(DEFAULT_ZERO) - event.getY(1)).toInt()
            return sqrt((spacingX * spacingX + spacingY * spacingY).toDouble()).toInt()
        }
    }


}
