/*
 * Click handler that passes its stored CreateAdEntity to the callback it was built with; the draft
 * adapter creates one for each clickable view on each bind.
 */
package ads

import android.view.View

import co.melnoDex.app.data.local.entities.CreateAdEntity

class DraftAdClickListener(
    val listener: (CreateAdEntity) -> Unit,
    val item : CreateAdEntity,
    val type : Int
) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                listener.invoke(item);
            }
            else -> {
                listener.invoke(item);
            }
        }
    }
}
