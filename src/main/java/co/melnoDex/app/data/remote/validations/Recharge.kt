package co.melnoDex.app.data.remote.validations

import yp.b_2

/**
 * A null minAmount is distinct from a zero minimum and needs separate handling.
 */
data class Recharge(
    @field:b_2("minAmount") val minAmount: Int? = null
)
