/*
 * Composable body given to the runtime as a two-argument function of a composer and change flags.
 * When it cannot skip, it binds the navigator to the scaffold with a ScreenCallback built from the
 * state and actions. It then wraps the content lambda and navigator in a ContentLambda and passes
 * that, with the holder, on for rendering; it always returns Unit.
 */
package app.common.actions

import app.extras.ExtraItem
import app.ui.callbacks.ScreenCallback
import holders.DefaultScreenHolder
import holders.ScreenHolder
import snapshots.ScreenState
import kotlin.jvm.internal.Lambda
import lazy.layout.ContentLambda
import runtime.Composer
import runtime.ComposerImpl
import runtime.ScreenScaffold

class ScreenContentLambda(
    val navigator: ExtraItem,
    holder: DefaultScreenHolder,
    val state: ScreenState,
    val actions: TalreNixViewModel,
    val content: RefreshSuspendLambda
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    val holder: ScreenHolder = holder

    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The body runs unless the change flags masked with 0xb equal 0x2 and the composer also
        // reports it can skip; only then is the group left as it was.
        if ((changed and 0xb) != 0x2 || !(composer as ComposerImpl).canSkip()) {
            ScreenScaffold.bind(
                navigator, ScreenCallback(state, navigator, actions, 16), composer
            )
            val contentLambda = com.bumptech.glide.f_2.z(
                composer, -497631156, ContentLambda(7, content, navigator)
            )
            com.bumptech.glide.c_2.c(
                navigator, holder, contentLambda, composer, 456
            )
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
        return Unit
    }
}
