/*
 * Edits the draft Snapchat ad's daily budget and campaign duration. setupViews copies budget and
 * duration from the shared CreateAdState into the fields and views. The duration seek bar and the
 * budget text field report changes through listener objects built with this activity.
 * updateDuration is the single place where the duration is stored and its dependent text is
 * refreshed: the day indicator, the currency symbol, and the budget range for that many days. The
 * range comes from computeBudgetRange with the Koin-provided BudgetLimits and is formatted in the
 * user's currency. The save button's listener is SnapchatBudgetClickListener.
 */
package co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.budget

import androidx.activity.result.ActivityResultLauncher

import android.content.Intent

import android.app.Activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import app.budget.FieldTextWatcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.jaygoo.widget.RangeSeekBar

import cg.BudgetLimits

import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.snapchat.budget.SupportViewModel
import app.snapchat.budget.SnapchatBudgetClickListener
import app.budget.RangeChangeListener
import app.dialog.CreateAdState
import app.ui.binding.IncludedLayoutBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.PostBinding

import `in`.converted.flyerz.R

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ui.formatBudget
import ui.formatDays
import ui.computeBudgetRange

class SnapchatBudgetActivity : BaseActivity() {

    companion object {
        /**
         * The caller supplies the launcher, so the result of this screen goes to that launcher's
         * registered callback.
         */
        fun startForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
            launcher.launch(Intent(activity, SnapchatBudgetActivity::class.java))
    }

