package app.imagecreation

import app.ixnedor.TemplatesPagingSource
import app.imagecreation2.UserZenmeRioPagingSource
import m7.z3_2

/**
 * Each call builds a new paging source: type 0 templates, any other type user-created images.
 */
class ApiServiceFactory(
    private val component: UserApiHolder,
    private val type: Int
) : (() -> z3_2<*, *>) {

    override fun invoke(): z3_2<*, *> {
        return when (type) {
            0 -> TemplatesPagingSource(component.apiCalls)
            else -> UserZenmeRioPagingSource(component.apiCalls)
        }
    }
}
