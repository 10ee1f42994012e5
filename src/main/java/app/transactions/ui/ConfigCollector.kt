package app.transactions.ui

import widgets.CoroutineLauncher

internal class ConfigCollector(private val fragment: TransactionsFragment) {
    suspend fun collect() {
        // Each filterState emission replaces all of the adapter's paging data. Submission is tied
        // to the fragment's lifecycle.
        CoroutineLauncher.collectFlow(fragment.viewModel.filterState) { data ->
            fragment.adapter.submitData(fragment.lifecycle, data)
        }
    }
}
