package fragments

/** A screen whose pull to refresh reloads its view model (SwitchedListener's refresh fallback). */
interface RefreshableFragment {
    fun getViewModel(): ViewModel

    interface ViewModel {
        fun reload()
    }
}
