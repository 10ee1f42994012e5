// Stand-in for the app's backend: conversion campaigns (the pixel check against the user's Facebook account, optimization
// events and call-to-action buttons, product data read from a website link of the seed, uploaded ad media), the
// conversion details an ad is created with, and the conversion ads' waiting list.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class ConversionEndpoints {

    private static JsonArray events;
    private static JsonArray callToActions;

    private ConversionEndpoints() {
    }

    static void register(Store store, JsonObject seed) {
        events = seed.getAsJsonArray("optimizationEvents");
        callToActions = seed.getAsJsonArray("callToActions");
        JsonArray websites = seed.getAsJsonArray("websites");

        // The pixel must be one of the pixels of the user's Facebook account; a pixel its owner already shared with
        // the app's business is connected, any other gets a partner request that waits for the owner (status 0).
        Backend.route("POST", "v2/pixel/connect", call -> {
            JsonObject account = store.signedIn(call);
            String pixelId = call.required("pixelId");
            JsonObject pixel = null;
            for (JsonElement user : seed.getAsJsonArray("facebookUsers")) {
                if (!user.getAsJsonObject().get("id").getAsString().equals(Store.str(account, "facebookAccountId"))) continue;
                JsonArray pixels = user.getAsJsonObject().getAsJsonArray("pixels");
                for (JsonElement element : pixels == null ? new JsonArray() : pixels) {
                    if (pixelId.equals(Store.str(element.getAsJsonObject(), "id"))) pixel = element.getAsJsonObject();
                }
            }
            if (pixel == null) throw new Call.Fail(422, "No pixel with this ID is in your Facebook business account.");
            boolean shared = pixel.has("partnerAccess") && pixel.get("partnerAccess").getAsBoolean();
            JsonObject status = new JsonObject();
            status.addProperty("id", shared ? 1 : 0);
            status.addProperty("name", shared ? "Connected" : "Request sent");
            JsonObject facebookPixel = new JsonObject();
            facebookPixel.addProperty("id", Long.parseLong(pixelId));
            facebookPixel.add("name", pixel.get("name"));
            facebookPixel.add("status", status);
            account.add("facebookPixel", facebookPixel);
            account.addProperty("pixelId", pixelId);
            call.message = shared ? "Your pixel is connected." : "A partner request was sent to your pixel's owner.";
            return JsonNull.INSTANCE;
        });

        Backend.route("GET", "v2/conversions/optimization-events", call -> {
            store.signedIn(call);
            return events;
        });

        Backend.route("GET", "v2/conversions/call-to-actions", call -> {
            store.signedIn(call);
            return callToActions;
        });

        // The product on the linked page: its title and description, and its picture served by this server.
        Backend.route("POST", "v2/ai/product-url", call -> {
            store.signedIn(call);
            String url = call.required("url");
            for (JsonElement element : websites) {
                JsonObject page = element.getAsJsonObject();
                if (!url.equals(Store.str(page, "url"))) continue;
                JsonObject product = new JsonObject();
                product.add("title", page.get("title"));
                product.add("description", page.get("description"));
                product.addProperty("image", MediaEndpoints.image("product-" + Math.abs(url.hashCode()) + ".png", url));
                return product;
            }
            throw new Call.Fail(422, "We could not read a product from this link.");
        });

        // The conversion ads' waiting list: the website and monthly spend are kept with the pixel answer.
        Backend.route("POST", "v2/info/conversion", call -> {
            JsonObject account = store.signedIn(call);
            String website = call.required("website");
            if (!website.matches("(https?://)?[^\\s.]+\\.\\S+")) throw new Call.Fail(422, "Enter your website link.");
            JsonObject entry = new JsonObject();
            entry.addProperty("website", website);
            entry.addProperty("spendAverage", call.required("spendAverage"));
            entry.addProperty("hasPixel", "1".equals(call.field("hasPixel")));
            account.add("conversionWaitingList", entry);
            account.getAsJsonObject("flags").addProperty("waitingConversion", true);
            call.message = "You joined the waiting list.";
            return JsonNull.INSTANCE;
        });
    }

    /** Refuses a conversion ad without a connected pixel, a known event and button, a website link, the texts and the account's own media. */
    static void check(JsonObject account, JsonObject conversion) {
        JsonElement status = account.has("facebookPixel") ? account.getAsJsonObject("facebookPixel").getAsJsonObject("status").get("id") : null;
        if (status == null || status.getAsInt() != 1) throw new Call.Fail(422, "Connect your pixel first.");
        if (!has(events, Store.str(conversion, "optimizationEvent"))) throw new Call.Fail(422, "Choose the event to optimize for.");
        if (!has(callToActions, Store.str(conversion, "callToAction"))) throw new Call.Fail(422, "Choose the ad's button.");
        String url = Store.str(conversion, "websiteUrl");
        if (url == null || !url.matches("https?://\\S+")) throw new Call.Fail(422, "Enter your website link.");
        if (Store.str(conversion, "defaultPrimaryText") == null || Store.str(conversion, "defaultHeadline") == null) {
            throw new Call.Fail(422, "Enter the ad's primary text and headline.");
        }
        if (!has(account.getAsJsonArray("media"), Store.str(conversion, "media"))) throw new Call.Fail(422, "Upload the ad's picture or video.");
    }

    private static boolean has(JsonArray items, String id) {
        if (items == null || id == null) return false;
        for (JsonElement item : items) if (id.equals(Store.str(item.getAsJsonObject(), "id"))) return true;
        return false;
    }
}
