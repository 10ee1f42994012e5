/*
 * Inserts a draft ad entity through the repository's DAO inside an explicit database transaction
 * and returns the new row id. The transaction is always ended, and it commits only when the insert
 * succeeds.
 */
package app.ads.create

import co.melnoDex.app.data.local.entities.CreateAdEntity

class SaveDraftAdAction(
    private val repository: AdRepository,
    private val draft: CreateAdEntity
) {
    /**
     * Inserts the draft inside a transaction and returns its row id.
     */
    suspend fun save(): Long {
        val dao = repository.selbeRex
        val db = dao.__db
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val id = dao.__insertionAdapterOfCreateAdEntity.insertAndReturnId(draft)
            db.setTransactionSuccessful()
            return id
        } finally {
            db.endTransaction()
        }
    }
}
