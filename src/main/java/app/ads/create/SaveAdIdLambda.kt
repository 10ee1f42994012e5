package app.ads.create

import co.melnoDex.app.data.local.entities.CreateAdEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class SaveAdIdLambda(private val entity: CreateAdEntity?, private val viewModel: CreateAdViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the save runs in Dispatchers.IO context instead.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A null entity saves nothing and gets no id.
        val nonNullEntity = entity ?: return
        // Stores the draft and keeps the generated row id on the entity
        nonNullEntity.id = withContext(Dispatchers.IO) { SaveDraftAdAction(viewModel.repository, nonNullEntity).save() }
    }
}
