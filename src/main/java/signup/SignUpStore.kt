package signup

import co.melnoDex.app.data.local.entities.PriteDorEntity

/**
 * Holds the sign-in flow's entity across its screens: the number and country from the mobile
 * number screen, the flow code of the mobile check, the verified code, the chosen account and the
 * sign-up form. The mobile number screen starts a new entity each time it is created.
 */
class SignUpStore private constructor() {

    var entity: PriteDorEntity? = null

    companion object {
        private val instance = SignUpStore()

        fun getInstance() = instance
    }
}
