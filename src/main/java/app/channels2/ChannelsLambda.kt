/*
 * Single-argument callback whose integer kind selects a handler for the channels screen: goal
 * picks (0), channel taps (1), the scroll indicator (2), and ResultState observers for the channel
 * list (3), assign (4), connect (5) and goals (any other). The state handlers toggle progress,
 * error panels and adapters on ChannelsActivity. They also build new ChannelsLambda instances as
 * adapter callbacks: the list load wires kinds 1 and 2, and the goals load wires kind 0. Errors go
 * to activity.handleError together with a ChannelStateLambda of the matching kind, or a
 * ChannelsActionLambda for connect. Shared state lives on the activity: selectedChannel,
 * selectedGoal, channelItems, pendingFlag, isRefreshing and loader.
 */
package app.channels2

import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.adapter.ItemListAdapter
import app.adapters.MultiTypeListAdapter
import app.analytics.EventTracker
import app.clarity.DispatchRunnable
import app.settings.AddToWaitingListSheet
import app.settings.WaitingListNotificationSheet
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import app.ui.binding.AdReferenceBinding
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.ChannelItem
import co.melnoDex.app.data.remote.Goal
import co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity
import kotlin.jvm.internal.Lambda
import ui.enable
import androidx.core.view.ViewCompat

/**
 * kind is fixed at construction, so an instance always runs the same branch; invoke takes Any? and
 * casts it, so a value of the wrong type for its kind throws ClassCastException.
 */
