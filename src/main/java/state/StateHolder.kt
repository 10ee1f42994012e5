package state

import androidx.lifecycle.MutableLiveData

/** Live value a screen observes; most view models keep a ResultState in it. */
open class StateHolder<T> : MutableLiveData<T>()

fun StateHolder(): StateHolder<ResultState> = StateHolder<ResultState>()
