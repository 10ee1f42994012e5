package templates

import app.ui.base.KoinBaseComponent

/**
 * Repository of the designs plugin screens; the templates are local, so it only carries the
 * shared session and API access of KoinBaseComponent.
 */
class TemplateListeners : KoinBaseComponent()
