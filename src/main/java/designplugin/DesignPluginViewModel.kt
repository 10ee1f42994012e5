package designplugin

/**
 * View model of the designs plugin list: the one KoinModules holds under the favorites' name (no screen asks for
 * that name); the templates are local, so it adds nothing to the shared states.
 */
typealias DesignPluginViewModel = favorites.FavoritesViewModel
