package c9;

import util.FileUtils;

import android.database.Cursor;

import co.melnoDex.app.data.local.database.ConverterClass$toCallToAction$type$1;
import co.melnoDex.app.data.local.database.ConverterClass$toChannelItem$type$1;
import co.melnoDex.app.data.local.database.ConverterClass$toConversionEntity$type$1;
import co.melnoDex.app.data.local.database.ConverterClass$toCountry$type$1;
import co.melnoDex.app.data.local.database.ConverterClass$toCouponEntity$type$1;
import co.melnoDex.app.data.local.database.ConverterClass$toGoalResponse$type$1;
import co.melnoDex.app.data.local.database.ConverterClass$toInterestsEntity$type$1;
import co.melnoDex.app.data.local.database.ConverterClass$toListCityAreaResponse$type$1;
import co.melnoDex.app.data.local.database.ConverterClass$toListPoint$type$1;
import co.melnoDex.app.data.local.database.ConverterClass$toListSpecialCategory$type$1;
import co.melnoDex.app.data.local.database.ConverterClass$toOptimizedEvents$type$1;
import co.melnoDex.app.data.local.database.ConverterClass$toPostItem$type$1;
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

import com.bumptech.glide.d_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import store.BoundQuery;
import store.Database;

import converters.ListConverter;

/**
 * Runs one bound query against the drafted-ads database. The variant picks the result shape in
 * call() and the branch in readCreateAds(), while finalize() treats every variant the same.
 */
public final class CreateAdQuery implements Callable {
    public final int variant;
    public final SelbeRexDao dao;
    public final BoundQuery query;

