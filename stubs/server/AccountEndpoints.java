// Stand-in for the app's backend: the settings screens' account calls (phone update with code, delete-account reasons, account deletion).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

/**
 * Registers three routes on Backend against the shared Store. The phone change and the
 * deactivation each need a code verified for the target number by checkVerified, and then consume
 * it with useCode. Deactivation also accepts only a reasonId found among the seed's
 * deleteAccountReasons, the same array the reasons route returns.
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Store store, JsonObject data) {
        // Moves the account to a new number once the code sent to that number was verified.
        Backend.route("PUT", "phone/update", call -> {
            JsonObject account = store.signedIn(call);
            String countryCode = call.required("countryCode");
            String mobileNumber = call.required("mobileNumber");
            store.checkVerified(countryCode, mobileNumber, call.required("otp"));
            for (JsonObject other : store.accountsOf(countryCode, mobileNumber)) {
                if (other != account) throw new Call.Fail(422, "This mobile number is already used by another account.");
            }
            account.addProperty("countryCode", countryCode);
            account.addProperty("mobileNumber", mobileNumber);
            account.addProperty("mobileVerified", true);
            account.addProperty("mobileVerifiedAt", Instant.now().toString());
            store.useCode(countryCode, mobileNumber);
            call.message = "Your mobile number has been updated.";
            return JsonNull.INSTANCE;
        });

        JsonArray reasons = data.getAsJsonArray("deleteAccountReasons");

        Backend.route("GET", "v2/delete-account-reasons", call -> {
            store.signedIn(call);
            JsonObject response = new JsonObject();
            response.add("reasons", reasons);
            response.addProperty("showDeleteText", true);
            return response;
        });

        // Deactivates the account for deletion in 30 days: a known reason, and the code sent to the account's own number.
        Backend.route("PATCH", "v2/users/deactivate", call -> {
            JsonObject account = store.signedIn(call);
            String reasonId = call.required("reasonId");
            boolean known = false;
            for (JsonElement reason : reasons) known |= reasonId.equals(Store.str(reason.getAsJsonObject(), "id"));
            if (!known) throw new Call.Fail(422, "Please choose a reason.");
            String countryCode = Store.str(account, "countryCode");
            String mobileNumber = Store.str(account, "mobileNumber");
            store.checkVerified(countryCode, mobileNumber, call.required("otp"));
            store.useCode(countryCode, mobileNumber);
            String deletionDate = Instant.now().plus(30, ChronoUnit.DAYS).toString();
            account.addProperty("deactivationReasonId", reasonId);
            account.addProperty("deactivationMessage", call.field("message"));
            account.addProperty("deletionDate", deletionDate);
            store.sessions.values().removeIf(identifier -> identifier.equals(Store.str(account, "identifier")));
            JsonObject deactivated = new JsonObject();
            deactivated.addProperty("deletion_date", deletionDate);
            return deactivated;
        });
    }
}
