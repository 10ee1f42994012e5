/*
 * Mode 0 builds an AreaAdapter whose item callback forwards to a DispatchCallback on the sheet.
 * Any other mode retries the sheet adapter and returns Unit.
 */
package app.areas.sheet

import locations.AreaAdapter
import app.onboarding.goals.DispatchCallback

class AreaDialogAction(val dialog: AreasSheetFragment, val mode: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> AreaAdapter { DispatchCallback(dialog, 14).invoke(it) }
            else -> {
                dialog.getAdapter().retry()
                Unit
            }
        }
    }
}
