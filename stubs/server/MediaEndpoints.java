// Stand-in for the app's backend: image and video creation (templates, create requests, the user's images and videos); the renderer is not rebuilt, each request gets a placeholder file made here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

/**
 * Templates come from the seed's "flyerzStudio" block; costs from the country's validations
 * (flyerzStudio.image / .video). A create request uses a free trial while the account has one, else
 * charges the wallet; it then answers with a solid PNG (images) or a tiny MP4 header file (videos)
 * served under /media/.
 */
final class MediaEndpoints {

    /** Made files by name, served by {@link #serve}. */
    private static final Map<String, byte[]> files = new HashMap<>();

    private MediaEndpoints() {
    }

    static void register(Store store, JsonObject seed) {
        files.clear();
        JsonObject studio = seed.getAsJsonObject("flyerzStudio");
        JsonArray imageTemplates = studio.getAsJsonArray("imageTemplates");
        JsonArray videoTemplates = studio.getAsJsonArray("videoTemplates");
        int freeImages = studio.get("freeImages").getAsInt();
        int freeVideos = studio.get("freeVideos").getAsInt();
        for (JsonElement template : imageTemplates) thumbnail(template.getAsJsonObject());
        for (JsonElement template : videoTemplates) thumbnail(template.getAsJsonObject());

        Backend.route("GET", "v2/images/templates", call -> {
            store.signedIn(call);
            return page(imageTemplates, call);
        });

        Backend.route("GET", "v2/images/templates/{template_id}", call -> {
            JsonObject account = store.signedIn(call);
            return templateData(store, account, find(imageTemplates, call.params.get("template_id")), "image", freeImages);
        });

        Backend.route("POST", "v2/images/create", call -> {
            JsonObject account = store.signedIn(call);
            JsonObject template = find(imageTemplates, call.required("templateId"));
            if (!call.files.containsKey("image")) throw new Call.Fail(422, "The image field is required.");
            pay(store, account, "image", freeImages);
            JsonArray images = list(account, "images");
            int id = images.size() + 1;
            String name = "image-" + Store.str(account, "identifier") + "-" + id + ".png";
            files.put(name, png(Store.str(template, "name") + id));
            JsonObject image = new JsonObject();
            image.addProperty("id", id);
            image.addProperty("name", Store.str(template, "name"));
            image.add("status", status(2, "Success"));
            image.addProperty("url", url(name));
            image.addProperty("created_at", Instant.now().toString());
            images.add(image);
            call.message = "Your image has been created.";
            return image;
        });

        Backend.route("GET", "v2/images/user", call -> newestFirst(list(store.signedIn(call), "images"), call));

        Backend.route("GET", "v2/videos/templates", call -> {
            store.signedIn(call);
            return page(videoTemplates, call);
        });

        Backend.route("GET", "v2/videos/templates/{template_id}", call -> {
            JsonObject account = store.signedIn(call);
            return templateData(store, account, find(videoTemplates, call.params.get("template_id")), "video", freeVideos);
        });

        // Text modifications come as form fields named by their key, image ones as files; every
        // modification the template names must be given.
        Backend.route("POST", "v2/videos/create", call -> {
            JsonObject account = store.signedIn(call);
            String templateId = call.required("creatomateTemplateId");
            JsonObject template = byRatio(videoTemplates, templateId);
            for (JsonElement element : template.getAsJsonArray("modifications")) {
                String key = Store.str(element.getAsJsonObject(), "name");
                if (call.field(key) == null && !call.files.containsKey(key)) {
                    throw new Call.Fail(422, "The " + key + " field is required.");
                }
            }
            pay(store, account, "video", freeVideos);
            JsonArray videos = list(account, "videos");
            int id = videos.size() + 1;
            String base = "video-" + Store.str(account, "identifier") + "-" + id;
            files.put(base + ".mp4", mp4());
            files.put(base + ".png", png(base));
            JsonObject video = new JsonObject();
            video.addProperty("id", id);
            video.addProperty("templateId", template.get("id").getAsInt());
            video.addProperty("creatomateTemplateId", templateId);
            video.addProperty("name", Store.str(template, "name"));
            video.addProperty("description", Store.str(template, "description"));
            video.add("status", status(3, "Success"));
            video.addProperty("url", url(base + ".mp4"));
            video.addProperty("snapshotUrl", url(base + ".png"));
            video.addProperty("outputFormat", "mp4");
            video.addProperty("duration", Store.str(template, "duration"));
            video.addProperty("createdAt", Instant.now().toString());
            video.addProperty("updatedAt", Instant.now().toString());
            videos.add(video);
            call.message = "Your video has been created.";
            return video;
        });

        Backend.route("GET", "v2/videos/user", call -> newestFirst(list(store.signedIn(call), "videos"), call));

        // A file the user uploads (an ad's image, video or app icon): kept and served under /media/.
        Backend.route("POST", "v2/users/media", call -> {
            JsonArray uploads = list(store.signedIn(call), "media");
            byte[] file = call.files.get("file");
            if (file == null) throw new Call.Fail(422, "The file field is required.");
            String type = call.required("type");
            String name = "upload-" + (files.size() + 1) + (type.equals("video") ? ".mp4" : ".png");
            files.put(name, file);
            JsonObject media = new JsonObject();
            media.addProperty("id", name);
            media.addProperty("path", url(name));
            media.addProperty("type", type);
            uploads.add(media);
            return media;
        });
    }

