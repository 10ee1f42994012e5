package app.editprofile

import app.ui.base.BaseViewModel
import state.StateHolder

class UserDataViewModel(val repository: UserApiRepository) : BaseViewModel(repository) {
 val loadState = StateHolder()
 val errorState = StateHolder()

 fun loadUserData() {
  // Progress, result and error of this request are published through loadState.
  launchRequest(UserDataLoadLambda(this), loadState)
 }
}
