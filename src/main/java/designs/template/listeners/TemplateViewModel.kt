package designs.template.listeners

import app.ui.base.BaseViewModel

/**
 * View model of the template editor; the editing happens in the views, so it adds nothing to the
 * shared states.
 */
class TemplateViewModel(repository: TemplateRepository) : BaseViewModel(repository)
