package app.intro.country

import state.StateHolder
import app.domain.SetAppOpenStatusUseCase
import app.ui.base.BaseViewModel

class CountryViewModel(
    val repository: CountryRepository,
    val setAppOpenStatusUseCase: SetAppOpenStatusUseCase,
) : BaseViewModel(repository) {
    /**
     * One holder for every fetchCountries call; observers see each result in turn.
     */
    val stateHolder = StateHolder()

    /** The country picked in CountriesSheetFragment, posted as a SuccessState. */
    val live = StateHolder()
}
