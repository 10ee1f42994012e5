package work.constraints

import app.constraints.d_2

/**
 * Passed to joinToString so the constraint log lists each controller's simple class name.
 */
object ControllerNameMapper : (d_2) -> String {
    override fun invoke(controller: d_2): String {
        return controller.javaClass.simpleName
    }
}
