package app.ads.create

import app.network.ApiResponse
import co.melnoDex.app.data.local.entities.CreateAdEntity

class DeleteAdLambda(private val entity: CreateAdEntity?, private val viewModel: CreateAdViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val id = entity?.id
        if (id != null) {
            viewModel.repository.selbeRex.deleteById(id)
        }
        // Always reports success, even with no id and nothing deleted.
        return ApiResponse.success(true)
    }
}
