package app.createad.locations

import app.ui.base.BaseViewModel

class LocationViewModel(val repository: LocationRepository) : BaseViewModel(repository)
