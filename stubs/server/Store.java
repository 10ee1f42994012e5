// Stand-in for the app's backend: the in-memory state (countries, accounts, admins, sessions, sent codes) loaded from the seed.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** A code sent to a number; verified once the user typed it back. */
    static final class Code {
        final String value;
        boolean verified;

        Code(String value) {
            this.value = value;
        }
    }

    final JsonArray countries;
    final String defaultCountryId;
    final List<JsonObject> accounts = new ArrayList<>();
    final JsonArray admins;
    final JsonArray notifications;
    final JsonObject announcement;
    final JsonObject newAccountFlags;
    final JsonArray faqs;
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    String lastCode;
    int nextId;

    Store(JsonObject seed) {
        countries = seed.getAsJsonArray("countries");
        defaultCountryId = seed.get("defaultCountry").getAsString();
        for (JsonElement account : seed.getAsJsonArray("accounts")) accounts.add(account.getAsJsonObject());
        admins = seed.getAsJsonArray("admins");
        notifications = seed.getAsJsonArray("notifications");
        announcement = seed.getAsJsonObject("announcement");
        newAccountFlags = seed.getAsJsonObject("newAccountFlags");
        faqs = seed.getAsJsonArray("faqs");
        for (JsonObject account : accounts) nextId = Math.max(nextId, account.get("identifier").getAsInt());
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The number as the server files it: country code and number in digits, without the trunk zero. */
    static String phoneKey(String countryCode, String mobileNumber) {
        String number = mobileNumber == null ? "" : mobileNumber.replaceAll("\\D", "").replaceFirst("^0+", "");
        return (countryCode == null ? "" : countryCode.replaceAll("\\D", "")) + number;
    }

    List<JsonObject> accountsOf(String countryCode, String mobileNumber) {
        String key = phoneKey(countryCode, mobileNumber);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject account : accounts) {
            if (phoneKey(str(account, "countryCode"), str(account, "mobileNumber")).equals(key)) found.add(account);
        }
        return found;
    }

    JsonObject account(String identifier) {
        for (JsonObject account : accounts) if (identifier.equals(str(account, "identifier"))) return account;
        return null;
    }

    JsonObject country(String id) {
        for (JsonElement country : countries) if (id.equals(str(country.getAsJsonObject(), "id"))) return country.getAsJsonObject();
        return null;
    }

    /** The signed-in account of the call's Bearer token, else 401. */
    JsonObject signedIn(Call call) {
        String identifier = call.token == null ? null : sessions.get(call.token);
        if (identifier == null) throw new Call.Fail(401, "Unauthenticated.");
        return account(identifier);
    }

    String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 20; i++) token.append(String.format(java.util.Locale.ROOT, "%02x", random.nextInt(256)));
        return token.toString();
    }

    /** Opens a session for the account and answers its UserResponse. */
    JsonObject signIn(JsonObject account) {
        String token = newToken();
        sessions.put(token, str(account, "identifier"));
        return userResponse(account, token);
    }

    /** Makes a new 6-digit code for the number and "sends" it (a log line, and lastCode). */
    String sendCode(String countryCode, String mobileNumber) {
        String key = phoneKey(countryCode, mobileNumber);
        String code = String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(key, new Code(code));
        lastCode = code;
        System.out.println("[server] SMS to +" + key + ": your verification code is " + code);
        return code;
    }

    /** Fails unless otp is the code last sent to the number and already verified. */
    void checkVerified(String countryCode, String mobileNumber, String otp) {
        Code code = codes.get(phoneKey(countryCode, mobileNumber));
        if (code == null || !code.verified || !code.value.equals(otp)) {
            throw new Call.Fail(422, "The verification code is invalid.");
        }
    }

    void useCode(String countryCode, String mobileNumber) {
        codes.remove(phoneKey(countryCode, mobileNumber));
    }

    JsonObject countryItem(JsonObject country) {
        JsonObject item = new JsonObject();
        for (String name : new String[]{"id", "snpId", "name", "key", "flag"}) item.add(name, country.get(name));
        return item;
    }

    /** The account in the shape of the app's UserResponse (user, token and the account's feature flags). */
    JsonObject userResponse(JsonObject account, String token) {
        JsonObject country = country(str(account, "countryId"));
        JsonObject user = new JsonObject();
        for (String name : new String[]{"identifier", "firstName", "lastName", "image", "wallet", "referenceNo",
                "advertisingId", "appsflyerId", "invitationPromoCode"}) {
            if (account.has(name)) user.add(name, account.get(name));
        }
        user.add("country", countryItem(country));
        user.add("currency", country.get("currency"));
        JsonObject phone = new JsonObject();
        phone.addProperty("number", str(account, "mobileNumber"));
        phone.addProperty("countryCode", str(account, "countryCode"));
        phone.addProperty("isVerified", account.get("mobileVerified").getAsBoolean());
        phone.add("verifiedAt", account.get("mobileVerifiedAt"));
        user.add("mobileNumber", phone);
        if (str(account, "email") != null) {
            JsonObject email = new JsonObject();
            email.addProperty("email", str(account, "email"));
            email.addProperty("isVerified", account.get("emailVerified").getAsBoolean());
            user.add("email", email);
        }
        user.addProperty("hasPassword", str(account, "password") != null);

        JsonObject response = new JsonObject();
        response.addProperty("apiToken", token);
        response.add("user", user);
        JsonObject page = account.getAsJsonObject("page");
        response.addProperty("is_page_assigned", page != null);
        if (page != null) {
            JsonObject facebookPage = new JsonObject();
            facebookPage.add("categoryId", page.get("categoryId"));
            facebookPage.add("image", page.get("image"));
            facebookPage.add("pageId", page.get("id"));
            facebookPage.add("pageName", page.get("name"));
            response.add("facebookPage", facebookPage);
        }
        if (account.has("facebookPixel")) response.add("facebookPixel", account.get("facebookPixel"));
        for (Map.Entry<String, JsonElement> flag : account.getAsJsonObject("flags").entrySet()) {
            response.add(flag.getKey(), flag.getValue());
        }
        return response;
    }
}