class ChannelsLambda(val activity: ChannelsActivity, val kind: Int) : Lambda<Unit>(1),
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val goal = value as Goal
                // Any goal pick enables Next, and selectedGoal is cleared again when kind 1
                // selects a different channel.
                activity.selectedGoal = goal
                activity.binding.btnNext.enable()
            }

            1 -> {
                val channel = value as ChannelItem
                // Waiting-list channels are never stored as selectedChannel; they only open a
                // sheet.
                if (channel.isWaitingList) {
                    val id = channel.id
                    val channel2 = activity.getChannelViewModel().userStore.getUser()?.waitingTiktok
                    val channel3 =
                        activity.getChannelViewModel().userStore.getUser()?.waitingSnapchat
                    val channel4 =
                        activity.getChannelViewModel().userStore.getUser()?.waitingGoogle
                    val sheet: DialogFragment
                    val supportFragmentManager: FragmentManager
                    val s: String
                    // Each of three channel ids is paired with one of the user's waiting flags,
                    // and a match with a true flag opens the notification sheet instead of the
                    // sign-up sheet. For example, id "4" with waitingSnapchat true opens
                    // WaitingListNotificationSheet, while a null user leaves every flag null and
                    // opens AddToWaitingListSheet.
                    if ((id == "5" && channel2 == true) || (id == "4" && channel3 == true) || (id == "6" && channel4 == true)) {
                        sheet = WaitingListNotificationSheet()
                        supportFragmentManager = activity.supportFragmentManager
                        s = "WaitingListNotificationSheet"
                    } else {
                        sheet = AddToWaitingListSheet.newInstance(
                            id,
                            null
                        )
                        supportFragmentManager = activity.supportFragmentManager
                        s = "AddToWaitingListSheet"
                    }
                    sheet.show(supportFragmentManager, s)
                } else {
                    val accountsResponse = activity.getChannelViewModel().userStore.getUser()
                    activity.selectedChannel = channel
                    // The previous goal was picked for the former channel, so every new channel
                    // selection drops it.
                    activity.selectedGoal = null
                    val channelType = channel.type
                    // A channel type id of 4 shows the goal picker and hides the
                    // connection panel. Any other type, or a null type, goes straight
                    // to updateChannelUi.
                    if (channelType != null && channelType.id == 4) {
                        activity.binding.llGoals.visibility = View.VISIBLE
                        activity.binding.llConnection.visibility = View.GONE
                        activity.loadGoalData()
                    } else {
                        activity.updateChannelUi(channel)
                    }
                }
            }

            2 -> {
                // Any Number is accepted and truncated to Int.
                val intValue = (value as Number).toInt()
                // pendingFlag is set at the end of this branch, so only the first call does
                // anything until the flag is reset.
                if (activity.pendingFlag) return
                val ivScroll = activity.binding.ivScroll
                val hsvChannels = activity.binding.hsvChannels
                val params = ivScroll.getLayoutParams() as ViewGroup.MarginLayoutParams
                // Layout direction 1 is right-to-left
                if (ViewCompat.getLayoutDirection(ivScroll) == 1) {
                    // The margin goes on the start side: the right margin in right-to-left layouts
                    // and the left margin otherwise. For example, a value of 20 gives 20*3-10 =
                    // 50, and 0 gives -10.
                    params.setMargins(0, 0, intValue * 3 - 10, 0)
                } else {
                    params.setMargins(intValue * 3 - 10, 0, 0, 0)
                }
                ivScroll.setLayoutParams(params)
                ivScroll.setVisibility(View.VISIBLE)
                // Posting queues the runnable on hsvChannels' message queue, so it runs after the
                // new layout params are set rather than inside this call.
                hsvChannels.post(DispatchRunnable(29, ivScroll, hsvChannels))
                activity.pendingFlag = true
            }

            // Kinds 3 and up observe ResultState and share applyState, which switches on kind
            // again.
            3 -> applyState(value as ResultState)
            4 -> applyState(value as ResultState)
            5 -> applyState(value as ResultState)
            else -> applyState(value as ResultState)
        }
    }

    fun applyState(state: ResultState) {
        when (kind) {
            3 -> {
                val binding = activity.binding
                val rvChannels = binding.rvChannels
                (binding.layoutChannelsError as AdReferenceBinding).clError.visibility = View.GONE
                if (state is LoadingState) {
                    activity.channelItems.isNullOrEmpty()
                    activity.showProgress()
                } else if (state is SuccessState) {
                    // Success data is read as a BaseResponse that wraps the channel list, and a
                    // null response or list falls back to an empty adapter below.
                    val res = (state as? SuccessState)?.data as BaseResponse<List<ChannelItem>>?

                    val data =  res?.data as List<ChannelItem>?
                    activity.dismissProgress()
                    rvChannels.visibility = View.VISIBLE
                    activity.dismissProgress()
                    // channelItems is stored before the lookup below, because that lookup reads it
                    // back from the activity.
                    activity.channelItems = data
                    // The adapter gets a kind-1 instance, which expects a ChannelItem, and a
                    // kind-2 instance, which expects a Number.
                    val adapter =
                        ItemListAdapter(
                            data ?: arrayListOf(),
                            ChannelsLambda(activity, 1),
                            ChannelsLambda(
                                activity,
                                2
                            ))
                    activity.binding.rvChannels.setAdapter(adapter)
                    val ch =
                        activity.channelItems?.firstOrNull { it.isSelected }
                    // Only the first item with isSelected set is applied; with none selected, the
                    // UI waits for a tap.
                    if (ch != null) {
                        activity.updateChannelUi(ch)
                    }
                } else if (state is ErrorState) {
                    // ChannelStateLambda kind 0 shows the error for the channel list.
                    activity.handleError(
                        state,
                        true,
                        ChannelStateLambda(activity, state, 0)
                    )
                }
            }

            4 -> {
                if (state is LoadingState) {
                    activity.showProgress()
                } else if (state is SuccessState) {
                    activity.dismissProgress()
                    // isRefreshing true means ChannelStateLambda kind 1 opened a reassign sheet
                    // and stored it in loader. Success closes that sheet and resets both fields,
                    // so a later error opens a fresh one.
                    if (activity.isRefreshing) {
                        activity.isRefreshing = false
                        activity.loader?.dismiss()
                        activity.loader = null
                    }
                    activity.loadData2()
                } else if (state is ErrorState) {
                    // This call passes false where the other state kinds pass true, and
                    // ChannelStateLambda kind 1 either shows the message in the open sheet or
                    // opens a new one.
                    activity.handleError(
                        state,
                        false,
                        ChannelStateLambda(activity, state, 1)
                    )
                }
            }

            5 -> {
                if (state is LoadingState) {
                    activity.showProgress()
                } else if (state is SuccessState) {
                    activity.dismissProgress()
                    // The analytics event is logged only for a Success state, before the data
                    // reload.
                    EventTracker.getInstance().logEvent(
                        "Instagram_Connected",
                        mapOf(
                            Pair(
                                "Insta_connected",
                                "TRUE"
                            )
                        )
                    )
                    activity.loadData2()
                } else if (state is ErrorState) {
                    // Unlike the other kinds, the error callback here is a ChannelsActionLambda of
                    // kind 4 rather than a ChannelStateLambda.
                    activity.handleError(
                        state,
                        true,
                        ChannelsActionLambda(activity, 4)
                    )
                }
            }

            else -> {
                // Any other kind handles the goals list and also clears the channel error panel.
                val binding = activity.binding
                (binding.layoutChannelsError as AdReferenceBinding).clError.visibility = View.GONE
                if (state is LoadingState) {
                    activity.showProgress()
                    binding.rvGoals.visibility = View.GONE
                    (binding.layoutGoalsError as AdReferenceBinding).clError.setVisibility(
                        View.GONE
                    )
                } else if (state is SuccessState) {

                    val res = (state as? SuccessState)?.data as BaseResponse<List<Goal>>?

                    val data =  res?.data as List<Goal>?
                    activity.dismissProgress()
                    binding.rvGoals.visibility = View.VISIBLE
                    (binding.layoutGoalsError as AdReferenceBinding).clError.setVisibility(
                        View.GONE
                    )
                    // Goal taps come back through kind 0, and the trailing 4 is passed to the
                    // adapter unchanged.
                    val adapter =
                        MultiTypeListAdapter(
                            data ?: arrayListOf(),
                            ChannelsLambda(
                                activity,
                                0
                            ), 4
                        )
                    binding.rvGoals.adapter = adapter
                    // found is null when data is null, so Next is enabled only when a loaded goal
                    // is already selected, and it is never disabled here.
                    val found = data?.any { it.isSelected }
                    if (found == true) {
                        binding.btnNext.enable()
                    }
                } else if (state is ErrorState) {
                    // ChannelStateLambda kind 2 shows the goals error panel.
                    activity.handleError(
                        state,
                        true,
                        ChannelStateLambda(activity, state, 2)
                    )
                }
            }
        }
    }
}
