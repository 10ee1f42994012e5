// Stand-in for the messaging SDK's dependency graph (not served): the overrides by class name, the
// device store, the push-token repository, the task queue, the logger and the hooks.
package eq

import android.content.Context

class SdkGraph(context: Context) {
    val a = mutableMapOf<String, Any>()
    val f: Lazy<vs.d_2> = lazy { vs.e_2(context) }
    private val logger = ws.f_2()
    private val queue = ss.d_2()
    private val hooks = us.HooksManager()

    fun d() = us.PushTokenRepository(f.value as vs.e_2, queue, logger)

    fun f() = hooks

    fun h() = logger

    fun i() = queue
}
