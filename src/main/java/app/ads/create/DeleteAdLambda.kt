/*
 * Deletes a stored ad draft by its id, then reports a successful true response.
 */
package app.ads.create

import retrofit2.Response
import co.melnoDex.app.data.local.entities.CreateAdEntity

class DeleteAdLambda(private val entity: CreateAdEntity?, private val viewModel: CreateAdViewModel) : suspend () -> Response<Boolean> {
    override suspend fun invoke(): Response<Boolean> {
        val id = entity?.id
        // With a null entity or null id, nothing is deleted, yet success is still returned.
        if (id != null) {
            viewModel.repository.selbeRex.deleteById(id)
        }
        return Response.success(true)
    }
}
