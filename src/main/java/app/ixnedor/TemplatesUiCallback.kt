/*
 * Gives the templates fragment callable objects for its UI events: opening the image editor for a
 * chosen template, applying a load state to the progress, error and list views, and handing paging
 * data to the adapter. Each is a function object built with the fragment and invoked with the
 * event's value.
 */
package app.ixnedor

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.paging.PagingData
import co.melnoDex.app.data.remote.imageCreation.ImageTemplate as TemplatesTableResponse
import app.imagecreation2.CreateImageFragment
import app.ui.clicks.ClickDispatcher
import `in`.converted.flyerz.R

sealed class TemplatesUiCallback<T> private constructor(
    protected val fragment: IxneDorFragment
) : (T) -> Unit {

    class GoToCreateImage(
        fragment: IxneDorFragment
    ) : TemplatesUiCallback<Long>(fragment) {

        override fun invoke(templateId: Long) {
            val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
            val bundle = Bundle()
            // The id goes in the new fragment's arguments under template_id, and replace plus
            // addToBackStack lets back return to the templates list.
            bundle.putLong("template_id", templateId)
            val createImageFragment = CreateImageFragment()
            createImageFragment.arguments = bundle
            transaction.replace(R.id.fragment_container, createImageFragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Called when [IxneDorFragment] has received a new load state.
     */
    class LoadStateCallback(
        fragment: IxneDorFragment
    ) : TemplatesUiCallback<TemplatesUiState>(fragment) {

        override fun invoke(loadState: TemplatesUiState) {
            val isLoading = loadState is TemplatesUiState.Loading
            // Progress hides for every state except Loading, before the state-specific views
            // change.
            if (!isLoading) {
                fragment.dismissProgress()
            }
            when (loadState) {
                is TemplatesUiState.Loading -> {
                    fragment.showProgress()
                    // Loading hides the error panel but leaves the list's visibility as it was.
                    fragment.binding!!.contentBinding.root.visibility = View.GONE
                }
                is TemplatesUiState.ErrorMessage -> {
                    fragment.binding!!.recyclerView.visibility = View.GONE
                    fragment.binding!!.contentBinding.root.visibility = View.VISIBLE
                    (fragment.binding!!.contentBinding.subtitleView as TextView).text = loadState.message
                    // Setting the listener on each error replaces the old one, so one click gives
                    // one retry, which loads the templates again as the first load does.
                    fragment.binding!!.contentBinding.footerView.setOnClickListener(ClickDispatcher(fragment, 18))
                }
                // Empty and CollectionsPaging leave the views unchanged apart from hiding the
                // progress.
                TemplatesUiState.Empty, is TemplatesUiState.CollectionsPaging -> Unit
                TemplatesUiState.Appended -> {
                    // Appended shows the list again and hides the error panel, undoing the
                    // ErrorMessage layout.
                    fragment.binding!!.recyclerView.visibility = View.VISIBLE
                    fragment.binding!!.contentBinding.root.visibility = View.GONE
                }
            }
        }
    }

    class SubmitPagingData(
        fragment: IxneDorFragment
    ) : TemplatesUiCallback<PagingData<TemplatesTableResponse>?>(fragment) {

        override fun invoke(pagingData: PagingData<TemplatesTableResponse>?) {
            // Ties submission to the fragment's lifecycle; a null pagingData throws here.
            fragment.adapter.submitData(fragment.lifecycle, pagingData!!)
        }
    }
}
