/*
 * Carries out one of the callbacks of MyAdsFragment, chosen by kind when the object is built. The
 * value argument is cast without a check to the type that branch expects, so pairing a kind with
 * the wrong value throws ClassCastException. Kinds 0 to 4 are wired into adapters by
 * AdsInitializer. Kind 10, on a successful connection result, builds the Pager flow and stores it
 * in adsState before starting StateLauncher, which collects it into adsAdapter through
 * StateCollector. Branches share the fragment's channel, isDefaultChannel, filter, connected and
 * binding fields, and every binding!! access throws if the view is gone.
 */
package ads.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import co.melnoDex.app.data.local.entities.CreateAdEntity
import co.melnoDex.app.data.remote.AdItem
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.ConnectionDetails
import co.melnoDex.app.data.remote.MyAdsChannels
import co.melnoDex.app.data.remote.MyAdsFilter
import co.melnoDex.app.data.remote.Statues
import co.melnoDex.app.ui.createAd.facebook.ai.show.ShowAiSuggestionsActivity
import co.melnoDex.app.ui.details.facebookdetails.DetailsActivity
import co.melnoDex.app.ui.details.snapchatdetails.SnapchatDetailsActivity
import app.ui.binding.DeleteDraftDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.converted.flyerz.R
import app.ui.state.MultiActionLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.budget2.BottomSheetDismissListener
import co.melnoDex.app.data.remote.MyAds
import sources.MyAdsSource
import android.widget.TextView
import state.ErrorState
import state.ErrorType
import state.LoadingState
import state.ResultState
import adapters.DiffCallbackAdapter
import state.SuccessState

