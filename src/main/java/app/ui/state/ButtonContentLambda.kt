/*
 * Adapts a composable image call to a two-argument function so it can be stored and run later with
 * a Composer: each invoke forwards the captured constructor values to Image in declaration order,
 * with the composer placed before the last two.
 */
package app.ui.state

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.runtime.PermissionRequests

internal class ButtonContentLambda(
    private val modifier: Painter,
    private val label: String?,
    private val colors: Modifier,
    private val interactionSource: Alignment,
    private val semanticsProps: ContentScale,
    private val elevation: Float,
    private val shape: ColorFilter?,
    private val flags: Int,
    private val changed: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int?,
    ) {
        // The stored flags go through PermissionRequests.updateChangedFlags with their lowest bit
        // set, while changed is passed on unchanged.
        Image(
            modifier,
            label,
            colors,
            interactionSource,
            semanticsProps,
            elevation,
            shape,
            p1,
            PermissionRequests.updateChangedFlags(
                flags or 1,
            ),
            changed,
        )
    }
}
