/*
 * Shows a sheet where the user picks a language from the `countries` list and saves it into a
 * `CountrySelectionState` shared through the host activity. `onCreateView` inflates the layout,
 * checks that each required child view exists and builds the binding. `setupViews` fetches the
 * shared state, fills a `SelectionAdapter` and wires the save button. The button's handler writes
 * the selected language and the list into the shared state, then dismisses the sheet. Because
 * `binding` is non-null only between `onCreateView` and `onDestroyView`, `setupViews` must run
 * inside that window.
 */
package app.intro.country

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.SelectionAdapter
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.LanguagesIntroBinding
import `in`.converted.flyerz.R

class LanguagesIntroSheet : BaseDialogFragment() {

    /**
     * Assigned only in `setupViews`, so reading `selectedItem` or `selectionHolder` before then
     * throws `UninitializedPropertyAccessException`.
     */
    private lateinit var countrySelection: CountrySelectionState
    /**
     * Built on first access with no locking, through `ViewModelInitializer` index 0, which
     * resolves a `CountryViewModel` from this fragment's own store.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 0))
    /**
     * Seeds the adapter's initial selection and changes only when a save finds a matching entry.
     */
    private var selectedLanguage: String? = null
    private var adapter: SelectionAdapter? = null
    /**
     * The adapter takes this list once, in `setupViews`. A list assigned later never reaches the
     * adapter, but it is still what the save button writes, because the handler reads it at click
     * time.
     */
    var countries: List<String> = ArrayList()

    private var binding: LanguagesIntroBinding? = null

    /** ClickDispatcher kind 20 saves the chosen language through these. */
    val selectedItem get() = countrySelection.selectedLang
    /**
     * Like `selectedItem`, this requires `setupViews` to have run first.
     */
    val selectionHolder get() = countrySelection

    /**
     * This cast holds only while index 0 in `ViewModelInitializer` maps to `CountryViewModel`.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel as CountryViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sheet_languages_intro, container, false)
        // `id` always holds the last view looked up, so the exception names the first missing one.
        // For example, if `rv_countries` is absent, the message reports `rv_countries`.
        var id = R.id.btn_save
        val btnSave = ViewBindings.findChildViewById(view, id) as AppCompatButton?
        if (btnSave != null) {
            id = R.id.rv_countries
            val rvCountries = ViewBindings.findChildViewById(view, id) as RecyclerView?
            if (rvCountries != null) {
                id = R.id.tv_title
                if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                    id = R.id.tv_title_2
                    if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                        val root = view as ConstraintLayout
                        binding = LanguagesIntroBinding(root, btnSave, rvCountries, 1)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, `setupViews` would fail on `binding!!`.
        binding = null
    }

    override fun setupViews() {
        val activity = requireActivity()
        // Scoped to the activity, so any other caller using the activity's provider gets this same
        // instance.
        countrySelection = ViewModelProvider(activity).get(CountrySelectionState::class.java)

        // A null selection is passed to the adapter as an empty string.
        adapter = SelectionAdapter(selectedLanguage.orEmpty())

        binding!!.run {
            rvCountries.adapter = adapter
            adapter?.selectedTargets = countries
            btnSave.setOnClickListener {

                // The adapter's chosen entry wins. If none is selected, the previous value is kept,
                // which may be null, and is still pushed.
                countries.filter {
                    // If `countries` is `["en","ar"]` and `selectedTarget` is `"ar"`, the filter
                    // yields `["ar"]` and `selectedLanguage` becomes `"ar"`. With duplicates, the
                    // first match wins.
                    it == adapter?.selectedTarget
                }.let { _selectedLanguage ->
                    if (_selectedLanguage.isNotEmpty()) {
                        selectedLanguage = _selectedLanguage.first()
                    }
                }

                countrySelection.apply {
                    setSelectedLang(selectedLanguage)
                    setCountries(this@LanguagesIntroSheet.countries)
                }

                // Runs only after both values have been written to the shared state.
                dismiss()
            }
        }

    }

    override fun observeData() {
    }

    companion object {
        const val UNSET_INDEX = 0
    }
}
