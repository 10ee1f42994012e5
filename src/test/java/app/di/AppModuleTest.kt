/*
 * Checks that the started application's Koin graph hands out one database instance, that the DAO
 * it hands out is that database's DAO, and the database file name.
 */
package app.di

import c9.SelbeRexDao
import co.melnoDex.app.data.local.database.SelbeRexDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppModuleTest {
    /** Koin is global in the test sandbox: each test's Application starts it again. */
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun startedAppHandsOutOneDatabaseAndItsDao() {
        val koin = KoinContextHandler.get()
        val db = koin.get<SelbeRexDb>()

        // assertSame rather than assertEquals: a second lookup has to return the very same object.
        assertSame(db, koin.get<SelbeRexDb>())
        assertSame(db.getSelbeRexDao(), koin.get<SelbeRexDao>())
        assertEquals("SelbeRex.db", db.openHelper.databaseName)
    }
}
