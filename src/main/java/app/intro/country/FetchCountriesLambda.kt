package app.intro.country

// Loads the country list and posts the result to stateHolder.
fun CountryViewModel.fetchCountries() {
    // The result goes to the shared stateHolder, not a per-call holder.
    launchRequest({ repository.apiCalls.getCountries() }, stateHolder)
}

/** The country list with the default country, from the server. */
suspend fun CountryViewModel.getCountries() = repository.apiCalls.getCountries()
