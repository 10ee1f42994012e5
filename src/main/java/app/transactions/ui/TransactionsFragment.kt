/*
 * Shows a paged list of transactions and switches between the error, empty and list views
 * according to the refresh load state. onCreateView builds the binding that setupViews, the
 * listeners and the register methods use, so those need a live view between onCreateView and
 * onDestroyView. setupViews builds a Pager over TransactionPagingSource with the filter given to
 * newInstance, caches it in the view model's scope and submits each page generation to the
 * adapter. Cancel and refund events from the view model refresh the list. showDetailSheet shows
 * one transaction's image or video details in a bottom sheet.
 */
package app.transactions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.binding.AdReferenceBinding
import app.ui.binding.FlexibleLayoutBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.ImageMessageBinding
import app.wallet.transactions.WalletTransactionAdapter
import co.melnoDex.app.data.local.entities.WalletFilter
import co.melnoDex.app.data.remote.TransactionItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import adapters.DiffCallbackAdapter as PagingLoaderAdapter
import `in`.converted.flyerz.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.loadImage
import ui.observe
import app.referral2.formatDateTime
import state.ErrorState
import ui.ViewUtils

class TransactionsFragment : BaseFragment() {
    private var _binding: FlexibleLayoutBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView sets the backing field or after
     * onDestroyView clears it.
     */
    val binding get() = _binding!!

    companion object {
        const val INITIAL_VALUE = 0

        /** The list for [filter] (applied only when [isFilterApplied]) with its two callbacks. */
        fun newInstance(filter: WalletFilter?, isFilterApplied: Boolean, onTransactionClick: (Boolean) -> Unit, onTransactionLongClick: (Any?) -> Unit) =
            TransactionsFragment().also {
                // setupViews reads filter and isFilterApplied when it builds the pager, so both
                // must be set before the view is created.
                it.filter = filter
                it.isFilterApplied = isFilterApplied
                it.onTransactionClick = onTransactionClick
                it.onTransactionLongClick = onTransactionLongClick
            }
    }

    /**
     * Passed to every TransactionPagingSource this fragment creates; a null value is passed on as
     * it is.
     */
    private var filter: WalletFilter? = null

    var onTransactionClick: ((Boolean) -> Unit)? = null
    var onTransactionLongClick: Function1<Any?, Unit>? = null

    /**
     * Built on first use and kept for the fragment's life, so the load-state adapters, the retry
     * button and the event refreshes all act on this one adapter.
     */
    val adapter by lazy {
        WalletTransactionAdapter(TransactionsLambda(this, 0), TransactionsLambda(this, 1))
    }

    //Vars
    private var isFilterApplied: Boolean? = false
    /**
     * On the JVM the property's default getter would be getViewModel(), which clashes with the
     * override below, so the getter is renamed.
     */
    @get:JvmName("viewModel")
    val viewModel: TransactionsViewModel by viewModel()

    /**
     * Hands BaseFragment the same Koin-provided instance that this fragment uses.
     */
    override fun getViewModel() = viewModel

