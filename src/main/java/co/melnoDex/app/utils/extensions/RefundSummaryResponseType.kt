/*
 * Gson TypeToken subclass capturing RefundSummaryResponse as a Type for deserialization.
 */
package co.melnoDex.app.utils.extensions

import co.melnoDex.app.data.remote.RefundSummaryResponse

import com.google.gson.reflect.TypeToken

class RefundSummaryResponseType: TypeToken<RefundSummaryResponse>()
