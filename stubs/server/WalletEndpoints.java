// Stand-in for the app's backend: wallet and payments (methods, recharge, transactions, refunds, cashback terms, email verification).
// Payment gateways are not rebuilt: a recharge is recorded unpaid and its page answers success=false, so no balance is ever added.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.List;

final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(Store store, JsonObject seed) {
        JsonArray methods = seed.getAsJsonArray("paymentMethods");

        Backend.route("GET", "payments", call -> {
            store.signedIn(call);
            JsonObject response = new JsonObject();
            response.add("paymentMethods", methods);
            response.add("announcement", JsonNull.INSTANCE);
            return response;
        });

        Backend.route("POST", "recharge", call -> {
            JsonObject account = store.signedIn(call);
            int budget = Integer.parseInt(call.required("budget"));
            if (budget <= 0) throw new Call.Fail(422, "Enter an amount to recharge.");
            JsonObject transaction = transaction(account, "1", "Recharge", budget);
            transaction.add("status", item("3", "Unpaid"));
            // The app's rows: type 1 is a recharge, "in" credit; a payment without paidAt is unpaid.
            transaction.addProperty("transaction", "in");
            JsonObject payment = item(call.field("paymentId"), "Recharge");
            payment.addProperty("amount", String.valueOf(budget));
            // A phone wallet is charged on the number typed on the app's phone screen.
            if (call.field("phone") != null) payment.addProperty("phone", call.field("countryCode") + call.field("phone"));
            transaction.add("payment", payment);
            JsonObject response = new JsonObject();
            // The gateway page stand-in: it sends the user straight back unpaid.
            response.addProperty("iFrame", "http://127.0.0.1/payments/" + Store.str(transaction, "id") + "?success=false");
            response.addProperty("rechargeAmount", String.valueOf(budget));
            return response;
        });

        Backend.route("GET", "users/wallet/transactions", call -> {
            JsonObject account = store.signedIn(call);
            List<String> types = call.query.get("transactionType[]");
            String search = call.query("transaction");
            JsonArray found = new JsonArray();
            for (JsonElement element : account.getAsJsonArray("transactions")) {
                JsonObject transaction = element.getAsJsonObject();
                String type = transaction.getAsJsonObject("type").get("id").getAsString();
                if (types != null && !types.isEmpty() && !types.contains(type)) continue;
                if (search != null && !search.isEmpty() && !Store.str(transaction, "transaction").contains(search)) continue;
                found.add(transaction);
            }
            return wallet(account, page(found, call.queryInt("offset", 0), call.queryInt("limit", 20)));
        });

        Backend.route("GET", "users/blocked/amount", call -> {
            JsonObject account = store.signedIn(call);
            JsonArray blocked = new JsonArray();
            for (JsonElement element : account.getAsJsonArray("transactions")) {
                // A blocked amount is listed as the ad's hold, without a transaction type.
                if ("8".equals(element.getAsJsonObject().getAsJsonObject("type").get("id").getAsString())) {
                    JsonObject hold = element.getAsJsonObject().deepCopy();
                    hold.remove("type");
                    blocked.add(hold);
                }
            }
            return wallet(account, page(blocked, call.queryInt("offset", 0), call.queryInt("limit", 20)));
        });

        Backend.route("GET", "users/refund/summary", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject response = new JsonObject();
            response.addProperty("availableForRefund", account.get("wallet").getAsDouble());
            response.add("refundReasons", seed.getAsJsonArray("refundReasons"));
            response.add("availableRefundMethods", methods);
            response.add("walletTypes", new JsonArray());
            return response;
        });

        Backend.route("POST", "users/refund/request", call -> {
            JsonObject account = store.signedIn(call);
            double amount = Double.parseDouble(call.required("refundAmount"));
            double balance = account.get("wallet").getAsDouble();
            if (amount <= 0 || amount > balance) throw new Call.Fail(422, "The refund amount is more than your available balance.");
            JsonObject transaction = transaction(account, "6", "Refund", amount);
            transaction.add("status", item("1", "Pending"));
            JsonObject refund = new JsonObject();
            refund.addProperty("id", account.getAsJsonArray("transactions").size());
            refund.addProperty("reasonId", call.field("refundReasonId"));
            refund.addProperty("methodId", call.field("refundMethodId"));
            refund.addProperty("walletNumber", call.field("walletNumber"));
            transaction.add("refund", refund);
            call.message = "Your refund request has been sent.";
            return transaction;
        });

        Backend.route("PATCH", "v2/refunds/cancel", call -> {
            JsonObject account = store.signedIn(call);
            String id = call.required("refund_id");
            for (JsonElement element : account.getAsJsonArray("transactions")) {
                JsonObject refund = element.getAsJsonObject().getAsJsonObject("refund");
                if (refund != null && refund.get("id").getAsString().equals(id)) {
                    element.getAsJsonObject().add("status", item("4", "Cancelled"));
                    call.message = "Your refund request has been cancelled.";
                    return JsonNull.INSTANCE;
                }
            }
            throw new Call.Fail(404, "This refund request does not exist.");
        });

        Backend.route("GET", "cash-back/terms", call -> {
            store.signedIn(call);
            return seed.getAsJsonObject("cashbackTerms");
        });

        Backend.route("POST", "cash-back/terms", call -> {
            JsonObject account = store.signedIn(call);
            account.getAsJsonObject("flags").getAsJsonObject("cashBack")
                    .addProperty("acceptedTerms", Boolean.parseBoolean(call.required("isCashBackAccepted")));
            return JsonNull.INSTANCE;
        });

        Backend.route("GET", "users/email/verify", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject response = new JsonObject();
            response.add("email", account.get("email"));
            response.addProperty("isEmailVerified", account.has("emailVerified") && account.get("emailVerified").getAsBoolean());
            return response;
        });

        // Records the address and the code a mail would carry; the address counts as verified only once the code is used.
        Backend.route("POST", "users/email/verify", call -> {
            JsonObject account = store.signedIn(call);
            String email = call.required("email");
            if (!email.equals(Store.str(account, "email"))) {
                account.addProperty("email", email);
                account.addProperty("emailVerified", false);
            }
            account.addProperty("emailCode", String.format(java.util.Locale.ROOT, "%06d", (int) (Math.random() * 1_000_000)));
            call.message = "We sent a verification link to " + email + ".";
            return JsonNull.INSTANCE;
        });
    }

    static JsonObject transaction(JsonObject account, String typeId, String typeName, double amount) {
        JsonArray transactions = account.getAsJsonArray("transactions");
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", String.valueOf(transactions.size() + 1));
        transaction.addProperty("amount", String.valueOf(amount));
        transaction.add("type", item(typeId, typeName));
        transaction.addProperty("transaction", "TX-" + Store.str(account, "identifier") + "-" + (transactions.size() + 1));
        transaction.addProperty("createdAt", Instant.now().toString());
        transactions.add(transaction);
        return transaction;
    }

    /** An ad's budget held on the wallet: type 8 (the app's blocked type), "out", with the ad's reference. */
    static void hold(JsonObject account, String adId, double amount) {
        JsonObject hold = transaction(account, "8", "Blocked", amount);
        hold.addProperty("transaction", "out");
        JsonObject ad = item(adId, null);
        ad.addProperty("referenceNo", adId.toUpperCase(java.util.Locale.ROOT));
        ad.add("createdAt", hold.get("createdAt"));
        hold.add("ad", ad);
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

    private static JsonObject wallet(JsonObject account, JsonArray transactions) {
        double balance = account.get("wallet").getAsDouble();
        JsonObject current = new JsonObject();
        current.addProperty("currentBalance", String.valueOf(balance));
        current.addProperty("availableForRefund", String.valueOf(balance));
        JsonObject response = new JsonObject();
        response.add("currentBalance", current);
        response.add("transactions", transactions);
        return response;
    }
}
