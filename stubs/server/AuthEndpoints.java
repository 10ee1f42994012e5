// Stand-in for the app's backend: sign-in endpoints (mobile check, codes, accounts, passwords, sign-up, invitation codes, admin, tokens).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.List;

final class AuthEndpoints {

    private AuthEndpoints() {
    }

    static void register(Store store) {
        // MobileCheck codes: 1 one unverified account, 2 one verified account, 3 no account, 4 several accounts
        Backend.route("POST", "v2/auth/mobile-check", call -> {
            List<JsonObject> found = store.accountsOf(call.required("countryCode"), call.required("mobileNumber"));
            JsonObject check = new JsonObject();
            String code;
            if (found.isEmpty()) code = "3";
            else if (found.size() > 1) code = "4";
            else code = found.get(0).get("mobileVerified").getAsBoolean() ? "2" : "1";
            check.addProperty("code", code);
            check.addProperty("hasPassword", found.size() == 1 && Store.str(found.get(0), "password") != null);
            return check;
        });

        Backend.route("POST", "mobile-verification/send", call -> {
            store.sendCode(call.required("countryCode"), call.required("mobileNumber"));
            call.message = "The verification code has been sent.";
            JsonObject sent = new JsonObject();
            sent.addProperty("provider", "sms");
            sent.addProperty("limit", 2);
            return sent;
        });

        Backend.route("POST", "mobile-verification/verify", call -> verify(store, call));
        Backend.route("POST", "mobile-verification/twilio/verify", call -> verify(store, call));

        // The number was verified by Firebase on the device: the server issues the code the later calls carry.
        Backend.route("POST", "mobile-verification/firebase/verify", call -> {
            String countryCode = call.required("countryCode");
            String mobileNumber = call.required("mobileNumber");
            String code = store.sendCode(countryCode, mobileNumber);
            store.codes.get(Store.phoneKey(countryCode, mobileNumber)).verified = true;
            return otp(code);
        });

        Backend.route("POST", "v2/auth/multi/accounts", call -> {
            String countryCode = call.required("countryCode");
            String mobileNumber = call.required("mobileNumber");
            store.checkVerified(countryCode, mobileNumber, call.required("otp"));
            JsonArray list = new JsonArray();
            for (JsonObject account : store.accountsOf(countryCode, mobileNumber)) {
                JsonObject item = new JsonObject();
                item.addProperty("hasFacebookAccount", Store.str(account, "facebookAccountId") != null);
                item.add("wallet", account.get("wallet"));
                item.add("facebookAccountId", account.get("facebookAccountId"));
                item.addProperty("name", Store.str(account, "firstName") + " " + Store.str(account, "lastName"));
                item.add("page", account.get("page"));
                item.addProperty("adsCount", account.has("ads") ? account.getAsJsonArray("ads").size() : 0);
                item.add("email", account.get("email"));
                list.add(item);
            }
            return list;
        });

        Backend.route("POST", "v2/auth/multi/accounts/login", call -> {
            String countryCode = call.required("countryCode");
            String mobileNumber = call.required("mobileNumber");
            store.checkVerified(countryCode, mobileNumber, call.required("otp"));
            String facebookUserId = call.field("facebookUserId");
            List<JsonObject> found = store.accountsOf(countryCode, mobileNumber);
            JsonObject chosen = null;
            for (JsonObject account : found) {
                if (facebookUserId != null && facebookUserId.equals(Store.str(account, "facebookAccountId"))) chosen = account;
            }
            if (chosen == null && found.size() == 1 && (facebookUserId == null || facebookUserId.isEmpty())) chosen = found.get(0);
            if (chosen == null) throw new Call.Fail(422, "Please choose one of your accounts.");
            markVerified(chosen);
            store.useCode(countryCode, mobileNumber);
            return store.signIn(chosen);
        });

        Backend.route("POST", "v2/auth/password/login", call -> {
            String password = call.required("password");
            for (JsonObject account : store.accountsOf(call.required("countryCode"), call.required("mobileNumber"))) {
                if (password.equals(Store.str(account, "password"))) return store.signIn(account);
            }
            throw new Call.Fail(422, "The mobile number or password is incorrect.");
        });

        Backend.route("POST", "v2/auth/password/forgot", call -> signInWithCode(store, call, true));
        Backend.route("POST", "v2/auth/old/password/login", call -> signInWithCode(store, call, true));
        Backend.route("POST", "v2/auth/login", call -> signInWithCode(store, call, false));

        Backend.route("POST", "v2/users/old/password/update", call -> {
            JsonObject account = store.signedIn(call);
            account.addProperty("password", newPassword(call));
            return store.userResponse(account, call.token);
        });

        Backend.route("POST", "v2/users/password/update", call -> {
            JsonObject account = store.signedIn(call);
            if (!call.required("oldPassword").equals(Store.str(account, "password"))) {
                throw new Call.Fail(422, "The current password is incorrect.");
            }
            account.addProperty("password", newPassword(call));
            return store.userResponse(account, call.token);
        });

        Backend.route("POST", "v2/auth/registration", call -> {
            String countryCode = call.required("countryCode");
            String mobileNumber = call.required("mobileNumber");
            store.checkVerified(countryCode, mobileNumber, call.required("otp"));
            if (!store.accountsOf(countryCode, mobileNumber).isEmpty()) {
                throw new Call.Fail(422, "This mobile number is already registered.");
            }
            String countryId = call.required("countryId");
            if (store.country(countryId) == null) throw new Call.Fail(422, "The selected country is invalid.");
            JsonObject account = new JsonObject();
            account.addProperty("identifier", String.valueOf(++store.nextId));
            account.addProperty("firstName", call.required("firstName"));
            account.addProperty("lastName", call.required("lastName"));
            account.addProperty("countryId", countryId);
            account.addProperty("countryCode", "+" + countryCode.replaceAll("\\D", ""));
            account.addProperty("mobileNumber", mobileNumber.replaceAll("\\D", "").replaceFirst("^0+", ""));
            account.addProperty("mobileVerified", true);
            account.addProperty("mobileVerifiedAt", Instant.now().toString());
            account.addProperty("wallet", 0.0);
            account.addProperty("referenceNo", "FZ-" + store.nextId);
            account.addProperty("invitationPromoCode", "FZ" + store.nextId);
            account.addProperty("advertisingId", call.field("advertisingId"));
            account.addProperty("appsflyerId", call.field("appsflyerId"));
            String password = call.field("password");
            if (password != null && !password.isEmpty()) account.addProperty("password", newPassword(call));
            account.add("flags", store.newAccountFlags.deepCopy());
            account.add("transactions", new JsonArray());
            store.accounts.add(account);
            store.useCode(countryCode, mobileNumber);
            call.message = "Your account has been created.";
            return store.signIn(account);
        });

        // An invitation code of another account, taken once by the signed-in account.
        Backend.route("POST", "v2/promo-code/invitation", call -> {
            JsonObject account = store.signedIn(call);
            String code = call.required("promoCode");
            if (account.has("invitedBy")) throw new Call.Fail(422, "You have already used an invitation code.");
            for (JsonObject inviter : store.accounts) {
                if (inviter != account && code.equalsIgnoreCase(Store.str(inviter, "invitationPromoCode"))) {
                    account.addProperty("invitedBy", Store.str(inviter, "identifier"));
                    JsonObject applied = new JsonObject();
                    applied.addProperty("message", "The invitation code has been applied.");
                    return applied;
                }
            }
            throw new Call.Fail(422, "The invitation code is invalid.");
        });

        // The signed-in account's own invitation code, changed to one no other account holds.
        Backend.route("PATCH", "v2/promo-code/invitation", call -> {
            JsonObject account = store.signedIn(call);
            String code = call.required("promoCode").trim();
            for (JsonObject other : store.accounts) {
                if (other != account && code.equalsIgnoreCase(Store.str(other, "invitationPromoCode"))) {
                    throw new Call.Fail(422, "This code is already taken.");
                }
            }
            account.addProperty("invitationPromoCode", code);
            return new JsonObject();
        });

        Backend.route("POST", "v2/flyerz-admin-login", call -> {
            String username = call.required("username");
            String password = call.required("password");
            boolean admin = false;
            for (JsonElement entry : store.admins) {
                JsonObject candidate = entry.getAsJsonObject();
                admin |= username.equals(Store.str(candidate, "username")) && password.equals(Store.str(candidate, "password"));
            }
            if (!admin) throw new Call.Fail(422, "The admin user name or password is incorrect.");
            String actAs = call.required("actAs");
            for (JsonObject account : store.accounts) {
                if (actAs.equals(Store.str(account, "identifier")) || actAs.equals(Store.str(account, "referenceNo"))) {
                    return store.signIn(account);
                }
            }
            throw new Call.Fail(404, "No user has the id " + actAs + ".");
        });

        // The old token ends and a new one takes its place.
        Backend.route("GET", "token", call -> {
            JsonObject account = store.signedIn(call);
            store.sessions.remove(call.token);
            String token = store.newToken();
            store.sessions.put(token, Store.str(account, "identifier"));
            JsonObject refreshed = new JsonObject();
            refreshed.addProperty("token", token);
            return refreshed;
        });

        Backend.route("POST", "v2/auth/logout", call -> {
            store.signedIn(call);
            store.sessions.remove(call.token);
            call.message = "You have been logged out.";
            return JsonNull.INSTANCE;
        });
    }

