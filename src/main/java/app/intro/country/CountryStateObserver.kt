/*
 * Reacts to result states for the country chooser, with type choosing the role. Type 0 handles
 * loading the country list, type 1 applies a picked country, and any other value applies a picked
 * language. For type 0 it shows and dismisses progress and stores the list on the activity. It
 * then shows either the server's default country or, failing that, the first country in the list.
 * Types other than 0 ignore every state but SuccessState.
 */
package app.intro.country

import android.view.View
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import app.ui.errors.ErrorCallback
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.CountryResponse
import co.melnoDex.app.ui.intro.chooseCountry.ChooseCountryActivity

class CountryStateObserver(
    private val type: Int,
    private val activity: ChooseCountryActivity,
) : (ResultState) -> Unit {
    override fun invoke(result: ResultState) {
        when (type) {
            0 -> {
                activity.apply {
                    when (result) {
                        is LoadingState -> {
                            showProgress()
                        }

                        is SuccessState -> {
                            dismissProgress()
                            // The data must be a BaseResponse or this throws, and its type
                            // argument is not checked here.
                            val res = (result.data as BaseResponse<CountryResponse>)
                            // Null entries are dropped. A null response body sets the activity's
                            // countryList to null and replaces any list it held.
                            val countryList = res.data?.countries?.filterNotNullTo(ArrayList())
                            countryList.also {
                                this@apply.countryList = it
                            }
                            val defCountry =
                                countryList?.find { it.key == res.data?.defaultCountry?.key }
                            if (defCountry == null) {
                                binding.ivArrowCountry.visibility = View.VISIBLE
                                // Shows the first country; an empty list shows nothing.
                                countryList?.firstOrNull()?.let {
                                    showCountry(it)
                                    // The language shown is looked up from the country's id.
                                    showLanguage(
                                        activity.getLanguageName(
                                            it.id
                                        )
                                    )
                                }
                            } else {
                                showCountry(defCountry)
                                showLanguage(activity.getLanguageName(defCountry.id))
                                binding.ivArrowCountry.visibility = View.GONE
                                // With a default country, the container's click listener is
                                // replaced by a ContainerClickListener.
                                binding.clCountrySpinner.setOnClickListener(
                                    ContainerClickListener()
                                )
                            }
                        }

                        is ErrorState -> {
                            handleError(result, true, ErrorCallback(activity, 5))
                        }
                    }
                }
            }

            1 -> {
                activity.apply {
                    if (result is SuccessState) {
                        // Null data clears selectedCountry and leaves the shown country unchanged.
                        selectedCountry = result.data as CountryItem?
                        selectedCountry?.let {
                            showCountry(it)
                        }
                    }
                }
            }

            else -> {
                activity.apply {
                    if (result is SuccessState) {
                        // Null data clears selectedLanguage without updating the view, and data
                        // that is not a String throws.
                        selectedLanguage = result.data as String?
                        selectedLanguage?.let {
                            showLanguage(it)
                        }
                    }
                }
            }
        }
    }
}
