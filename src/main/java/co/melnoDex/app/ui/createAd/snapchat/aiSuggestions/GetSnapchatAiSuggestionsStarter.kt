/*
 * Adds start to the activity's companion, which opens that screen from any context with no extras.
 */
package co.melnoDex.app.ui.createAd.snapchat.aiSuggestions

import android.content.Context
import android.content.Intent

/** Opens the Snapchat AI suggestions screen. */
fun GetSnapchatAiSuggestionsActivity.Companion.start(context: Context) {
    context.startActivity(Intent(context, GetSnapchatAiSuggestionsActivity::class.java))
}
