/*
 * Lets the user pick an age range for the draft Snapchat ad, and shows gender options taken from
 * the draft. onCreate binds the layout by hand and only then hands control to the base class.
 * setupViews fills a three-column gender grid and starts the range seek bar from the draft's
 * stored ages. Changes to the seek bar and clicks on the closeIcon view go to listener objects
 * built with this activity and a mode number. This screen reads its starting values from the
 * draft, and it has no view model and no data to load.
 */
package co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.ageRange

import androidx.activity.result.ActivityResultLauncher

import android.content.Intent

import android.app.Activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.melnoDex.app.data.local.entities.Gender
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.SnapChatSummaryActivity

import com.google.android.material.button.MaterialButton
import com.jaygoo.widget.RangeSeekBar

import `in`.converted.flyerz.R

import app.ageRange.AgeRangeSeekListener
import hb.AgeRangeClickListener
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.base.MultiTypeAdapter
import app.dialog.CreateAdState
import app.ui.binding.DetailsBinding
import app.ui.binding.TargetsSheetBinding

import org.koin.android.ext.android.get

class SnapChatAgeRangesActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen through a launcher supplied by the caller, so the result is delivered
         * to that launcher's callback and not to onActivityResult.
         */
        fun launchForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
            launcher.launch(Intent(activity, SnapChatAgeRangesActivity::class.java))
    }

    val adHolder: CreateAdState by lazy(LazyThreadSafetyMode.NONE) { get<CreateAdState>() }
    lateinit var binding: TargetsSheetBinding
    lateinit var ageAdapter: MultiTypeAdapter

    override fun getViewModel(): BaseViewModel? = null

    override fun setupObservers() {
        (binding.targetingIcon as DetailsBinding).primaryView.setOnClickListener {
            onBackPressed()
        }
        binding.closeIcon.setOnClickListener(AgeRangeClickListener(this, 1))
    }

    override fun setupViews() {
        // The draft's gender, which may be null, is passed to getGenderList, which builds the list
        // shown in the grid.
        val genderList = Gender.getGenderList(adHolder.snapChatAdEntity?.gender)
        ageAdapter = MultiTypeAdapter(genderList, 1)
        (binding.containerView as RecyclerView).apply {
            adapter = ageAdapter
            layoutManager = GridLayoutManager(this@SnapChatAgeRangesActivity, 3)
        }

        (binding.titleText2 as RangeSeekBar).apply {
            // A format of "0" makes the seek bar indicator show whole numbers with no decimals.
            setIndicatorTextDecimalFormat("0")
            setOnRangeChangedListener(AgeRangeSeekListener(this@SnapChatAgeRangesActivity, binding, 1))
            // Each bound is checked against 18..50 on its own. A null value or one outside the
            // range falls back to the slider's end: minAge 16 becomes 18.0, while maxAge 35 stays
            // 35.0.
            val min = adHolder.snapChatAdEntity?.minAge?.takeIf { it in 18..50 }?.toFloat() ?: 18.0f
            val max = adHolder.snapChatAdEntity?.maxAge?.takeIf { it in 18..50 }?.toFloat() ?: 50.0f
            setProgress(min, max)
        }
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated without a parent, and each required child is then looked up in a
        // fixed order. id always holds the child being looked for, so if one is missing the
        // exception names the first missing child.
        val view = layoutInflater.inflate(R.layout.activity_snapchat_age_ranges, null, false)
        var id = R.id.btn_save
        val button = ViewBindings.findChildViewById(view, R.id.btn_save) as MaterialButton?
        if (button != null) {
            id = R.id.cl_ages
            val layout = ViewBindings.findChildViewById(view, R.id.cl_ages) as ConstraintLayout?
            if (layout != null) {
                id = R.id.l_toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
                if (toolbarView != null) {
                    val toolbar = DetailsBinding.bind(toolbarView)
                    id = R.id.rv_gender
                    val recyclerView = ViewBindings.findChildViewById(view, R.id.rv_gender) as RecyclerView?
                    if (recyclerView != null) {
                        id = R.id.sb_age
                        val seekBar = ViewBindings.findChildViewById(view, R.id.sb_age) as RangeSeekBar?
                        if (seekBar != null) {
                            id = R.id.tv_ages
                            val tvAges = ViewBindings.findChildViewById(view, R.id.tv_ages) as TextView?
                            if (tvAges != null) {
                                id = R.id.tv_max_age
                                val tvMaxAge = ViewBindings.findChildViewById(view, R.id.tv_max_age) as TextView?
                                if (tvMaxAge != null) {
                                    id = R.id.tv_min_age
                                    val tvMinAge = ViewBindings.findChildViewById(view, R.id.tv_min_age) as TextView?
                                    if (tvMinAge != null) {
                                        id = R.id.tv_title
                                        val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                        if (tvTitle != null) {
                                            // The binding is built only when all nine children are
                                            // found. It must exist before super.onCreate, because
                                            // the setup hooks read it.
                                            binding = TargetsSheetBinding(
                                                view as ConstraintLayout, button, layout, toolbar,
                                                recyclerView, seekBar, tvAges, tvMaxAge, tvMinAge, tvTitle, 2
                                            )
                                            setContentView(binding.root)
                                            super.onCreate(savedInstanceState)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line runs only if a lookup returned null. getResourceName turns the stored id into
        // its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
