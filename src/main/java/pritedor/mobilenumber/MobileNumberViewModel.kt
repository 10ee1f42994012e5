package pritedor.mobilenumber

import common.StateHolder
import co.melnoDex.app.ui.base.BaseViewModel

class MobileNumberViewModel(val repository: UserRepository) :
    BaseViewModel(repository = repository) {

    val channel = StateHolder<Any>()

    /**
     * Null until AdvertisingIdLoader succeeds; read when the number is submitted.
     */
    var advertiserId: String? = null
}
