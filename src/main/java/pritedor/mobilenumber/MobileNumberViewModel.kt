package pritedor.mobilenumber

import state.StateHolder
import app.ui.base.BaseViewModel

class MobileNumberViewModel(val repository: UserRepository) :
    BaseViewModel(repository = repository) {

    val channel = StateHolder<Any>()

    /**
     * Null until AdvertisingIdLoader succeeds; read when the number is submitted.
     */
    var advertiserId: String? = null
}
