/*
 * Drag shadow that draws the dragged view at its full size, with the touch point at its centre.
 */
package dalreren

import android.graphics.Canvas
import android.graphics.Point
import android.view.View

class ViewDragShadowBuilder(view: View) : View.DragShadowBuilder(view) {
    private val currentView: View = view

    override fun onDrawShadow(canvas: Canvas) {
        currentView.draw(canvas);
    }

    override fun onProvideShadowMetrics(size: Point, touch: Point) {
        val width = view.width
        val height = view.height
        size.set(width, height)
        // A 200×100 view gives a touch point of (100, 50).
        touch.set(width / 2, height / 2)
    }
}