/** One-argument callbacks of [MyAdsFragment]; [kind] selects which one this instance runs. */
class AdsCallback(
    val owner: MyAdsFragment,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as AdItem
                DetailsActivity.start(owner.requireActivity(), item.id)
            }

            1 -> {
                val item = value as AdItem

                val context: Context? = owner.requireActivity()
                val adId = item.id
                if (context != null) {
                    // The extras lambda is built first, then applied to the intent before the
                    // activity starts, so its extras travel with the launch.
                    val putExtras = MultiActionLambda(11, adId)
                    val intent = Intent(context, SnapchatDetailsActivity::class.java)
                    putExtras(intent)
                    context.startActivity(intent, null)
                }
            }

            2 -> {
                val selected = value as MyAdsChannels

                // A channel switch clears channelLoaded and asks for the channel list again, with
                // the result going into channelsState.
                owner.channelLoaded = false

                val viewModel = owner.adsViewModel
                viewModel.request({ viewModel.repository.apiCalls.getChannels() }, viewModel.channelsState)

                // The id of the newly selected channel, as onResume stores it.
                owner.adsViewModel.selectedChannelId = selected.channelId.toString()
                owner.channel = selected
                // Channel id 0 marks the default channel: selecting id 0 shows the create button
                // and hides the filter icon, and any other id, for example 2, does the reverse.
                owner.isDefaultChannel = (selected.channelId == 0)

                if (owner.isDefaultChannel) {
                    owner.binding!!.btnCreateAd.visibility = View.VISIBLE
                    owner.binding!!.ivFilter.visibility = View.GONE
                } else {
                    owner.binding!!.btnCreateAd.visibility = View.GONE
                    owner.binding!!.ivFilter.visibility = View.VISIBLE
                }

                // The channel adapter keeps its own copy of the flag, so it has to be updated here
                // as well as on the fragment.
                owner.channelAdapter.isDefaultChannel = owner.isDefaultChannel

                // Reapply filters
                owner.applyFilter(null, null)
                // Refresh data
                owner.refreshData()
            }

            3 -> {
                val item = value as CreateAdEntity
                // The draft is put into createAdState before the suggestions screen opens.
                owner.createAdState.value.draft = item
                ShowAiSuggestionsActivity.start(owner.requireActivity(), false)
            }

            4 -> {
                // Asks for confirmation before deleting a draft
                val item = value as CreateAdEntity
                // A draft with no id is passed on to the delete listener as -1.
                val id = item.id ?: -1L

                val dialogBinding = DeleteDraftDialogBinding.inflate(LayoutInflater.from(owner.requireContext()))
                val dialog = BottomSheetDialog(owner.requireContext(), R.style.DialogStyle)
                dialog.setContentView(dialogBinding.root)
                // The delete button hands the owner, the id and the dialog to
                // BottomSheetClickListener, while the cancel button only dismisses the dialog.
                dialogBinding.btnDelete.setOnClickListener(BottomSheetClickListener(owner, id, dialog, 0))
                dialogBinding.btnCancel.setOnClickListener(BottomSheetDismissListener(dialog, 12))
                dialog.show()
            }

            // Kinds 5 and 6 show the draft list; kind 6 also makes rvList visible. A null list is
            // shown as empty, and an empty or null list shows the no-data layout with the
            // no-drafts message.
            5 -> {
                val drafts = value as List<CreateAdEntity>?

                val view = owner.binding!!.rvList
                val lazyHolder = owner.lazyHolder
                // This replaces the adapter on rvList, for example the paging adapter that kind 7
                // sets.
                view.adapter = lazyHolder.value
                lazyHolder.value.submitList(drafts ?: emptyList())
                if (!drafts.isNullOrEmpty()) {
                    owner.binding!!.lNoData.visibility = View.GONE
                } else {
                    owner.binding!!.tvNoData.text = owner.getString(R.string.no_draft_ads_found)
                    owner.binding!!.lNoData.visibility = View.VISIBLE
                }
            }

            6 -> {
                val drafts = value as List<CreateAdEntity>?

                owner.binding!!.rvList.visibility = View.VISIBLE
                val view = owner.binding!!.rvList
                val lazyHolder = owner.lazyHolder
                view.adapter = lazyHolder.value
                lazyHolder.value.submitList(drafts ?: emptyList())
                if (!drafts.isNullOrEmpty()) {
                    owner.binding!!.lNoData.visibility = View.GONE
                } else {
                    owner.binding!!.tvNoData.text = owner.getString(R.string.no_draft_ads_found)
                    owner.binding!!.lNoData.visibility = View.VISIBLE
                }
            }

            7 -> {
                val channelsList = value as List<MyAdsChannels>?

                owner.binding!!.rlFilter.visibility = View.VISIBLE
                owner.binding!!.tvTitle.visibility = View.VISIBLE
                owner.binding!!.rvChannels.visibility = View.VISIBLE
                owner.binding!!.ivBackground.visibility = View.VISIBLE

                if (owner.channel == null) {
                    // When no channel has been chosen yet, the first one in the list is selected;
                    // an empty list makes first() throw and a null list fails the !! check.
                    owner.channel = channelsList!!.first()
                }

                owner.isDefaultChannel = owner.channel!!.channelId == 0
                owner.channelAdapter.isDefaultChannel = owner.isDefaultChannel

                val adapter = owner.channelAdapter
                // The same channel objects are changed in place so that only the one whose id
                // matches the current channel is selected. For example, with channel 2 current and
                // ids [0, 2, 3], only the second is marked selected.
                adapter.channels = channelsList!!.map {
                    val current = owner.channel
                    it.isSelected = current != null && current.channelId == it.channelId
                    owner.binding!!.ivFilter.visibility = if (owner.isDefaultChannel) View.GONE else View.VISIBLE
                    it
                }
                // The whole list is replaced, so the adapter is told that every item changed.
                adapter.notifyDataSetChanged()

                owner.bindHeader()

                // The load-state header and footer both retry through AdsInitializer kinds 3 and
                // 4, which refresh adsAdapter.
                owner.binding!!.rvList.adapter = owner.adsAdapter.withLoadStateHeaderAndFooter(
                    DiffCallbackAdapter { AdsInitializer(owner, 3)() },
                    DiffCallbackAdapter { AdsInitializer(owner, 4)() },
                )
                owner.binding!!.rvList.itemAnimator = null

                // Load states are collected in a coroutine tied to the fragment's lifecycle.
                owner.lifecycleScope.launch { LoadStateCollector(owner).collect(this) }
            }

            8 -> {
                val count = value as String

                // The count shows only while a category or location filter is set. For example,
                // with a category set and count "12", the text comes from ma_filter_count with
                // "12".
                if (owner.filterCategory == null && owner.filterLocation == null) {
                    owner.binding!!.tvAdsCount.visibility = View.GONE
                } else {
                    owner.binding!!.tvAdsCount.visibility = View.VISIBLE
                    owner.binding!!.tvAdsCount.text = owner.getString(R.string.ma_filter_count, count)
                }
            }

            9 -> {
                val rejectedCount = value as Int?

                if (rejectedCount == 0) {
                    owner.binding!!.clRejectedAds.visibility = View.GONE
                } else {
                    owner.binding!!.clRejectedAds.visibility = View.VISIBLE
                }
            }

            10 -> {
                // Connection state of the selected channel
                val result = value as ResultState

                when (result) {
                    is LoadingState -> {
                        owner.binding!!.loading.llLoading.visibility = View.VISIBLE
                        owner.hideContent()
                    }

                    is SuccessState -> {
                        // If the response carries no connection details, connected ends up false.
                        val connectivityData = (result.data as BaseResponse<ConnectionDetails?>).data
                        owner.binding!!.loading.llLoading.visibility = View.GONE

                        // Assigns whether connected or not
                        owner.connected = connectivityData != null && connectivityData.isConnected()

                        val viewModel = owner.adsViewModel
                        // Each paging source gets the repository and a callback that posts the
                        // page's statistics to myAdChannels whenever they are present. Pages hold
                        // 10 items.
                        viewModel.refresh()
                        val onLoaded: (MyAds?) -> Unit = { ads -> ads?.statistics?.let { viewModel.myAdChannels.postValue(it) } }
                        val source = viewModel.repository
                        val pages = Pager(
                            PagingConfig(10),
                            pagingSourceFactory = { MyAdsSource(source, onLoaded) },
                        ).flow
                        // adsState has to be set before StateLauncher starts, because
                        // StateLauncher reads it. cachedIn shares the paged data within the view
                        // model's scope.
                        viewModel.adsState = pages.flowOn(Dispatchers.Main).cachedIn(viewModel.viewModelScope)

                        owner.lifecycleScope.launch { StateLauncher(owner)(this) }
                        // Channel data is loaded after paging collection has been launched.
                        owner.loadChannelData()
                    }

                    is ErrorState -> {
                        val message = result.message
                        // When there is no error message, the error view shows error_unknown.
                        owner.binding!!.loading.llLoading.visibility = View.GONE

                        owner.hideContent()
                        val error = owner.binding!!.error
                        error.clError.visibility = View.VISIBLE
                        (error.subtitleView as TextView).text = message ?: owner.getString(R.string.error_unknown)
                        // Only UNKNOWN errors set the retry action to AdsInitializer kind 6, which
                        // reloads the view model, and ask the base view model to refresh the token
                        // if one exists.
                        if (result.type == ErrorType.UNKNOWN) {
                            owner.retryAction = { AdsInitializer(owner, 6)() }
                            val baseViewModel = owner.getViewModel()
                            if (baseViewModel != null) {
                                baseViewModel.refreshToken()
                            }
                        }
                    }
                }
            }

            else -> {
                // Filter options; the draft status is offered on channels 1 to 3
                val result = value as ResultState

                when (result) {
                    is LoadingState -> {
                        owner.showProgress()
                    }

                    is SuccessState -> {
                        // The status list is copied, so the draft entry is added to a new list and
                        // not to the response's own list.
                        owner.dismissProgress()
                        owner.filter = (result.data as BaseResponse<MyAdsFilter>?)?.data
                        val statuses = ArrayList<Statues>()
                        statuses.addAll(owner.filter?.statues.orEmpty())
                        val draftStatus = Statues(
                            owner.getString(R.string.draft_continue_later),
                            "draft"
                        )

                        // Because the channel is read with ?., a null channel never gets the draft
                        // status.
                        if (owner.channel?.channelId == 1
                            || owner.channel?.channelId == 2
                            || owner.channel?.channelId == 3
                        ) {
                            // Duplicates are found through Statues equality. For example, on
                            // channel 2 a list [active, paused] becomes [active, paused, draft],
                            // and filter.statues is reassigned only when something was added.
                            if (!statuses.contains(draftStatus)) {
                                statuses.add(draftStatus)
                                owner.filter?.statues = statuses
                            }
                        }
                    }

                    is ErrorState -> {
                        // Retrying after an error runs AdsInitializer kind 5, which dismisses the
                        // progress indicator.
                        owner.handleError(result) { AdsInitializer(owner, 5)() }
                    }
                }
            }
        }
    }
}
