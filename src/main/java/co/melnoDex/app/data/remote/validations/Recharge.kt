package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

/**
 * A null minAmount is distinct from a zero minimum and needs separate handling.
 */
data class Recharge(
    @field:b_2("minAmount") val minAmount: Int? = null
)
