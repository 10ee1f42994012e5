/*
 * Shows a paged list of interests with loading, empty and error states and a retry control.
 * setupViews resets the view model and stores a Pager flow in secondaryFilters, and loadData
 * collects that flow into the adapter, so setupViews has to run first. A collector on the
 * adapter's load states switches which child views are visible. Each page item is marked selected
 * when its ad matches the interests entity from the fragment arguments, and that entity's earlier
 * interests are put back on it.
 */
package precedent.interests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters2.PrecedentInterestAdapter
import args.AdDetailsArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AdReferenceBinding as ErrorStateBinding
import app.ui.binding.PrecedentInterestsBinding
import `in`.converted.flyerz.databinding.LayoutLoadingBinding as LoadingBinding
import databinding.NoDataBinding
import co.melnoDex.app.data.local.entities.InterestsEntity
import co.melnoDex.app.data.remote.Targets
import `in`.converted.flyerz.R
import interests.InterestsViewModel
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import adapters.DiffCallbackAdapter
import ui.gone
import ui.visible

class BriraRoFragment : BaseFragment() {

  /**
   * The view model is created on first use, scoped to this fragment, without synchronization.
   */
  private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[InterestsViewModel::class.java] }
  /**
   * Each tapped item is forwarded to the view model. Because the adapter is a property, it lives
   * as long as the fragment rather than its view.
   */
  val adapter = PrecedentInterestAdapter { viewModel.selectInterest(it) }
  /**
   * Read from the arguments in setupViews and used in loadData to mark the matching item.
   */
  var savedInterests: InterestsEntity? = null
  /**
   * Non-null only between onCreateView and onDestroyView; every binding!! in this class throws if
   * it is used outside that span.
   */
  private var binding: PrecedentInterestsBinding? = null

  override fun getViewModel(): BaseViewModel = viewModel

  override fun setupListeners() {
    // Tapping asks the paging adapter to retry the last failed load.
    binding!!.fbBtn.footerView.setOnClickListener { adapter.retry() }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Each required child is looked up in turn, with missingId set before each lookup. A layout
    // lacking one of them fails with that view's resource name instead of a later null.
    val view = inflater.inflate(R.layout.fragment_precedent_interests, container, false)
    var missingId = R.id.l_error
    val errorView = ViewBindings.findChildViewById<View>(view, R.id.l_error)
    if (errorView != null) {
      val lError = ErrorStateBinding.bind(errorView)
      missingId = R.id.l_no_data
      val noDataView = ViewBindings.findChildViewById<View>(view, R.id.l_no_data)
      if (noDataView != null) {
        val lNoData = NoDataBinding.bind(noDataView)
        missingId = R.id.loading_view
        val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_view)
        if (loadingView != null) {
          val loading = LoadingBinding.bind(loadingView)
          missingId = R.id.rv_interests
          val rvInterests = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_interests)
          if (rvInterests != null) {
            val newBinding = PrecedentInterestsBinding(view as ConstraintLayout, lError, lNoData, loading, rvInterests, 11)
            binding = newBinding
            return newBinding.root
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references once the view is gone. The load-state collector runs in the
    // viewLifecycleOwner scope and is cancelled along with it, so it does not reach binding!!
    // afterwards.
    binding = null
  }

  override fun setupViews() {
    savedInterests = arguments?.let { AdDetailsArgs.getInterestsEntity(it) }
    binding!!.tvPermissions.secondChild.text = getString(R.string.ca_no_selected_interests)
    // The header and footer adapters show the paged load state above and below the list, and each
    // one retries on tap.
    binding!!.btnFacebookLogin.adapter = adapter.withLoadStateHeaderAndFooter(
      header = DiffCallbackAdapter { adapter.retry() },
      footer = DiffCallbackAdapter { adapter.retry() }
    )
    // With no item animator, rebinding rows when the selection changes runs no change animation.
    binding!!.btnFacebookLogin.itemAnimator = null

    // Collection is tied to the view lifecycle, and collectLatest abandons unfinished handling
    // when a newer load state arrives.
    viewLifecycleOwner.lifecycleScope.launch {
      adapter.loadStateFlow.collectLatest {
        // While refreshing only the loading view is shown
        if (it.refresh is LoadState.Loading) {
          binding!!.rvPermissions.rootGroup.visible()
          binding!!.tvPermissions.layoutView.gone()
          binding!!.btnFacebookLogin.gone()
          binding!!.fbBtn.iconView.gone()
        } else {
          binding!!.rvPermissions.rootGroup.gone()
        }
        if (it.refresh is LoadState.Error) {
          val error = it.refresh as LoadState.Error
          // Network failures of these two types get the connection message. Any other error shows
          // its own message, or the unknown-error text when it has none. The message appears both
          // in the footer view and through showError.
          val message = when (error.error) {
            is ConnectException, is UnknownHostException -> getString(R.string.check_internet_connection)
            else -> error.error.message ?: getString(R.string.error_unknown)
          }
          binding!!.fbBtn.iconView.visible()
          binding!!.fbBtn.tvErrorMessage.text = message
          showError(message)
        } else if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && adapter.itemCount < 1) {
          if (adapter.itemCount == 0) binding!!.tvPermissions.layoutView.visible()
        } else if (it.source.refresh is LoadState.NotLoading && adapter.itemCount > 0) {
          binding!!.tvPermissions.layoutView.gone()
          binding!!.btnFacebookLogin.visible()
          binding!!.fbBtn.iconView.gone()
        }
      }
    }

    val value = viewModel
    value.reset()
    val repository = value.repository
    // Pages hold 10 items and the factory supplies a new source for each refresh. The flow runs on
    // the IO dispatcher, and cachedIn keeps loaded pages in the view model scope, so a new
    // collector gets them without reloading.
    value.secondaryFilters = Pager(PagingConfig(10)) { repository.getBriraRoSource() }.flow
      .flowOn(Dispatchers.IO)
      .cachedIn(value.viewModelScope)
  }

  /** Interests confirmed in BriraRoDialog (DispatchCallback kind 9) become the selection. */
  fun onPrecedentInterestSelected(selectedInterests: ArrayList<Targets>) {
    viewModel.targets = selectedInterests
  }

  override fun loadData() {
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.secondaryFilters.collectLatest {
        // collectLatest replaces the submission when a new PagingData arrives. isSelected compares
        // ad?.id with savedInterests?.selectedAdId, so when both sides are null (for example, no
        // ad and no saved interests) the item is still marked selected. A selected item gets
        // savedInterests?.oldInterests as its interests.
        adapter.submitData(lifecycle, it.map { it.apply { isSelected = ad?.id == savedInterests?.selectedAdId
            if (isSelected) interests = savedInterests?.oldInterests } })
      }
    }
  }
}
