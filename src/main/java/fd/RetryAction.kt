/*
 * Callable that refreshes the given adapter. Every mode value reaches the same target.refresh()
 * call through each nested branch, so mode does not change the result.
 */
package fd

import ads.AdsAdapter

class RetryAction(private val target: AdsAdapter, val mode: Int) : () -> Unit{
    override fun invoke() {
        when(mode) {
            0 -> {
                when(mode) {
                    0 -> {
                        target.refresh() }
                    else -> {
                        target.refresh() }
                }
            }
            else -> {
                when(mode) {
                    0 -> {
                        target.refresh() }
                    else -> {
                        target.refresh() }
                }
            }
        }
    }
}
