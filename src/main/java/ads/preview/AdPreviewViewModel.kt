/*
 * Ad preview view model holding one mutable UI state value.
 */
package ads.preview

import androidx.lifecycle.MutableLiveData
import app.api.UserApiHolder
import app.ui.base.BaseViewModel

class AdPreviewViewModel(repository: UserApiHolder) : BaseViewModel(repository) {
  val uiState = MutableLiveData<Any>()
}
