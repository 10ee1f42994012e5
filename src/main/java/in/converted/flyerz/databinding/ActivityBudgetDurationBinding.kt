/*
 * Holds the views of the budget and duration screen after one inflate call: the toolbar, the
 * daily/total radio group, the total budget field with its currency and min/max text, the duration
 * slider and its bounds, and Save. The included daily-budget and coupon layouts are wrapped in the
 * nested DailyBudget and Coupon holders. Each holder's views are looked up inside its own included
 * root. Any missing id stops inflation with a NullPointerException from the !! checks, so a
 * binding is only ever built with every view present.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.jaygoo.widget.RangeSeekBar
import databinding.ToolbarBinding
import `in`.converted.flyerz.R

/**
 * Binding of activity_budget_duration: total or daily budget, the duration slider, the coupon box
 * and Save.
 */
class ActivityBudgetDurationBinding private constructor(
    private val rootView: View,
    val lToolbar: ToolbarBinding,
    val rgDuration: RadioGroup,
    val rbDailyBudget: RadioButton,
    val rbTotalBudget: RadioButton,
    val tvSoon: TextView,
    val layoutTotalBudget: View,
    val etBudget: EditText,
    val tvCurrency: TextView,
    val tvBudgetMinMax: TextView,
    val layoutDailyBudget: DailyBudget,
    val sbDuration: RangeSeekBar,
    val tvMinDuration: TextView,
    val tvMaxDuration: TextView,
    val lCoupon: Coupon,
    val btnSave: MaterialButton,
) : ViewBinding {

    /**
     * Returns the whole inflated screen, which contains the toolbar and both included boxes.
     */
    override fun getRoot(): View = rootView

    /** The included daily-budget box: daily amount, its total, and the no-fixed-duration option. */
    class DailyBudget(
        val root: View,
        val etTilEnterDailyBudget: EditText,
        val tilEnterDailyBudget: TextInputLayout,
        val tvDailyBudgetCurrency: TextView,
        val tvTotalBudget: TextView,
        val tvTotalBudgetCurrency: TextView,
        val clDefineDuration: View,
        val ivDefineDuration: ImageView,
        val tvDefineDuration: TextView,
        val cvAdDurationDisclaimer: View,
        val tvDailyBudgetHint: TextView,
    )

    /** The included coupon box: code, apply/clear, and the budget after discount. */
    class Coupon(
        val root: View,
        val etCoupon: EditText,
        val tvApply: TextView,
        val ivClear: ImageView,
        val clCalculations: View,
        val tvAdBudgetValue: TextView,
        val tvDiscountValue: TextView,
        val tvActualValue: TextView,
    )

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityBudgetDurationBinding {
            // Inflated with no parent and not attached, so no parent layout params apply and the
            // caller decides where the root goes.
            val view = inflater.inflate(R.layout.activity_budget_duration, null, false)
            // The two included roots are found first so that their children are searched only
            // within them; tv_total_budget, for example, is resolved inside the daily box, not
            // across the whole screen.
            val daily = view.findViewById<View>(R.id.layout_daily_budget)!!
            val coupon = view.findViewById<View>(R.id.l_coupon)!!
            // Arguments must follow the constructor order exactly. Several neighbours share a
            // type, such as tvMinDuration and tvMaxDuration, so a swap would still compile but
            // bind the wrong views. The toolbar is bound separately through ToolbarBinding on its
            // included root.
            return ActivityBudgetDurationBinding(
                view, ToolbarBinding.bind(view.findViewById(R.id.l_toolbar)!!),
                view.findViewById(R.id.rg_duration)!!, view.findViewById(R.id.rb_daily_budget)!!,
                view.findViewById(R.id.rb_total_budget)!!, view.findViewById(R.id.tv_soon)!!,
                view.findViewById(R.id.layout_total_budget)!!, view.findViewById(R.id.et_budget)!!,
                view.findViewById(R.id.tv_currency)!!, view.findViewById(R.id.tv_budget_min_max)!!,
                DailyBudget(
                    daily, daily.findViewById(R.id.et_til_enter_daily_budget)!!,
                    daily.findViewById(R.id.til_enter_daily_budget)!!,
                    daily.findViewById(R.id.tv_daily_budget_currency)!!, daily.findViewById(R.id.tv_total_budget)!!,
                    daily.findViewById(R.id.tv_total_budget_currency)!!, daily.findViewById(R.id.cl_define_duration)!!,
                    daily.findViewById(R.id.iv_define_duration)!!, daily.findViewById(R.id.tv_define_duration)!!,
                    daily.findViewById(R.id.cv_ad_duration_disclaimer)!!, daily.findViewById(R.id.tv_daily_budget_hint)!!
                ),
                view.findViewById(R.id.sb_duration)!!, view.findViewById(R.id.tv_min_duration)!!,
                view.findViewById(R.id.tv_max_duration)!!,
                Coupon(
                    coupon, coupon.findViewById(R.id.et_coupon)!!, coupon.findViewById(R.id.tv_apply)!!,
                    coupon.findViewById(R.id.iv_clear)!!, coupon.findViewById(R.id.cl_calculations)!!,
                    coupon.findViewById(R.id.tv_ad_budget_value)!!, coupon.findViewById(R.id.tv_discount_value)!!,
                    coupon.findViewById(R.id.tv_actual_value)!!
                ),
                view.findViewById(R.id.btn_save)!!
            )
        }
    }
}
