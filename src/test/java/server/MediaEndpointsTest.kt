package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MediaEndpointsTest {
    private val client = HttpClient.newHttpClient()
    private val base = Backend.start()

    @After
    fun stop() = Backend.stop()

    private fun send(builder: HttpRequest.Builder, token: String?): JsonObject {
        token?.let { builder.header("Authorization", "Bearer $it") }
        val body = client.send(builder.build(), HttpResponse.BodyHandlers.ofString()).body()
        return JsonParser.parseString(body).asJsonObject
    }

    private fun multipart(token: String, path: String, fields: Map<String, String>, fileKey: String?): JsonObject {
        val boundary = "b0undary"
        val body = StringBuilder()
        fields.forEach { (k, v) -> body.append("--$boundary\r\nContent-Disposition: form-data; name=\"$k\"\r\n\r\n$v\r\n") }
        fileKey?.let { body.append("--$boundary\r\nContent-Disposition: form-data; name=\"$it\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEGDATA\r\n") }
        body.append("--$boundary--\r\n")
        return send(
            HttpRequest.newBuilder(URI(base + path)).header("Content-Type", "multipart/form-data; boundary=$boundary")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())), token
        )
    }

    private fun signIn(): String = send(
        HttpRequest.newBuilder(URI(base + "v2/auth/password/login")).header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString("""{"countryCode":"+20","mobileNumber":"1001234567","password":"Sara2024"}""")),
        null
    ).getAsJsonObject("data").get("apiToken").asString

    private fun get(token: String, path: String) = send(HttpRequest.newBuilder(URI(base + path)).GET(), token)

    @Test
    fun imagesUseTheFreeTrialsThenTheWalletAndAreListedWithTheirPlaceholderFile() {
        val token = signIn()
        val templates = get(token, "v2/images/templates?offset=0&limit=10").getAsJsonArray("data")
        assertEquals(3, templates.size())
        val details = get(token, "v2/images/templates/1").getAsJsonObject("data")
        assertEquals(2, details.get("restOfFreeTrial").asInt)
        assertEquals(20.0, details.getAsJsonObject("cost").get("amount").asDouble, 0.0)

        repeat(3) { multipart(token, "v2/images/create", mapOf("templateId" to "1"), "image") }
        assertEquals(0, get(token, "v2/images/templates/1").getAsJsonObject("data").get("restOfFreeTrial").asInt)
        val wallet = get(token, "v2/users/data").getAsJsonObject("data").getAsJsonObject("user").get("wallet").asDouble
        assertEquals(1250.5 - 20, wallet, 0.001)

        val mine = get(token, "v2/images/user?offset=0&limit=10").getAsJsonArray("data")
        assertEquals(3, mine.size())
        val newest = mine[0].asJsonObject
        assertEquals(3, newest.get("id").asInt)
        val png = client.send(HttpRequest.newBuilder(URI(newest.get("url").asString)).build(), HttpResponse.BodyHandlers.ofByteArray())
        assertEquals(200, png.statusCode())
        assertTrue(png.body().copyOfRange(1, 4).contentEquals("PNG".toByteArray()))
    }

    @Test
    fun aVideoNeedsEveryModificationOfItsTemplate() {
        val token = signIn()
        val missing = multipart(token, "v2/videos/create", mapOf("creatomateTemplateId" to "11", "title" to "Cake"), null)
        assertEquals(422, missing.get("code").asInt)
        val made = multipart(token, "v2/videos/create", mapOf("creatomateTemplateId" to "11", "title" to "Cake"), "photo")
        assertEquals(1, made.getAsJsonObject("data").getAsJsonObject("status").get("id").asInt)
        assertEquals(1, get(token, "v2/videos/user?offset=0&limit=10").getAsJsonArray("data").size())
    }
}
