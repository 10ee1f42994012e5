/*
 * Paging source factory: index 0 builds a FenleTecPagingSource and any other index a
 * VideoTemplatesPagingSource, both over the view model's UserApiCalls.
 */
package app.data.repository

import androidx.paging.PagingSource
import app.fenletec.FenleTecPagingSource
import app.reminders.VideoTemplatesPagingSource

class ServiceFactoryLambda(private val viewModel : UserViewModel, private val index : Int) : () -> PagingSource<*, *> {
    override fun invoke() : PagingSource<*, *> = with(viewModel.run{ apiCalls }) {
        when(index) {
            0 -> FenleTecPagingSource(this)
            else -> VideoTemplatesPagingSource(this)
        }
    }
}