    /**
     * The query is kept as given and released only in finalize(), so repeated call() invocations
     * reuse the same bound arguments.
     */
    public CreateAdQuery(SelbeRexDao dao, BoundQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Maps every row of the query into a CreateAdEntity, in cursor order, and returns an empty
     * list when there are no rows. Both switch branches run the same column lookups and
     * conversions, so variants 0 and 1 give the same result for the same query. A change to one
     * branch has to be mirrored in the other.
     */
    public final ArrayList readCreateAds() {
        switch (this.variant) {
            case 0: {
                Database database = this.dao.__db;
                ListConverter converter = this.dao.__converter;
                BoundQuery boundQuery = this.query;
                // The cursor is closed in the finally block below on every exit. That includes an
                // IllegalStateException or a JSON parse error part way through the rows.
                Cursor cursor = FileUtils.query(database, boundQuery, false);
                try {
                    // Column positions are taken once, by name, before the loop. The per-row reads
                    // below therefore do not depend on the column order of the SELECT.
                    int idColumn = d_2.z(cursor, "id");
                    int pageIndexColumn = d_2.z(cursor, "pageIndex");
                    int channelColumn = d_2.z(cursor, "channel");
                    int goalColumn = d_2.z(cursor, "goal");
                    int postColumn = d_2.z(cursor, "post");
                    int interestsColumn = d_2.z(cursor, "selectedInterests");
                    int demographicsColumn = d_2.z(cursor, "selectedDemographics");
                    int behavioursColumn = d_2.z(cursor, "selectedBehaviours");
                    int citiesToDisplayColumn = d_2.z(cursor, "selectedCitiesToDisplay");
                    int areasColumn = d_2.z(cursor, "areas");
                    int citiesColumn = d_2.z(cursor, "cities");
                    int maxAgeColumn = d_2.z(cursor, "maxAge");
                    int minAgeColumn = d_2.z(cursor, "minAge");
                    int genderColumn = d_2.z(cursor, "gender");
                    int durationColumn = d_2.z(cursor, "duration");
                    int budgetTypeColumn = d_2.z(cursor, "budgetType");
                    int budgetColumn = d_2.z(cursor, "budget");
                    int currencyColumn = d_2.z(cursor, "currency");
                    int countryColumn = d_2.z(cursor, "selectedCountry");
                    int callToActionsColumn = d_2.z(cursor, "callToActions");
                    int optimizationEventsColumn = d_2.z(cursor, "optimizationEvents");
                    int conversionUrlColumn = d_2.z(cursor, "conversionUrl");
                    int specialCategoriesColumn = d_2.z(cursor, "specialCategories");
                    int conversionEntityColumn = d_2.z(cursor, "conversionEntity");
                    int typeColumn = d_2.z(cursor, "type");
                    int pointsColumn = d_2.z(cursor, "points");
                    int areasFromLocationColumn = d_2.z(cursor, "selectedAreasFromLocation");
                    int channelIdColumn = d_2.z(cursor, "channelId");
                    int couponColumn = d_2.z(cursor, "coupon");
                    // Sized to the row count up front. The loop adds exactly one entity per row or
                    // throws, so a returned list always has that many elements.
                    ArrayList createAds = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The id stays null when the column is SQL NULL, so an entity can come
                        // back without an id.
                        Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                        // pageIndex is the only column read without a NULL check; it goes straight
                        // into a primitive int.
                        int pageIndex = cursor.getInt(pageIndexColumn);
                        String channelJson = cursor.isNull(channelColumn) ? null : cursor.getString(channelColumn);
                        // Throws NullPointerException here if converter is null. The converter
                        // itself is not used further in this loop, because the list conversions
                        // below go through static ListConverter methods.
                        converter.getClass();
                        // Each JSON column follows one rule. SQL NULL gives a null field;
                        // otherwise Gson parses the text with the type from the matching
                        // ConverterClass type object. A malformed value makes Gson throw, which
                        // aborts the whole read and not just this row.
                        ChannelItem channelItem = channelJson == null ? null : (ChannelItem) new Gson().fromJson(channelJson, new ConverterClass$toChannelItem$type$1().getType());
                        String goalJson = cursor.isNull(goalColumn) ? null : cursor.getString(goalColumn);
                        Goal goal = goalJson == null ? null : (Goal) new Gson().fromJson(goalJson, new ConverterClass$toGoalResponse$type$1().getType());
                        String postJson = cursor.isNull(postColumn) ? null : cursor.getString(postColumn);
                        PostItem postItem = postJson == null ? null : (PostItem) new Gson().fromJson(postJson, new ConverterClass$toPostItem$type$1().getType());
                        String interestsJson = cursor.isNull(interestsColumn) ? null : cursor.getString(interestsColumn);
                        InterestsEntity interestsEntity = interestsJson == null ? null : (InterestsEntity) new Gson().fromJson(interestsJson, new ConverterClass$toInterestsEntity$type$1().getType());
                        // Demographics and behaviours decode as object lists. Areas, cities and
                        // selectedAreasFromLocation further down decode as string lists.
                        ArrayList demographics = ListConverter.toObjectList(cursor.isNull(demographicsColumn) ? null : cursor.getString(demographicsColumn));
                        ArrayList behaviours = ListConverter.toObjectList(cursor.isNull(behavioursColumn) ? null : cursor.getString(behavioursColumn));
                        String citiesToDisplayJson = cursor.isNull(citiesToDisplayColumn) ? null : cursor.getString(citiesToDisplayColumn);
                        List citiesToDisplay;
                        if (citiesToDisplayJson == null) {
                            citiesToDisplay = null;
                        } else {
                            // Only this column is parsed with an instance built through
                            // GsonBuilder rather than a plain Gson. The flag set on the builder
                            // therefore affects this column alone.
                            GsonBuilder builder = new GsonBuilder();
                            builder.l = true;
                            citiesToDisplay = (List) builder.create().fromJson(citiesToDisplayJson, new ConverterClass$toListCityAreaResponse$type$1().getType());
                        }
                        ArrayList areas = ListConverter.toStringList(cursor.isNull(areasColumn) ? null : cursor.getString(areasColumn));
                        ArrayList cities = ListConverter.toStringList(cursor.isNull(citiesColumn) ? null : cursor.getString(citiesColumn));
                        // Integer columns are boxed so that SQL NULL survives as null instead of
                        // turning into 0.
                        Integer maxAge = cursor.isNull(maxAgeColumn) ? null : Integer.valueOf(cursor.getInt(maxAgeColumn));
                        Integer minAge = cursor.isNull(minAgeColumn) ? null : Integer.valueOf(cursor.getInt(minAgeColumn));
                        String gender = cursor.isNull(genderColumn) ? null : cursor.getString(genderColumn);
                        Integer duration = cursor.isNull(durationColumn) ? null : Integer.valueOf(cursor.getInt(durationColumn));
                        Integer budgetType = cursor.isNull(budgetTypeColumn) ? null : Integer.valueOf(cursor.getInt(budgetTypeColumn));
                        Integer budget = cursor.isNull(budgetColumn) ? null : Integer.valueOf(cursor.getInt(budgetColumn));
                        String currency = cursor.isNull(currencyColumn) ? null : cursor.getString(currencyColumn);
                        String countryJson = cursor.isNull(countryColumn) ? null : cursor.getString(countryColumn);
                        CountryItem countryItem = countryJson == null ? null : (CountryItem) new Gson().fromJson(countryJson, new ConverterClass$toCountry$type$1().getType());
                        String callToActionsJson = cursor.isNull(callToActionsColumn) ? null : cursor.getString(callToActionsColumn);
                        CallToActions callToActions = callToActionsJson == null ? null : (CallToActions) new Gson().fromJson(callToActionsJson, new ConverterClass$toCallToAction$type$1().getType());
                        String optimizationEventsJson = cursor.isNull(optimizationEventsColumn) ? null : cursor.getString(optimizationEventsColumn);
                        OptimizationEvents optimizationEvents = optimizationEventsJson == null ? null : (OptimizationEvents) new Gson().fromJson(optimizationEventsJson, new ConverterClass$toOptimizedEvents$type$1().getType());
                        String conversionUrl = cursor.isNull(conversionUrlColumn) ? null : cursor.getString(conversionUrlColumn);
                        String specialCategoriesJson = cursor.isNull(specialCategoriesColumn) ? null : cursor.getString(specialCategoriesColumn);
                        List specialCategories = specialCategoriesJson == null ? null : (List) new Gson().fromJson(specialCategoriesJson, new ConverterClass$toListSpecialCategory$type$1().getType());
                        String conversionEntityJson = cursor.isNull(conversionEntityColumn) ? null : cursor.getString(conversionEntityColumn);
                        ConversionEntity conversionEntity = conversionEntityJson == null ? null : (ConversionEntity) new Gson().fromJson(conversionEntityJson, new ConverterClass$toConversionEntity$type$1().getType());
                        Integer type = cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn));
                        String pointsJson = cursor.isNull(pointsColumn) ? null : cursor.getString(pointsColumn);
                        List points = pointsJson == null ? null : (List) new Gson().fromJson(pointsJson, new ConverterClass$toListPoint$type$1().getType());
                        // This is the only decoded column that the entity may not receive as null.
                        ArrayList areasFromLocation = ListConverter.toStringList(cursor.isNull(areasFromLocationColumn) ? null : cursor.getString(areasFromLocationColumn));
                        // When toStringList yields null for this column, the whole read stops with
                        // IllegalStateException. Rows already collected are dropped and no list is
                        // returned.
                        if (areasFromLocation == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<java.lang.String>', but it was NULL.");
                        }
                        String channelId = cursor.isNull(channelIdColumn) ? null : cursor.getString(channelIdColumn);
                        String couponJson = cursor.isNull(couponColumn) ? null : cursor.getString(couponColumn);
                        CalculateResponse coupon = couponJson == null ? null : (CalculateResponse) new Gson().fromJson(couponJson, new ConverterClass$toCouponEntity$type$1().getType());
                        // Argument order must match the CreateAdEntity constructor exactly.
                        // Several neighbours share a type (maxAge, minAge, duration, budgetType
                        // and budget are all Integer), so a swap still compiles.
                        createAds.add(new CreateAdEntity(id, pageIndex, channelItem, goal, postItem, interestsEntity, demographics, behaviours, citiesToDisplay, areas, cities, maxAge, minAge, gender, duration, budgetType, budget, currency, countryItem, callToActions, optimizationEvents, conversionUrl, specialCategories, conversionEntity, type, points, areasFromLocation, channelId, coupon));
                    }
                    return createAds;
                } finally {
                    cursor.close();
                }
            }
            // Same mapping as variant 0. It is reached by variant 1 and by any other value that
            // calls readCreateAds().
            default: {
                Database database = this.dao.__db;
                ListConverter converter = this.dao.__converter;
                BoundQuery boundQuery = this.query;
                Cursor cursor = FileUtils.query(database, boundQuery, false);
                try {
                    int idColumn = d_2.z(cursor, "id");
                    int pageIndexColumn = d_2.z(cursor, "pageIndex");
                    int channelColumn = d_2.z(cursor, "channel");
                    int goalColumn = d_2.z(cursor, "goal");
                    int postColumn = d_2.z(cursor, "post");
                    int interestsColumn = d_2.z(cursor, "selectedInterests");
                    int demographicsColumn = d_2.z(cursor, "selectedDemographics");
                    int behavioursColumn = d_2.z(cursor, "selectedBehaviours");
                    int citiesToDisplayColumn = d_2.z(cursor, "selectedCitiesToDisplay");
                    int areasColumn = d_2.z(cursor, "areas");
                    int citiesColumn = d_2.z(cursor, "cities");
                    int maxAgeColumn = d_2.z(cursor, "maxAge");
                    int minAgeColumn = d_2.z(cursor, "minAge");
                    int genderColumn = d_2.z(cursor, "gender");
                    int durationColumn = d_2.z(cursor, "duration");
                    int budgetTypeColumn = d_2.z(cursor, "budgetType");
                    int budgetColumn = d_2.z(cursor, "budget");
                    int currencyColumn = d_2.z(cursor, "currency");
                    int countryColumn = d_2.z(cursor, "selectedCountry");
                    int callToActionsColumn = d_2.z(cursor, "callToActions");
                    int optimizationEventsColumn = d_2.z(cursor, "optimizationEvents");
                    int conversionUrlColumn = d_2.z(cursor, "conversionUrl");
                    int specialCategoriesColumn = d_2.z(cursor, "specialCategories");
                    int conversionEntityColumn = d_2.z(cursor, "conversionEntity");
                    int typeColumn = d_2.z(cursor, "type");
                    int pointsColumn = d_2.z(cursor, "points");
                    int areasFromLocationColumn = d_2.z(cursor, "selectedAreasFromLocation");
                    int channelIdColumn = d_2.z(cursor, "channelId");
                    int couponColumn = d_2.z(cursor, "coupon");
                    ArrayList createAds = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                        int pageIndex = cursor.getInt(pageIndexColumn);
                        String channelJson = cursor.isNull(channelColumn) ? null : cursor.getString(channelColumn);
                        converter.getClass();
                        ChannelItem channelItem = channelJson == null ? null : (ChannelItem) new Gson().fromJson(channelJson, new ConverterClass$toChannelItem$type$1().getType());
                        String goalJson = cursor.isNull(goalColumn) ? null : cursor.getString(goalColumn);
                        Goal goal = goalJson == null ? null : (Goal) new Gson().fromJson(goalJson, new ConverterClass$toGoalResponse$type$1().getType());
                        String postJson = cursor.isNull(postColumn) ? null : cursor.getString(postColumn);
                        PostItem postItem = postJson == null ? null : (PostItem) new Gson().fromJson(postJson, new ConverterClass$toPostItem$type$1().getType());
                        String interestsJson = cursor.isNull(interestsColumn) ? null : cursor.getString(interestsColumn);
                        InterestsEntity interestsEntity = interestsJson == null ? null : (InterestsEntity) new Gson().fromJson(interestsJson, new ConverterClass$toInterestsEntity$type$1().getType());
                        ArrayList demographics = ListConverter.toObjectList(cursor.isNull(demographicsColumn) ? null : cursor.getString(demographicsColumn));
                        ArrayList behaviours = ListConverter.toObjectList(cursor.isNull(behavioursColumn) ? null : cursor.getString(behavioursColumn));
                        String citiesToDisplayJson = cursor.isNull(citiesToDisplayColumn) ? null : cursor.getString(citiesToDisplayColumn);
                        List citiesToDisplay;
                        if (citiesToDisplayJson == null) {
                            citiesToDisplay = null;
                        } else {
                            GsonBuilder builder = new GsonBuilder();
                            builder.l = true;
                            citiesToDisplay = (List) builder.create().fromJson(citiesToDisplayJson, new ConverterClass$toListCityAreaResponse$type$1().getType());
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
                        CountryItem countryItem = countryJson == null ? null : (CountryItem) new Gson().fromJson(countryJson, new ConverterClass$toCountry$type$1().getType());
                        String callToActionsJson = cursor.isNull(callToActionsColumn) ? null : cursor.getString(callToActionsColumn);
                        CallToActions callToActions = callToActionsJson == null ? null : (CallToActions) new Gson().fromJson(callToActionsJson, new ConverterClass$toCallToAction$type$1().getType());
                        String optimizationEventsJson = cursor.isNull(optimizationEventsColumn) ? null : cursor.getString(optimizationEventsColumn);
                        OptimizationEvents optimizationEvents = optimizationEventsJson == null ? null : (OptimizationEvents) new Gson().fromJson(optimizationEventsJson, new ConverterClass$toOptimizedEvents$type$1().getType());
                        String conversionUrl = cursor.isNull(conversionUrlColumn) ? null : cursor.getString(conversionUrlColumn);
                        String specialCategoriesJson = cursor.isNull(specialCategoriesColumn) ? null : cursor.getString(specialCategoriesColumn);
                        List specialCategories = specialCategoriesJson == null ? null : (List) new Gson().fromJson(specialCategoriesJson, new ConverterClass$toListSpecialCategory$type$1().getType());
                        String conversionEntityJson = cursor.isNull(conversionEntityColumn) ? null : cursor.getString(conversionEntityColumn);
                        ConversionEntity conversionEntity = conversionEntityJson == null ? null : (ConversionEntity) new Gson().fromJson(conversionEntityJson, new ConverterClass$toConversionEntity$type$1().getType());
                        Integer type = cursor.isNull(typeColumn) ? null : Integer.valueOf(cursor.getInt(typeColumn));
                        String pointsJson = cursor.isNull(pointsColumn) ? null : cursor.getString(pointsColumn);
                        List points = pointsJson == null ? null : (List) new Gson().fromJson(pointsJson, new ConverterClass$toListPoint$type$1().getType());
                        ArrayList areasFromLocation = ListConverter.toStringList(cursor.isNull(areasFromLocationColumn) ? null : cursor.getString(areasFromLocationColumn));
                        if (areasFromLocation == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.ArrayList<java.lang.String>', but it was NULL.");
                        }
                        String channelId = cursor.isNull(channelIdColumn) ? null : cursor.getString(channelIdColumn);
                        String couponJson = cursor.isNull(couponColumn) ? null : cursor.getString(couponColumn);
                        CalculateResponse coupon = couponJson == null ? null : (CalculateResponse) new Gson().fromJson(couponJson, new ConverterClass$toCouponEntity$type$1().getType());
                        createAds.add(new CreateAdEntity(id, pageIndex, channelItem, goal, postItem, interestsEntity, demographics, behaviours, citiesToDisplay, areas, cities, maxAge, minAge, gender, duration, budgetType, budget, currency, countryItem, callToActions, optimizationEvents, conversionUrl, specialCategories, conversionEntity, type, points, areasFromLocation, channelId, coupon));
                    }
                    return createAds;
                } finally {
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
                // Only column 0 of the first row is read; any further rows are ignored.
                Cursor cursor = FileUtils.query(this.dao.__db, this.query, false);
                try {
                    // Yields null both when the query returns no rows and when the first column is
                    // SQL NULL, so callers cannot tell those two cases apart.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                }
        }
    }

    /**
     * Every variant releases the bound query in the same way. This is the only place it is
     * released, so its lifetime is tied to this object.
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
