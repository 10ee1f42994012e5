/*
 * Builds a suspend block that walks the current item set and marks complete each item that is
 * neither in the in-progress list nor visible; itemState() is read again for every item.
 */
package app.common.actions

import app.extras.ExtraItem
import coroutines.CoroutineScope
import runtime.ExtrasFlow
import snapshots.ScreenState

// Marks every item that is neither in progress nor visible as complete.
fun unsyncedItems(
    items: ExtrasFlow,
    navigatorModel: TalreNixViewModel,
    visibleItems: ScreenState
): suspend CoroutineScope.() -> Unit = {
    for (item in (items.value as Set<ExtraItem>)) {
        if ((navigatorModel.itemState().inProgress.source.value as List<ExtraItem>).contains(item) ||
            visibleItems.contains(item)
        ) {
            continue
        }
        navigatorModel.itemState().markComplete(item)
    }
}
