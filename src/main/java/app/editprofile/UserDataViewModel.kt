package app.editprofile

import app.ui.base.BaseViewModel
import state.StateHolder

class UserDataViewModel(val repository: UserApiRepository) : BaseViewModel(repository) {
 val loadState = StateHolder()

 /** The user calls; the cached user is read through it too. */
 val apiHolder get() = repository

 fun <T> launchApiCall(safeApiCall: suspend () -> retrofit2.Response<T>, state: StateHolder<in state.ResultState>) =
  launchRequest(safeApiCall, state)

 fun loadUserData() {
  // Progress, result and error of this request are published through loadState.
  launchRequest(UserDataLoadLambda(this), loadState)
 }
}
