package ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.gson.Gson

object LiveDataExtensions {

    /** Runs [action] with each value of [liveData] while [owner] is active; a null [liveData] is ignored. */
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>?, action: (T) -> Unit) {
        liveData?.observe(owner) { action(it) }
    }

    /** A missing amount shows as 0.00. */
    fun format(amount: Double?): String = (amount ?: 0.0).formatAmount()

    fun formatAmount(amount: Double): String = amount.formatAmount()

    fun toJson(value: Any?): String = Gson().toJson(value)

    fun serialize(value: Any?): String = Gson().toJson(value)

    fun <T> fromJson(json: String?, type: Class<T>): T? = Gson().fromJson(json, type)
}

fun <T> LifecycleOwner.observe(liveData: LiveData<T>?, action: (T) -> Unit) =
    LiveDataExtensions.observe(this, liveData, action)
