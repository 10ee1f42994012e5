// Stand-in for the app's backend: Snapchat ad creation (AI suggestions matched to Snapchat's, objectives, interests, cities, countries, the ad itself) and the ad-creation demo.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.Locale;

final class SnapEndpoints {

    private SnapEndpoints() {
    }

    static void register(Store store, JsonObject seed) {
        JsonArray interests = seed.getAsJsonArray("snapchatInterests");
        JsonArray objectives = seed.getAsJsonArray("snapchatObjectives");
        JsonObject cities = seed.getAsJsonObject("snapchatCities");

        // The AI's suggestions (CreateAdEndpoints makes them from the ad's text for every platform) matched, for
        // the Snapchat channel, to what Snapchat offers: interest names to the interests whose keywords they
        // name, country ids to countries, and the recommended duration and budget of the first country.
        Backend.route("POST", "v2/ai/match-ad-suggestions", call -> "4".equals(call.query("channelId")), call -> {
            JsonObject account = store.signedIn(call);
            JsonObject request = call.json != null ? call.json : new JsonObject();
            JsonArray matched = new JsonArray();
            for (JsonElement element : interests) {
                JsonObject interest = element.getAsJsonObject();
                boolean named = false;
                for (JsonElement name : array(request, "interests")) {
                    String words = " " + name.getAsString().toLowerCase(Locale.ROOT) + " ";
                    for (JsonElement keyword : interest.getAsJsonArray("keywords")) named |= words.contains(" " + keyword.getAsString());
                }
                if (named) matched.add(target(interest));
            }
            JsonArray countries = new JsonArray();
            for (JsonElement id : array(request, "countries")) {
                JsonObject country = store.country(id.getAsString());
                if (country != null) countries.add(store.countryItem(country));
            }
            JsonArray gender = array(request, "gender");
            JsonObject country = countries.isEmpty() ? store.country(Store.str(account, "countryId"))
                    : store.country(countries.get(0).getAsJsonObject().get("id").getAsString());
            JsonObject recommended = country.getAsJsonObject("validations").getAsJsonObject("recommendations").getAsJsonObject("snapchat");

            JsonObject minimumBudget = new JsonObject();
            minimumBudget.add("amount", recommended.get("recommendedBudget"));
            minimumBudget.add("currency", country.get("currency"));
            JsonObject response = new JsonObject();
            response.add("interests", matched);
            response.add("countries", countries);
            response.add("days", recommended.get("recommendedDuration"));
            response.add("minimumBudget", minimumBudget);
            response.addProperty("gender", gender.size() == 1 ? gender.get(0).getAsString() : "both");
            return response;
        });

        Backend.route("GET", "v2/snap-chat/objectives", call -> {
            store.signedIn(call);
            return objectives;
        });

        Backend.route("GET", "v2/snap-chat/interests", call -> {
            store.signedIn(call);
            String search = call.query("q");
            JsonArray all = new JsonArray();
            for (JsonElement element : interests) {
                JsonObject interest = element.getAsJsonObject();
                if (search == null || Store.str(interest, "name").toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                    all.add(target(interest));
                }
            }
            return page(all, call.queryInt("offset", 0), call.queryInt("limit", 20));
        });

        Backend.route("GET", "v2/snap-chat/cities", call -> {
            JsonObject account = store.signedIn(call);
            String countryId = call.query("countryId") != null ? call.query("countryId") : Store.str(store.country(Store.str(account, "countryId")), "snpId");
            JsonArray all = cities.has(countryId) ? cities.getAsJsonArray(countryId) : new JsonArray();
            return page(all, call.queryInt("offset", 0), call.queryInt("limit", 20));
        });

        Backend.route("GET", "v2/snap-chat/countries", call -> {
            store.signedIn(call);
            JsonArray all = new JsonArray();
            for (JsonElement country : store.countries) all.add(store.countryItem(country.getAsJsonObject()));
            JsonObject response = new JsonObject();
            response.add("countries", page(all, call.queryInt("offset", 0), call.queryInt("limit", 20)));
            return response;
        });

        // The ad is kept by the server (not published): its budget, the whole ad's as the app's budget
        // screen sets it, must meet the country's Snapchat limits for its days, and is paid from the wallet.
        Backend.route("POST", "v2/snap-chat/ad", call -> {
            JsonObject account = store.signedIn(call);
            String headLine = call.required("headLine");
            String brandName = call.required("brandName");
            call.required("media");
            double budget = number(call.required("budget"), "budget");
            int days = (int) number(call.required("days"), "days");
            JsonObject country = call.field("countryId") != null ? snapCountry(store, call.field("countryId")) : store.country(Store.str(account, "countryId"));
            if (country == null) throw new Call.Fail(422, "The selected country is invalid.");
            JsonObject limits = snapchatLimits(country);
            if (days < limits.get("minDays").getAsInt()) {
                throw new Call.Fail(422, "The ad must run for at least " + limits.get("minDays").getAsInt() + " days.");
            }
            double minimum = Math.max(limits.get("minBudget").getAsDouble(), limits.get("perDay").getAsDouble() * days);
            if (budget < minimum) throw new Call.Fail(422, "The budget must be at least " + minimum + ".");
            double total = budget;
            double wallet = account.get("wallet").getAsDouble();
            if (total > wallet) throw new Call.Fail(422, "Your wallet balance is not enough for this budget.");
            account.addProperty("wallet", wallet - total);

            if (!account.has("snapchatAds")) account.add("snapchatAds", new JsonArray());
            JsonArray ads = account.getAsJsonArray("snapchatAds");
            JsonObject ad = call.json != null ? call.json.deepCopy() : new JsonObject();
            String id = "snp-" + Store.str(account, "identifier") + "-" + (ads.size() + 1);
            WalletEndpoints.hold(account, id, total);
            ad.addProperty("id", id);
            ad.addProperty("headLine", headLine);
            ad.addProperty("brandName", brandName);
            ad.addProperty("status", "in_review");
            ad.addProperty("createdAt", Instant.now().toString());
            ads.add(ad);
            account.getAsJsonObject("flags").getAsJsonObject("userActivationFlow").addProperty("createAds", true);

            JsonObject response = new JsonObject();
            response.addProperty("id", id);
            response.addProperty("status", "in_review");
            response.addProperty("date", Store.str(ad, "createdAt"));
            call.message = "Your ad was sent for review.";
            response.addProperty("message", call.message);
            return response;
        });

        // The user has gone through the ad-creation demo.
        Backend.route("PUT", "v2/users/try-demo-ad", call -> {
            store.signedIn(call).getAsJsonObject("flags").getAsJsonObject("userActivationFlow").addProperty("tryDemoAd", true);
            return JsonNull.INSTANCE;
        });
    }

    /** The country of a Snapchat country id (its snpId), as the app sends it. */
    private static JsonObject snapCountry(Store store, String snpId) {
        for (JsonElement country : store.countries) if (snpId.equals(Store.str(country.getAsJsonObject(), "snpId"))) return country.getAsJsonObject();
        return null;
    }

    private static JsonObject snapchatLimits(JsonObject country) {
        return country.getAsJsonObject("validations").getAsJsonObject("createSnapchatAd");
    }

    private static JsonObject target(JsonObject interest) {
        JsonObject target = new JsonObject();
        target.add("id", interest.get("id"));
        target.add("name", interest.get("name"));
        target.add("audienceSize", interest.get("audienceSize"));
        return target;
    }

    private static JsonArray array(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonArray() ? object.getAsJsonArray(name) : new JsonArray();
    }

    private static double number(String value, String name) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Call.Fail(422, "The " + name + " must be a number.");
        }
    }

    private static JsonArray page(JsonArray all, int offset, int limit) {
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) page.add(all.get(i));
        return page;
    }
}
