/*
 * Copies all entries of initialExtras into its own extras when built, and get reads keys back with
 * an unchecked cast to T.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras
) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }

    override operator fun <T : Any?> get(key: CreationExtrasKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }
}