    /** Answers GET /media/{name} with a made file. */
    static void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/media/".length());
        byte[] body;
        synchronized (Backend.class) {
            body = files.get(name);
        }
        if (body == null) {
            body = "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".mp4") ? "video/mp4" : "image/png");
            exchange.sendResponseHeaders(200, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Serves body under /media/name and returns its URL. */
    static String publish(String name, byte[] body) {
        files.put(name, body);
        return url(name);
    }

    /** Serves a solid PNG made from the seed text under /media/name and returns its URL. */
    static String image(String name, String seed) {
        return publish(name, png(seed));
    }

    private static void thumbnail(JsonObject template) {
        String name = "template-" + Store.str(template, "id") + ".png";
        files.put(name, png(Store.str(template, "name")));
        template.addProperty("image", name);
        // A video template's ratios each get a preview clip.
        for (JsonObject ratio : ratios(template)) {
            String preview = "preview-" + Store.str(ratio, "creatomateTemplateId") + ".mp4";
            files.put(preview, mp4());
            ratio.addProperty("url", preview);
        }
    }

    private static java.util.List<JsonObject> ratios(JsonObject template) {
        java.util.List<JsonObject> ratios = new java.util.ArrayList<>();
        if (!template.has("supportedPlatForms")) return ratios;
        for (JsonElement platform : template.getAsJsonArray("supportedPlatForms")) {
            for (JsonElement ratio : platform.getAsJsonObject().getAsJsonArray("ratios")) ratios.add(ratio.getAsJsonObject());
        }
        return ratios;
    }

    /** The video template one of whose ratios is the given render template. */
    private static JsonObject byRatio(JsonArray templates, String ratioId) {
        for (JsonElement template : templates) {
            for (JsonObject ratio : ratios(template.getAsJsonObject())) {
                if (Store.str(ratio, "creatomateTemplateId").equals(ratioId)) return template.getAsJsonObject();
            }
        }
        throw new Call.Fail(404, "This template does not exist.");
    }

    /** The template with its image as a full URL of this server. */
    private static JsonObject withUrl(JsonObject template) {
        JsonObject copy = template.deepCopy();
        copy.addProperty("image", url(Store.str(template, "image")));
        for (JsonObject ratio : ratios(copy)) ratio.addProperty("url", url(Store.str(ratio, "url")));
        return copy;
    }

    private static String url(String name) {
        return Backend.baseUrl().replace("/api/", "/media/") + name;
    }

    private static JsonObject find(JsonArray templates, String id) {
        for (JsonElement template : templates) {
            if (template.getAsJsonObject().get("id").getAsString().equals(id)) return template.getAsJsonObject();
        }
        throw new Call.Fail(404, "This template does not exist.");
    }

    private static JsonArray page(JsonArray all, Call call) {
        int offset = call.queryInt("offset", 0);
        int limit = call.queryInt("limit", 10);
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) page.add(withUrl(all.get(i).getAsJsonObject()));
        return page;
    }

    private static JsonArray newestFirst(JsonArray all, Call call) {
        int offset = call.queryInt("offset", 0);
        int limit = call.queryInt("limit", 10);
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - offset; i >= Math.max(0, all.size() - offset - limit); i--) page.add(all.get(i));
        return page;
    }

    private static JsonArray list(JsonObject account, String name) {
        if (!account.has(name)) account.add(name, new JsonArray());
        return account.getAsJsonArray(name);
    }

    private static int used(JsonObject account, String kind) {
        JsonElement used = account.get(kind + "FreeUsed");
        return used == null ? 0 : used.getAsInt();
    }

    private static double cost(Store store, JsonObject account, String kind) {
        return store.country(Store.str(account, "countryId")).getAsJsonObject("validations")
                .getAsJsonObject("flyerzStudio").get(kind).getAsDouble();
    }

    private static JsonObject templateData(Store store, JsonObject account, JsonObject template, String kind, int free) {
        JsonObject cost = new JsonObject();
        cost.addProperty("amount", cost(store, account, kind));
        cost.add("currency", store.country(Store.str(account, "countryId")).get("currency"));
        JsonObject data = new JsonObject();
        data.addProperty("availableFreeTrails", free);
        data.addProperty("restOfFreeTrial", Math.max(0, free - used(account, kind)));
        data.add("cost", cost);
        data.add("template", withUrl(template));
        return data;
    }

    /** Uses a free trial while one is left, else takes the cost from the wallet (422 when short). */
    private static void pay(Store store, JsonObject account, String kind, int free) {
        int used = used(account, kind);
        if (used < free) {
            account.addProperty(kind + "FreeUsed", used + 1);
            return;
        }
        double cost = cost(store, account, kind);
        double balance = account.get("wallet").getAsDouble();
        if (balance < cost) throw new Call.Fail(422, "Your wallet balance is not enough.");
        account.addProperty("wallet", balance - cost);
        JsonArray transactions = list(account, "transactions");
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", String.valueOf(transactions.size() + 1));
        transaction.addProperty("amount", String.valueOf(cost));
        JsonObject type = new JsonObject();
        type.addProperty("id", kind);
        type.addProperty("name", kind.equals("image") ? "Image creation" : "Video creation");
        transaction.add("type", type);
        transaction.addProperty("transaction", "TX-" + Store.str(account, "identifier") + "-" + (transactions.size() + 1));
        transaction.addProperty("createdAt", Instant.now().toString());
        transactions.add(transaction);
    }

    private static JsonObject status(int id, String name) {
        JsonObject status = new JsonObject();
        status.addProperty("id", id);
        status.addProperty("name", name);
        return status;
    }

    /** A 64x64 PNG of one colour taken from the seed text. */
    private static byte[] png(String seed) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The file-type box of an MP4 file and nothing else. */
    private static byte[] mp4() {
        return new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};
    }
}
