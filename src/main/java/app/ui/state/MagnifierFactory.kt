/*
 * Provides a platform magnifier whose canCreate reports false; create wraps an
 * android.widget.Magnifier built from the view alone, and style, density and initialZoom are not
 * passed on.
 */
package app.ui.state

import android.os.Build
import android.view.View
import android.widget.Magnifier
import androidx.annotation.RequiresApi
import androidx.compose.ui.unit.Density

object MagnifierFactory : PlatformMagnifierFactory {
    override fun canCreate(): Boolean = false

    @RequiresApi(Build.VERSION_CODES.P)
    override fun create(
        style: MagnifierStyle,
        view: View,
        density: Density,
        initialZoom: Float,
    ): PlatformMagnifier {
        return AndroidMagnifier(Magnifier(view))
    }
}
