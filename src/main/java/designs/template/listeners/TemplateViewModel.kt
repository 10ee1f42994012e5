package designs.template.listeners

import app.ui.base.BaseViewModel
import templates.TemplateListeners

/**
 * View model of the template editor; the editing happens in the views, so it adds nothing to the
 * shared states.
 */
class TemplateViewModel(repository: TemplateListeners) : BaseViewModel(repository)
