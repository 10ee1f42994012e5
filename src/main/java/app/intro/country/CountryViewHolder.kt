/*
 * Holds a country row's binding, its adapter and an optional country-selection listener.
 */
package app.intro.country

import androidx.recyclerview.widget.RecyclerView
import `in`.converted.flyerz.databinding.ItemCountryBinding

class CountryViewHolder(
    val adapter: CountryAdapter,
    val binding: ItemCountryBinding,
    val listener: OnCountrySelectedListener?
) : RecyclerView.ViewHolder(binding.root)
