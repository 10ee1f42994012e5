/*
 * Inflates layouts with a LayoutInflater taken from the parent view's context; inflateLayout is
 * only another name for inflate.
 */
package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object ViewInflater {

    /** Inflates [layout] with the inflater of [parent]'s context. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)

    /**
     * Same result as inflate; root and attachToRoot are passed on unchanged.
     */
    @JvmStatic
    fun inflateLayout(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        inflate(parent, layout, root, attachToRoot)
}
