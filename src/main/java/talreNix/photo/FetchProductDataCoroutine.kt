/*
 * Wraps a URL in a product-data request and returns the api call's result.
 */
package talreNix.photo

import co.melnoDex.app.data.remote.conversionPost.GetProductDataRequest

suspend fun PostEditorViewModel.fetchProductData(url: String) =
    repository.api.getProductDataFromUrl(GetProductDataRequest(url))
