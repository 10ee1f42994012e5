// Stand-in for the app's backend: connected accounts (channels, Facebook login token, pages and their categories, Instagram).
// Facebook is not reached: the seed's "facebookUsers" stand for the Facebook accounts, their tokens and pages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Keeps a connected Facebook page, an Instagram flag and a Facebook token on the signed-in account
 * object in Store, checked against the seed's facebookUsers, each of which holds a token and a
 * list of pages. Connecting channel 1 finds the user by token and the page among that user's
 * pages. Channel 2 needs the connected page's instagram flag.
 */
final class AccountsEndpoints {

    private AccountsEndpoints() {
    }

    static void register(Store store, JsonObject seed) {
        JsonArray facebookUsers = seed.getAsJsonArray("facebookUsers");
        JsonArray categories = seed.getAsJsonArray("categories");

        Backend.route("GET", "v2/channels", call -> channels(store.signedIn(call), categories));

        // Checks that the connected page still belongs to the account's Facebook user.
        Backend.route("POST", "v2/users/facebook/assign", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject page = account.getAsJsonObject("page");
            if (page == null) return JsonNull.INSTANCE;
            JsonObject user = byField(facebookUsers, "id", Store.str(account, "facebookAccountId"));
            if (user == null || byField(user.getAsJsonArray("pages"), "id", Store.str(page, "id")) == null) {
                account.addProperty("pageAssigned", false);
                throw new Call.Fail(422, "Your page is no longer assigned to your Facebook account.");
            }
            account.addProperty("pageAssigned", true);
            page.addProperty("assigned", true);
            call.message = "Your page is assigned to an ad account.";
            return JsonNull.INSTANCE;
        });

        Backend.route("GET", "v2/users/facebook/pages", call -> {
            JsonObject account = store.signedIn(call);
            // Without a new login (a page change) the pages are those of the account's connected Facebook user.
            String token = call.query("facebookAccessToken");
            JsonObject user = token == null && account.has("facebookAccountId")
                    ? byField(facebookUsers, "id", Store.str(account, "facebookAccountId")) : facebookUser(facebookUsers, token);
            JsonArray pages = new JsonArray();
            for (JsonElement element : user.getAsJsonArray("pages")) {
                JsonObject page = element.getAsJsonObject();
                JsonObject facebook = new JsonObject();
                facebook.add("id", page.get("id"));
                facebook.add("pageId", page.get("id"));
                facebook.add("name", page.get("name"));
                facebook.add("image", page.get("image"));
                facebook.add("isPublished", page.get("isPublished"));
                facebook.addProperty("categoryId", "");
                JsonObject item = new JsonObject();
                item.add("facebook", facebook);
                pages.add(item);
            }
            return pages;
        });

