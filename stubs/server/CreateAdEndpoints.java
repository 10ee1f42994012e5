// Stand-in for the app's backend: ad creation (channels, goals, page posts, AI suggestions, targeting searches, reach estimate, creating an ad charged to the wallet).
// Ads are not published to any ad platform: the server keeps them on the account.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class CreateAdEndpoints {

    private CreateAdEndpoints() {
    }

    static void register(Store store, JsonObject seed) {
        JsonArray channels = seed.getAsJsonArray("channels");
        JsonArray goals = seed.getAsJsonArray("goals");
        JsonArray cities = seed.getAsJsonArray("cities");
        JsonArray interests = seed.getAsJsonArray("interests");
        JsonArray behaviours = seed.getAsJsonArray("behaviours");
        JsonArray demographics = seed.getAsJsonArray("demographics");

        // Facebook is connected when the account has a Facebook account; Instagram when its page has one
        // and the user connected it.
        Backend.route("GET", "channels", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject page = account.getAsJsonObject("page");
            boolean facebook = account.has("facebookAccountId");
            JsonArray items = new JsonArray();
            for (JsonElement element : channels) {
                JsonObject channel = element.getAsJsonObject();
                int type = channel.get("type").getAsInt();
                JsonObject item = new JsonObject();
                item.add("id", channel.get("id"));
                item.add("name", channel.get("name"));
                item.addProperty("isActive", 1);
                JsonObject typeItem = new JsonObject();
                typeItem.addProperty("id", type);
                typeItem.add("name", channel.get("name"));
                item.add("type", typeItem);
                if (type == 1) item.addProperty("isConnected", facebook);
                else if (type == 2) item.addProperty("isConnected", account.has("instagramConnected"));
                else item.addProperty("isConnected", false);
                if (type == 1 && facebook && page != null) {
                    JsonObject connected = new JsonObject();
                    connected.addProperty("isAssigned", page.has("assigned") && page.get("assigned").getAsBoolean());
                    connected.addProperty("canConnectInstagramAccount", page.has("instagram") && page.get("instagram").getAsBoolean());
                    JsonObject pageItem = new JsonObject();
                    pageItem.add("id", page.get("id"));
                    pageItem.add("image", page.get("image"));
                    pageItem.add("name", page.get("name"));
                    connected.add("page", pageItem);
                    connected.add("category", item(page.get("categoryId").getAsString(), "Category " + page.get("categoryId").getAsString()));
                    connected.addProperty("isTokenValid", true);
                    item.add("connectedAccount", connected);
                }
                items.add(item);
            }
            return items;
        });

        // Sales goals carry the pixel the user connected, if any.
        Backend.route("GET", "goals", call -> {
            JsonObject account = store.signedIn(call);
            JsonArray items = new JsonArray();
            for (JsonElement element : goals) {
                JsonObject goal = element.getAsJsonObject().deepCopy();
                goal.addProperty("status", true);
                goal.addProperty("businessId", Store.str(account, "facebookAccountId"));
                // Sales ads not yet open to the account are offered through their waiting list.
                if ("OUTCOME_SALES".equals(Store.str(goal, "type"))) goal.addProperty("isWaitingList", !account.getAsJsonObject("flags").get("isFacebookConversionAdsEnabled").getAsBoolean());
                if ("OUTCOME_SALES".equals(Store.str(goal, "type")) && account.has("pixelId")) {
                    JsonObject pixel = new JsonObject();
                    pixel.add("id", account.get("pixelId"));
                    goal.add("pixel", pixel);
                }
                items.add(goal);
            }
            return items;
        });

        Backend.route("GET", "v2/snap-chat/objectives", call -> {
            store.signedIn(call);
            JsonArray items = new JsonArray();
            for (JsonElement element : seed.getAsJsonArray("snapchatGoals")) {
                JsonObject goal = element.getAsJsonObject().deepCopy();
                goal.addProperty("status", true);
                items.add(goal);
            }
            return items;
        });

        Backend.route("GET", "v2/users/facebook/pages/posts", call -> posts(store.signedIn(call), call, true));
        Backend.route("GET", "v2/users/instagram/posts", call -> {
            JsonObject account = store.signedIn(call);
            if (!account.has("instagramConnected")) throw new Call.Fail(422, "Connect your Instagram account first.");
            return posts(account, call, false);
        });
        Backend.route("GET", "posts", call -> posts(store.signedIn(call), call, false));

        // Suggestions from the post's words: the catalogue entries whose keywords the text names, the
        // country's recommended budget and its biggest cities.
        Backend.route("POST", "v2/ai/create-ad-suggestions", call -> {
            JsonObject account = store.signedIn(call);
            Set<String> words = words(call.required("adContent"));
            JsonObject country = store.country(Store.str(account, "countryId"));
            JsonObject response = new JsonObject();
            response.add("interests", matching(interests, words));
            response.add("behaviors", matching(behaviours, words));
            response.add("demographics", matching(demographics, words));
            JsonArray gender = new JsonArray();
            gender.add("male");
            gender.add("female");
            response.add("gender", gender);
            response.addProperty("minimumAge", "18");
            response.addProperty("maximumAge", "45");
            response.addProperty("objective", call.field("objective") == null ? "POST_ENGAGEMENT" : call.field("objective"));
            response.addProperty("minimumBudget", String.valueOf(recommendation(country).get("recommendedBudget").getAsInt()));
            JsonObject targeting = new JsonObject();
            JsonArray countries = new JsonArray();
            countries.add(Store.str(account, "countryId"));
            targeting.add("countries", countries);
            JsonArray cityIds = new JsonArray();
            for (JsonElement city : cities) {
                if (Store.str(city.getAsJsonObject(), "countryId").equals(Store.str(account, "countryId"))) cityIds.add(city.getAsJsonObject().get("id"));
            }
            targeting.add("cities", cityIds);
            targeting.add("areas", new JsonArray());
            response.add("targeting", targeting);
            return response;
        });

        // The chosen ids resolved to their names and sizes, with the country's recommended budget and days.
        Backend.route("POST", "v2/ai/match-ad-suggestions", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject body = call.json == null ? new JsonObject() : call.json;
            JsonObject country = store.country(Store.str(account, "countryId"));
            JsonObject recommendation = recommendation(country);
            JsonObject response = new JsonObject();
            response.add("interests", byIds(interests, body.getAsJsonArray("interests")));
            response.add("behaviors", byIds(behaviours, body.getAsJsonArray("behaviors")));
            response.add("demographics", byIds(demographics, body.getAsJsonArray("demographics")));
            response.add("days", recommendation.get("recommendedDuration"));
            JsonObject budget = new JsonObject();
            budget.add("amount", recommendation.get("recommendedBudget"));
            budget.add("currency", country.get("currency"));
            response.add("minimumBudget", budget);
            JsonArray gender = body.getAsJsonArray("gender");
            response.addProperty("gender", gender == null || gender.size() != 1 ? "both" : gender.get(0).getAsString());
            JsonArray countries = new JsonArray();
            countries.add(store.countryItem(country));
            response.add("countries", countries);
            return response;
        });

        Backend.route("GET", "cities", call -> {
            store.signedIn(call);
            String countryId = call.query("countryId");
            JsonArray found = new JsonArray();
            for (JsonElement element : cities) {
                JsonObject city = element.getAsJsonObject();
                if (countryId != null && !countryId.equals(Store.str(city, "countryId"))) continue;
                if (!contains(Store.str(city, "name"), call.query("q"))) continue;
                found.add(item(Store.str(city, "id"), Store.str(city, "name")));
            }
            return page(found, call.queryInt("offset", 0), call.queryInt("limit", 20));
        });

        Backend.route("GET", "{id}/areas", call -> {
            store.signedIn(call);
            JsonArray found = new JsonArray();
            for (JsonElement element : cities) {
                JsonObject city = element.getAsJsonObject();
                if (!call.params.get("id").equals(Store.str(city, "id"))) continue;
                for (JsonElement area : city.getAsJsonArray("areas")) {
                    if (contains(Store.str(area.getAsJsonObject(), "name"), call.query("q"))) found.add(area);
                }
            }
            return page(found, call.queryInt("offset", 0), call.queryInt("limit", 20));
        });

        Backend.route("GET", "v2/interests", call -> {
            store.signedIn(call);
            JsonArray found = search(interests, call.query("q"), call.query.get("preSelected[]"));
            return page(found, call.queryInt("offset", 0), call.queryInt("limit", 20));
        });
        Backend.route("GET", "v2/behaviors", call -> {
            store.signedIn(call);
            return category("behaviours", "Behaviours", search(behaviours, call.query("q"), call.query.get("preSelected[]")));
        });
        Backend.route("GET", "v2/demographics", call -> {
            store.signedIn(call);
            return category("demographics", "Demographics", search(demographics, call.query("q"), call.query.get("preSelected[]")));
        });

        Backend.route("GET", "v2/ad/special-categories", call -> {
            store.signedIn(call);
            return seed.getAsJsonArray("specialCategories");
        });

        // People reached: the smallest chosen audience (or the country's cities), cut by the budget the
        // days allow; the bounds are 20% either side.
        Backend.route("POST", "v2/reach-estimate", call -> {
            store.signedIn(call);
            JsonObject body = call.json == null ? new JsonObject() : call.json;
            long audience = 20_000_000L;
            for (JsonElement size : sizes(interests, body.getAsJsonArray("interests"))) audience = Math.min(audience, size.getAsLong());
            for (JsonElement size : sizes(behaviours, body.getAsJsonArray("behaviours"))) audience = Math.min(audience, size.getAsLong());
            for (JsonElement size : sizes(demographics, body.getAsJsonArray("demographics"))) audience = Math.min(audience, size.getAsLong());
            JsonArray cityIds = body.getAsJsonArray("cities");
            if (cityIds != null && !cityIds.isEmpty()) audience = audience * Math.min(cityIds.size(), 5) / 10;
            if ("1".equals(Store.str(body, "gender")) || "2".equals(Store.str(body, "gender"))) audience /= 2;
            long budget = body.has("budget") && !body.get("budget").isJsonNull() ? body.get("budget").getAsLong() : 0;
            long days = body.has("days") && !body.get("days").isJsonNull() ? Math.max(1, body.get("days").getAsLong()) : 1;
            long average = Math.min(audience, budget * 40 * (long) Math.sqrt(days));
            JsonObject response = new JsonObject();
            response.addProperty("average", average);
            response.addProperty("usersLowerBound", average * 8 / 10);
            response.addProperty("usersUpperBound", average * 12 / 10);
            return response;
        });

        // The discount of the user's coupon on the budget the app sends (as its decimal text).
        Backend.route("POST", "v2/redeem/code/calculate", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject coupon = coupon(account, call.required("redeemCode"));
            double budget;
            try {
                budget = Double.parseDouble(call.required("budget"));
            } catch (NumberFormatException e) {
                throw new Call.Fail(422, "Enter the budget first.");
            }
            double discount = discount(coupon, budget);
            JsonObject response = new JsonObject();
            response.addProperty("redeemId", Store.str(coupon, "code"));
            response.addProperty("budget", number(budget));
            response.addProperty("discountAmount", number(discount));
            response.addProperty("budgetAfterDiscount", number(budget - discount));
            if ("percentage".equals(Store.str(coupon, "type"))) response.addProperty("percentage", Store.str(coupon, "amount"));
            response.addProperty("cap", Store.str(coupon, "cap"));
            response.addProperty("amount", Store.str(coupon, "amount"));
            return response;
        });

        // The budget is taken from the wallet when the ad is created; a wallet short of it refuses the ad.
        Backend.route("POST", "v2/ad", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject body = call.json == null ? new JsonObject() : call.json;
            int budget = body.has("budget") && !body.get("budget").isJsonNull() ? body.get("budget").getAsInt() : 0;
            int days = body.has("days") && !body.get("days").isJsonNull() ? body.get("days").getAsInt() : 0;
            JsonObject limits = store.country(Store.str(account, "countryId")).getAsJsonObject("validations").getAsJsonObject("createAd");
            if (Store.str(body, "goal_id") == null) throw new Call.Fail(422, "The goal_id field is required.");
            // A sales ad promotes a website with the creative designed for it instead of a post.
            if (body.has("conversion") && body.get("conversion").isJsonObject()) {
                ConversionEndpoints.check(account, body.getAsJsonObject("conversion"));
            } else if (Store.str(body, "post_id") == null && Store.str(body, "instagram_post_id") == null) {
                throw new Call.Fail(422, "Choose a post to promote.");
            }
            if (days < limits.get("minDays").getAsInt()) throw new Call.Fail(422, "The ad must run at least " + limits.get("minDays").getAsInt() + " day(s).");
            int minBudget = Math.max(limits.get("minBudget").getAsInt(), limits.get("perDay").getAsInt() * days);
            if (budget < minBudget) throw new Call.Fail(422, "The budget must be at least " + minBudget + ".");
            // A redeemed coupon takes its discount off what the wallet pays, and is then used up.
            JsonObject coupon = Store.str(body, "redeemId") == null ? null : coupon(account, Store.str(body, "redeemId"));
            double charged = coupon == null ? budget : budget - discount(coupon, budget);
            double balance = account.get("wallet").getAsDouble();
            if (charged > balance) throw new Call.Fail(422, "Your wallet balance is not enough for this budget. Recharge your wallet first.");
            account.addProperty("wallet", balance - charged);
            if (coupon != null) coupon.addProperty("used", true);
            JsonArray ads = account.getAsJsonArray("ads");
            String id = "ad-" + Store.str(account, "identifier") + "-" + (ads.size() + 1);
            JsonObject ad = body.deepCopy();
            ad.addProperty("id", id);
            ad.addProperty("status", "pending");
            ad.addProperty("createdAt", Instant.now().toString());
            ads.add(ad);
            WalletEndpoints.hold(account, id, charged);
            JsonObject response = new JsonObject();
            response.addProperty("id", id);
            response.addProperty("status", "pending");
            response.addProperty("code", 200);
            response.addProperty("message", "Your ad was created and is under review.");
            response.addProperty("date", Store.str(ad, "createdAt"));
            call.message = "Your ad was created and is under review.";
            return response;
        });
    }

    /** The user's coupon of that code, while it is unused. */
    private static JsonObject coupon(JsonObject account, String code) {
        JsonObject coupon = account.getAsJsonObject("coupon");
        if (coupon == null || code == null || !code.trim().equalsIgnoreCase(Store.str(coupon, "code"))) throw new Call.Fail(422, "This coupon code is not valid.");
        if (coupon.has("used")) throw new Call.Fail(422, "This coupon was already used.");
        return coupon;
    }

    /** A percentage coupon takes its share of the budget up to its cap; another takes its amount; never more than the budget. */
    private static double discount(JsonObject coupon, double budget) {
        double amount = coupon.get("amount").getAsDouble();
        double discount = "percentage".equals(Store.str(coupon, "type")) ? budget * amount / 100 : amount;
        if (coupon.has("cap") && !coupon.get("cap").isJsonNull()) discount = Math.min(discount, coupon.get("cap").getAsDouble());
        return Math.min(discount, budget);
    }

    private static String number(double value) {
        return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static JsonObject connectedPage(JsonObject account) {
        JsonObject page = account.getAsJsonObject("page");
        if (!account.has("facebookAccountId") || page == null) throw new Call.Fail(422, "Connect your Facebook account first.");
        return page;
    }

    /** The page's posts newest first, between from and to when given, ten from offset. */
    private static JsonObject posts(JsonObject account, Call call, boolean byDate) {
        JsonObject page = connectedPage(account);
        String from = byDate ? call.query("from") : null;
        String to = byDate ? call.query("to") : null;
        JsonArray found = new JsonArray();
        JsonArray all = page.has("posts") ? page.getAsJsonArray("posts") : new JsonArray();
        for (JsonElement element : all) {
            String date = Store.str(element.getAsJsonObject(), "createAt");
            if (from != null && !from.isEmpty() && date.compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && date.substring(0, Math.min(date.length(), to.length())).compareTo(to) > 0) continue;
            found.add(element);
        }
        int offset = call.queryInt("offset", 0);
        JsonArray posts = page(found, offset, 10);
        JsonObject response = new JsonObject();
        response.add("posts", posts);
        response.addProperty("next", offset + 10 < found.size() ? String.valueOf(offset + 10) : null);
        return response;
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (!word.isEmpty()) words.add(word);
        return words;
    }

    private static JsonArray matching(JsonArray catalogue, Set<String> words) {
        JsonArray found = new JsonArray();
        for (JsonElement element : catalogue) {
            JsonObject entry = element.getAsJsonObject();
            for (JsonElement keyword : entry.getAsJsonArray("keywords")) {
                if (words.contains(keyword.getAsString())) {
                    found.add(target(entry));
                    break;
                }
            }
        }
        return found;
    }

    private static JsonArray byIds(JsonArray catalogue, JsonArray ids) {
        JsonArray found = new JsonArray();
        if (ids == null) return found;
        for (JsonElement element : catalogue) {
            // The AI's suggestions come back by name (as the app sends them), chosen targets by id.
            JsonObject entry = element.getAsJsonObject();
            if (ids.contains(entry.get("id")) || ids.contains(entry.get("name"))) found.add(target(entry));
        }
        return found;
    }

    private static List<JsonElement> sizes(JsonArray catalogue, JsonArray ids) {
        List<JsonElement> sizes = new ArrayList<>();
        for (JsonElement target : byIds(catalogue, ids)) sizes.add(target.getAsJsonObject().get("audienceSize"));
        return sizes;
    }

    /** Entries whose name holds q; preselected ones come back marked. */
    private static JsonArray search(JsonArray catalogue, String q, List<String> preSelected) {
        JsonArray found = new JsonArray();
        for (JsonElement element : catalogue) {
            JsonObject entry = element.getAsJsonObject();
            if (!contains(Store.str(entry, "name"), q)) continue;
            JsonObject target = target(entry);
            target.addProperty("isSelected", preSelected != null && preSelected.contains(Store.str(entry, "id")));
            found.add(target);
        }
        return found;
    }

    private static JsonArray category(String id, String name, JsonArray items) {
        JsonObject category = new JsonObject();
        category.addProperty("categoryId", id);
        category.addProperty("categoryName", name);
        category.add("categoryItems", items);
        category.add("subCategories", new JsonArray());
        JsonArray response = new JsonArray();
        response.add(category);
        return response;
    }

    private static JsonObject target(JsonObject entry) {
        JsonObject target = new JsonObject();
        target.add("id", entry.get("id"));
        target.add("name", entry.get("name"));
        target.add("audienceSize", entry.get("audienceSize"));
        target.addProperty("isSelected", false);
        return target;
    }

    private static JsonObject recommendation(JsonObject country) {
        return country.getAsJsonObject("validations").getAsJsonObject("recommendations").getAsJsonObject("facebook");
    }

    private static boolean contains(String name, String q) {
        return q == null || q.isEmpty() || name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
    }

    private static JsonObject item(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        return item;
    }

    private static JsonArray page(JsonArray all, int offset, int limit) {
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) page.add(all.get(i));
        return page;
    }
}
