/*
 * Routes clicks on channel rows and request results for the accounts screen through one function
 * object whose fixed mode picks the behaviour. Modes 0 to 2 take a Channel and connect channel
 * code "1" or "2", change the connected page, or launch the assign-channel request. Higher modes
 * take a ResultState and drive progress, the error layout and the channel list on
 * MyAccountsActivity. Mode 3's success path builds a ChannelAdapter wired with handlers of modes
 * 0, 1 and 2 and stores it in activity.binding. Whether that field is null later decides if
 * progress and the full error layout appear.
 */
package app.channels

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ChannelAdapter
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import app.ui.binding.AdReferenceBinding
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.local.entities.ConnectAccountEntity
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Channel
import co.melnoDex.app.data.remote.ConnectChannelRequest
import co.melnoDex.app.data.remote.MyAccounts
import co.melnoDex.app.ui.main.settings.myaccounts.MyAccountsActivity
import co.melnoDex.app.ui.main.settings.myaccounts.facebook.ConnectFacebookActivity
import co.melnoDex.app.ui.main.settings.myaccounts.selectfbpage.SelectFbPageActivity
import com.appsflyer.AppsFlyerLib
import app.analytics.EventTracker
import app.analytics.AnalyticsLogger

/**
 * The mode is fixed at construction, so each instance plays one role, and callers create a
 * separate instance per role.
 */
