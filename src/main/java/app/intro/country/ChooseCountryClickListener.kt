/*
 * Handles three click actions on the country chooser, chosen by actionType. Action 0 saves the
 * chosen country and language, action 1 opens the country sheet, and any other value opens the
 * language sheet. Saving logs an analytics event, writes the country id and key to session
 * preferences and clears the first-open flag. It then either starts the intro or sets a language,
 * depending on where the chosen language sits in the languages array. Action 1 fetches countries
 * when none are loaded, so a later click opens the sheet once the list has arrived.
 */
package app.intro.country

import android.view.View
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.ui.intro.IntroActivity
import co.melnoDex.app.ui.intro.chooseCountry.ChooseCountryActivity
import com.appsflyer.AppsFlyerLib
import `in`.converted.flyerz.R

class ChooseCountryClickListener(
    private val actionType: Int,
    private val activity: ChooseCountryActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                activity.apply {

                    // Without a selected country nothing is saved, and an error message is shown
                    // instead.
                    if (selectedCountry != null) {
                        val countryKey = selectedCountry!!.key
                        val language = selectedLanguage

                        MelnoDexApplication.analytics?.logEvent(
                            "Save_Country_Language",
                            mapOf(
                                "country" to countryKey,
                                "language" to language,
                                "AppsFlyer_id" to AppsFlyerLib.getInstance()
                                    .getAppsFlyerUID(activity).toString()
                            )
                        )

                        val countryViewModel = getCountryViewModel()
                        val repo = countryViewModel.repository
                        // A null id or key is stored as an empty string rather than skipped.
                        val countryID = selectedCountry!!.id ?: ""
                        val countryKeyNew = selectedCountry!!.key ?: ""

                        repo.getSession().preferences.putString("country", countryID)
                        repo.getSession().preferences.putString("country_code", countryKeyNew)

                        // apply updates the in-memory value at once and writes it to disk
                        // asynchronously.
                        getCountryViewModel().setAppOpenStatusUseCase.repository.getSession().preferences.sharedPreferences
                            .edit().putBoolean("is-first-time-open", false).apply()
                        val languages = resources.getStringArray(R.array.languages)
                        // indexOfLast returns -1 when the language is null or not in the array,
                        // and -1 falls to the else branch. For example, with three entries, index
                        // 0 starts IntroActivity, index 1 sets "ar", and index 2 or -1 sets "pt".
                        val indexOfIndex = languages.indexOfLast { it == selectedLanguage }
                        when (indexOfIndex) {
                            0 -> {
                                IntroActivity.start(this, true)
                            }

                            1 -> {
                                setLanguage("ar")
                            }

                            else -> {
                                setLanguage("pt")
                            }

                        }
                    } else {
                        showError(getString(R.string.select_language_country))
                    }


                }
            }

            1 -> {
                activity.apply {
                    if (!countryList.isNullOrEmpty()) {
                        val list = countryList
                        val country = selectedCountry
                        // The values are copied into locals so the null checks hold. If the list
                        // is loaded but no country is selected, the click does nothing.
                        if (list != null && country != null) {
                            CountriesSheetFragment().apply {
                                countries = list
                                selectedCountry = country
                                show(supportFragmentManager, "CountriesSheet")
                            }
                        }
                    } else {
                        // A null or empty list triggers a fetch instead of opening the sheet.
                        getCountryViewModel().fetchCountries()
                    }

                }
            }

            else -> {
                activity.apply {
                    val languages = resources.getStringArray(R.array.languages)
                    // With no language picked, it falls back to the array's second entry, so the
                    // array needs at least two entries.
                    val selectedLanguage1 =
                        selectedLanguage
                            ?: resources.getStringArray(R.array.languages)[1]

                    LanguagesIntroSheet().apply {
                        // The language names are passed through the sheet's countries property.
                        countries = languages.toList()
                        selectedLanguage = selectedLanguage1
                        show(supportFragmentManager, "LanguagesSheet")
                    }
                }
            }
        }
    }
}
