/*
 * Generates ad targeting suggestions from the ad's text and copies them into the shared ad state,
 * then opens the suggestions screen. On view setup the text is read from the shared state and sent
 * through the view model's generation coroutine, and the result is posted to loadState. loadData
 * observes loadState and sends successes to onSuccess and errors to handleError. The retry control
 * reruns the same generation, and the second container opens the suggestions screen without new
 * results.
 */
package co.melnoDex.app.ui.createAd.facebook.ai.get

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.createad.viewmodel.CreateAdViewModel
import app.createad.viewmodel.GenerateAdTextCoroutine
import app.dialog.CreateAdState
import preferences.AppPreferences as VersionDataStore
import app.ui.base.BaseActivity
import app.ui.binding.ActivityGetAiSuggestionsBinding
import co.melnoDex.app.data.local.entities.InterestsEntity
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.MatchResponse
import co.melnoDex.app.ui.createAd.facebook.ai.show.ShowAiSuggestionsActivity
import co.melnoDex.app.data.remote.BaseResponse
import state.ErrorState
import state.SuccessState
import state.ErrorType
import `in`.converted.flyerz.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.observe

class GetAiSuggestionsActivity : BaseActivity() {
    lateinit var binding: ActivityGetAiSuggestionsBinding

    private val createAdViewModel: CreateAdViewModel by viewModel()
    private val adStore by inject<CreateAdState>()

    private val dataStore by inject<VersionDataStore>()

    override fun getViewModel(): CreateAdViewModel = createAdViewModel

    override fun setupObservers() {
        binding.tvRetry.setOnClickListener {
            // Clears any progress indicator left from the failed attempt before a new attempt
            // starts.
            dismissProgress()
            generateAdCopy()
        }
        binding.toolbarBinding.primaryView.setOnClickListener { onBackPressed() }
        binding.secondContainer.setOnClickListener { ShowAiSuggestionsActivity.start(this, false) }
    }

    override fun setupViews() {
        (binding.toolbarBinding.secondaryView as TextView).text = getString(R.string.create_ad)
        generateAdCopy()
    }

    override fun loadData() {
        observe(createAdViewModel.loadState) {
            // The success payload is cast to BaseResponse<MatchResponse>; a null response or null
            // data reaches onSuccess as null.
            when (it) {
                is SuccessState -> onSuccess((it.data as BaseResponse<MatchResponse>?)?.data)
                is ErrorState -> handleError(it)
            }
        }
        // Errors posted on the separate error channel follow the same path, and values that are
        // not ErrorState are ignored.
        observe(createAdViewModel.errorState) { (it as? ErrorState)?.let(::handleError) }
    }

    private fun generateAdCopy() {
        // Sales ads take their text from the conversion setup, other goals from the chosen post
        val totalTextInEnglish = if (adStore.entity?.goal?.type == "OUTCOME_SALES")
            adStore.entity?.conversionEntity?.mainText?.firstOrNull() ?: ""
        else
            adStore.entity?.post?.message ?: ""
        // The coroutine's result is posted to loadState, which is the state that loadData
        // observes.
        createAdViewModel.launch(
            GenerateAdTextCoroutine(createAdViewModel, totalTextInEnglish, null),
            createAdViewModel.loadState
        )
    }

    private fun handleError(errorState: ErrorState) {
        binding.tvRetry.visibility = View.VISIBLE
        // The retry label is shown for every error, but a retry action is registered only for
        // retryable errors.
        if (errorState.type == ErrorType.RETRYABLE) {
            setRetryAction { generateAdCopy() }
        }
    }

    private fun onSuccess(data: MatchResponse?) {
        dismissProgress()
        // Missing lists become empty lists, so earlier selections are cleared rather than kept. If
        // the entity itself is null, every write is skipped and the screen still opens.
        adStore.entity?.selectedBehaviours = data?.behaviors ?: arrayListOf()
        adStore.entity?.selectedDemographics = data?.demographics ?: arrayListOf()
        adStore.entity?.selectedInterests =
            InterestsEntity(true, suggestedInterests = data?.interests ?: arrayListOf())
        adStore.entity?.gender = data?.gender
        // Only the first suggested country is used, so countries [A, B] selects A, and the city
        // selection is reset to a single selected city. With no countries, the previous country
        // and cities stay.
        data?.countries?.firstOrNull()?.let {
            adStore.entity?.selectedCountry = it
            adStore.entity?.selectedCitiesToDisplay = arrayListOf(City(id = "-1").apply { isSelected = true })
        }
        // Duration and budget are overwritten even when the response leaves them null.
        adStore.entity?.duration = data?.days
        adStore.entity?.budget = data?.minimumBudget?.amount
        ShowAiSuggestionsActivity.start(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate so it is already initialised if the base
        // class runs the setup methods during onCreate.
        binding = ActivityGetAiSuggestionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GetAiSuggestionsActivity::class.java))
        }
    }
}
