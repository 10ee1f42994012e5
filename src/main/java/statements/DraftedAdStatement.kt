package statements

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * One reusable statement on the drafted-ads table, picked by [variant]: 0 deletes the row whose
 * id is bound at index 1, 2 deletes every row. Variant 1 is the update of a whole row by id, for
 * which SelbeRexDao keeps a statement but declares no query.
 */
class DraftedAdStatement(database: RoomDatabase, val variant: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (variant) {
        0 -> "DELETE FROM CreateAdEntity WHERE id = ?"
        1 -> "UPDATE OR ABORT `CreateAdEntity` SET `id` = ?,`pageIndex` = ?,`channel` = ?,`goal` = ?,`post` = ?,`selectedInterests` = ?,`selectedDemographics` = ?,`selectedBehaviours` = ?,`selectedCitiesToDisplay` = ?,`areas` = ?,`cities` = ?,`maxAge` = ?,`minAge` = ?,`gender` = ?,`duration` = ?,`budgetType` = ?,`budget` = ?,`currency` = ?,`selectedCountry` = ?,`callToActions` = ?,`optimizationEvents` = ?,`conversionUrl` = ?,`specialCategories` = ?,`conversionEntity` = ?,`type` = ?,`points` = ?,`selectedAreasFromLocation` = ?,`channelId` = ?,`coupon` = ? WHERE `id` = ?"
        else -> "DELETE FROM CreateAdEntity"
    }
}
