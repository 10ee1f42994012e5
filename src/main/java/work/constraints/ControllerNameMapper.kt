/*
 * Maps a controller to the simple name of its runtime class, used when canSchedule logs the
 * blocking controllers.
 */
package work.constraints

import app.constraints.ConstraintController

object ControllerNameMapper : (ConstraintController<*>) -> String {
    override fun invoke(controller: ConstraintController<*>): String {
        return controller.javaClass.simpleName
    }
}
