package app.leads

import androidx.paging.PagingData
import co.melnoDex.app.data.remote.adLeads.LeadForm
import kotlinx.coroutines.flow.FlowCollector

/** Hands each page of lead forms to the screen through loadingState. */
class LeadsCollector(private val viewModel: LeadsViewModel) : FlowCollector<PagingData<Any>> {
    override suspend fun emit(value: PagingData<Any>) {
        @Suppress("UNCHECKED_CAST")
        viewModel.loadingState.value = value as PagingData<LeadForm>
    }
}
