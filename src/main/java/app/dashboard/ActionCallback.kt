/*
 * Dismisses progress, then requests notification permission only for action 1; any other action
 * just dismisses progress.
 */
package app.dashboard

class ActionCallback(private val fragment: HomeFragment, private val action: Int) : () -> Unit {

    override fun invoke() {
        fragment.dismissProgress()
        when(action){
        1 -> fragment.requestNotificationPermission()
        }
    }
}
