package templates

/**
 * The screen listing the design templates; a tapped template opens the design editor from it.
 */
interface DesignPluginListener
