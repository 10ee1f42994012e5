package app.intro.country

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.LanguageSelectedEvent
import co.melnoDex.app.data.remote.CountryItem

/** The country list and the country picked in the sheets, shared with the choose-country screen. */
class CountrySelectionState : ViewModel() {
    val countries = MutableLiveData<ArrayList<CountryItem>>()
    val selectedCountry = MutableLiveData<CountryItem?>()
    val selectedLang = MutableLiveData<String?>()
    val languages = MutableLiveData<List<String>>()
    val events = MutableLiveData<LanguageSelectedEvent>()

    fun setSelectedLang(lang: String?) = selectedLang.setValue(lang)

    /** The language sheet's entries. */
    fun setCountries(list: List<String>) = languages.setValue(list)
}
