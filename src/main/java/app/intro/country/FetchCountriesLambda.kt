package app.intro.country

// Loads the country list and posts the result to stateHolder.
fun CountryViewModel.fetchCountries() {
    // The result goes to the shared stateHolder, not a per-call holder.
    request({ repository.apiCalls.getCountries() }, stateHolder)
}
