// Stand-in for the app's backend: what splash, main and home read (profile, countries, validations, push token, home, questions, notifications).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class AppEndpoints {

    private AppEndpoints() {
    }

    static void register(Store store) {
        Backend.route("GET", "v2/users/data", call -> store.userResponse(store.signedIn(call), call.token));

        Backend.route("PUT", "v2/users/data", call -> {
            JsonObject account = store.signedIn(call);
            account.addProperty("firstName", call.required("firstName"));
            account.addProperty("lastName", call.required("lastName"));
            String email = call.field("email");
            if (email != null && !email.equals(Store.str(account, "email"))) {
                account.addProperty("email", email);
                account.addProperty("emailVerified", false);
            }
            call.message = "Your profile has been updated.";
            return store.userResponse(account, call.token);
        });

        Backend.route("GET", "countries", call -> {
            JsonArray items = new JsonArray();
            for (JsonElement country : store.countries) items.add(store.countryItem(country.getAsJsonObject()));
            JsonObject response = new JsonObject();
            response.add("countries", items);
            // The caller's own country once signed in; before sign-in the stand-in can't place the caller, so none.
            if (call.token != null && store.sessions.containsKey(call.token))
                response.add("defaultCountry", store.countryItem(store.country(Store.str(store.signedIn(call), "countryId"))));
            return response;
        });

        // The limits of the signed-in user's country, or of the default country before sign-in.
        Backend.route("GET", "v2/validations", call -> {
            String countryId = call.token != null && store.sessions.containsKey(call.token)
                    ? Store.str(store.signedIn(call), "countryId") : store.defaultCountryId;
            JsonObject country = store.country(countryId);
            JsonObject validations = country.getAsJsonObject("validations").deepCopy();
            validations.add("country", store.countryItem(country));
            validations.add("currency", country.get("currency"));
            return validations;
        });

        Backend.route("POST", "push-token", call -> {
            JsonObject account = store.signedIn(call);
            if (!account.has("pushTokens")) account.add("pushTokens", new JsonArray());
            account.getAsJsonArray("pushTokens").add(call.required("token"));
            return JsonNull.INSTANCE;
        });

        Backend.route("GET", "announcements", call -> {
            store.signedIn(call);
            return store.announcement;
        });

        // The in-app coupon is offered until the app says its dialog was seen.
        Backend.route("GET", "v2/redeem/in-app/code", call -> store.signedIn(call).has("couponViewed") ? JsonNull.INSTANCE : store.signedIn(call).get("coupon"));

        Backend.route("PATCH", "v2/redeem/in-app/code/viewed", call -> {
            store.signedIn(call).addProperty("couponViewed", true);
            return JsonNull.INSTANCE;
        });

        Backend.route("GET", "v2/faqs", call -> store.faqs);

        // A list holding the one question asked for.
        Backend.route("GET", "v2/faqs/{id}", call -> {
            JsonArray found = new JsonArray();
            for (JsonElement faq : store.faqs) {
                if (faq.getAsJsonObject().get("id").getAsString().equals(call.params.get("id"))) found.add(faq);
            }
            if (found.isEmpty()) throw new Call.Fail(404, "This question does not exist.");
            return found;
        });

        // The user's notifications, newest first, one page of limit from offset.
        Backend.route("GET", "notifications", call -> {
            String identifier = Store.str(store.signedIn(call), "identifier");
            int offset = call.queryInt("offset", 0);
            int limit = call.queryInt("limit", 10);
            JsonArray mine = new JsonArray();
            for (int i = store.notifications.size() - 1; i >= 0; i--) {
                JsonObject notification = store.notifications.get(i).getAsJsonObject();
                if (identifier.equals(Store.str(notification, "user_id"))) mine.add(notification);
            }
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(mine.size(), offset + limit); i++) page.add(mine.get(i));
            return page;
        });
    }
}