    private static JsonElement verify(Store store, Call call) {
        String countryCode = call.required("countryCode");
        String mobileNumber = call.required("mobileNumber");
        String otp = call.required("otp");
        Store.Code code = store.codes.get(Store.phoneKey(countryCode, mobileNumber));
        if (code == null) throw new Call.Fail(422, "Please request a verification code first.");
        if (!code.value.equals(otp)) throw new Call.Fail(422, "The verification code is invalid.");
        code.verified = true;
        return otp(otp);
    }

    private static JsonObject otp(String code) {
        JsonObject otp = new JsonObject();
        otp.addProperty("otp", code);
        return otp;
    }

    /** Forgot password and create password (always set a password), or login by code (password optional). */
    private static JsonElement signInWithCode(Store store, Call call, boolean setsPassword) {
        String countryCode = call.required("countryCode");
        String mobileNumber = call.required("mobileNumber");
        store.checkVerified(countryCode, mobileNumber, call.required("otp"));
        List<JsonObject> found = store.accountsOf(countryCode, mobileNumber);
        if (found.isEmpty()) throw new Call.Fail(404, "No account uses this mobile number.");
        if (found.size() > 1) throw new Call.Fail(422, "Please choose one of your accounts.");
        JsonObject account = found.get(0);
        String password = call.field("password");
        if (setsPassword || (password != null && !password.isEmpty())) account.addProperty("password", newPassword(call));
        markVerified(account);
        store.useCode(countryCode, mobileNumber);
        return store.signIn(account);
    }

    private static String newPassword(Call call) {
        String password = call.required("password");
        if (password.length() < 8) throw new Call.Fail(422, "The password must be at least 8 characters.");
        if (!password.matches("^(?=.*[A-Za-z])(?=.*\\d).+$")) {
            throw new Call.Fail(422, "The password must contain at least one letter and one number.");
        }
        if (!password.equals(call.field("passwordConfirmation"))) {
            throw new Call.Fail(422, "The password confirmation does not match.");
        }
        return password;
    }

    private static void markVerified(JsonObject account) {
        if (!account.get("mobileVerified").getAsBoolean()) {
            account.addProperty("mobileVerified", true);
            account.addProperty("mobileVerifiedAt", Instant.now().toString());
        }
    }
}
