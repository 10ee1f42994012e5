/*
 * Runs one prepared Room query against the DAO's database and returns either a list of
 * CreateAdEntity rows or a single nullable Integer, depending on the variant fixed at
 * construction. call() picks the path: variants 0 and 1 go through readCreateAds, which looks up
 * every column index once and then, row by row, reads plain columns directly and rebuilds nested
 * objects from stored JSON text with Gson or ListConverter. The query and the DAO it reads through
 * are kept for the object's whole lifetime, and the query is released only in finalize, so call()
 * can run the same query more than once before then.
 */
package c9;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import co.melnoDex.app.data.local.database.ConverterClassToCallToActionType;
import co.melnoDex.app.data.local.database.ConverterClassToChannelItemType;
import co.melnoDex.app.data.local.database.ConverterClassToConversionEntityType;
import co.melnoDex.app.data.local.database.ConverterClassToCountryType;
import co.melnoDex.app.data.local.database.ConverterClassToCouponEntityType;
import co.melnoDex.app.data.local.database.ConverterClassToGoalResponseType;
import co.melnoDex.app.data.local.database.ConverterClassToInterestsEntityType;
import co.melnoDex.app.data.local.database.ConverterClassToListCityAreaResponseType;
import co.melnoDex.app.data.local.database.ConverterClassToListPointType;
import co.melnoDex.app.data.local.database.ConverterClassToListSpecialCategoryType;
import co.melnoDex.app.data.local.database.ConverterClassToOptimizedEventsType;
import co.melnoDex.app.data.local.database.ConverterClassToPostItemType;
import co.melnoDex.app.data.local.entities.ConversionEntity;
import co.melnoDex.app.data.local.entities.CreateAdEntity;
import co.melnoDex.app.data.local.entities.InterestsEntity;
import co.melnoDex.app.data.remote.CallToActions;
import co.melnoDex.app.data.remote.ChannelItem;
import co.melnoDex.app.data.remote.CountryItem;
import co.melnoDex.app.data.remote.Goal;
import co.melnoDex.app.data.remote.OptimizationEvents;
import co.melnoDex.app.data.remote.PostItem;
import co.melnoDex.app.data.remote.coupon.CalculateResponse;

import androidx.room.util.CursorUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import converters.ListConverter;

/**
 * A raw Callable whose result type depends on variant: an ArrayList of CreateAdEntity for variants
 * 0 and 1, otherwise an Integer or null, so each caller must cast call()'s result to the type its
 * variant produces.
 */
