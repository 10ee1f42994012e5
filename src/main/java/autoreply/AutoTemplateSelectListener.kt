package autoreply

import co.melnoDex.app.data.remote.TemplateItem

/**
 * Told which reply template the user picked in the templates list (and which row it is).
 */
interface AutoTemplateSelectListener {
    fun bindTemplate(position: Int, item: TemplateItem)
}
