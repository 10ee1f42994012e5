/*
 * Pairs a module's config with an optional handle and lists ON_CREATE as its only lifecycle step.
 */
package module

import androidx.lifecycle.Lifecycle
import config.ModuleConfig
import handle.ModuleHandle

class ModuleState(val config: ModuleConfig, val handle: ModuleHandle?) {

    val lifeCycleSteps: List<Lifecycle.Event> = listOf(Lifecycle.Event.ON_CREATE)
}
