/*
 * Posts the number of ads in a response's MyAds list to the view model's adCount, posting 0 when
 * the response, its data or the list is null.
 */
package ads.ui

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.MyAds

internal class AdCountObserver(
    private val viewModel: AdsViewModel, private val mode: Int
) : (BaseResponse<*>?) -> Unit {
    override fun invoke(p1: BaseResponse<*>?) {
        when (mode) {
            0 -> viewModel.adCount.postValue((p1?.data as MyAds?)?.data?.ads?.size ?: 0)
            else -> viewModel.adCount.postValue((p1?.data as MyAds?)?.data?.ads?.size ?: 0)
        }
    }
}
