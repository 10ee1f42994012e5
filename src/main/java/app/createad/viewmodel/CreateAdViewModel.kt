/*
 * View model for ad creation, exposing two state holders over the base view model.
 */
package app.createad.viewmodel

import app.ui.base.BaseViewModel
import state.StateHolder

class CreateAdViewModel(
    val repository: AdRepository

) : BaseViewModel(repository) {
    val loadState = StateHolder<Any>()
    val eventFlow = StateHolder<Any>()
}
