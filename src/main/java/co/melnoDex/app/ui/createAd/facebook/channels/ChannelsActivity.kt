/*
 * Shows the channel and goal choices for creating an ad and adjusts the screen to the Facebook and
 * Instagram connection state of the loaded channels. The first onStart requests the channel list
 * into channelsLiveData, and loadData subscribes ChannelsLambda callbacks to the channel,
 * connection, assignment and goals LiveData. The fields channelItems, selectedChannel and
 * selectedGoal are shared state: the lookup helpers read channelItems, and the request mappers
 * take the current selection. updateChannelUi turns that state into visibility flags and button
 * states, and it starts a goals request when goals should show.
 */
package co.melnoDex.app.ui.createAd.facebook.channels

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.isVisible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.assign.AssignPageSheet
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.channels2.ChannelsClickListener
import app.channels2.ChannelsLambda
import app.channels2.DeleteAccountViewModel
import app.channels2.getChannels
import app.channels2.getGoals
import app.channels2.getSnapchatGoals
import app.dialog.CreateAdState
import databinding.ActivityChannelsBinding
import goals.GoalsMapper
import ad.onboarding.budget.ItemClickListener
import mapping.ChannelResultMapper
import snapchatgoals.SnapchatGoalsMapper
import ui.disable
import ui.enable
import ui.loadImage
import ui.observe

import app.channels.ConfigManager
import co.melnoDex.app.data.remote.ChannelItem
import co.melnoDex.app.data.remote.Goal

import `in`.converted.flyerz.R

// Channel type 1 is the Facebook channel, type 2 the Instagram channel.
class ChannelsActivity : BaseActivity() {

    lateinit var binding: ActivityChannelsBinding
    val channelsViewModel: DeleteAccountViewModel by viewModel()
    val viewModel get() = channelsViewModel
    val createAdState: CreateAdState by inject()
    val connectAccountState: ConfigManager by inject()