class ChannelActionHandler (
    private val activity: MyAccountsActivity,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * The argument is cast before dispatch, so a null or wrongly typed argument throws; modes 0 to
     * 2 must be given a Channel and every other mode a ResultState.
     */
    override fun invoke(`object`: Any?) {
        when (mode) {
            0 -> handleChannelClick(`object` as Channel)
            1 -> handleChannelClick(`object` as Channel)
            2 -> handleChannelClick(`object` as Channel)
            3 -> handleResult(`object` as ResultState)
            4 -> handleResult(`object` as ResultState)
            else -> handleResult(`object` as ResultState)
        }
    }

    fun handleChannelClick(channel: Channel) {
        when (mode) {
            0 -> {
                // Code "1" logs an analytics event, then records the channel being connected on
                // accountsViewModel before starting ConnectFacebookActivity.
                if (channel.code == "1") {
                    val user = activity.myAccountsViewModel().repository.getCurrentUser()
                    val number: String? = user?.user?.mobileNumber?.number
                    // The event is logged only when the application's analytics instance exists;
                    // the phone may be null, and a null AppsFlyer id is sent as the string "null"
                    // through toString.
                    MelnoDexApplication.analytics?.let { analytics ->
                        val appsFlyerId: String? = AppsFlyerLib.getInstance().getAppsFlyerUID(activity)
                        AnalyticsLogger.logEvent(
                            analytics, "Connect_FB_My_Accounts",
                            mapOf(
                                Pair("phone", number),
                                Pair("AppsFlyer_id", appsFlyerId.toString())
                            ),
                        )
                    }

                    // isRefreshFacebookToken is true only when the channel is connected, has a
                    // connected account and that account's isTokenValid is exactly false; for
                    // example, isConnected true with isTokenValid null gives false.
                    activity.accountsViewModel.account = ConnectAccountEntity(
                        channelId = channel.id,
                        isRefreshFacebookToken = channel.isConnected == true
                                && channel.connectedAccount != null && channel.connectedAccount?.isTokenValid == false,
                    )
                    ConnectFacebookActivity.start(activity)
                } else if (channel.code == "2") {
                    val user = activity.myAccountsViewModel().repository.getCurrentUser()
                    val number: String? = user?.user?.mobileNumber?.number
                    MelnoDexApplication.analytics?.let { analytics ->
                        val appsFlyerId: String? = AppsFlyerLib.getInstance().getAppsFlyerUID(activity)
                        AnalyticsLogger.logEvent(
                            analytics,
                            "Connect_Instagram_My_Accounts",
                            mapOf(
                                Pair("phone", number),
                                Pair("AppsFlyer_id", appsFlyerId.toString())
                            ),
                        )
                    }
                    val viewModel = activity.myAccountsViewModel()
                    val channelId = channel.id
                    // activity.binding holds the ChannelAdapter set in handleResult mode 3, or
                    // null before the first successful load; when it is null, or no code "1"
                    // channel has a connected page, pageId is null.
                    val adapter = activity.binding
                    // Page of the connected Facebook channel, if any
                    val pageId = if (adapter != null) {
                        (adapter.mChannels as List<Channel>).firstOrNull { it.code == "1" }?.connectedAccount?.page?.id
                    } else {
                        null
                    }
                    val request = ConnectChannelRequest(
                        pageId,
                        channelId = channelId
                    )
                    viewModel.launchRequest(
                        ConnectChannelLambda(viewModel, request)::invoke,
                        viewModel.connectResult
                    )
                }
            }

            // Mode 1 logs Change_page, then starts SelectFbPageActivity after storing an entity
            // that has only isUpdatePage set and every other field left at its default.
            1 -> {
                val user = activity.myAccountsViewModel().repository.getCurrentUser()
                val number: String? = user?.user?.mobileNumber?.number
                MelnoDexApplication.analytics?.let { analytics ->
                    val appsFlyerId: String? = AppsFlyerLib.getInstance().getAppsFlyerUID(activity)
                    AnalyticsLogger.logEvent(
                        analytics,
                        "Change_page",
                        mapOf(
                            Pair("phone", number),
                            Pair("AppsFlyer_id", appsFlyerId.toString())
                        ),
                    )
                }
                activity.accountsViewModel.account = ConnectAccountEntity(isUpdatePage = true)
                SelectFbPageActivity.start(activity)
            }

            else -> {
                // Mode 2 and any other channel-click mode ignore the channel and launch the
                // assign-channel request into connectionChannelsResult.
                val viewModel = activity.myAccountsViewModel()
                viewModel.launchRequest(
                    AssignChannelLambda(viewModel)::invoke,
                    viewModel.connectionChannelsResult
                )
            }
        }
    }

    /**
     * Loading, Success and Error are checked in turn, so any other ResultState subtype falls
     * through unhandled.
     */
    fun handleResult(result: ResultState) {
        when (mode) {
            3 -> {
                // Every load hides the error layout, but blocking progress is shown only before
                // the first adapter exists, so reloads after that show no progress here.
                if (result is LoadingState) {
                    val errorLayout = activity.contentBinding!!.animationView as AdReferenceBinding
                    val clError: View = errorLayout.rootView as ConstraintLayout
                    clError.visibility = View.GONE
                    if (activity.binding == null) {
                        activity.showProgress()
                    }
                } else if (result is SuccessState) {
                    activity.dismissProgress()
                    val errorLayout = activity.contentBinding!!.animationView as AdReferenceBinding
                    val clError: View = errorLayout.rootView as ConstraintLayout
                    clError.visibility = View.GONE
                    // A null response or null data leaves the list and activity.binding unchanged,
                    // and a null channel list gives an empty adapter.
                    val response = result.data as BaseResponse<*>?
                    if (response != null) {
                        val currentAccounts = response.data as MyAccounts?
                        if (currentAccounts != null) {
                            val channels = currentAccounts.channels
                            // The three row callbacks are new handlers in modes 0, 1 and 2,
                            // matching the Channel branches of handleChannelClick.
                            val adapter = ChannelAdapter(
                                channels ?: ArrayList(),
                                ChannelActionHandler(activity, 0),
                                ChannelActionHandler(activity, 1),
                                ChannelActionHandler(activity, 2)
                            )
                            (activity.contentBinding!!.rvChannels as RecyclerView).adapter = adapter
                            // Setting binding marks that the list exists; later loading and error
                            // states read it to skip the full-screen progress and error layout.
                            activity.binding = adapter
                        }
                    }
                } else if (result is ErrorState) {
                    // The flag passed is true only before the first list exists, and
                    // MyAccountsResultAction mode 0 also does nothing once binding is set.
                    activity.handleError(result, activity.binding == null, MyAccountsResultAction(activity, result, 0))
                }
            }

            // In mode 4, success reloads channels; if isRefreshing is set, the AssignPageSheet
            // kept in viewModelFactory is first dismissed and cleared, so a later error opens a
            // fresh sheet instead of reporting to the old one.
            4 -> {
                if (result is LoadingState) {
                    activity.showProgress()
                } else if (result is SuccessState) {
                    activity.dismissProgress()
                    if (activity.isRefreshing) {
                        activity.isRefreshing = false
                        activity.viewModelFactory?.dismiss()
                        activity.viewModelFactory = null
                    }
                    activity.myAccountsViewModel().loadChannels()
                } else if (result is ErrorState) {
                    // Errors go to MyAccountsResultAction mode 1, which either opens the reassign
                    // sheet or shows the message on the sheet already open.
                    activity.handleError(result, false, MyAccountsResultAction(activity, result, 1))
                }
            }

            else -> {
                // In the remaining modes, success logs Instagram_Connected and reloads channels,
                // while an error's only action is to dismiss progress through MyAccountsAction
                // mode 2.
                if (result is LoadingState) {
                    activity.showProgress()
                } else if (result is SuccessState) {
                    activity.dismissProgress()
                    EventTracker.getInstance().logEvent(
                        "Instagram_Connected",
                        mapOf(Pair("Insta_connected", "TRUE"))
                    )
                    activity.myAccountsViewModel().loadChannels()
                } else if (result is ErrorState) {
                    activity.handleError(result, true, MyAccountsAction(activity, 2))
                }
            }
        }
    }
}
