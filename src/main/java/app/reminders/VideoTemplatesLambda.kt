/*
 * Runs one of two fragment actions chosen by the action code: retry the adapter, or build a new
 * templates adapter.
 */
package app.reminders

internal class VideoTemplatesLambda(val fragment: VideoTemplatesFragment,val action:Int): Function0<Any> {
    override fun invoke(): Any {
        return when(action){
            RELOAD->fragment.adapter.retry()
            else->VideoTemplatesAdapter(TemplatesStateHandler(fragment, 2))
        }
    }
    companion object{
        const val RELOAD = 0
        const val CREATE_ADAPTER = 1
    }

}
