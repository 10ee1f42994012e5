package app.teams

import app.ui.base.BaseViewModel
import m7.e3_2
import wv.h_2
import wv.k_2

class UserViewModel(val repository: UserRepository) : BaseViewModel(repository) {

    /**
     * Both states start with an empty array until something assigns new ones.
     */
    var primaryState: h_2<e3_2> = k_2<e3_2>(emptyArray())
    var secondaryState: h_2<e3_2> = k_2<e3_2>(emptyArray())
}
