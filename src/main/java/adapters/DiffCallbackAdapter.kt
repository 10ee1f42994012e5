/*
 * Shows a paged list's load state as a single row. The row is inflated with a retry click handler
 * already attached, and each bind switches the spinner and retry view from the current LoadState.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import `in`.converted.flyerz.R

/** Header/footer of a paged list: a spinner while loading, a retry action after an error. */
class DiffCallbackAdapter(val retry: () -> Unit) : LoadStateAdapter<DiffCallbackAdapter.LoadStateViewHolder>() {

    /**
     * Both views are looked up once per holder, and the !! makes a layout missing either id fail
     * when the holder is created.
     */
    class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = view.findViewById(R.id.pb_loading)!!
        val retryView: View = view.findViewById(R.id.tv_retry)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_load_state, parent, false)
        // The click listener is set once per holder, not on every bind, because it only calls the
        // constructor's retry lambda.
        return LoadStateViewHolder(view).also { holder -> holder.retryView.setOnClickListener { retry() } }
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        // NotLoading hides both views, so an idle state shows an empty row.
        holder.progressBar.isVisible = loadState is LoadState.Loading
        holder.retryView.isVisible = loadState is LoadState.Error
    }
}