public final class CreateAdQuery implements Callable {
    /**
     * Chooses the branch taken in call(), readCreateAds() and finalize(); only 0 and 1 are named
     * there, and every other value falls into the default branches.
     */
    public final int variant;
    /**
     * Supplies the RoomDatabase (__db) and the ListConverter (__converter) used on every read.
     */
    public final SelbeRexDao dao;
    /**
     * Run as given on each call, with no argument binding done in this class, and released in
     * finalize.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores the three values; no query runs until call().
     */
    public CreateAdQuery(SelbeRexDao dao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Executes the query and maps each row to a CreateAdEntity, keeping cursor order; a query with
     * no rows gives an empty list. Both switch branches do identical work, so variant 1, which
     * reaches the default branch, gets exactly the same mapping as variant 0.
     */
    public final ArrayList readCreateAds() {
        switch (this.variant) {
            case 0: {
                RoomDatabase database = this.dao.__db;
                ListConverter converter = this.dao.__converter;
                RoomSQLiteQuery boundQuery = this.query;
                // The cursor opened here is closed by the finally below on every path, including
                // when a lookup or a parse throws.
                Cursor cursor = DBUtil.query(database, boundQuery, false);
                try {
                    // Each index is looked up by name once, before the loop, and reused for every
                    // row; getColumnIndexOrThrow fails when the result set lacks a name, so the
                    // query must return all 29 columns listed here, in any order.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int pageIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pageIndex");
                    int channelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
                    int goalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "goal");
                    int postColumn = CursorUtil.getColumnIndexOrThrow(cursor, "post");
                    int interestsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedInterests");
                    int demographicsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedDemographics");
                    int behavioursColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedBehaviours");
                    int citiesToDisplayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedCitiesToDisplay");
                    int areasColumn = CursorUtil.getColumnIndexOrThrow(cursor, "areas");
                    int citiesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cities");
                    int maxAgeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maxAge");
                    int minAgeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minAge");
                    int genderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int budgetTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "budgetType");
                    int budgetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "budget");
                    int currencyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedCountry");
                    int callToActionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "callToActions");
                    int optimizationEventsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "optimizationEvents");
                    int conversionUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversionUrl");
                    int specialCategoriesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "specialCategories");
                    int conversionEntityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversionEntity");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int pointsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "points");
                    int areasFromLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedAreasFromLocation");
                    int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int couponColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coupon");
                    // Sized to the row count so the list never has to grow while rows are added.
                    ArrayList createAds = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL id stays null in the entity instead of being turned into a
                        // number.
                        Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                        // pageIndex is the only column read without an isNull check, so it always
                        // reaches the entity as a primitive int.
                        int pageIndex = cursor.getInt(pageIndexColumn);
                        String channelJson = cursor.isNull(channelColumn) ? null : cursor.getString(channelColumn);
                        // Result discarded; the call only throws NullPointerException if the DAO's
                        // converter is null, before any JSON of this row is parsed.
                        converter.getClass();
                        // Object columns share one pattern: a NULL column gives a null field,
                        // otherwise a fresh Gson parses the text into the Type returned by the
                        // matching ConverterClassTo helper. If fromJson throws on bad text, the
                        // exception leaves the loop, the finally closes the cursor, and no rows at
                        // all are returned.
                        ChannelItem channelItem = channelJson == null ? null : (ChannelItem) new Gson().fromJson(channelJson, new ConverterClassToChannelItemType().getType());
                        String goalJson = cursor.isNull(goalColumn) ? null : cursor.getString(goalColumn);
                        Goal goal = goalJson == null ? null : (Goal) new Gson().fromJson(goalJson, new ConverterClassToGoalResponseType().getType());
                        String postJson = cursor.isNull(postColumn) ? null : cursor.getString(postColumn);
                        PostItem postItem = postJson == null ? null : (PostItem) new Gson().fromJson(postJson, new ConverterClassToPostItemType().getType());
                        String interestsJson = cursor.isNull(interestsColumn) ? null : cursor.getString(interestsColumn);
                        InterestsEntity interestsEntity = interestsJson == null ? null : (InterestsEntity) new Gson().fromJson(interestsJson, new ConverterClassToInterestsEntityType().getType());
                        // These two list columns go to ListConverter.toObjectList, and a NULL
                        // column is passed to it as a null string rather than being handled here.
                        ArrayList demographics = ListConverter.toObjectList(cursor.isNull(demographicsColumn) ? null : cursor.getString(demographicsColumn));
                        ArrayList behaviours = ListConverter.toObjectList(cursor.isNull(behavioursColumn) ? null : cursor.getString(behavioursColumn));
                        String citiesToDisplayJson = cursor.isNull(citiesToDisplayColumn) ? null : cursor.getString(citiesToDisplayColumn);
                        List citiesToDisplay;
                        if (citiesToDisplayJson == null) {
                            citiesToDisplay = null;
                        } else {
                            // The only JSON column parsed through a GsonBuilder with setLenient();
                            // every other JSON column uses a plain new Gson().
                            GsonBuilder builder = new GsonBuilder();
                            builder.setLenient();
                            // The cast to List is unchecked, so element types are whatever the
                            // helper's Type makes Gson produce.
                            citiesToDisplay = (List) builder.create().fromJson(citiesToDisplayJson, new ConverterClassToListCityAreaResponseType().getType());
                        }
                        // Plain string lists are decoded by ListConverter.toStringList, and
                        // whatever it returns for a NULL column is stored in the entity as is.
                        ArrayList areas = ListConverter.toStringList(cursor.isNull(areasColumn) ? null : cursor.getString(areasColumn));
                        ArrayList cities = ListConverter.toStringList(cursor.isNull(citiesColumn) ? null : cursor.getString(citiesColumn));
                        // Numeric columns are boxed only after an isNull check, so a NULL age,
                        // duration, budget type, budget or type stays null in the entity.
                        Integer maxAge = cursor.isNull(maxAgeColumn) ? null : Integer.valueOf(cursor.getInt(maxAgeColumn));
                        Integer minAge = cursor.isNull(minAgeColumn) ? null : Integer.valueOf(cursor.getInt(minAgeColumn));
                        String gender = cursor.isNull(genderColumn) ? null : cursor.getString(genderColumn);
                        Integer duration = cursor.isNull(durationColumn) ? null : Integer.valueOf(cursor.getInt(durationColumn));
                        Integer budgetType = cursor.isNull(budgetTypeColumn) ? null : Integer.valueOf(cursor.getInt(budgetTypeColumn));
                        Integer budget = cursor.isNull(budgetColumn) ? null : Integer.valueOf(cursor.getInt(budgetColumn));
                        String currency = cursor.isNull(currencyColumn) ? null : cursor.getString(currencyColumn);
                        String countryJson = cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn);
                        CountryItem countryItem = countryJson == null ? null : (CountryItem) new Gson().fromJson(countryJson, new ConverterClassToCountryType().getType());
                        String callToActionsJson = cursor.isNull(callToActionsColumn) ? null : cursor.getString(callToActionsColumn);
                        CallToActions callToActions = callToActionsJson == null ? null : (CallToActions) new Gson().fromJson(callToActionsJson, new ConverterClassToCallToActionType().getType());
                        String optimizationEventsJson = cursor.isNull(optimizationEventsColumn) ? null : cursor.getString(optimizationEventsColumn);
                        OptimizationEvents optimizationEvents = optimizationEventsJson == null ? null : (OptimizationEvents) new Gson().fromJson(optimizationEventsJson, new ConverterClassToOptimizedEventsType().getType());
                        String conversionUrl = cursor.isNull(conversionUrlColumn) ? null : cursor.getString(conversionUrlColumn);
                        String specialCategoriesJson = cursor.isNull(specialCategoriesColumn) ? null : cursor.getString(specialCategoriesColumn);
                        // Parsed into a raw List whose element type comes from the helper's Type,
                        // like the points column below.
                        List specialCategories = specialCategoriesJson == null ? null : (List) new Gson().fromJson(specialCategoriesJson, new ConverterClassToListSpecialCategoryType().getType());
                        String conversionEntityJson = cursor.isNull(conversionEntityColumn) ? null : cursor.getString(conversionEntityColumn);
                        ConversionEntity conversionEntity = conversionEntityJson == null ? null : (ConversionEntity) new Gson().fromJson(conversionEntityJson, new ConverterClassToConversionEntityType().getType());
                        Integer type = cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn));
                        String pointsJson = cursor.isNull(pointsColumn) ? null : cursor.getString(pointsColumn);
                        List points = pointsJson == null ? null : (List) new Gson().fromJson(pointsJson, new ConverterClassToListPointType().getType());
                        // selectedAreasFromLocation is the one list the entity must receive as
                        // non-null.
                        ArrayList areasFromLocation = ListConverter.toStringList(cursor.isNull(areasFromLocationColumn) ? null : cursor.getString(areasFromLocationColumn));
                        if (areasFromLocation == null) {
                            // Thrown when toStringList returns null; it ends the whole read, so
                            // rows already mapped are discarded along with the rest.
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<java.lang.String>', but it was NULL.");
                        }
                        String channelId = cursor.isNull(channelIdColumn) ? null : cursor.getString(channelIdColumn);
                        String couponJson = cursor.isNull(couponColumn) ? null : cursor.getString(couponColumn);
                        CalculateResponse coupon = couponJson == null ? null : (CalculateResponse) new Gson().fromJson(couponJson, new ConverterClassToCouponEntityType().getType());
                        // Arguments follow the order of the index lookups above; the constructor
                        // takes all 29 values by position, so adding, removing or moving a column
                        // means changing the lookups, the reads and this call together.
                        createAds.add(new CreateAdEntity(id, pageIndex, channelItem, goal, postItem, interestsEntity, demographics, behaviours, citiesToDisplay, areas, cities, maxAge, minAge, gender, duration, budgetType, budget, currency, countryItem, callToActions, optimizationEvents, conversionUrl, specialCategories, conversionEntity, type, points, areasFromLocation, channelId, coupon));
                    }
                    // Returned from inside try, so the finally still closes the cursor before the
                    // list reaches the caller.
                    return createAds;
                } finally {
                    cursor.close();
                }
            }
            // Reached by variant 1 and any other value; its body repeats case 0 step for step, so
            // any change to the row mapping must be made in both branches.
            default: {
                RoomDatabase database = this.dao.__db;
                ListConverter converter = this.dao.__converter;
                RoomSQLiteQuery boundQuery = this.query;
                Cursor cursor = DBUtil.query(database, boundQuery, false);
                try {
                    // Same 29 lookups as case 0, with the same requirement that the result set
                    // contain every name.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int pageIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pageIndex");
                    int channelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
                    int goalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "goal");
                    int postColumn = CursorUtil.getColumnIndexOrThrow(cursor, "post");
                    int interestsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedInterests");
                    int demographicsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedDemographics");
                    int behavioursColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedBehaviours");
                    int citiesToDisplayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedCitiesToDisplay");
                    int areasColumn = CursorUtil.getColumnIndexOrThrow(cursor, "areas");
                    int citiesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cities");
                    int maxAgeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "maxAge");
                    int minAgeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minAge");
                    int genderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int budgetTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "budgetType");
                    int budgetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "budget");
                    int currencyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
                    int countryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedCountry");
                    int callToActionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "callToActions");
                    int optimizationEventsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "optimizationEvents");
                    int conversionUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversionUrl");
                    int specialCategoriesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "specialCategories");
                    int conversionEntityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversionEntity");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int pointsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "points");
                    int areasFromLocationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "selectedAreasFromLocation");
                    int channelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
                    int couponColumn = CursorUtil.getColumnIndexOrThrow(cursor, "coupon");
                    ArrayList createAds = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                        // Read without a null check here too, so it is always a primitive int.
                        int pageIndex = cursor.getInt(pageIndexColumn);
                        String channelJson = cursor.isNull(channelColumn) ? null : cursor.getString(channelColumn);
                        converter.getClass();
                        ChannelItem channelItem = channelJson == null ? null : (ChannelItem) new Gson().fromJson(channelJson, new ConverterClassToChannelItemType().getType());
                        String goalJson = cursor.isNull(goalColumn) ? null : cursor.getString(goalColumn);
                        Goal goal = goalJson == null ? null : (Goal) new Gson().fromJson(goalJson, new ConverterClassToGoalResponseType().getType());
                        String postJson = cursor.isNull(postColumn) ? null : cursor.getString(postColumn);
                        PostItem postItem = postJson == null ? null : (PostItem) new Gson().fromJson(postJson, new ConverterClassToPostItemType().getType());
                        String interestsJson = cursor.isNull(interestsColumn) ? null : cursor.getString(interestsColumn);
                        InterestsEntity interestsEntity = interestsJson == null ? null : (InterestsEntity) new Gson().fromJson(interestsJson, new ConverterClassToInterestsEntityType().getType());
                        ArrayList demographics = ListConverter.toObjectList(cursor.isNull(demographicsColumn) ? null : cursor.getString(demographicsColumn));
                        ArrayList behaviours = ListConverter.toObjectList(cursor.isNull(behavioursColumn) ? null : cursor.getString(behavioursColumn));
                        String citiesToDisplayJson = cursor.isNull(citiesToDisplayColumn) ? null : cursor.getString(citiesToDisplayColumn);
                        List citiesToDisplay;
                        if (citiesToDisplayJson == null) {
                            citiesToDisplay = null;
                        } else {
                            GsonBuilder builder = new GsonBuilder();
                            builder.setLenient();
                            citiesToDisplay = (List) builder.create().fromJson(citiesToDisplayJson, new ConverterClassToListCityAreaResponseType().getType());
                        }
                        ArrayList areas = ListConverter.toStringList(cursor.isNull(areasColumn) ? null : cursor.getString(areasColumn));
                        ArrayList cities = ListConverter.toStringList(cursor.isNull(citiesColumn) ? null : cursor.getString(citiesColumn));
                        Integer maxAge = cursor.isNull(maxAgeColumn) ? null : Integer.valueOf(cursor.getInt(maxAgeColumn));
                        Integer minAge = cursor.isNull(minAgeColumn) ? null : Integer.valueOf(cursor.getInt(minAgeColumn));
                        String gender = cursor.isNull(genderColumn) ? null : cursor.getString(genderColumn);
                        Integer duration = cursor.isNull(durationColumn) ? null : Integer.valueOf(cursor.getInt(durationColumn));
                        Integer budgetType = cursor.isNull(budgetTypeColumn) ? null : Integer.valueOf(cursor.getInt(budgetTypeColumn));
                        Integer budget = cursor.isNull(budgetColumn) ? null : Integer.valueOf(cursor.getInt(budgetColumn));
                        String currency = cursor.isNull(currencyColumn) ? null : cursor.getString(currencyColumn);
                        String countryJson = cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn);
                        CountryItem countryItem = countryJson == null ? null : (CountryItem) new Gson().fromJson(countryJson, new ConverterClassToCountryType().getType());
                        String callToActionsJson = cursor.isNull(callToActionsColumn) ? null : cursor.getString(callToActionsColumn);
                        CallToActions callToActions = callToActionsJson == null ? null : (CallToActions) new Gson().fromJson(callToActionsJson, new ConverterClassToCallToActionType().getType());
                        String optimizationEventsJson = cursor.isNull(optimizationEventsColumn) ? null : cursor.getString(optimizationEventsColumn);
                        OptimizationEvents optimizationEvents = optimizationEventsJson == null ? null : (OptimizationEvents) new Gson().fromJson(optimizationEventsJson, new ConverterClassToOptimizedEventsType().getType());
                        String conversionUrl = cursor.isNull(conversionUrlColumn) ? null : cursor.getString(conversionUrlColumn);
                        String specialCategoriesJson = cursor.isNull(specialCategoriesColumn) ? null : cursor.getString(specialCategoriesColumn);
                        List specialCategories = specialCategoriesJson == null ? null : (List) new Gson().fromJson(specialCategoriesJson, new ConverterClassToListSpecialCategoryType().getType());
                        String conversionEntityJson = cursor.isNull(conversionEntityColumn) ? null : cursor.getString(conversionEntityColumn);
                        ConversionEntity conversionEntity = conversionEntityJson == null ? null : (ConversionEntity) new Gson().fromJson(conversionEntityJson, new ConverterClassToConversionEntityType().getType());
                        Integer type = cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn));
                        String pointsJson = cursor.isNull(pointsColumn) ? null : cursor.getString(pointsColumn);
                        List points = pointsJson == null ? null : (List) new Gson().fromJson(pointsJson, new ConverterClassToListPointType().getType());
                        // As in case 0, a null list from toStringList aborts the read with
                        // IllegalStateException.
                        ArrayList areasFromLocation = ListConverter.toStringList(cursor.isNull(areasFromLocationColumn) ? null : cursor.getString(areasFromLocationColumn));
                        if (areasFromLocation == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<java.lang.String>', but it was NULL.");
                        }
                        String channelId = cursor.isNull(channelIdColumn) ? null : cursor.getString(channelIdColumn);
                        String couponJson = cursor.isNull(couponColumn) ? null : cursor.getString(couponColumn);
                        CalculateResponse coupon = couponJson == null ? null : (CalculateResponse) new Gson().fromJson(couponJson, new ConverterClassToCouponEntityType().getType());
                        // Same 29 positional arguments in the same order as in case 0.
                        createAds.add(new CreateAdEntity(id, pageIndex, channelItem, goal, postItem, interestsEntity, demographics, behaviours, citiesToDisplay, areas, cities, maxAge, minAge, gender, duration, budgetType, budget, currency, countryItem, callToActions, optimizationEvents, conversionUrl, specialCategories, conversionEntity, type, points, areasFromLocation, channelId, coupon));
                    }
                    return createAds;
                } finally {
                    // Closes the cursor whether the list is returned or an exception escapes.
                    cursor.close();
                }
            }
        }
    }

    // Variants 0 and 1 read drafted ads; any other variant reads a single nullable integer.
    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                return readCreateAds();
            case 1:
                return readCreateAds();
            default:
                // Reads through the same DAO database and query as the list path, but looks up no
                // column names and reads only column 0.
                Cursor cursor = DBUtil.query(this.dao.__db, this.query, false);
                try {
                    // Gives null when there is no row or when column 0 of the first row is NULL;
                    // if the first row holds 3 in column 0, the result is Integer 3, and any
                    // further rows or columns are ignored.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    // Closes the cursor after the value is computed, or after getInt throws.
                    cursor.close();
                }
        }
    }

    /**
     * Every variant releases the query the same way, and this runs only when the object is
     * finalized, so until then call() may run the same query repeatedly.
     */
    @Override
    public final void finalize() {
        switch (this.variant) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
