package cities2

/** Suspend block that requests the country list through the repository's API service. */
internal fun CitiesViewModel.countriesLoader(): suspend () -> Any? = {
    locationRepository.api.getCountries()
}