    var loader: AssignPageSheet? = null
    var selectedGoal: Goal? = null
    /**
     * Null until a channel list is stored, and every lookup helper then returns false or null.
     */
    var channelItems: List<ChannelItem>? = null
    var selectedChannel: ChannelItem? = null
    var pendingFlag = false
    var isRefreshing = false
    var shouldLoadOnStart = true
    var setActionJob = false

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * A null context does nothing, because of the safe call.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, ChannelsActivity::class.java))
        }
    }

    override fun getViewModel(): BaseViewModel = channelsViewModel

    fun getChannelViewModel() = channelsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityChannelsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding is assigned before super.onCreate, so any base-class code run from there
        // that touches the lateinit binding finds it initialised.
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The channel list loads only on the first start, because the flag is cleared after each
        // start. Later returns to the screen keep the old data unless retry2 is called.
        if (shouldLoadOnStart) {
            loadData2()
        }
        shouldLoadOnStart = false
    }

    override fun setupObservers() = setupListeners()

    fun setupListeners() {
        binding.lError.tvRetry.setOnClickListener(ChannelsClickListener(this, 0))
        binding.lGoalError.tvRetry.setOnClickListener(ChannelsClickListener(this, 1))
        binding.btnNext.setOnClickListener(ChannelsClickListener(this, 2))
        binding.lToolbar.ivBack.setOnClickListener(ChannelsClickListener(this, 3))
    }

    override fun setupViews() {
        binding.btnNext.disable()
        binding.lToolbar.title.text = getString(R.string.create_ad)
    }

    override fun loadData() {
        // Each LiveData gets its own ChannelsLambda bound to this activity, with codes 3 to 6.
        observe(channelsViewModel.channelsLiveData, ChannelsLambda(this, 3))
        observe(channelsViewModel.connectionLiveData, ChannelsLambda(this, 4))
        observe(channelsViewModel.assignmentLiveData, ChannelsLambda(this, 5))
        observe(channelsViewModel.goalsLiveData, ChannelsLambda(this, 6))
    }

    fun isFacebookConnected(): Boolean {
        // Returns false when the list is null or has no type-1 item. Both flags must be exactly
        // true, so a null isConnected or token flag counts as not connected.
        val fb = channelItems?.find { it.type?.id == 1 } ?: return false
        return fb.isConnected == true &&
                fb.connectedAccount?.isTokenValid == true
    }
    fun isFacebookAssigned(): Boolean {
        val fb = channelItems?.find { it.type?.id == 1 } ?: return false
        return fb.connectedAccount?.isAssigned == true
    }

    fun loadData2() {
        val viewModel = channelsViewModel
        viewModel.launchRequest(
            { viewModel.getChannels() },
            viewModel.channelsLiveData,
            ChannelResultMapper(selectedChannel, 17)
        )
    }
    fun retry2() = loadData2()

    fun getGoalData() = loadGoalData()

    fun loadGoalData() {
        // Type id 4 uses the Snapchat goals request and mapper. Every other type, including no
        // selection, uses the general goals request.
        if (selectedChannel?.type?.id == 4) {
            val viewModel = channelsViewModel
            val goalId = selectedGoal?.id
            viewModel.launchRequest(
                { viewModel.getSnapchatGoals() },
                viewModel.goalsLiveData,
                SnapchatGoalsMapper(goalId, 9)
            )
        } else {
            val viewModel = channelsViewModel
            // True only for type 2, so a null selection is treated as not Instagram.
            val isInstagram = selectedChannel?.type?.id == 2
            val goalId = selectedGoal?.id
            viewModel.launchRequest(
                { viewModel.getGoals() },
                viewModel.goalsLiveData,
                GoalsMapper(goalId, isInstagram)
            )
        }
    }
    fun findFacebookChannel(): ChannelItem? =
        channelItems?.find { it.type?.id == 1 }

    fun updateChannelUi(selected: ChannelItem?) {

        binding.llConnection.isVisible = true

        val fbConnected = isFacebookConnected()
        val fbAssigned = isFacebookAssigned()

        // Goals hide unless Facebook is both connected and assigned. After that, a null selection
        // or a non-Instagram type shows them. For Instagram they show only if the first type-2
        // item in the list is connected. Example: Facebook connected and assigned, Instagram
        // selected, its entry isConnected=false gives showGoals false.
        val showGoals =
            if (!fbConnected || !fbAssigned) false
            else {
                if (selected?.type == null ||
                    selected.type?.id != 2
                ) true
                else {
                    if (selected.type?.id != 2) false
                    else channelItems
                        ?.firstOrNull { it.type?.id == 2 }
                        ?.isConnected == true
                }
            }

        // Next is disabled on every refresh, whether or not goals are shown.
        binding.btnNext.disable()
        binding.llGoals.isVisible = showGoals
        if (showGoals) loadGoalData()


        binding.lChangePage.apply {
            // Each label looks up the Facebook channel again. Missing account data gives null text
            // or image.
            tvConnectedPage.text = findFacebookChannel()
                ?.connectedAccount?.page?.name

            ivPageImage.loadImage(findFacebookChannel()
                ?.connectedAccount?.page?.image)

            tvCategoryName.text = findFacebookChannel()
                ?.connectedAccount?.category?.title

            clChangePage.isVisible = fbConnected
        }

        // The not-assigned card shows only when Facebook is connected but unassigned.
        binding.cvNotAssigned.root.isVisible =
            fbConnected && !fbAssigned

        binding.btnConnectFacebook.isVisible = !fbConnected

        // The selection must be non-null at this point, because the non-null assertion throws
        // otherwise.
        if (selected!!.type?.id == 2) {
            // Needs the Instagram entry to report isConnected exactly false; null does not count.
            val needsReconnect =
                selected.isConnected == false &&
                        fbConnected && fbAssigned

            binding.lChangePage.cvFacebookPageHasNoInstagram.isVisible =
                needsReconnect && !canConnectInstagram()

            binding.btnConnectInstagram.isVisible = needsReconnect

            // This holds true when the first type-2 item reports isConnected false, and false when
            // it is connected or missing.
            val instaConnected = channelItems
                ?.find { it.type?.id == 2 }
                ?.isConnected == false

            if (instaConnected && canConnectInstagram())
                binding.btnConnectInstagram.enable()
            else
                binding.btnConnectInstagram.disable()

        } else {
            binding.lChangePage.cvFacebookPageHasNoInstagram.isVisible = false
            binding.btnConnectInstagram.isVisible = false
        }

        // Listeners are set again on every call, so the Instagram listener always holds the latest
        // selection.
        binding.btnConnectFacebook.setOnClickListener(ChannelsClickListener(this, 4))

        binding.btnConnectInstagram.setOnClickListener(ItemClickListener(15, this, selected))

        binding.lChangePage.btnChangePage.setOnClickListener(ChannelsClickListener(this, 5))

        binding.cvNotAssigned.root.setOnClickListener(ChannelsClickListener(this, 6))
    }
    fun canConnectInstagram(): Boolean {
        // Returns false when there is no Facebook item or no connected account, and a null
        // permission flag also gives false.
        val m = channelItems?.find { it.type?.id == 1 }
            ?.connectedAccount ?: return false
        return m.canConnectInstagramAccount == true
    }
}
