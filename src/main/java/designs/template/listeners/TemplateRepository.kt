package designs.template.listeners

import app.ui.base.KoinBaseComponent

/**
 * Repository of the template screens; the templates are local, so it only carries the shared session and API access.
 */
class TemplateRepository : KoinBaseComponent()
