package app.transactions.ui

import androidx.paging.PagingData
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.RefundRequest
import co.melnoDex.app.data.remote.TransactionItem
import state.StateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class TransactionsViewModel(val repository: TransactionRepository) : BaseViewModel(repository) {
    /**
     * Stays an empty flow until the fragment assigns its pager flow in setupViews.
     */
    var transactionsFlow: Flow<PagingData<TransactionItem>> = flowOf()

    val cancelEvents = StateHolder()

    val errorEvents = StateHolder()

    val refundEvents = StateHolder()

    /**
     * Starts at -1, which is outside every valid list index.
     */
    var selectedIndex = -1

    /** A new list starts with no row selected. */
    fun resetState() {
        selectedIndex = -1
    }

    suspend fun submitRefund(request: RefundRequest) = repository.apiCalls.getRefund(request)

    /** The key of the country chosen at first open, e.g. "EG". */
    fun getCountryCode(): String? =
        repository.getSession().preferences.sharedPreferences.getString("country_code", null)

    /** Whether a row is selected (selectedIndex is set) and waits for its action. */
    fun isPendingState() = selectedIndex != -1
}
