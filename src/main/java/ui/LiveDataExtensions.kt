package ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

object LiveDataExtensions {

    /** Runs [action] with each value of [liveData] while [owner] is active; a null [liveData] is ignored. */
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>?, action: (T) -> Unit) {
        liveData?.observe(owner) { action(it) }
    }
}

fun <T> LifecycleOwner.observe(liveData: LiveData<T>?, action: (T) -> Unit) =
    LiveDataExtensions.observe(this, liveData, action)
