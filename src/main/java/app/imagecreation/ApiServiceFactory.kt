/*
 * Builds a new paging source on each call from the holder's API calls. Type 0 gives
 * TemplatesPagingSource, and any other type gives UserZenmeRioPagingSource.
 */
package app.imagecreation

import app.ixnedor.TemplatesPagingSource
import app.imagecreation2.UserZenmeRioPagingSource
import androidx.paging.PagingSource

class ApiServiceFactory(
    private val component: UserApiHolder,
    private val type: Int
) : (() -> PagingSource<*, *>) {

    override fun invoke(): PagingSource<*, *> {
        return when (type) {
            0 -> TemplatesPagingSource(component.apiCalls)
            else -> UserZenmeRioPagingSource(component.apiCalls)
        }
    }
}
