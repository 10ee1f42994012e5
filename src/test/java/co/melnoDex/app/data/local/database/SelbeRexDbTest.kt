/*
 * Exercises the draft-ad table on an in-memory Room database under the plain Application, so the
 * app's own start-up does not run. Drafts are written through the DAO's insertion adapter and read
 * back by running CreateAdQuery on a raw query. They are then removed one by one and all together.
 */
package co.melnoDex.app.data.local.database

import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import c9.CreateAdQuery
import co.melnoDex.app.data.local.entities.CreateAdEntity
import co.melnoDex.app.data.remote.Targets
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelbeRexDbTest {
    /**
     * In memory, so each test instance starts with an empty table; main-thread queries are allowed
     * because the test calls the DAO directly.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SelbeRexDb::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    private fun drafts(): List<CreateAdEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM CreateAdEntity  ORDER BY id DESC", 0)
        @Suppress("UNCHECKED_CAST")
        return CreateAdQuery(db.getSelbeRexDao(), query, 0).call() as List<CreateAdEntity>
    }

    @Test
    fun draftedAdIsReadBackAndDeleteAllEmptiesTheTable() {
        val dao = db.getSelbeRexDao()
        val draft = CreateAdEntity(
            pageIndex = 3,
            selectedDemographics = arrayListOf(Targets("6003", "Parents")),
            areas = arrayListOf("Maadi"),
            minAge = 18,
            maxAge = 40,
            budget = 500,
            currency = "EGP",
            selectedAreasFromLocation = arrayListOf("Cairo", "Giza"),
            channelId = "7"
        )
        val id = dao.__insertionAdapterOfCreateAdEntity.insertAndReturnId(draft)
        dao.__insertionAdapterOfCreateAdEntity.insertAndReturnId(CreateAdEntity(channelId = "8"))

        val read = drafts()
        assertEquals(2, read.size)
        // Rows come newest first by id, so the first draft is at index 1; copy(id = id) adds the
        // id that Room generated.
        assertEquals(draft.copy(id = id), read[1])
        // The test expects selectedAreas to be selectedAreasFromLocation joined by " - ".
        assertEquals("Cairo - Giza", read[1].selectedAreas)
        val count = CreateAdQuery(dao, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CreateAdEntity", 0), 2).call()
        assertEquals(2, count)

        dao.deleteById(id)
        assertEquals(listOf("8"), drafts().map { it.channelId })

        // deleteAll is called from a coroutine, so runBlocking wraps it.
        runBlocking { dao.deleteAll() }
        assertEquals(emptyList<CreateAdEntity>(), drafts())
    }
}
