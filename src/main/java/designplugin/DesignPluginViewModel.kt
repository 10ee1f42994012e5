package designplugin

import app.ui.base.BaseViewModel
import templates.TemplateListeners

/**
 * View model of the designs plugin list; the templates are local, so it adds nothing to the shared
 * states.
 */
class DesignPluginViewModel(repository: TemplateListeners) : BaseViewModel(repository)
