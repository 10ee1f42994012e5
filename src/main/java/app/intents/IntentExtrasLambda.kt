package app.intents

import android.content.Intent
import co.melnoDex.app.data.remote.Template
import ui.toJson

/**
 * Puts the template, as JSON under "Template", into the intent that opens the template editor
 * (DalreRenActivity reads it back from there).
 */
class IntentExtrasLambda(
    private val template: Template,
    private val kind: Int
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("Template", toJson(template))
    }
}
