package app.validations

import androidx.lifecycle.ViewModel
import cg.BudgetLimits
import co.melnoDex.app.data.remote.validations.Validations
import org.koin.core.KoinComponent
import org.koin.core.inject

/** The limits the server sent with the user ("validations"), shared by the screens of one activity. */
class ValidationsViewModel : ViewModel(), KoinComponent {
    private val budgetLimits: BudgetLimits by inject()

    fun getValidations(): Validations? = budgetLimits.validations

    fun validations(): Validations? = getValidations()
}
