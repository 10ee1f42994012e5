// Stand-in for the outside SDK that the application initialises as mn.AdEditViewModel.init (not served).
package mn

import android.content.Context

object AdEditViewModel {
    var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
