/*
 * Gives RoomOpenHelper the SQL to create and remove the single CreateAdEntity table and forwards
 * the open event to the database object. Room calls createAllTables for a new database file and
 * onOpen each time the database is opened.
 */
package delegate

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import co.melnoDex.app.data.local.database.SelbeRexDb_Impl

/**
 * Creates, drops and opens the drafted-ads schema of [database] for RoomOpenHelper. The schema is
 * the CreateAdEntity table alone; lists and objects are stored as Gson JSON text.
 */
class OpenDelegate(
    private val database: SelbeRexDb_Impl,
    version: Int,
    val variant: Int
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this run on a file that already has the table. pageIndex and
        // selectedAreasFromLocation are the only NOT NULL columns, so an insert lacking either
        // fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CreateAdEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pageIndex` INTEGER NOT NULL, `channel` TEXT, `goal` TEXT, `post` TEXT, `selectedInterests` TEXT, `selectedDemographics` TEXT, `selectedBehaviours` TEXT, `selectedCitiesToDisplay` TEXT, `areas` TEXT, `cities` TEXT, `maxAge` INTEGER, `minAge` INTEGER, `gender` TEXT, `duration` INTEGER, `budgetType` INTEGER, `budget` INTEGER, `currency` TEXT, `selectedCountry` TEXT, `callToActions` TEXT, `optimizationEvents` TEXT, `conversionUrl` TEXT, `specialCategories` TEXT, `conversionEntity` TEXT, `type` INTEGER, `points` TEXT, `selectedAreasFromLocation` TEXT NOT NULL, `channelId` TEXT, `coupon` TEXT)")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `CreateAdEntity`")
    }

    /**
     * Left empty: nothing beyond the table is set up on first creation.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }
}
