/*
 * Lets the user set an ad's budget and duration, either as a total budget checked against a
 * duration-dependent minimum or as a daily budget checked against a fixed daily minimum, and
 * optionally apply a coupon. setupViews copies budget, duration, type and coupon from the shared
 * CreateAdState entity into this activity's fields, and the radio group, text fields and seek bar
 * then rewrite those fields as the user edits. The save button writes them back to the entity only
 * after validateBudget passes. After setup, duration changes only inside updateBudgetLabels, so
 * each mode switch and slider move goes through it. The cached user profile supplies the currency
 * symbol and whether daily budgets are allowed.
 */
package co.melnoDex.app.ui.createAd.facebook.ai.show.budget

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.budget.BudgetTextWatcher

import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel

import app.budget.BudgetViewModel
import app.budget.ResponseHandler

import co.melnoDex.app.data.remote.MinimumBudget
import co.melnoDex.app.data.remote.coupon.CalculateResponse

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.ActivityBudgetDurationBinding

import kotlin.LazyThreadSafetyMode
import kotlin.math.ceil

import cg.BudgetLimits

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import androidx.core.content.ContextCompat

import app.dialog.CreateAdState

import ui.formatNumber
import ui.formatPrice
import ui.gone
import ui.minBudgetForDuration
import ui.observe
import ui.visible

class BudgetActivity : BaseActivity() {

    private val viewModel: BudgetViewModel by viewModel()

    lateinit var binding: ActivityBudgetDurationBinding

    /**
     * Days taken from the seek bar; null when the entity had none or, in daily mode, while
     * isDurationUnset is true.
     */
    var duration: Int? = null

    /**
     * Both budget inputs write into this one field, so switching mode carries the last typed value
     * over; it becomes null when the shown field is empty or not a whole number.
     */
    var budget: Int? = null

    /**
     * In daily mode, true when the user chose not to define a duration: updateBudgetLabels then
     * stores null instead of the slider value, and updateDurationState greys the slider out.
     */
    var isDurationUnset: Boolean = false

    // 1 = daily budget, 2 = total budget
    var budgetType: Int? = null

    private val createAdState: CreateAdState by inject()

    /**
     * True in total-budget mode; it picks the minimum that validateBudget applies and the labels
     * that updateBudgetLabels fills, and each mode switch resets it.
     */
    var isDurationBased = true

    var isFacebookDailyAds: Boolean = false

    /**
     * The applied coupon result, written back to the entity on save; resetCoupon sets it to null.
     */
    var coupon: CalculateResponse? = null

    private val budgetLimits: BudgetLimits by inject()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Public accessors under fixed JVM names, since the injected properties themselves are
     * private.
     */
    @JvmName("createAdState")
    fun getCreateAdState() = createAdState

