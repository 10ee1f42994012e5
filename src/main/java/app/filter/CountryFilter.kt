/*
 * Runs the adapter's name search through Android's Filter. performFiltering builds the matching
 * list on a worker thread, and publishResults installs it on the adapter and refreshes the list.
 */
package app.filter

import android.widget.Filter
import app.intro.country.CountryAdapter
import co.melnoDex.app.data.remote.CountryItem
import java.util.ArrayList

/** Filters the adapter's countries by name; an empty text restores the full list. */
class CountryFilter(private val adapter: CountryAdapter) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val text = constraint?.toString()?.trim().orEmpty()
        // For empty text the result is the allCountries list itself, so filteredCountries then
        // refers to that same list.
        val matches = if (text.isEmpty()) {
            adapter.allCountries
        } else {
            // A country with a null name never matches; a search for "ind" keeps "India".
            ArrayList(adapter.allCountries.filter { it.name?.contains(text, ignoreCase = true) == true })
        }
        return FilterResults().apply {
            values = matches
            count = matches.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.filteredCountries = results?.values as? ArrayList<CountryItem> ?: ArrayList()
        adapter.differ.submitList(adapter.filteredCountries)
        adapter.notifyDataSetChanged()
    }
}
