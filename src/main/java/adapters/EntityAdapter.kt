/*
 * Maps a CreateAdEntity onto the 29 placeholders of one Room insert. String and object lists go
 * through the DAO's converter. The other structured fields are serialized directly with Gson,
 * using the type from a converter class. Two private helpers turn each nullable value into either
 * a bound value or SQL NULL.
 */
package adapters

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import c9.SelbeRexDao
import co.melnoDex.app.data.local.database.ConverterClassFromCallToActionType
import co.melnoDex.app.data.local.database.ConverterClassFromChannelItemType
import co.melnoDex.app.data.local.database.ConverterClassFromConversionEntityType
import co.melnoDex.app.data.local.database.ConverterClassFromCountryDataType
import co.melnoDex.app.data.local.database.ConverterClassFromCouponEntityType
import co.melnoDex.app.data.local.database.ConverterClassFromGoalResponseType
import co.melnoDex.app.data.local.database.ConverterClassFromInterestsEntityType
import co.melnoDex.app.data.local.database.ConverterClassFromListCityAreaResponseType
import co.melnoDex.app.data.local.database.ConverterClassFromListPointType
import co.melnoDex.app.data.local.database.ConverterClassFromListSpecialCategoryType
import co.melnoDex.app.data.local.database.ConverterClassFromOptimizedEventsType
import co.melnoDex.app.data.local.database.ConverterClassFromPostItemType
import co.melnoDex.app.data.local.entities.CreateAdEntity
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Inserts a drafted ad into CreateAdEntity, replacing the row with the same id. A null id lets
 * SQLite give the next one. Columns are bound in the order of the INSERT, 1-based; objects and
 * lists go in as Gson JSON text, null as SQL NULL.
 */
class EntityAdapter(
    private val dao: SelbeRexDao,
    database: RoomDatabase,
    val variant: Int
) : EntityInsertionAdapter<CreateAdEntity>(database) {

    /**
     * The column order must match the indices used in bind. A new column needs both a ? and a bind
     * call at the same position, or values land in the wrong columns.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `CreateAdEntity` (`id`,`pageIndex`,`channel`,`goal`,`post`,`selectedInterests`,`selectedDemographics`,`selectedBehaviours`,`selectedCitiesToDisplay`,`areas`,`cities`,`maxAge`,`minAge`,`gender`,`duration`,`budgetType`,`budget`,`currency`,`selectedCountry`,`callToActions`,`optimizationEvents`,`conversionUrl`,`specialCategories`,`conversionEntity`,`type`,`points`,`selectedAreasFromLocation`,`channelId`,`coupon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: CreateAdEntity) {
        // The converter is fetched once and reused for the list columns 7, 8, 10, 11 and 27.
        val converter = dao.__converter
        bindLong(statement, 1, entity.id)
        statement.bindLong(2, entity.pageIndex.toLong())
        // Each of the 12 toJson calls builds a new Gson and a new type instance from its converter
        // class, so one insert creates 12 of each.
        bindString(statement, 3, toJson(entity.channel, ConverterClassFromChannelItemType().type))
        bindString(statement, 4, toJson(entity.goal, ConverterClassFromGoalResponseType().type))
        bindString(statement, 5, toJson(entity.post, ConverterClassFromPostItemType().type))
        bindString(statement, 6, toJson(entity.selectedInterests, ConverterClassFromInterestsEntityType().type))
        // Demographics and behaviours go through fromObjectList rather than Gson, so their stored
        // text follows the converter's format.
        bindString(statement, 7, converter.fromObjectList(entity.selectedDemographics))
        bindString(statement, 8, converter.fromObjectList(entity.selectedBehaviours))
        bindString(statement, 9, toJson(entity.selectedCitiesToDisplay, ConverterClassFromListCityAreaResponseType().type))
        bindString(statement, 10, converter.fromStringList(entity.areas))
        bindString(statement, 11, converter.fromStringList(entity.cities))
        // Ages, duration, budget type and budget are widened with toLong. A null value reaches
        // bindLong as null and is stored as NULL, not 0.
        bindLong(statement, 12, entity.maxAge?.toLong())
        bindLong(statement, 13, entity.minAge?.toLong())
        bindString(statement, 14, entity.gender)
        bindLong(statement, 15, entity.duration?.toLong())
        bindLong(statement, 16, entity.budgetType?.toLong())
        bindLong(statement, 17, entity.budget?.toLong())
        bindString(statement, 18, entity.currency)
        bindString(statement, 19, toJson(entity.selectedCountry, ConverterClassFromCountryDataType().type))
        bindString(statement, 20, toJson(entity.callToActions, ConverterClassFromCallToActionType().type))
        bindString(statement, 21, toJson(entity.optimizationEvents, ConverterClassFromOptimizedEventsType().type))
        bindString(statement, 22, entity.conversionUrl)
        bindString(statement, 23, toJson(entity.specialCategories, ConverterClassFromListSpecialCategoryType().type))
        bindString(statement, 24, toJson(entity.conversionEntity, ConverterClassFromConversionEntityType().type))
        bindLong(statement, 25, entity.type?.toLong())
        bindString(statement, 26, toJson(entity.points, ConverterClassFromListPointType().type))
        // This column is bound directly with !!, so a null converter result throws
        // NullPointerException and the insert fails instead of storing NULL.
        statement.bindString(27, converter.fromStringList(entity.selectedAreasFromLocation)!!)
        bindString(statement, 28, entity.channelId)
        bindString(statement, 29, toJson(entity.coupon, ConverterClassFromCouponEntityType().type))
    }

    /**
     * Gson is only called for a non-null value. The explicit Type keeps the generic element types
     * that the value's runtime class alone would not carry.
     */
    private fun toJson(value: Any?, type: Type): String? = value?.let { Gson().toJson(it, type) }

    /**
     * Null goes to bindNull so the column holds SQL NULL rather than text.
     */
    private fun bindString(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    /**
     * Integer columns use the same null handling, so a missing age or budget is stored as NULL.
     */
    private fun bindLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }
}