    override fun setupListeners() {
        ((binding.fbBtn as AdReferenceBinding).footerView as AppCompatTextView).setOnClickListener {
            // Makes the paging adapter re-run the load that failed, so the error view's footer
            // acts as a retry button.
            adapter.retry()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching it to the container; the root must be a FrameLayout, or the
        // cast when the binding is built throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_transactions, container, false)

        // every child of the layout is required, the first missing one is reported
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws before the binding is built if its id is missing, so a broken layout
        // fails when the view is created rather than on first use.
        val errorBinding = AdReferenceBinding.bind(findRequired<View>(R.id.l_error))
        val noDataBinding = ImageMessageBinding.bindImageMessage(findRequired<View>(R.id.l_no_data))
        val loadingBinding = DetailsBinding.bindLoading(findRequired<View>(R.id.loading_view))
        val recyclerView = findRequired<RecyclerView>(R.id.rv_transactions)
        _binding = FlexibleLayoutBinding(view as FrameLayout, errorBinding, noDataBinding, loadingBinding, recyclerView, 12)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be freed, because the fragment can outlive
        // its view, for example on the back stack.
        _binding = null
    }

    override fun setupViews() {
        ((binding.tvPermissions as ImageMessageBinding).secondaryView as AppCompatTextView).text =
            getString(R.string.no_transactions_found)
        (binding.btnFacebookLogin as RecyclerView).adapter = adapter.withLoadStateHeaderAndFooter(
            PagingLoaderAdapter { adapter.retry() },
            PagingLoaderAdapter { adapter.retry() }
        )
        (binding.btnFacebookLogin as RecyclerView).itemAnimator = null
        // Launched in the view's lifecycle scope, so this collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes of the refresh state pass through, so append loads alone never switch
            // views. For example, an append going from Loading to NotLoading with refresh
            // unchanged is dropped.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collectLatest { loadState ->
                    // first check for loading error
                    if (loadState.refresh is LoadState.Error) {
                        // A failed refresh shows the error view even when rows are already in the
                        // adapter.
                        registerError()
                        return@collectLatest
                    }
                    // The empty view needs three things: the source refresh finished, pagination
                    // ended and no rows. For example, an empty first page that ends pagination
                    // shows it, while a 3-item last page shows the list.
                    if (loadState.source.refresh is LoadState.NotLoading) {
                        if (loadState.append.endOfPaginationReached && adapter.itemCount < 1) {
                            registerNoFilesFound()
                            return@collectLatest
                        }
                    }
                    // Every other state shows the list, including a refresh that is still Loading.
                    registerData()
                }
        }
        // The pager factory captures these local copies instead of reading the fragment's fields
        // later; a null isFilterApplied counts as false.
        val transactionsViewModel = viewModel
        val currentFilter = filter
        val filterApplied = isFilterApplied == true
        // Clears selectedIndex to -1 so that no row is selected in the new list.
        transactionsViewModel.resetState()
        // Errors reported by the paging source are posted to errorEvents with only their message.
        val onLoadFailed: (Throwable) -> Unit = { error ->
            transactionsViewModel.errorEvents.postValue(ErrorState(error.message))
        }
        val repository = transactionsViewModel.repository
        // The factory runs again on each invalidation, such as adapter.refresh(), because a
        // PagingSource serves only one generation. Pages hold 20 items, and by the library default
        // the first load asks for 60.
        transactionsViewModel.transactionsFlow = Pager(PagingConfig(pageSize = 20)) {
            TransactionPagingSource(repository, currentFilter, filterApplied, onLoadFailed)
        }.flow
            .flowOn(Dispatchers.Main)
            .cachedIn(transactionsViewModel.viewModelScope)
        viewLifecycleOwner.lifecycleScope.launch {
            // submitData suspends while its generation is live, so collectLatest cancels the
            // previous submission when a new generation arrives.
            viewModel.transactionsFlow.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    /**
     * Each register method shows exactly one of three views (the error root, the tvPermissions
     * root or the list) and hides the other two. None of them touches the loading view.
     */
    private fun registerError() {
        ViewUtils.show((binding.fbBtn as AdReferenceBinding).rootView)
        ViewUtils.hide((binding.tvPermissions as ImageMessageBinding).rootView)
        ViewUtils.hide(binding.btnFacebookLogin as RecyclerView)
    }

    private fun registerNoFilesFound() {
        ViewUtils.hide((binding.fbBtn as AdReferenceBinding).rootView)
        ViewUtils.show((binding.tvPermissions as ImageMessageBinding).rootView)
        ViewUtils.hide(binding.btnFacebookLogin as RecyclerView)
    }

    private fun registerData() {
        ViewUtils.hide((binding.fbBtn as AdReferenceBinding).rootView)
        ViewUtils.hide((binding.tvPermissions as ImageMessageBinding).rootView)
        ViewUtils.show(binding.btnFacebookLogin as RecyclerView)
    }

    override fun loadData() {
        // Each cancel or refund event invalidates the list, which then reloads from the first page
        // through a new paging source.
        observe(viewModel.cancelEvents) {
            adapter.refresh()
        }
        observe(viewModel.refundEvents) {
            adapter.refresh()
        }
    }

    /**
     * Builds a new dialog on every call; isImage decides whether t.image or t.video supplies the
     * picture, amount, date and status.
     */
    fun showDetailSheet(t: TransactionItem, isImage: Boolean) {
        // Inflated with no parent; the root must be a ConstraintLayout for the cast before
        // setContentView.
        val detailView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.image_and_video_transaction_bottom_sheet, null, false)

        // every child of the sheet is required, the first missing one is reported
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(detailView, id)
                ?: throw NullPointerException("Missing required view with ID: " + detailView.resources.getResourceName(id))

        // Views that are not used afterwards are still looked up, so a missing id throws
        // NullPointerException before the sheet opens.
        findRequired<ConstraintLayout>(R.id.cl_date)
        findRequired<ConstraintLayout>(R.id.cl_status)
        findRequired<ConstraintLayout>(R.id.cl_value)
        val ivClose = findRequired<ImageView>(R.id.iv_close)
        val ivImage = findRequired<ImageView>(R.id.iv_image)
        val ivPlayer = findRequired<ImageView>(R.id.iv_player)
        findRequired<TextView>(R.id.tv_date_name)
        val tvDateValue = findRequired<TextView>(R.id.tv_date_value)
        findRequired<TextView>(R.id.tv_status_name)
        val tvStatusValue = findRequired<TextView>(R.id.tv_status_value)
        findRequired<TextView>(R.id.tv_title)
        val tvValue = findRequired<TextView>(R.id.tv_value)
        findRequired<TextView>(R.id.tv_value_name)

        val dialog1 =
            BottomSheetDialog(requireActivity(), R.style.DialogStyle)

        dialog1.setContentView(detailView as ConstraintLayout)

        if (isImage) {
            val imageTransaction = t.image
            ivImage.loadImage(imageTransaction?.imageUrl)
            val user = viewModel.appState.getUserResponse()
            // The amount is followed by the user's currency symbol, so 10 and € give "10 €". A
            // missing transaction, user or currency makes that part read null.
            val tvAmount = "${imageTransaction?.amount} ${
                user?.user?.currency?.symbol
            }"
            tvValue.text = tvAmount
            val dateToQuery = imageTransaction?.createdAt
            tvDateValue.text = dateToQuery?.formatDateTime()
            tvStatusValue.text = imageTransaction?.status?.name
            val status = imageTransaction?.status?.id

            // Image status ids: "1" is pending, "2" is success, and anything else, including null,
            // is failed. This replaces the status name set just above.
            tvStatusValue.text = if (status == "1") {
                getString(R.string.media_creation_status_pending)
            } else if (status == "2") {
                getString(R.string.media_creation_status_success)
            } else {
                getString(R.string.media_creation_status_failed)
            }
        } else {
            // The play icon is made visible only in the video branch.
            ivPlayer.visibility = View.VISIBLE
            val videoTransaction = t.video
            // The video URL goes to the same image loader that the image branch uses.
            ivImage.loadImage(videoTransaction?.videoUrl)
            val user = viewModel.appState.getUserResponse()
            val tvAmount = "${videoTransaction?.amount} ${
                user?.user?.currency?.symbol
            }"
            tvValue.text = tvAmount
            val dateToQuery = videoTransaction?.createdAt
            tvDateValue.text = dateToQuery?.formatDateTime()
            val status = videoTransaction?.status?.id

            // Video status ids differ from image ones: "1" and "2" are pending, "3" is success,
            // and anything else, including null, is failed.
            tvStatusValue.text = if (status == "1" || status == "2") {
                getString(R.string.media_creation_status_pending)
            } else if (status == "3") {
                getString(R.string.media_creation_status_success)
            } else {
                getString(R.string.media_creation_status_failed)
            }
        }

        // The close icon dismisses the sheet.
        ivClose.setOnClickListener {
            dialog1.dismiss()
        }
        dialog1.show()
    }
}
