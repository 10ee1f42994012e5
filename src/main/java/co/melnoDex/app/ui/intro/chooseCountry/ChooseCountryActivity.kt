/*
 * Lets the user choose a country and a language, loading the country list through CountryViewModel
 * and keeping the choices in an activity-scoped CountrySelectionState. setupViews creates the
 * selection state and starts the countries request. loadData then observes the request state, the
 * view model's live data, and the selection's list, country and language, and sends request states
 * to CountryStateObserver. Clicks on Next and on the two spinner rows go to
 * ChooseCountryClickListener with codes 0, 1 and 2.
 */
package co.melnoDex.app.ui.intro.chooseCountry

import state.ErrorType
import state.ErrorState
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.intro.country.ChooseCountryClickListener
import app.intro.country.CountryStateObserver
import app.intro.country.getCountries
import co.melnoDex.app.data.remote.CountryItem
import app.intro.country.CountrySelectionState
import app.intro.country.CountryViewModel
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.loadImage
import ui.observe

class ChooseCountryActivity : BaseActivity() {
	lateinit var binding: ActivityChooseCountryBinding

	private val viewModel by viewModel<CountryViewModel>()
	override fun getViewModel(): BaseViewModel = viewModel

	/** After an error: a refused session token is refreshed, then the countries are requested again. */
	fun retry() {
		// Registers a retry only when the current state is an ErrorState of type RETRYABLE; a null
		// or any other state registers nothing.
		if ((viewModel.stateHolder.value as? ErrorState)?.type == ErrorType.RETRYABLE) {
			// The retry repeats the same request as setupViews and sends it through stateHolder,
			// so the observer set in loadData sees the new state.
			setRetryAction { viewModel.launchRequest({ viewModel.getCountries() }, viewModel.stateHolder) }
		}
	}

	var selectedCountry: CountryItem? = null

	var countryList: ArrayList<CountryItem>? = null

	/**
	 * This starts as an empty string rather than null, and showLanguage replaces it.
	 */
	var selectedLanguage: String? = ""

	/**
	 * setupViews assigns this, and loadData reads it, so setupViews has to run first or the picker
	 * observations receive null sources.
	 */
	var pickerViewModel: CountrySelectionState? = null

	override fun setupObservers() {
		binding.btnNext.setOnClickListener(ChooseCountryClickListener(0, this))

		binding.clCountrySpinner.setOnClickListener(ChooseCountryClickListener(1, this))

		binding.clLanguageSpinner.setOnClickListener(ChooseCountryClickListener(2, this))
	}

	override fun setupViews() {
		// The provider is scoped to this activity, so the selection survives configuration
		// changes; it is a separate instance from the Koin-provided viewModel.
		pickerViewModel = ViewModelProvider(this).get(CountrySelectionState::class.java)
		val viewModel = viewModel
		viewModel.launchRequest({ viewModel.getCountries() }, viewModel.stateHolder)
	}

	override fun loadData() {
		observe(viewModel.stateHolder, CountryStateObserver(0, this))

		// Replaces the cached list with whatever the selection state holds, null included.
		observe(pickerViewModel?.countries) { state -> countryList = state }

		// A null selection is ignored; a country updates the name, the flag and selectedCountry
		// together.
		observe(pickerViewModel?.selectedCountry) { it?.let(::showCountry) }

		observe(viewModel.live, CountryStateObserver(1, this))

		observe(pickerViewModel?.selectedLang) { it?.let(::showLanguage) }
	}

	fun showCountry(item: CountryItem) {
		binding.tvCountry.text = item.name
		binding.imgFlag.loadImage(item.flag)
		selectedCountry = item
	}

	fun showLanguage(language: String) {
		binding.tvLanguage.text = language
		selectedLanguage = language
	}

	/**
	 * Codes "1" and "2" pick entries 1 and 2 of the languages array, and every other code, null
	 * included, falls back to entry 0. For example, "2" gives the third entry and "en" gives the
	 * first.
	 */
	fun getLanguageName(code: String?): String = when (code) {
		"1" -> resources.getStringArray(R.array.languages)[1]
		"2" -> resources.getStringArray(R.array.languages)[2]
		else -> resources.getStringArray(R.array.languages)[0]
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		val view = layoutInflater.inflate(R.layout.activity_choose_country, null, false)
		// Id of the view being looked up, reported if it is missing
		var id = R.id.btn_next
		// Works as in the intro screen: id tracks the view being looked up, a missing view breaks
		// out of run and is reported below, and success returns from onCreate after
		// super.onCreate.
		run {
			val btnNext = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_next) ?: return@run
			id = R.id.cl_country_spinner
			val clCountrySpinner = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_country_spinner) ?: return@run
			id = R.id.cl_language_spinner
			val clLanguageSpinner = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_language_spinner) ?: return@run
			id = R.id.img_flag
			val imgFlag = ViewBindings.findChildViewById<ImageView>(view, R.id.img_flag) ?: return@run
			id = R.id.iv_arrow_country
			val ivArrowCountry = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_arrow_country) ?: return@run
			id = R.id.tv_country
			val tvCountry = ViewBindings.findChildViewById<TextView>(view, R.id.tv_country) ?: return@run
			id = R.id.tv_country_title
			val tvCountryTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_country_title) ?: return@run
			id = R.id.tv_language
			val tvLanguage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_language) ?: return@run
			id = R.id.tv_language_title
			val tvLanguageTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_language_title) ?: return@run
			id = R.id.tv_title
			val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) ?: return@run
			id = R.id.tv_title_2
			val tvTitle2 = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title_2) ?: return@run
			binding = ActivityChooseCountryBinding(
				view as ConstraintLayout, btnNext, clCountrySpinner, clLanguageSpinner, imgFlag,
				ivArrowCountry, tvCountry, tvCountryTitle, tvLanguage, tvLanguageTitle, tvTitle, tvTitle2
			)
			setContentView(binding.root)
			super.onCreate(savedInstanceState)
			return
		}
		val resourceName = view.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	/** The view model the click listeners save the choice through. */
	fun getCountryViewModel() = viewModel

	companion object Constants {
		/** Opens the country and language choice; [finishCurrent] closes [activity] behind it. */
		fun start(activity: Activity, finishCurrent: Boolean) {
			activity.startActivity(Intent(activity, ChooseCountryActivity::class.java))
			// Finishing happens after the launch, so the current screen closes only once the next
			// one has been started.
			if (finishCurrent) activity.finish()
		}
	}
}
