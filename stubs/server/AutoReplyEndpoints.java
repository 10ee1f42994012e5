// Stand-in for the app's backend: the comments auto-reply plugin (reply templates, the user's auto replies and their on/off state).
// Facebook comments are not reached: a reply is kept with its template, texts and target (all posts or one post).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;

final class AutoReplyEndpoints {

    private AutoReplyEndpoints() {
    }

    static void register(Store store, JsonObject seed) {
        JsonArray templates = seed.getAsJsonArray("autoReplyTemplates");

        Backend.route("GET", "auto-replies/templates", call -> {
            store.signedIn(call);
            JsonObject response = new JsonObject();
            response.add("templates", templates);
            return response;
        });

        Backend.route("POST", "auto-replies", call -> {
            JsonObject account = store.signedIn(call);
            if (account.getAsJsonObject("page") == null) throw new Call.Fail(422, "Connect your Facebook page first.");
            JsonObject template = null;
            for (JsonElement element : templates) {
                if (element.getAsJsonObject().get("id").getAsString().equals(call.required("templateId"))) template = element.getAsJsonObject();
            }
            if (template == null) throw new Call.Fail(422, "Choose a reply template.");
            String comment = call.field("comment");
            String message = call.field("message");
            if ((comment == null || comment.isBlank()) && (message == null || message.isBlank())) {
                throw new Call.Fail(422, "Write the reply on the comment or the message.");
            }
            String replyOn = call.required("replyOn");
            if ("post".equals(replyOn) && call.field("postId") == null) throw new Call.Fail(422, "Choose the post to reply on.");
            if (!account.has("autoReplies")) account.add("autoReplies", new JsonArray());
            JsonArray replies = account.getAsJsonArray("autoReplies");
            JsonObject reply = new JsonObject();
            reply.addProperty("id", String.valueOf(replies.size() + 1));
            reply.add("name", template.get("name"));
            reply.addProperty("createdAt", Instant.now().toString());
            reply.addProperty("isActive", true);
            reply.add("templateId", template.get("id"));
            reply.addProperty("comment", comment);
            reply.addProperty("message", message);
            reply.addProperty("postId", call.field("postId"));
            reply.addProperty("replyWith", call.required("replyWith"));
            reply.addProperty("replyOn", replyOn);
            replies.add(reply);
            call.message = "Your auto reply has been created.";
            return JsonNull.INSTANCE;
        });

        // The user's replies, newest first, one page of limit from offset.
        Backend.route("GET", "auto-replies/selected-templates", call -> {
            JsonObject account = store.signedIn(call);
            JsonArray replies = account.has("autoReplies") ? account.getAsJsonArray("autoReplies") : new JsonArray();
            int offset = call.queryInt("offset", 0);
            int limit = call.queryInt("limit", 20);
            JsonArray page = new JsonArray();
            for (int i = replies.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(replies.get(i));
            JsonObject response = new JsonObject();
            response.add("userTemplates", page);
            return response;
        });

        Backend.route("PATCH", "auto-replies/templates/{id}", call -> {
            JsonObject account = store.signedIn(call);
            if (account.has("autoReplies")) {
                for (JsonElement element : account.getAsJsonArray("autoReplies")) {
                    if (element.getAsJsonObject().get("id").getAsString().equals(call.params.get("id"))) {
                        element.getAsJsonObject().addProperty("isActive", Boolean.parseBoolean(call.required("isActive")));
                        return JsonNull.INSTANCE;
                    }
                }
            }
            throw new Call.Fail(404, "This auto reply does not exist.");
        });
    }
}
