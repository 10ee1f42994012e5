/*
 * Holds the user API calls and builds a Pager with a page size of 10. Its factory creates a new
 * TemplatesPagingSource for each generation of the data.
 */
package app.imagecreation

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.ixnedor.TemplatesPagingSource
import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class UserApiHolder(val apiCalls: UserApiCalls): KoinBaseComponent() {
    fun getIxneDorPaging() = Pager(PagingConfig(10), pagingSourceFactory = { TemplatesPagingSource(apiCalls) })
}
