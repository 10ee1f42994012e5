package ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes [liveData] like observe, but passes each value on once: a value equal to the last one is skipped. */
fun <T> LifecycleOwner.observerNoRepeat(liveData: LiveData<T>?, action: (T) -> Unit) {
    var last: Any? = null
    var seen = false
    liveData?.observe(this) {
        if (seen && it == last) return@observe
        seen = true
        last = it
        action(it)
    }
}
