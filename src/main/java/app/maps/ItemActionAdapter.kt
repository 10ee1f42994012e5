package app.maps

/** An adapter whose rows report an action on an item through [onItemAction]. */
open class ItemActionAdapter {
    var onItemAction: ((Any?, Any?) -> Unit)? = null
}
