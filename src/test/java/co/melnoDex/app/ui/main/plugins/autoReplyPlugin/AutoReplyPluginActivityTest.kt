package co.melnoDex.app.ui.main.plugins.autoReplyPlugin

import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.AddReplyActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.posts.SelectPostActivity
import com.google.gson.JsonParser
import launcher.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AutoReplyPluginActivityTest {
    @After
    fun stopKoinAfterTheTest() = stopKoin()

    @Test
    fun addedReplyIsSavedOnTheServerAndListed() {
        val app = AppDriver()
        app.signedIn()
        app.start()
        assertEquals(MainActivity::class.java, app.screen.javaClass)

        // No screen of the app opens the plugin, so it is opened by name as the start command does.
        app.start("co.melnoDex.app.ui.main.plugins.autoReplyPlugin.AutoReplyPluginActivity")
        app.tap("btn_add_reply")
        // The templates come from the server; choosing one shows its hints.
        app.tap("Thanks everyone who comments")
        app.type("et_reply_on_comment", "Thanks, we sent you the price").tap("cb_all_posts").tap("btn_add_first_reply")

        assertEquals(AutoReplyPluginActivity::class.java, app.screen.javaClass)
        assertTrue(app.texts().toString(), app.texts().contains("[tv_name] Thank you"))
        // The server holds the reply: the chosen template, the comment typed, on all posts.
        fun reply() = URL(System.getProperty("api.base.url") + "auto-replies/selected-templates").openConnection().run {
            setRequestProperty("Authorization", "Bearer " + AppPreferences(RuntimeEnvironment.getApplication()).getToken())
            JsonParser.parseString(getInputStream().reader().readText()).asJsonObject["data"]
                .asJsonObject["userTemplates"].asJsonArray.single().asJsonObject
        }
        assertEquals(listOf("2", "Thanks, we sent you the price", "comment", "all", "true"),
            listOf("templateId", "comment", "replyWith", "replyOn", "isActive").map { reply()[it].asString })

        // Its switch turns it off on the server.
        app.tap("sw_active")
        assertEquals(false, reply()["isActive"].asBoolean)
    }

    @Test
    fun replyOnAPostChosenFromThePagesPostsIsSavedWithThatPost() {
        val app = AppDriver()
        app.signedIn()
        app.start()
        app.start("co.melnoDex.app.ui.main.plugins.autoReplyPlugin.AutoReplyPluginActivity")
        app.tap("btn_add_reply").tap("Thanks everyone who comments")
        app.type("et_reply_on_comment", "Thanks, we sent you the price")

        // The page's posts come from the server; the bakery post is chosen and the form saves the reply on it.
        app.tap("btn_select_post")
        assertEquals(SelectPostActivity::class.java, app.screen.javaClass)
        app.tap("Fresh bakery every morning, come taste our sweets.")
        assertEquals(AddReplyActivity::class.java, app.screen.javaClass)
        app.tap("btn_add_first_reply")

        val reply = server.Backend.account("1001").getAsJsonArray("autoReplies").single().asJsonObject
        assertEquals(listOf("2", "Thanks, we sent you the price", "pg-3001_2", "post"),
            listOf("templateId", "comment", "postId", "replyOn").map { reply[it].asString })
    }
}
