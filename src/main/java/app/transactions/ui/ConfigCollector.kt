/*
 * Feeds each paging data emission from the view model into the fragment's adapter, and
 * collectLatest cancels an unfinished submission when newer data arrives.
 */
package app.transactions.ui

import kotlinx.coroutines.flow.collectLatest

internal class ConfigCollector(private val fragment: TransactionsFragment) {
    suspend fun collect() {
        fragment.viewModel.transactionsFlow.collectLatest { data ->
            fragment.adapter.submitData(fragment.lifecycle, data)
        }
    }
}
