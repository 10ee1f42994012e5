/*
 * Holds the UserRepository and three untyped state holders; MainActivityAction sends user refresh
 * results into userState.
 */
package app.events

import app.ui.base.BaseViewModel
import state.StateHolder

class UserViewModel(val repository: UserRepository) :BaseViewModel(repository){
    val userState = StateHolder<Any>()
    val promoState=StateHolder<Any>()
    val fetchState = StateHolder<Any>()
}
