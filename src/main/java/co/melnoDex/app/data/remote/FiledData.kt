package co.melnoDex.app.data.remote

import yp.b_2

/**
 * All three fields are optional and default to null.
 */
data class FiledData(
    @b_2("phoneNumber")
    val phoneNumber: String? = null,

    @b_2("jobTitle")
    val jobTitle: String? = null,

    @b_2("fullName")
    val fullName: String? = null
)
