/*
 * Holds one row's binding and adapter, and keeps the selection callback that FbPageSelectAdapter
 * passes in.
 */
package app.ui.fbpages

import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.data.remote.PageItem
import app.ui.binding.SelectPostItemBinding

class FbPageViewHolder(
    val adapter: FbPageSelectAdapter,
    val binding: SelectPostItemBinding,
    val onItemSelected: (PageItem) -> Unit
) : RecyclerView.ViewHolder(binding.rootLayout) {

    companion object {
         const val viewType = 0
    }
}
