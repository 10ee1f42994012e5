/*
 * Edits the ad's age range and gender. A range seek bar with bounds of 18 to 65 is preset from the
 * shared ad state, and each change is written back to that state as whole years. A three-column
 * grid shows the gender options, built from the current gender. Saving is handled by a separate
 * click listener that receives this activity.
 */
package co.melnoDex.app.ui.createAd.facebook.ai.show.ageranges

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.ageRange.AgeRangesClickListener
import app.dialog.CreateAdState
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.base.MultiTypeAdapter
import app.ui.binding.ActivityAgeRangesBinding
import co.melnoDex.app.data.local.entities.Gender
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import org.koin.android.ext.android.inject
import kotlin.math.roundToInt

class AgeRangesActivity : BaseActivity() {
    lateinit var binding: ActivityAgeRangesBinding

    override fun getViewModel(): BaseViewModel? = null
    val adStore by inject<CreateAdState>()

    override fun setupObservers() {
        binding.lToolbar.primaryView.setOnClickListener { onBackPressed() }
        binding.btnSave.setOnClickListener(AgeRangesClickListener(this, 1))
    }

    private lateinit var adapter: MultiTypeAdapter
    /**
     * Gives outside code read access to the gender adapter. Because the adapter is lateinit,
     * reading it before setupViews runs throws.
     */
    val genderAdapter get() = adapter

    override fun setupViews() {
        val item = adStore.entity
        adapter = MultiTypeAdapter(Gender.getGenderList(item?.gender), 1)
        binding.rvGender.adapter = adapter
        binding.rvGender.layoutManager = GridLayoutManager(this@AgeRangesActivity, 3)
        with(binding.sbAge) {
            setIndicatorTextDecimalFormat("0")
            setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    min: Float,
                    max: Float,
                    isFromUser: Boolean
                ) {
                    adStore.entity?.run {
                        // Values are rounded to the nearest year, so a thumb at 24.6 stores 25 and
                        // one at 30.4 stores 30.
                        minAge = min.roundToInt()
                        maxAge = max.roundToInt()
                    }
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
            })
            // Saved ages outside 18..65 fall back to the seek bar's bounds
            var minAge = item?.minAge?.takeIf { it in 18..65 }?.toFloat() ?: 18f
            var maxAge = item?.maxAge?.takeIf { it in 18..65 }?.toFloat() ?: 65f
            // For example, saved ages 16 and 40 preset the bar to 18 and 40, and a null entity
            // presets it to 18 and 65.
            setProgress(minAge, maxAge)

        }
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate so it is ready if the base class calls
        // setupViews or setupObservers during onCreate.
        binding = ActivityAgeRangesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AgeRangesActivity::class.java))
        }

        /**
         * Starts the screen through a result launcher so the caller can receive its result, unlike
         * start.
         */
        fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
            launcher.launch(Intent(activity, AgeRangesActivity::class.java))
    }
}
