/*
 * Implements a parameterless function whose result depends on index: an InterestsAdapter for 0,
 * otherwise a retry on sheet.adapterViewModel followed by Unit; the Any return type lets one class
 * supply both results.
 */
package app.interests

import app.targets.InterestsAdapter
import app.onboarding.goals.DispatchCallback

class SheetActionLambda(
    private val sheet: SelectInterestsDialog,
    private val index: Int
) : () -> Any {
    /**
     * Index 0 builds the adapter with DispatchCallback id 8. Every other index retries and
     * returns Unit.
     */
    override fun invoke(): Any {
        when (index) {
            // Both adapter callbacks create a fresh DispatchCallback for the sheet with id 8 on
            // each call and pass their argument to it.
            0 -> return InterestsAdapter({ DispatchCallback(sheet, 8)(it) }, { DispatchCallback(sheet, 8)(it) })
            1 -> {
                when (index) {
                    1 -> {
                        sheet.adapterViewModel.retry()
                    }
                    else -> {
                        sheet.adapterViewModel.retry()
                    }
                }
                return Unit
            }
            else -> {
                when (index) {
                    1 -> {
                        sheet.adapterViewModel.retry()
                    }
                    else -> {
                        sheet.adapterViewModel.retry()
                    }
                }
                return Unit
            }
        }
    }
}