    /**
     * These hold the values being edited on this screen. They start as the draft's values in
     * setupViews and stay null if the draft has none.
     */
    var duration: Int? = null
    var budget: Int? = null
    lateinit var binding: PostBinding
    private val viewModel: SupportViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<SupportViewModel>() }
    val adHolder: CreateAdState by lazy(LazyThreadSafetyMode.NONE) { get<CreateAdState>() }
    /**
     * The BudgetLimits passed to computeBudgetRange, resolved from Koin on first use. Like the
     * other lazies here, it does no locking.
     */
    val budgetFormatter: BudgetLimits by lazy(LazyThreadSafetyMode.NONE) { get<BudgetLimits>() }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupObservers() {
        (binding.ivDecor as DetailsBinding).primaryView.setOnClickListener {
            onBackPressed()
        }
        binding.btnAction.setOnClickListener(SnapchatBudgetClickListener(this, 1))
    }

    override fun setupViews() {
        // The draft values are copied first, because the text field, updateDuration and the seek
        // bar below all read these fields.
        budget = adHolder.snapChatAdEntity?.budget
        duration = adHolder.snapChatAdEntity?.duration
        (binding.ivPageLogo as EditText).setText(budget?.toString())
        // Null is replaced with 3 both here and in setProgress, so the text and the slider start
        // at the same duration. For example, a stored 10 shows 10 days in both places.
        updateDuration(duration ?: 3)
        (binding.viewLine as RangeSeekBar).apply {
            // The slider covers 3 to 30 days, and the seek bar's own minInterval is passed back to
            // it unchanged.
            setRange(3f, 30f, minInterval)
            setProgress(duration?.toFloat() ?: 3f)
            setOnRangeChangedListener(RangeChangeListener(this@SnapchatBudgetActivity, 1))
        }
    }

    override fun loadData() {
        (binding.ivPageLogo as EditText).addTextChangedListener(FieldTextWatcher(this, 5))
    }

    fun updateDuration(value: Int) {
        duration = value
        (binding.viewLine as RangeSeekBar).setIndicatorTextStringFormat("${value.formatDays()} ${getString(R.string.ca_indicator_day)}")
        // The currency is read from the repository's cached user response. If the user or currency
        // is missing, the currency symbol text is set to null and formatBudget is given a null
        // currency.
        val currency = viewModel.repository.getUserResponse()?.user?.currency

        binding.tvMainText.text = currency?.symbol
        (binding.viewLine2 as AppCompatTextView).text = getString(
            R.string.ca_budget_range,
            value.computeBudgetRange(budgetFormatter).formatBudget(currency)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated without a parent, and the required children are checked one after
        // another. id follows the current lookup, so the exception names the first child that is
        // not found.
        val view = layoutInflater.inflate(R.layout.activity_snapchat_budget_duration, null, false)
        var id = R.id.btn_save
        val button = ViewBindings.findChildViewById(view, R.id.btn_save) as MaterialButton?
        if (button != null) {
            id = R.id.cl_define_duration
            // cl_define_duration only has to be present. Unlike the other children it is not
            // passed to PostBinding.
            if (ViewBindings.findChildViewById(view, R.id.cl_define_duration) as ConstraintLayout? != null) {
                id = R.id.cl_duration
                val layout = ViewBindings.findChildViewById(view, R.id.cl_duration) as ConstraintLayout?
                if (layout != null) {
                    id = R.id.et_budget
                    val text = ViewBindings.findChildViewById(view, R.id.et_budget) as EditText?
                    if (text != null) {
                        id = R.id.l_toolbar
                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
                        if (toolbarView != null) {
                            // The toolbar include is wrapped in DetailsBinding, and the daily
                            // budget include below in IncludedLayoutBinding. Both are wrapped only
                            // after their root views are found.
                            val toolbar = DetailsBinding.bind(toolbarView)
                            id = R.id.layout_campaign_budget
                            val campaignBudget = ViewBindings.findChildViewById(view, R.id.layout_campaign_budget) as ConstraintLayout?
                            if (campaignBudget != null) {
                                id = R.id.layout_daily_budget
                                val dailyBudgetView = ViewBindings.findChildViewById<View>(view, R.id.layout_daily_budget)
                                if (dailyBudgetView != null) {
                                    val dailyBudget = IncludedLayoutBinding.bind(dailyBudgetView)
                                    id = R.id.sb_duration
                                    val seekBar = ViewBindings.findChildViewById(view, R.id.sb_duration) as RangeSeekBar?
                                    if (seekBar != null) {
                                        id = R.id.tv_budget
                                        val tvBudget = ViewBindings.findChildViewById(view, R.id.tv_budget) as TextView?
                                        if (tvBudget != null) {
                                            id = R.id.tv_budget_min_max
                                            val tvBudgetMinMax = ViewBindings.findChildViewById(view, R.id.tv_budget_min_max) as AppCompatTextView?
                                            if (tvBudgetMinMax != null) {
                                                id = R.id.tv_currency
                                                val tvCurrency = ViewBindings.findChildViewById(view, R.id.tv_currency) as TextView?
                                                if (tvCurrency != null) {
                                                    id = R.id.tv_duration
                                                    val tvDuration = ViewBindings.findChildViewById(view, R.id.tv_duration) as TextView?
                                                    if (tvDuration != null) {
                                                        id = R.id.tv_max_duration
                                                        val tvMaxDuration = ViewBindings.findChildViewById(view, R.id.tv_max_duration) as TextView?
                                                        if (tvMaxDuration != null) {
                                                            id = R.id.tv_min_duration
                                                            val tvMinDuration = ViewBindings.findChildViewById(view, R.id.tv_min_duration) as TextView?
                                                            if (tvMinDuration != null) {
                                                                id = R.id.tv_title
                                                                val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                                                if (tvTitle != null) {
                                                                    id = R.id.v_line
                                                                    val vLine = ViewBindings.findChildViewById<View>(view, R.id.v_line)
                                                                    if (vLine != null) {
                                                                        val root = view as ConstraintLayout
                                                                        // Reached only when every lookup succeeded. The
                                                                        // binding is assigned before super.onCreate, so the
                                                                        // setup hooks can use it.
                                                                        binding = PostBinding(
                                                                            root, button, layout, text, toolbar,
                                                                            campaignBudget, dailyBudget, seekBar, tvBudget,
                                                                            tvBudgetMinMax, tvCurrency, tvDuration,
                                                                            tvMaxDuration, tvMinDuration, tvTitle, vLine
                                                                        )
                                                                        setContentView(root)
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs only after a failed lookup, and getResourceName turns the stored id into a
        // readable name for the message.
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }
}
