package co.melnoDex.app.data.local.database

import androidx.room.RoomDatabase
import c9.SelbeRexDao

/**
 * Room database for drafted ads, reached only through the SelbeRexDao accessor.
 */
abstract class SelbeRexDb : RoomDatabase() {
    abstract fun getSelbeRexDao() : SelbeRexDao
}
