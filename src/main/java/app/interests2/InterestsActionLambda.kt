/*
 * Performs one of two sheet actions chosen by actionId. Id 0 returns an ActionProvider that
 * dismisses the sheet, and any other id retries the paging adapter and returns Unit.
 */
package app.interests2

import adapters.DiffCallbackAdapter as ActionProvider

class InterestsActionLambda(private val sheet: InterestsDialogFragment, private val actionId: Int): Function0<Any?> {
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                return ActionProvider { sheet.dismiss() }
            }
            else -> {
                sheet.adapterFactory.retry()
            }
        }
        return Unit
    }
}