        // Changes the connected page (and its category) to another page of the same Facebook user.
        Backend.route("PUT", "v2/users/facebook/pages", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject user = byField(facebookUsers, "id", Store.str(account, "facebookAccountId"));
            if (user == null || account.getAsJsonObject("page") == null) throw new Call.Fail(422, "Connect your Facebook account first.");
            connectPage(account, user, call.required("facebookPageId"), category(categories, call.required("categoryId")));
            call.message = "Your page has been changed.";
            return JsonNull.INSTANCE;
        });

        Backend.route("GET", "categories", call -> categories);

        Backend.route("POST", "v2/channels/connect", call -> {
            JsonObject account = store.signedIn(call);
            String channelId = call.required("channelId");
            if ("2".equals(channelId)) {
                if (account.getAsJsonObject("page") == null) throw new Call.Fail(422, "Connect your Facebook page first.");
                JsonObject page = account.getAsJsonObject("page");
                if (!(page.has("instagram") && page.get("instagram").getAsBoolean())) {
                    throw new Call.Fail(422, "This Facebook page has no Instagram account.");
                }
                account.addProperty("instagramConnected", true);
                call.message = "Your Instagram account has been connected.";
                return JsonNull.INSTANCE;
            }
            if (!"1".equals(channelId)) throw new Call.Fail(422, "This channel can not be connected.");
            JsonObject user = facebookUser(facebookUsers, call.required("facebookAccessToken"));
            connectPage(account, user, call.required("facebookPageId"), category(categories, call.required("categoryId")));
            account.add("facebookAccountId", user.get("id"));
            account.add("facebookToken", user.get("token"));
            account.addProperty("facebookTokenValid", true);
            call.message = "Your Facebook page has been connected.";
            return JsonNull.INSTANCE;
        });

        // A new login of the same Facebook user renews the stored token.
        Backend.route("POST", "v2/users/facebook/token/refresh", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject user = facebookUser(facebookUsers, call.required("facebookAccessToken"));
            if (!user.get("id").getAsString().equals(Store.str(account, "facebookAccountId"))) {
                throw new Call.Fail(422, "Log in with the Facebook account connected to this account.");
            }
            account.add("facebookToken", user.get("token"));
            account.addProperty("facebookTokenValid", true);
            call.message = "Your Facebook account has been refreshed.";
            return JsonNull.INSTANCE;
        });
    }

    private static JsonObject channels(JsonObject account, JsonArray categories) {
        JsonObject page = account.getAsJsonObject("page");
        JsonObject connected = null;
        if (page != null) {
            connected = new JsonObject();
            // An account that never had pageAssigned or facebookTokenValid written reads as
            // assigned and valid here.
            connected.addProperty("isAssigned", !account.has("pageAssigned") || account.get("pageAssigned").getAsBoolean());
            connected.addProperty("canConnectInstagramAccount", true);
            JsonObject shown = new JsonObject();
            shown.add("id", page.get("id"));
            shown.add("name", page.get("name"));
            shown.add("image", page.get("image"));
            connected.add("page", shown);
            JsonObject category = byField(categories, "id", Store.str(page, "categoryId"));
            if (category != null) connected.add("category", category);
            connected.addProperty("isTokenValid", !account.has("facebookTokenValid") || account.get("facebookTokenValid").getAsBoolean());
        }
        boolean instagram = account.has("instagramConnected") && account.get("instagramConnected").getAsBoolean();
        JsonArray list = new JsonArray();
        list.add(channel("1", "Facebook", page != null, connected));
        // Instagram's entry reuses the Facebook connectedAccount object, so both channels report
        // the same page, category and token state.
        list.add(channel("2", "Instagram", instagram, instagram ? connected : null));
        JsonObject response = new JsonObject();
        response.add("channels", list);
        return response;
    }

    private static JsonObject channel(String id, String name, boolean isConnected, JsonObject connected) {
        JsonObject channel = new JsonObject();
        channel.addProperty("id", id);
        channel.addProperty("name", name);
        channel.addProperty("isActive", true);
        channel.addProperty("isConnected", isConnected);
        if (connected != null) channel.add("connectedAccount", connected);
        return channel;
    }

    private static void connectPage(JsonObject account, JsonObject user, String pageId, JsonObject category) {
        JsonObject found = byField(user.getAsJsonArray("pages"), "id", pageId);
        if (found == null) throw new Call.Fail(422, "This page is not one of your Facebook pages.");
        JsonObject page = new JsonObject();
        page.add("id", found.get("id"));
        page.add("name", found.get("name"));
        page.add("image", found.get("image"));
        page.add("categoryId", category.get("id"));
        account.add("page", page);
        account.addProperty("pageAssigned", true);
    }

    private static JsonObject category(JsonArray categories, String id) {
        JsonObject category = byField(categories, "id", id);
        if (category == null) throw new Call.Fail(422, "Choose the category of your page.");
        return category;
    }

    /** The Facebook user of an access token, else 422 as an expired Facebook session. */
    private static JsonObject facebookUser(JsonArray users, String token) {
        JsonObject user = byField(users, "token", token);
        if (user == null) throw new Call.Fail(422, "Your Facebook session has expired, log in with Facebook again.");
        return user;
    }

    /**
     * A null value matches nothing, so an account with no facebookAccountId finds no user, and the
     * assign and page-change routes then answer 422.
     */
    private static JsonObject byField(JsonArray items, String name, String value) {
        if (value == null) return null;
        for (JsonElement element : items) {
            if (value.equals(Store.str(element.getAsJsonObject(), name))) return element.getAsJsonObject();
        }
        return null;
    }
}
