/*
 * Shows the user's ads for one channel, with filter and connection overlays and a drafts banner.
 * onCreateView builds the view binding by hand and throws with the name of the first missing view.
 * onResume requests the ads count. On the branch where channelLoaded is false it refreshes the
 * view model, attaches the ads adapter and calls refreshData. refreshData redraws the header,
 * loads channel pages when connected, then copies the fragment's filter and channel into the
 * shared repository and invalidates its draft source. onDestroyView clears that repository state
 * again and drops the binding, after which every binding!! access throws.
 */
package ads.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.binding.FragmentMyAdsBinding
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.FlexibleLayoutBinding
import co.melnoDex.app.data.remote.MyAdsChannels
import co.melnoDex.app.data.remote.MyAdsFilter
import com.google.android.material.button.MaterialButton
import c9.CreateAdQuery
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import app.dialog.CreateAdState
import ads.FacebookAdDraftAdapter
import androidx.room.RoomSQLiteQuery
import state.StateHolder
import ui.hide
import ui.observe
import ads.AdsAdapter
import ads.MyAdsChannelsAdapter
import co.melnoDex.app.ui.main.myAds.selbeRex.SelbeRexActivity

class MyAdsFragment : BaseFragment() {
    val adsViewModel: AdsViewModel by viewModel()
    /**
     * Created on first access and cast. The cast throws if AdsInitializer yields a different
     * adapter type.
     */
    val channelAdapter by lazy { AdsInitializer(this, 1)() as MyAdsChannelsAdapter }
    val adsAdapter by lazy { AdsInitializer(this, 0)() as AdsAdapter }
    /**
     * Kept as the Lazy object rather than a delegate, so the adapter is built only when value is
     * read.
     */
    val lazyHolder = lazy { AdsInitializer(this, 2)() as FacebookAdDraftAdapter }
    val createAdState: Lazy<CreateAdState> = inject()
    /**
     * Set by applyFilter. It reaches the repository only on the next refreshData, and null means
     * that filter is not applied.
     */
    var filterCategory: String? = null
    var filterLocation: String? = null
    var isDefaultChannel = false
    var pendingRefresh = false
    var filter: MyAdsFilter? = null
    /**
     * Tri-state flag: only true counts as connected in loadChannelData and updateConnectionState,
     * while null and false behave the same.
     */
    var connected: Boolean? = null
    var channel: MyAdsChannels? = null
    var channelLoaded = false
    /**
     * Non-null only between a successful onCreateView and onDestroyView. Every binding!! below
     * throws outside that window.
     */
    var binding: FragmentMyAdsBinding? = null

    /**
     * Order matters: the repository fields are assigned before draftItem is invalidated, so
     * anything reloading from it reads the new category, location and channel.
     */
    fun refreshData() {
        bindHeader()
        loadChannelData()
        val repository = adsViewModel.repository
        repository.filterCategory = filterCategory
        repository.filterLocation = filterLocation
        repository.channelId = channel?.channelId
        repository.draftItem?.invalidate()
        repository.draftItem?.invalidate()
    }

    /**
     * Channel id 0 shows the raw channel name as the title. Any other id formats the name into
     * ma_channel_ads. The drafts banner starts hidden and is revealed only by the count observer
     * below.
     */
    fun bindHeader() {
        binding!!.apply {
            tvAds.text = if (channel?.channelId == 0) channel?.name else getString(R.string.ma_channel_ads, channel?.name)
            // Captured once per call, so the observer keeps using the channel that was current
            // when bindHeader ran.
            val isConverted = channel?.channelId == 0
            clDraftAds.visibility = View.GONE
            val selbeRexDao = adsViewModel.repository.selbeRexDao
            // Zero bind arguments, because the count query takes no parameters.
            val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CreateAdEntity", 0)
            // Room's invalidation tracker re-runs the count whenever CreateAdEntity changes. The
            // observer is tied to viewLifecycleOwner, so it stops with the view. Example: channel
            // 0 with 3 drafts shows the banner, while channel 2 with 3 drafts or channel 0 with 0
            // drafts keeps it hidden.
            selbeRexDao.__db.invalidationTracker.createLiveData(arrayOf("CreateAdEntity"), CreateAdQuery(selbeRexDao, countQuery, 2))
                .observe(viewLifecycleOwner) { count ->
                    clDraftAds.isVisible = isConverted && count != 0
                }
            // The empty-state message is the no-data string plus a space and the channel name.
            tvMsg.text = getString(R.string.no_data_found) + " " + channel?.name
            tvAdsCount.visibility = View.GONE
        }
    }

