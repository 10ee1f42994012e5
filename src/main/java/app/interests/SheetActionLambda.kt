package app.interests

import adapters.InterestsAdapter
import app.onboarding.goals.DispatchCallback

/**
 * Typed as () -> Any so one class can serve both as an adapter factory and as an action.
 */
class SheetActionLambda(
    private val sheet: SelectInterestsDialog,
    private val index: Int
) : () -> Any {
    /**
     * Index 0 builds the adapter with DispatchCallback id 8. Every other index calls c() and
     * returns Unit.
     */
    override fun invoke(): Any {
        when (index) {
            0 -> return InterestsAdapter(DispatchCallback(sheet, 8))
            1 -> {
                when (index) {
                    1 -> {
                        sheet.getAdapterViewModel().c()
                    }
                    else -> {
                        sheet.getAdapterViewModel().c()
                    }
                }
                return Unit
            }
            else -> {
                when (index) {
                    1 -> {
                        sheet.getAdapterViewModel().c()
                    }
                    else -> {
                        sheet.getAdapterViewModel().c()
                    }
                }
                return Unit
            }
        }
    }
}
