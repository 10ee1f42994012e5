/*
 * Concrete Room database over one table, CreateAdEntity, with a lazily built, shared SelbeRexDao.
 * createOpenHelper joins the Room configuration, a RoomOpenHelper callback and an OpenDelegate
 * bound to this instance into the SQLite helper from the configured factory. onOpened stores the
 * opened database and starts the invalidation tracker, which watches only CreateAdEntity.
 * clearAllTables empties that table, then checkpoints and vacuums. No type converters,
 * auto-migration specs or auto-migrations are declared.
 */
package co.melnoDex.app.data.local.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import c9.SelbeRexDao
import delegate.OpenDelegate
import java.util.Collections

class SelbeRexDb_Impl : SelbeRexDb() {
    /**
     * Volatile so the unlocked check in getSelbeRexDao sees a fully built DAO.
     */
    @Volatile
    private var selbeRexDao: SelbeRexDao? = null

    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(
            config,
            OpenDelegate(this, 13, 1),
            "50d7fd839891ef85d61c9f3cd491c598",
            "33dcdb234a47d67f235f43c8524bf89e"
        )
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build()
        // The concrete helper comes from the configured factory, so the SQLite implementation is
        // chosen by the Room config, not here.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // With no shadow tables or views, observers are notified only for writes to
        // CreateAdEntity.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CreateAdEntity")
    }

    override fun clearAllTables() {
        // Rejects calls on the main thread, since the delete, checkpoint and VACUUM all block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // Deleting inside Room's own transaction lets the invalidation tracker see the change.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `CreateAdEntity`")
            super.setTransactionSuccessful()
        } finally {
            // Runs in finally, so the transaction closes and the checkpoint and VACUUM still run
            // even if the delete throws; the exception then propagates.
            super.endTransaction()
            // The checkpoint's result cursor is never read, only closed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    protected override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
        // Lists SelbeRexDao with an empty list, meaning it needs no converters.
        val _typeConvertersMap: HashMap<Class<*>, MutableList<Class<*>>> =
            HashMap<Class<*>, MutableList<Class<*>>>()
        // SelbeRexDao declares no required type converters.
        _typeConvertersMap.put(
            SelbeRexDao::class.java,
            Collections.emptyList()
        )
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns a new empty list whatever specs are passed in.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    /**
     * Called by OpenDelegate.onOpen, which is no RoomDatabase subclass: records the open database
     * (so the invalidation tracker refreshes) and starts tracking on it.
     */
    fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /**
     * Double-checked lazy init: the fast path reads the field without locking, and the recheck
     * under the lock keeps two threads from building two DAOs, so every caller gets the same
     * instance.
     */
    override fun getSelbeRexDao(): SelbeRexDao {
        if (selbeRexDao != null) {
            return selbeRexDao!!
        } else {
            synchronized(this) {
                if (selbeRexDao == null) {
                    selbeRexDao = SelbeRexDao(this)
                }
                return selbeRexDao!!
            }
        }
    }
}