    override fun getViewModel(): BaseViewModel = adsViewModel

    override fun setupListeners() {
        binding!!.apply {
            // Each menu click builds a MyAdsMenuClickListener with a kind code and forwards the
            // clicked view. The meaning of each code lives in that class.
            ivNotifications.setOnClickListener {
                MyAdsMenuClickListener(this@MyAdsFragment, 0).onClick(it)
            }
            tvSupport.setOnClickListener {
                MyAdsMenuClickListener(this@MyAdsFragment, 1).onClick(it)
            }
            // Retry reruns the whole refreshData sequence, including the page request when
            // connected.
            lError.btnTryAgain.setOnClickListener {
                refreshData()
            }
            ivFilter.setOnClickListener {
                MyAdsMenuClickListener(this@MyAdsFragment, 3).onClick(it)
            }
            tvBrowse.setOnClickListener {
                MyAdsMenuClickListener(this@MyAdsFragment, 4).onClick(it)
            }
            // Pull-to-refresh only calls the view model's refresh and does not rerun refreshData.
            srMyAds.setOnRefreshListener { adsViewModel.refresh() }
            lNotConnected.tvConnect.setOnClickListener {
                MyAdsMenuClickListener(this@MyAdsFragment, 5).onClick(it)
            }
            btnCreateAd.setOnClickListener {
                MyAdsMenuClickListener(this@MyAdsFragment, 6).onClick(it)
            }
            // The drafts banner is clickable only while visible, which bindHeader limits to
            // channel 0 with at least one draft.
            clDraftAds.setOnClickListener {
                SelbeRexActivity.start(requireActivity())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the root itself is later returned as the fragment view.
        val view = inflater.inflate(R.layout.fragment_my_ads, container, false)
        // Looks up every child view and reports the first one that is missing
        var missingId = R.id.btn_create_ad
        // Labeled run: return@bind leaves only this block and falls through to the throw below,
        // not out of onCreateView.
        run bind@{
            val btnCreateAd = ViewBindings.findChildViewById(view, R.id.btn_create_ad) as MaterialButton? ?: return@bind
            missingId = R.id.cl_draft_ads
            val clDraftAds = ViewBindings.findChildViewById(view, R.id.cl_draft_ads) as ConstraintLayout? ?: return@bind
            missingId = R.id.cl_rejected_ads
            val clRejectedAds = ViewBindings.findChildViewById(view, R.id.cl_rejected_ads) as ConstraintLayout? ?: return@bind
            missingId = R.id.iv_arrow
            val ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow) as ImageView? ?: return@bind
            missingId = R.id.iv_background
            val ivBackground = ViewBindings.findChildViewById(view, R.id.iv_background) as ImageView? ?: return@bind
            missingId = R.id.iv_draft_image
            val ivDraftImage = ViewBindings.findChildViewById(view, R.id.iv_draft_image) as ImageView? ?: return@bind
            missingId = R.id.iv_filter
            val ivFilter = ViewBindings.findChildViewById(view, R.id.iv_filter) as ImageView? ?: return@bind
            missingId = R.id.iv_filter_indicator
            val ivFilterIndicator = ViewBindings.findChildViewById(view, R.id.iv_filter_indicator) as ImageView? ?: return@bind
            missingId = R.id.iv_image
            val ivImage = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView? ?: return@bind
            missingId = R.id.iv_logo
            val ivLogo = ViewBindings.findChildViewById(view, R.id.iv_logo) as ImageView? ?: return@bind
            missingId = R.id.iv_notifications
            val ivNotifications = ViewBindings.findChildViewById(view, R.id.iv_notifications) as ImageView? ?: return@bind
            missingId = R.id.l_error
            val errorView = ViewBindings.findChildViewById(view, R.id.l_error) as View? ?: return@bind
            // l_error is an included layout bound through its own binding class rather than kept
            // as a plain view.
            val lError = AdReferenceBinding.bind(errorView)
            missingId = R.id.l_no_data
            val lNoData = ViewBindings.findChildViewById(view, R.id.l_no_data) as ConstraintLayout? ?: return@bind
            missingId = R.id.l_not_connected
            val notConnectedView = ViewBindings.findChildViewById(view, R.id.l_not_connected) as View? ?: return@bind
            // A hard cast, so a root of another type throws ClassCastException instead of the
            // missing-view exception.
            val clNotConnected = notConnectedView as ConstraintLayout
            missingId = R.id.iv_image
            // Searched inside the not-connected layout, so this iv_image is a different view from
            // ivImage above even though the id is the same.
            val ivNotConnectedImage = ViewBindings.findChildViewById(notConnectedView, R.id.iv_image) as ImageView? ?: return@bind
            missingId = R.id.tv_connect
            val tvConnect = ViewBindings.findChildViewById(notConnectedView, R.id.tv_connect) as AppCompatTextView? ?: return@bind
            missingId = R.id.tv_msg
            val tvNotConnectedMsg = ViewBindings.findChildViewById(notConnectedView, R.id.tv_msg) as AppCompatTextView? ?: return@bind
            // clNotConnected is passed twice, once as the root and once as the named container.
            val lNotConnected = FlexibleLayoutBinding(
                clNotConnected, clNotConnected, ivNotConnectedImage, tvConnect, tvNotConnectedMsg, 23
            )
            missingId = R.id.lv_loading
            val loadingView = ViewBindings.findChildViewById(view, R.id.lv_loading) as View? ?: return@bind
            val lvLoading = DetailsBinding.bindLoading(loadingView)
            missingId = R.id.rl_filter
            val rlFilter = ViewBindings.findChildViewById(view, R.id.rl_filter) as ConstraintLayout? ?: return@bind
            missingId = R.id.rl_header
            // rl_header is only required to exist and is not kept in the binding.
            if ((ViewBindings.findChildViewById(view, R.id.rl_header) as RelativeLayout?) == null) return@bind
            missingId = R.id.rv_channels
            val rvChannels = ViewBindings.findChildViewById(view, R.id.rv_channels) as RecyclerView? ?: return@bind
            missingId = R.id.rv_list
            val rvList = ViewBindings.findChildViewById(view, R.id.rv_list) as RecyclerView? ?: return@bind
            // The inflated root is itself the swipe layout, and it is passed twice to the binding,
            // as root and as srMyAds.
            val srMyAds = view as SwipeRefreshLayout
            missingId = R.id.tv_ads
            val tvAds = ViewBindings.findChildViewById(view, R.id.tv_ads) as TextView? ?: return@bind
            missingId = R.id.tv_ads_count
            val tvAdsCount = ViewBindings.findChildViewById(view, R.id.tv_ads_count) as TextView? ?: return@bind
            missingId = R.id.tv_browse
            val tvBrowse = ViewBindings.findChildViewById(view, R.id.tv_browse) as TextView? ?: return@bind
            missingId = R.id.tv_draft_sub_title
            val tvDraftSubTitle = ViewBindings.findChildViewById(view, R.id.tv_draft_sub_title) as TextView? ?: return@bind
            missingId = R.id.tv_draft_title
            val tvDraftTitle = ViewBindings.findChildViewById(view, R.id.tv_draft_title) as TextView? ?: return@bind
            missingId = R.id.tv_msg
            val tvMsg = ViewBindings.findChildViewById(view, R.id.tv_msg) as AppCompatTextView? ?: return@bind
            missingId = R.id.tv_rejected_ads
            val tvRejectedAds = ViewBindings.findChildViewById(view, R.id.tv_rejected_ads) as TextView? ?: return@bind
            missingId = R.id.tv_support
            val tvSupport = ViewBindings.findChildViewById(view, R.id.tv_support) as TextView? ?: return@bind
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView? ?: return@bind
            binding = FragmentMyAdsBinding(
                srMyAds, btnCreateAd, clDraftAds, clRejectedAds, ivArrow, ivBackground, ivDraftImage,
                ivFilter, ivFilterIndicator, ivImage, ivLogo, ivNotifications, lError, lNoData,
                lNotConnected, lvLoading, rlFilter, rvChannels, rvList, srMyAds, tvAds, tvAdsCount,
                tvBrowse, tvDraftSubTitle, tvDraftTitle, tvMsg, tvRejectedAds, tvSupport, tvTitle
            )
            // Reached only when every lookup succeeded, and binding is assigned just before
            // returning.
            return srMyAds
        }
        // Reached only through return@bind. getResourceName turns the numeric id into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Clears the repository's filter and channel so a later view does not start with this screen's
     * selection. Nulling binding releases the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adsViewModel.repository.apply {
            filterCategory = null
            filterLocation = null
            channelId = null
        }
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The ads count is requested on every resume, not only the first.
        adsViewModel.request({ adsViewModel.repository.apiCalls.getAdsCount() }, adsViewModel.adsCountState)
        // When channelLoaded is false, the refresh and the adapter attach happen before
        // refreshData pushes the filters.
        if (!channelLoaded) {
            adsViewModel.refresh()
            binding!!.rvList.adapter = adsAdapter
            refreshData()
        } else {
            // The id is stringified, so a null channel passes the text "null" to loadAds.
            adsViewModel.loadAds(channel?.channelId.toString())
                .observe(viewLifecycleOwner) {
                    adsAdapter.submitData(viewLifecycleOwner.lifecycle, it)
                }
        }
        // Falls back to -1 when no channel is set, giving "-1". Channel 4 gives "4".
        adsViewModel.selectedChannelId = (channel?.channelId ?: -1).toString()
    }

    override fun setupViews() {
        binding!!.apply {
            // OR-ing the flag adds the underline while keeping the paint flags already set.
            tvBrowse.paintFlags = tvBrowse.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // First access here triggers the lazy channel adapter creation.
            rvChannels.adapter = channelAdapter
        }
    }

    override fun loadData() {
        observe(adsViewModel.myAdChannels) { channels ->
            channelAdapter.submitList(channels)
        }
        // Paged data is submitted against the view lifecycle rather than the fragment's own
        // lifecycle.
        observe(adsViewModel.adLiveData) { ads ->
            adsAdapter.submitData(viewLifecycleOwner.lifecycle, ads)
        }
        // Safe calls drop updates that arrive while no view binding exists.
        observe(adsViewModel.draftedAdCounts) { count ->
            binding?.tvAdsCount?.text = count.toString()
        }
        observe(adsViewModel.rejectedAdCounts) { count ->
            binding?.tvRejectedAds?.text = count.toString()
        }
        // Only stored (by AdsCallback's filter kind); nothing in this fragment applies it.
        observe(adsViewModel.filterLiveData) { result ->
            AdsCallback(this, 11)(result)
        }
    }

    /**
     * Channels 4, 5 and 6 count as connected whatever the connected flag says. Example: channel 5
     * with connected null returns true and hides the overlay, while channel 2 with connected false
     * returns false and shows it. Callers get the same value back.
     */
    fun updateConnectionState(): Boolean {
        val isConnected = channel?.channelId in listOf(4, 5, 6) || connected == true
        binding!!.lNotConnected.clNotConnected.visibility = if (isConnected) View.GONE else View.VISIBLE
        return isConnected
    }

    /**
     * Does nothing unless connected is exactly true. Channel 4 goes to getFacebookPages, while
     * every other id, including null, goes to getChannelPages. Both requests get a fresh
     * StateHolder and call onPagesLoaded afterwards.
     */
    fun loadChannelData() {
        if (connected == true) {
            val channelId = channel?.channelId
            if (channelId == null || channelId != 4) {
                adsViewModel.request(
                    { adsViewModel.repository.apiCalls.getChannelPages(channelId) },
                    StateHolder(),
                    { adsViewModel.onPagesLoaded() }
                )
            } else {
                adsViewModel.request(
                    { adsViewModel.repository.apiCalls.getFacebookPages(channelId) },
                    StateHolder(),
                    { adsViewModel.onPagesLoaded() }
                )
            }
        }
    }

    /**
     * Hides the filter row, title, lists, empty, error, background, rejected and not-connected
     * sections. The loading view, drafts banner and ads header are not touched.
     */
    fun hideContent() {
        binding!!.apply {
            rlFilter.hide()
            tvTitle.hide()
            rvChannels.hide()
            lNoData.hide()
            rvList.hide()
            lError.clError.hide()
            ivBackground.hide()
            clRejectedAds.hide()
            lNotConnected.clNotConnected.hide()
        }
    }

    /**
     * Only records the choice and updates the indicator. The repository sees it after the next
     * refreshData. Example: ("Cars", null) shows the indicator, while (null, null) hides it.
     */
    fun applyFilter(category: String?, location: String?) {
        filterCategory = category
        filterLocation = location
        binding!!.ivFilterIndicator.isVisible = filterCategory != null || filterLocation != null
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
