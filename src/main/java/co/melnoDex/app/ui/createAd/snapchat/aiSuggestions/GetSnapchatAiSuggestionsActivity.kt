/*
 * Asks the view model for ad suggestions based on the draft ad's headline. It then copies a
 * returned match into the shared CreateAdState draft and opens the summary screen. setupViews
 * starts the first fetch, and loadData observes the view model's request and response state. Retry
 * runs the same fetch again, while skip opens the summary without applying anything.
 */
package co.melnoDex.app.ui.createAd.snapchat.aiSuggestions

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cg.BudgetLimits
import state.ErrorState
import state.ErrorType

import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.MatchResponse
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.SnapChatSummaryActivity

import app.invoices.SnapchatAiViewModel
import app.invoices.StatusHandlerLambda
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.dialog.CreateAdState
import app.ui.binding.ActivityGetAiSuggestionsBinding
import app.ui.binding.DetailsBinding

import `in`.converted.flyerz.R

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ui.observe

class GetSnapchatAiSuggestionsActivity : BaseActivity() {

    companion object {}

    lateinit var binding: ActivityGetAiSuggestionsBinding
    /**
     * With LazyThreadSafetyMode.NONE these lazies do no locking, so they must first be read on the
     * main thread. The first read resolves the value through Koin.
     */
    val viewModel: SnapchatAiViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<SnapchatAiViewModel>() }
    val adHolder: CreateAdState by lazy(LazyThreadSafetyMode.NONE) { get<CreateAdState>() }
    private val dataHolder: BudgetLimits by lazy(LazyThreadSafetyMode.NONE) { get<BudgetLimits>() }
    val budgetHolder: BudgetLimits get() = dataHolder

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupObservers() {
        binding.tvRetry.setOnClickListener {
            fetchHeadlineSuggestions()
        }
        (binding.lToolbar as DetailsBinding).primaryView.setOnClickListener {
            onBackPressed()
        }
        (binding.tvSkip as View).setOnClickListener {
            SnapChatSummaryActivity.start(this, true)
        }
    }

    override fun setupViews() {
        ((binding.lToolbar as DetailsBinding).secondaryView as TextView).text = getString(R.string.create_ad)
        fetchHeadlineSuggestions()
    }

    override fun loadData() {
        observe(viewModel.requestState, StatusHandlerLambda(this, 0))
        observe(viewModel.responseState, StatusHandlerLambda(this, 1))
    }

    /**
     * The retry view is shown for every error, but only a RETRYABLE error also registers a retry
     * action that fetches again.
     */
    internal fun handleState(state: ErrorState) {
        binding.tvRetry.visibility = View.VISIBLE
        if (state.type == ErrorType.RETRYABLE) {
            setRetryAction {
                fetchHeadlineSuggestions()
            }
        }
    }

    fun fetchHeadlineSuggestions() {
        val model = viewModel
        // If the entity or headline is missing, an empty string is sent instead of skipping the
        // request.
        val headLine = adHolder.snapChatAdEntity?.headLine ?: ""
        model.launchRequest({ model.getHeadlineSuggestions(headLine) }, model.requestState)
    }

    fun applyMatchResponse(response: MatchResponse?) {
        dismissProgress()
        // A null entity stores nothing, but the summary still opens. A null response sets
        // interests to an empty list and gender, duration and budget to null.
        adHolder.snapChatAdEntity?.apply {
            this.selectedInterests = response?.interests ?: arrayListOf()
            this.gender = response?.gender
            // Only the first country is kept. For countries [A, B] the draft gets A, and its
            // cities become one pre-selected all-cities entry with id "-1". An empty or missing
            // list leaves the earlier country and cities as they were.
            response?.countries?.firstOrNull()?.let {
                this.selectedCountry = it
                this.selectedCities = arrayListOf<City>().apply {
                    add(City(getString(R.string.ca_all_cities), "-1").apply { isSelected = true })
                }
            }
            this.duration = response?.days
            this.budget = response?.minimumBudget?.amount
        }
        SnapChatSummaryActivity.start(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so the lateinit field is already set if
        // the base class calls setupViews or setupObservers there.
        binding = ActivityGetAiSuggestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }
}