    @JvmName("budgetLimits")
    fun getBudgetLimits() = budgetLimits

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate is called, and the
        // daily-ads flag is read from the cached profile first so updateDailyAdsState can apply it
        // straight after.
        binding = ActivityBudgetDurationBinding.inflate(layoutInflater)
        isFacebookDailyAds = viewModel.userPreferences.getUserResponse()?.isFacebookDailyAdsEnabled ?: false

        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        updateDailyAdsState(isFacebookDailyAds)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the summary on every resume; the summaryState observer in loadData then re-reads
        // the daily-ads flag, so the daily option is refreshed whenever the screen returns to the
        // foreground.
        viewModel.loadSummary()
    }

    override fun setupViews() {
        budget = createAdState.entity?.budget
        duration = createAdState.entity?.duration
        budgetType = createAdState.entity?.budgetType
        // A saved entity without a duration is treated as daily mode with the duration left
        // undefined, which marks isDurationUnset and greys the slider.
        isDurationBased = duration != null

        with(binding) {
            if (isDurationBased) {
                etBudget.setText(budget?.toString())
                updateBudgetLabels(duration ?: 3)
            } else {
                val currency = viewModel.userPreferences.getUserResponse()?.user?.currency?.symbol
                layoutDailyBudget.tvDailyBudgetCurrency.text = currency
                layoutDailyBudget.tvTotalBudgetCurrency.text = currency
                if (duration == null) {
                    isDurationUnset = true
                    updateDurationState(true)
                }
            }

            // The slider is positioned before its listener is attached below, so this does not
            // trigger updateBudgetLabels; the mode branches that follow call it themselves.
            val progress = duration?.toFloat() ?: 1.0f
            sbDuration.setProgress(progress)

            // A saved daily type is restored only when daily ads are enabled; otherwise, and for
            // type 2, null or any other value, the screen falls back to total budget.
            when (budgetType) {
                1 -> {
                    if (isFacebookDailyAds) {
                        rbDailyBudget.isChecked = true
                        showDailyBudgetInput()
                        // Shows the total as the daily budget times 1.25 rounded up, e.g. 100
                        // gives 125 and 99 gives 123.75, shown as 124; a null budget shows 0.
                        layoutDailyBudget.tvTotalBudget.text = ceil((budget ?: 0) * 1.25).toInt().toString()
                    } else {
                        rbTotalBudget.isChecked = true
                        showTotalBudgetInput()
                    }
                }

                2 -> {
                    rbTotalBudget.isChecked = true
                    showTotalBudgetInput()
                }

                else -> {
                    rbTotalBudget.isChecked = true
                    showTotalBudgetInput()
                }
            }
            // Attached after the initial check above, so restoring the saved type does not fire
            // this listener a second time.
            rgDuration.setOnCheckedChangeListener { _, optionId ->
                when (optionId) {
                    R.id.rb_daily_budget -> showDailyBudgetInput()
                    R.id.rb_total_budget -> showTotalBudgetInput()
                }
            }

            sbDuration.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean,
                ) {
                    // The float position is truncated to whole days, e.g. 4.7 becomes 4.
                    updateBudgetLabels(progress = leftValue.toInt())
                }

                override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                }
            })

            coupon = createAdState.entity?.coupon

            // Restores a saved coupon by refilling its code and showing the result, which also
            // locks the code field.
            coupon?.let { response ->
                with(binding.lCoupon) {
                    etCoupon.setText(response.code)
                    showCouponResult(response)
                }
            }
        }
    }

    override fun loadData() {
        observe(viewModel.summaryState) {
            isFacebookDailyAds = viewModel.userPreferences.getUserResponse()?.isFacebookDailyAdsEnabled ?: false
            updateDailyAdsState(isFacebookDailyAds)
        }
        with(binding) {
            // Both listeners write into budget whichever field is visible; text that does not
            // parse as an Int stores null.
            etBudget.doAfterTextChanged { budget = it?.toString()?.toIntOrNull() }
            layoutDailyBudget.etTilEnterDailyBudget.doAfterTextChanged { budget = it?.toString()?.toIntOrNull() }
            // Keeps the daily total and the field's error in step with each edit.
            layoutDailyBudget.etTilEnterDailyBudget.addTextChangedListener(BudgetTextWatcher(this@BudgetActivity, 1))
        }
        observe(viewModel.redeemState, ResponseHandler(this@BudgetActivity, 1))
    }

    override fun setupObservers() {
        with(binding) {
            lToolbar.ivBack.setOnClickListener {
                finish()
            }

            layoutDailyBudget.clDefineDuration.setOnClickListener {
                // Toggling flips between an undefined and a slider-defined duration;
                // updateDurationState also refreshes the labels, so duration follows the new state
                // at once.
                isDurationUnset = !isDurationUnset
                updateDurationState(isDurationUnset)
            }

            btnSave.setOnClickListener {
                // The entity is updated only for a valid budget; if the entity is null nothing is
                // stored, yet RESULT_OK is still returned.
                if (validateBudget()) {
                    createAdState.entity?.apply {
                        this.budget = this@BudgetActivity.budget
                        this.duration = this@BudgetActivity.duration
                        this.budgetType = this@BudgetActivity.budgetType
                        this.coupon = this@BudgetActivity.coupon
                    }
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            lCoupon.let { couponBinding ->
                couponBinding.ivClear.setOnClickListener {
                    resetCoupon()
                }
                couponBinding.tvApply.setOnClickListener {
                    // Sends the typed code with the current budget, which may be null if the field
                    // is empty or not a whole number.
                    viewModel.redeem(couponBinding.etCoupon.text.toString(), budget)
                }
            }
        }
    }

    /**
     * Accepts a budget that is non-zero, at least the minimum for the current mode and at most
     * 500000. For example, a total budget of 600000 fails on the cap, and an empty field fails
     * because null becomes 0. On failure it shows the text already on screen: the range label in
     * total mode, or the daily field's current error in daily mode.
     */
    fun validateBudget(): Boolean {
        val currentBudget = budget ?: 0
        // A null duration is checked as 0 days when working out the total-mode minimum.
        val currentDuration = duration ?: 0

        val minRequired = if (isDurationBased) {
            minBudgetForDuration(currentDuration, budgetLimits)
        } else {
            budgetLimits.minDailyBudget()
        }

        val isValid = currentBudget != 0 &&
                currentBudget >= minRequired &&
                currentBudget <= 500000

        if (!isValid) {
            val errorMsg = if (isDurationBased) {
                binding.tvBudgetMinMax.text.toString()
            } else {
                binding.layoutDailyBudget.tilEnterDailyBudget.error.toString()
            }
            showError(errorMsg)
        }

        return isValid
    }

    /**
     * Passing true means the duration is left undefined: the slider is disabled and greyed and the
     * disclaimer is shown. Passing false restores the active colours and re-enables the slider.
     * Both branches rerun updateBudgetLabels, so duration becomes null or the slider value to
     * match.
     */
    fun updateDurationState(enabled: Boolean) = with(binding) {
        if (enabled) {
            tvMaxDuration.setTextColor(ContextCompat.getColor(this@BudgetActivity, R.color.color_8F9BB3))
            tvMinDuration.setTextColor(ContextCompat.getColor(this@BudgetActivity, R.color.color_8F9BB3))
            updateBudgetLabels(sbDuration.leftSeekBar.progress.toInt())
            with(layoutDailyBudget) {
                cvAdDurationDisclaimer.visible()
                clDefineDuration.setBackgroundResource(R.drawable.bg_blue_1e3ba2_border_8)
                ivDefineDuration.setImageResource(R.drawable.ic_check_circle_blue)
                tvDefineDuration.setTextColor(ContextCompat.getColor(this@BudgetActivity, R.color.color_1E3BA2))
            }
            sbDuration.isEnabled = false
            sbDuration.setProgressColor(ContextCompat.getColor(this@BudgetActivity, R.color.color_8F9BB3))
            sbDuration.leftSeekBar.setThumbDrawableId(R.drawable.ic_thumb_inactive)
            sbDuration.leftSeekBar.indicatorBackgroundColor = ContextCompat.getColor(this@BudgetActivity, R.color.color_8F9BB3)
        } else {
            tvMaxDuration.setTextColor(ContextCompat.getColor(this@BudgetActivity, R.color.color_1E3BA2))
            tvMinDuration.setTextColor(ContextCompat.getColor(this@BudgetActivity, R.color.color_1E3BA2))
            updateBudgetLabels(sbDuration.leftSeekBar.progress.toInt())
            with(layoutDailyBudget) {
                cvAdDurationDisclaimer.gone()
                clDefineDuration.setBackgroundResource(R.drawable.bg_grey_eaecf0_border_8)
                ivDefineDuration.setImageResource(R.drawable.ic_baseline_radio_button_unchecked_24)
                tvDefineDuration.setTextColor(ContextCompat.getColor(this@BudgetActivity, R.color.color_344054))
            }
            sbDuration.isEnabled = true
            sbDuration.setProgressColor(ContextCompat.getColor(this@BudgetActivity, R.color.color_1E3BA2))
            sbDuration.leftSeekBar.setThumbDrawableId(R.drawable.ic_thumb)
            sbDuration.leftSeekBar.indicatorBackgroundColor = ContextCompat.getColor(this@BudgetActivity, R.color.color_1E3BA2)
        }
    }

    /**
     * Sets duration first, then overrides it in daily mode. For example, a slider at 7 in total
     * mode stores 7 and shows the minimum for 7 days in the range label; in daily mode with an
     * undefined duration it stores null and only refreshes the currency symbols.
     */
    private fun updateBudgetLabels(progress: Int) = with(binding) {
        duration = progress
        val daysText = formatNumber(progress) + " " + getString(R.string.ca_indicator_day)
        sbDuration.setIndicatorTextStringFormat(daysText)

        val currency = viewModel.userPreferences.getUserResponse()?.user?.currency

        if (isDurationBased) {
            tvCurrency.text = currency?.symbol
            tvBudgetMinMax.text = getString(
                R.string.ca_budget_range,
                formatPrice(minBudgetForDuration(progress, budgetLimits), currency),
            )
        } else {
            duration = if (isDurationUnset) null else progress
            layoutDailyBudget.tvDailyBudgetCurrency.text = currency?.symbol
            layoutDailyBudget.tvTotalBudgetCurrency.text = currency?.symbol
        }
    }

    /**
     * Locks the code field, swaps Apply for the clear icon and shows budget, discount and amount
     * after discount, each with the currency symbol placed after the number.
     */
    fun showCouponResult(coupon: CalculateResponse?) = with(binding.lCoupon) {
        clCalculations.visible()
        etCoupon.isEnabled = false
        tvApply.gone()
        ivClear.visible()
        val currency = viewModel.userPreferences.getUserResponse()?.user?.currency?.symbol
        tvAdBudgetValue.text = "${coupon?.budget} $currency"
        tvDiscountValue.text = "- ${coupon?.discountAmount} $currency"
        tvActualValue.text = "${coupon?.budgetAfterDiscount} $currency"
    }

    /**
     * Raises a budget below the total minimum up to that minimum, e.g. a smaller daily amount
     * carried over; a null budget is left as it is. The type and mode are set before refreshing
     * the labels, so updateBudgetLabels takes the total-mode branch.
     */
    fun showTotalBudgetInput() {
        budget?.let {
            if (it < budgetLimits.minTotalBudget()) {
                budget = budgetLimits.minTotalBudget()
                binding.etBudget.setText(budget.toString())
            }
        }

        budgetType = 2
        with(binding) {
            rbTotalBudget.setTextColor(ContextCompat.getColor(this@BudgetActivity, R.color.white))
            rbDailyBudget.setTextColor(ContextCompat.getColor(this@BudgetActivity, R.color.color_465373))
            layoutTotalBudget.visible()
            layoutDailyBudget.root.gone()
        }
        isDurationBased = true
        updateBudgetLabels(progress = binding.sbDuration.leftSeekBar.progress.toInt())
    }

    /**
     * If the carried budget equals the default minimum total amount, the daily field starts at the
     * daily minimum instead; any other value is carried over, and null shows an empty field. The
     * labels are refreshed after isDurationBased is cleared, so duration follows isDurationUnset.
     */
    fun showDailyBudgetInput() {
        budgetType = 1
        binding.rbTotalBudget.setTextColor(ContextCompat.getColor(this@BudgetActivity, R.color.color_465373))
        binding.rbDailyBudget.setTextColor(ContextCompat.getColor(this@BudgetActivity, R.color.white))
        binding.layoutTotalBudget.isVisible = false
        binding.layoutDailyBudget.root.isVisible = true
        isDurationBased = false
        val currentBudget = budget
        val defaultBudget = MinimumBudget(
            budgetLimits.minTotalBudget(),
            viewModel.userPreferences.getUserResponse()?.user?.currency,
        ).amount
        val budgetText = if (currentBudget == defaultBudget) budgetLimits.minDailyBudget().toString() else currentBudget?.toString().orEmpty()
        binding.layoutDailyBudget.etTilEnterDailyBudget.setText(budgetText)
        updateBudgetLabels(progress = binding.sbDuration.leftSeekBar.progress.toInt())
    }

    /**
     * Clears only the held coupon and restores the input; the entity keeps its old coupon until a
     * save writes null over it.
     */
    fun resetCoupon() = with(binding.lCoupon) {
        coupon = null
        etCoupon.isEnabled = true
        ivClear.gone()
        tvApply.visible()
        clCalculations.gone()
    }

    /**
     * Disabling greys out the daily radio and shows the tvSoon label; it does not change which
     * option is checked.
     */
    fun updateDailyAdsState(enabled: Boolean) = with(binding) {
        if (enabled) {
            rbDailyBudget.isEnabled = true
            tvSoon.gone()
        } else {
            rbDailyBudget.isEnabled = false
            tvSoon.visible()
        }
    }

    companion object {
        /**
         * The caller receives RESULT_OK through the launcher only after a save that passes
         * validation.
         */
        fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
            launcher.launch(Intent(activity, BudgetActivity::class.java))
    }
}
