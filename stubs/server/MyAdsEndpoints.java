// Stand-in for the app's backend: the user's ads as the server keeps them (my ads by channel, status and goal, the
// filters, an ad's details, pausing and resuming, extra budget from the wallet, finishing, a lead ad's leads, complaints and suggestions,
// rating a finished ad from the seed's review templates, repeating a finished ad as a new one paid from the wallet). Nothing runs on an ad
// platform: an ad's state is the one the server holds.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

final class MyAdsEndpoints {

    private MyAdsEndpoints() {
    }

    /** The server's ad states and the status ids the app shows them by. */
    private static final String[][] STATUSES = {
            {"pending", "1", "Pending"}, {"in_review", "1", "Pending"}, {"rejected", "3", "Rejected"},
            {"finished", "4", "Finished"}, {"paused", "5", "Paused"}, {"active", "6", "Active"}};

    static void register(Store store, JsonObject seed) {
        JsonArray channels = seed.getAsJsonArray("channels");
        JsonArray goals = seed.getAsJsonArray("goals");

        // Newest first, from offset; channelId 0 or none is every channel; status is a status name (any case), objective a goal id. The statistics
        // count the user's ads of each channel, channel 0 being all of them.
        Backend.route("GET", "v2/ads", call -> {
            JsonObject account = store.signedIn(call);
            int channelId = call.queryInt("channelId", 0);
            String status = call.query("status");
            String objective = call.query("objective");
            JsonArray all = new JsonArray();
            for (JsonObject ad : ads(account)) all.add(item(account, ad, goals));
            JsonArray found = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject item = all.get(i).getAsJsonObject();
                if (channelId != 0 && item.get("channelId").getAsInt() != channelId) continue;
                if (status != null && !status.isEmpty() && !status.equalsIgnoreCase(Store.str(item.getAsJsonObject("status"), "name"))) continue;
                if (objective != null && !objective.isEmpty() && (!item.has("goal") || !objective.equals(Store.str(item.getAsJsonObject("goal"), "id")))) continue;
                found.add(item);
            }
            JsonArray statistics = new JsonArray();
            statistics.add(channel("All", 0, all.size()));
            for (JsonElement element : channels) {
                int id = element.getAsJsonObject().get("id").getAsInt();
                int total = 0;
                for (JsonElement item : all) if (item.getAsJsonObject().get("channelId").getAsInt() == id) total++;
                statistics.add(channel(Store.str(element.getAsJsonObject(), "name"), id, total));
            }
            int offset = call.queryInt("offset", 0);
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(found.size(), offset + call.queryInt("limit", 10)); i++) page.add(found.get(i));
            JsonObject data = new JsonObject();
            data.add("ads", page);
            data.addProperty("count", String.valueOf(found.size()));
            JsonObject response = new JsonObject();
            response.add("statistics", statistics);
            response.add("data", data);
            return response;
        });

        // What the ads can be filtered by: the status ids the ads list takes, and each platform's goals by id.
        Backend.route("GET", "v2/ads/filters", call -> {
            store.signedIn(call);
            JsonArray statuses = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (String[] status : STATUSES) {
                if (!seen.add(status[1])) continue;
                JsonObject statusItem = new JsonObject();
                statusItem.addProperty("name", status[2]);
                statusItem.addProperty("status", status[2].toLowerCase(java.util.Locale.ROOT));
                statuses.add(statusItem);
            }
            JsonObject objectives = new JsonObject();
            objectives.add("FACEBOOK_INSTAGRAM", objectives(goals));
            objectives.add("SNAPCHAT", objectives(seed.getAsJsonArray("snapchatObjectives")));
            JsonObject response = new JsonObject();
            response.add("statuses", statuses);
            response.add("objectives", objectives);
            return response;
        });

        Backend.route("GET", "ads/{id}", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject ad = ad(account, call.params.get("id"));
            JsonObject item = item(account, ad, goals);
            JsonObject details = new JsonObject();
            for (String name : new String[]{"id", "budget", "referenceNo", "days", "message", "type", "status", "goal"}) {
                details.add(name, item.get(name));
            }
            details.add("spend", item.get("spent"));
            details.add("photo", item.get("image"));
            details.add("start_at", item.get("startAt"));
            details.add("end_at", item.get("endAt"));
            details.addProperty("is_active", "active".equals(Store.str(ad, "status")));
            details.add("adminStatus", item.get("adminStatus"));
            details.add("rejection", ad.get("rejection"));
            details.addProperty("facebookStatus", Store.str(ad, "status").toUpperCase(java.util.Locale.ROOT));
            details.addProperty("isReviewed", ad.has("review"));
            details.add("review", ad.get("review"));
            if (ad.has("conversion")) details.add("conversion", conversion(account, ad.getAsJsonObject("conversion"), seed));
            JsonObject page = account.getAsJsonObject("page");
            if (page != null) {
                JsonObject facebookPage = new JsonObject();
                facebookPage.add("id", page.get("id"));
                facebookPage.add("name", page.get("name"));
                facebookPage.add("image", page.get("image"));
                details.add("facebookPage", facebookPage);
            }
            JsonObject response = new JsonObject();
            response.add("ad", details);
            response.add("currency", store.country(Store.str(account, "countryId")).get("currency"));
            return response;
        });

        // A Snapchat ad as kept (its creation request): the ad, its targeting named from Snapchat's cities,
        // interests and objectives, and the country's currency.
        Backend.route("GET", "v2/snap-chat/ad/{id}", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject ad = ad(account, call.params.get("id"));
            JsonObject item = item(account, ad, goals);
            JsonObject details = new JsonObject();
            for (String name : new String[]{"id", "brandName", "headLine", "budget", "referenceNo", "days", "type", "status", "adminStatus"}) {
                details.add(name, item.get(name));
            }
            details.addProperty("budget", item.get("budget").getAsInt());
            details.add("spend", item.get("spent"));
            details.add("start_at", item.get("startAt"));
            details.add("end_at", item.get("endAt"));
            details.addProperty("is_active", "active".equals(Store.str(ad, "status")));
            details.addProperty("snapchatStatus", Store.str(ad, "status").toUpperCase(java.util.Locale.ROOT));
            details.addProperty("isReviewed", ad.has("review"));
            details.add("review", ad.get("review"));
            details.add("devices", ad.get("devices"));
            details.add("rejection", ad.get("rejection"));
            for (JsonElement element : seed.getAsJsonArray("snapchatObjectives")) {
                if (Store.str(element.getAsJsonObject(), "id").equals(Store.str(ad, "objectiveId"))) details.add("objective", named(element.getAsJsonObject(), "title"));
            }
            JsonArray attachments = new JsonArray();
            String[][] links = {{"websiteUrl", "website"}, {"iosAppId", "ios_app_id"}, {"androidUrl", "android_app_link"}};
            for (String[] link : links) {
                if (!ad.has(link[0])) continue;
                JsonObject attachment = new JsonObject();
                attachment.addProperty("type", link[1]);
                attachment.add("value", ad.get(link[0]));
                attachments.add(attachment);
            }
            details.add("attachments", attachments);
            JsonObject country = store.country(Store.str(account, "countryId"));
            for (JsonElement element : store.countries) if (Store.str(element.getAsJsonObject(), "snpId").equals(Store.str(ad, "countryId"))) country = element.getAsJsonObject();
            JsonObject targeting = new JsonObject();
            targeting.add("country", store.countryItem(country));
            JsonArray cities = new JsonArray();
            JsonArray countryCities = seed.getAsJsonObject("snapchatCities").getAsJsonArray(Store.str(country, "snpId"));
            for (JsonElement id : array(ad, "cities")) for (JsonElement city : countryCities) if (id.getAsString().equals(Store.str(city.getAsJsonObject(), "id"))) cities.add(city);
            targeting.add("cities", cities);
            JsonArray interests = new JsonArray();
            for (JsonElement id : array(ad, "interests")) for (JsonElement interest : seed.getAsJsonArray("snapchatInterests")) {
                if (id.getAsString().equals(Store.str(interest.getAsJsonObject(), "id"))) interests.add(named(interest.getAsJsonObject(), "name"));
            }
            targeting.add("interests", interests);
            for (String name : new String[]{"gender", "minAge", "maxAge"}) targeting.add(name, ad.get(name));
            JsonObject response = new JsonObject();
            response.add("ad", details);
            response.add("targeting", targeting);
            response.add("currency", country.get("currency"));
            return response;
        });

        // Pauses a running ad (is_active false) or resumes a paused one (is_active true).
        Backend.route("PATCH", "ads/{id}", call -> {
            JsonObject ad = ad(store.signedIn(call), call.params.get("id"));
            boolean active = Boolean.parseBoolean(call.required("is_active"));
            String status = Store.str(ad, "status");
            if (!"active".equals(status) && !"paused".equals(status)) {
                throw new Call.Fail(422, "Only a running or paused ad can be switched on or off.");
            }
            ad.addProperty("status", active ? "active" : "paused");
            call.message = active ? "Your ad is running again." : "Your ad is paused.";
            return JsonNull.INSTANCE;
        });

        // Extra budget and days for a running or paused ad, taken from the wallet; a wallet short of it refuses them.
        Backend.route("PUT", "ads/update", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject body = call.json == null ? new JsonObject() : call.json;
            JsonObject ad = ad(account, String.valueOf(Store.str(body, "adId")));
            int budget = body.has("budget") ? body.get("budget").getAsInt() : 0;
            int days = body.has("days") ? body.get("days").getAsInt() : 0;
            String status = Store.str(ad, "status");
            if (!"active".equals(status) && !"paused".equals(status)) {
                throw new Call.Fail(422, "Only a running or paused ad can get more budget.");
            }
            if (days <= 0) throw new Call.Fail(422, "Choose the extra days.");
            int perDay = store.country(Store.str(account, "countryId")).getAsJsonObject("validations").getAsJsonObject("createAd").get("perDay").getAsInt();
            if (budget <= 0 || budget < perDay * days) throw new Call.Fail(422, "The budget must be at least " + perDay * days + ".");
            double balance = account.get("wallet").getAsDouble();
            if (budget > balance) throw new Call.Fail(422, "Your wallet balance is not enough for this budget. Recharge your wallet first.");
            account.addProperty("wallet", balance - budget);
            ad.addProperty("budget", (ad.has("budget") ? ad.get("budget").getAsDouble() : 0) + budget);
            ad.addProperty("days", (ad.has("days") ? ad.get("days").getAsInt() : 0) + days);
            WalletEndpoints.hold(account, Store.str(ad, "id"), budget);
            call.message = "The extra budget was added to your ad.";
            return JsonNull.INSTANCE;
        });

        Backend.route("GET", "ad/finish-reasons", call -> {
            store.signedIn(call);
            return seed.getAsJsonArray("finishReasons");
        });

        // Finishes a running or paused ad for a listed reason or a written one; answers how many days it ran.
        Backend.route("POST", "ad/finish", call -> {
            JsonObject ad = ad(store.signedIn(call), call.required("id"));
            String status = Store.str(ad, "status");
            if (!"active".equals(status) && !"paused".equals(status)) throw new Call.Fail(422, "Only a running or paused ad can be finished.");
            String reasonId = call.field("reasonId");
            String message = call.field("reasonMessage");
            if ((reasonId == null || reasonId.isBlank()) && (message == null || message.isBlank())) throw new Call.Fail(422, "Tell us why you finish the ad.");
            Instant now = Instant.now();
            ad.addProperty("status", "finished");
            ad.addProperty("finishedAt", now.toString());
            ad.addProperty("finishReason", reasonId != null && !reasonId.isBlank() ? reasonId : message);
            long ran = ad.has("startAt") ? Math.max(0, ChronoUnit.DAYS.between(Instant.parse(Store.str(ad, "startAt")), now)) : 0;
            JsonObject response = new JsonObject();
            response.addProperty("finished", true);
            response.addProperty("duration", ran);
            response.addProperty("date", now.toString());
            call.message = "Your ad is finished.";
            return response;
        });

        // The leads a lead ad collected, limit at a time after the cursor (the index of the next lead).
        Backend.route("GET", "ads/{id}/leads", call -> {
            JsonObject ad = ad(store.signedIn(call), call.params.get("id"));
            JsonArray leads = ad.has("leads") ? ad.getAsJsonArray("leads") : new JsonArray();
            String after = call.query("after");
            int from = after == null || after.isEmpty() ? 0 : Integer.parseInt(after);
            int to = Math.min(leads.size(), from + call.queryInt("limit", 10));
            JsonArray page = new JsonArray();
            for (int i = from; i < to; i++) page.add(leads.get(i));
            JsonObject response = new JsonObject();
            response.add("data", page);
            if (to < leads.size()) response.addProperty("next", String.valueOf(to));
            return response;
        });

        // The leads file is sent to the user's e-mail (recorded on the account; nothing is mailed).
        Backend.route("POST", "ads/leads/download", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject ad = ad(account, call.required("adId"));
            if (!ad.has("leads") || ad.getAsJsonArray("leads").size() == 0) throw new Call.Fail(422, "This ad has no leads yet.");
            if (!account.has("leadFiles")) account.add("leadFiles", new JsonArray());
            account.getAsJsonArray("leadFiles").add(Store.str(ad, "id"));
            call.message = "The leads were sent to " + Store.str(account, "email") + ".";
            return JsonNull.INSTANCE;
        });

        // A complaint or suggestion, about one of the user's ads when adId is given, kept on the account.
        Backend.route("POST", "v2/complaint-or-suggestion", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject entry = new JsonObject();
            entry.addProperty("type", call.required("type"));
            entry.addProperty("message", call.required("message"));
            String adId = call.field("adId");
            if (adId != null && !adId.isBlank()) entry.add("adId", ad(account, adId).get("id"));
            entry.addProperty("createdAt", Instant.now().toString());
            if (!account.has("complaints")) account.add("complaints", new JsonArray());
            account.getAsJsonArray("complaints").add(entry);
            call.message = "Thank you, we received your message.";
            return JsonNull.INSTANCE;
        });

        // The reasons a user can pick when rating an ad, by star count ("1" to "5").
        Backend.route("GET", "ad-review/templates", call -> {
            store.signedIn(call);
            return seed.getAsJsonObject("adReviewTemplates");
        });

        // Rates a finished ad once (1 to 5 stars) with the user's words and the picked reason's text; the details then show it.
        Backend.route("POST", "user/ad-review", call -> {
            JsonObject ad = ad(store.signedIn(call), call.required("adId"));
            if (!"finished".equals(Store.str(ad, "status"))) throw new Call.Fail(422, "Only a finished ad can be rated.");
            if (ad.has("review")) throw new Call.Fail(422, "You already rated this ad.");
            int rate = call.field("rate") == null ? 0 : Integer.parseInt(call.field("rate"));
            if (rate < 1 || rate > 5) throw new Call.Fail(422, "Choose from 1 to 5 stars.");
            JsonObject review = new JsonObject();
            review.addProperty("rate", rate);
            review.addProperty("message", call.field("message"));
            for (java.util.Map.Entry<String, JsonElement> templates : seed.getAsJsonObject("adReviewTemplates").entrySet()) {
                for (JsonElement template : templates.getValue().getAsJsonArray()) {
                    if (Store.str(template.getAsJsonObject(), "id").equals(call.field("reviewId"))) review.add("review", template.getAsJsonObject().get("review"));
                }
            }
            review.addProperty("created_at", Instant.now().toString());
            ad.add("review", review);
            call.message = "Thank you for rating your ad.";
            return JsonNull.INSTANCE;
        });

        // A finished ad made again as a new ad (its post, goal and targeting copied) for the days and budget given,
        // held to the country's limits and paid from the wallet as a created ad is; it waits for review as new ads do.
        Backend.route("POST", "v2/ads/repeat", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject old = ad(account, call.required("adId"));
            if (!"finished".equals(Store.str(old, "status"))) throw new Call.Fail(422, "Only a finished ad can be repeated.");
            int budget = call.field("budget") == null ? 0 : Integer.parseInt(call.field("budget"));
            int days = call.field("days") == null ? 0 : Integer.parseInt(call.field("days"));
            JsonObject limits = store.country(Store.str(account, "countryId")).getAsJsonObject("validations").getAsJsonObject("createAd");
            if (days < limits.get("minDays").getAsInt()) throw new Call.Fail(422, "The ad must run at least " + limits.get("minDays").getAsInt() + " day(s).");
            int minBudget = Math.max(limits.get("minBudget").getAsInt(), limits.get("perDay").getAsInt() * days);
            if (budget < minBudget) throw new Call.Fail(422, "The budget must be at least " + minBudget + ".");
            double balance = account.get("wallet").getAsDouble();
            if (budget > balance) throw new Call.Fail(422, "Your wallet balance is not enough for this budget. Recharge your wallet first.");
            account.addProperty("wallet", balance - budget);
            JsonArray ads = account.getAsJsonArray("ads");
            String id = "ad-" + Store.str(account, "identifier") + "-" + (ads.size() + 1);
            JsonObject ad = old.deepCopy();
            for (String runtime : new String[]{"spent", "startAt", "leads", "review", "rejection", "finishedAt", "finishReason"}) ad.remove(runtime);
            ad.addProperty("id", id);
            ad.addProperty("budget", budget);
            ad.addProperty("days", days);
            ad.addProperty("repeatOf", Store.str(old, "id"));
            ad.addProperty("status", "pending");
            ad.addProperty("createdAt", Instant.now().toString());
            ads.add(ad);
            WalletEndpoints.hold(account, id, budget);
            call.message = "Your ad was created again and is under review.";
            return JsonNull.INSTANCE;
        });
    }

    /** Facebook ads, then Snapchat ads, in the order they were made. */
    private static java.util.List<JsonObject> ads(JsonObject account) {
        java.util.List<JsonObject> ads = new java.util.ArrayList<>();
        for (String list : new String[]{"ads", "snapchatAds"}) {
            if (account.has(list)) for (JsonElement ad : account.getAsJsonArray(list)) ads.add(ad.getAsJsonObject());
        }
        return ads;
    }

    private static JsonObject ad(JsonObject account, String id) {
        for (JsonObject ad : ads(account)) if (id.equals(Store.str(ad, "id"))) return ad;
        throw new Call.Fail(404, "This ad was not found.");
    }

    /** The kept ad (its creation request, id, status and dates) in the shape of the app's AdItem. */
    private static JsonObject item(JsonObject account, JsonObject ad, JsonArray goals) {
        boolean snapchat = Store.str(ad, "id").startsWith("snp-");
        JsonObject item = new JsonObject();
        item.add("id", ad.get("id"));
        item.addProperty("channelId", snapchat ? 4 : ad.has("channel_id") ? ad.get("channel_id").getAsInt() : 1);
        String message = Store.str(ad, "message");
        JsonObject post = post(account, Store.str(ad, "post_id"));
        if (message == null && post != null) message = Store.str(post, "postMessage");
        item.addProperty("message", message);
        if (post != null && post.getAsJsonObject("attachments").getAsJsonArray("data").size() > 0) {
            item.add("image", post.getAsJsonObject("attachments").getAsJsonArray("data").get(0));
        }
        item.add("brandName", ad.get("brandName"));
        item.add("headLine", ad.get("headLine"));
        double budget = ad.has("budget") ? ad.get("budget").getAsDouble() : 0;
        int days = ad.has("days") ? ad.get("days").getAsInt() : 0;
        item.addProperty("budget", budget);
        item.addProperty("days", days);
        item.addProperty("spent", ad.has("spent") ? ad.get("spent").getAsDouble() : 0);
        item.addProperty("referenceNo", Store.str(ad, "id").toUpperCase(java.util.Locale.ROOT));
        JsonObject type = new JsonObject();
        type.addProperty("id", ad.has("type") ? Store.str(ad, "type") : "2");
        item.add("type", type);
        String state = Store.str(ad, "status");
        for (String[] status : STATUSES) {
            if (!status[0].equals(state)) continue;
            JsonObject statusItem = new JsonObject();
            statusItem.addProperty("id", status[1]);
            statusItem.addProperty("name", status[2]);
            item.add("status", statusItem);
            item.addProperty("adminStatus", status[2]);
        }
        for (JsonElement element : goals) {
            JsonObject goal = element.getAsJsonObject();
            if (!goal.get("id").getAsString().equals(Store.str(ad, "goal_id"))) continue;
            JsonObject goalItem = new JsonObject();
            goalItem.add("id", goal.get("id"));
            goalItem.add("type", goal.get("type"));
            goalItem.add("name", goal.get("title"));
            item.add("goal", goalItem);
        }
        item.add("createdAt", ad.get("createdAt"));
        if (ad.has("startAt")) {
            DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
            Instant start = Instant.parse(Store.str(ad, "startAt"));
            item.addProperty("startAt", format.format(start));
            item.addProperty("endAt", format.format(start.plus(days, ChronoUnit.DAYS)));
        }
        return item;
    }

    private static JsonObject post(JsonObject account, String postId) {
        JsonObject page = account.getAsJsonObject("page");
        if (postId == null || page == null || !page.has("posts")) return null;
        for (JsonElement post : page.getAsJsonArray("posts")) if (postId.equals(Store.str(post.getAsJsonObject(), "postId"))) return post.getAsJsonObject();
        return null;
    }

    private static JsonArray objectives(JsonArray goals) {
        JsonArray objectives = new JsonArray();
        for (JsonElement element : goals) {
            JsonObject goal = element.getAsJsonObject();
            JsonObject objective = new JsonObject();
            objective.add("id", goal.get("id"));
            objective.add("name", goal.get("title"));
            objective.add("description", goal.get("description"));
            objective.add("type", goal.get("type"));
            objectives.add(objective);
        }
        return objectives;
    }

    /** A sales ad's creative as created (default and optional texts, media id, call-to-action key) in the shape the details show. */
    private static JsonObject conversion(JsonObject account, JsonObject created, JsonObject seed) {
        JsonObject conversion = new JsonObject();
        conversion.add("websiteUrl", created.get("websiteUrl"));
        String[][] texts = {{"primaryText", "PrimaryText"}, {"headLine", "Headline"}, {"description", "Description"}};
        for (String[] text : texts) {
            JsonObject value = new JsonObject();
            value.add("default", created.get("default" + text[1]));
            value.add("optional", created.get("optional" + text[1]));
            conversion.add(text[0], value);
        }
        for (JsonElement media : array(account, "media")) {
            if (Store.str(media.getAsJsonObject(), "id").equals(Store.str(created, "media"))) conversion.add("media", media);
        }
        for (JsonElement action : seed.getAsJsonArray("callToActions")) {
            if (Store.str(action.getAsJsonObject(), "id").equals(Store.str(created, "callToAction"))) conversion.add("callToAction", action);
        }
        return conversion;
    }

    private static JsonObject named(JsonObject entry, String nameField) {
        JsonObject named = new JsonObject();
        named.add("id", entry.get("id"));
        named.add("name", entry.get(nameField));
        return named;
    }

    private static JsonArray array(JsonObject ad, String name) {
        return ad.has(name) ? ad.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject channel(String name, int id, int total) {
        JsonObject channel = new JsonObject();
        channel.addProperty("name", name);
        channel.addProperty("totalAds", total);
        channel.addProperty("channelId", id);
        return channel;
    }
}
