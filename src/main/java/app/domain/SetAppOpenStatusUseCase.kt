package app.domain

import app.intro.country.CountryRepository

/** Marks the app as opened before, in the preferences of [repository]. */
class SetAppOpenStatusUseCase(val repository: CountryRepository)
