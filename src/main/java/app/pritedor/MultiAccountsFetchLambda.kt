/*
 * Suspend function object that captures the nullable user id, access token and page id, and
 * forwards them to getMultiAccounts on each invoke.
 */
package app.pritedor

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.MultiAccount
import retrofit2.Response

class MultiAccountsFetchLambda(
 private val viewModel: MultiAccountsViewModel,
 private val userId: String?,
 private val accessToken: String?,
 private val pageId: String?,
) : suspend () -> Response<BaseResponse<List<MultiAccount>>> {
 override suspend fun invoke() = viewModel.repository.apiCalls.getMultiAccounts(userId, accessToken, pageId)
}
