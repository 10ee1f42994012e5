package co.melnoDex.app.data.remote

import yp.b_2

open class BaseResponse<T> {
    @b_2("code")
    var code: Int? = null
        /**
         * Any code can read it, but only this class can assign it.
         */
        private set

    @b_2("data")
    var data: T? = null

    @b_2("message")
    val message: String = ""

    @b_2("release-note")
    var releaseNote: List<String>? = null
        private set

}
