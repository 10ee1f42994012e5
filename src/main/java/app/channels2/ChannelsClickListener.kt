/*
 * Routes the clicks of a ChannelsActivity. Each listener is built with a fixed action index, and
 * onClick runs the matching branch on that activity inside a with block, so bare names resolve to
 * its members. Branch 2 starts ad creation from the selected channel and goal: it stores an entity
 * in the activity's createAdState, then opens the next screen or a bottom sheet. Branches 4 and 5
 * log analytics, store a ConnectAccountEntity, set shouldLoadOnStart and open an account-linking
 * screen. The remaining branches call one activity method each, and any index outside 0 to 5 falls
 * through to createAdAccountRequest.
 */
package app.channels2

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.analytics.AnalyticsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.settings.AddToWaitingListSheet
import app.settings.WaitingListNotificationSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.local.entities.ConnectAccountEntity
import co.melnoDex.app.data.local.entities.CreateAdEntity
import co.melnoDex.app.data.local.entities.CreateSnapChatAdEntity
import co.melnoDex.app.data.remote.ChannelItem
import co.melnoDex.app.data.remote.Goal
import co.melnoDex.app.ui.conversionCampaigns.conversionCampaignAttributes.CampaignAttributesActivity
import co.melnoDex.app.ui.conversionCampaigns.enterPixel.EnterPixelActivity
import co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity
import co.melnoDex.app.ui.createAd.facebook.posts.PostsActivity
import co.melnoDex.app.ui.createAd.snapchat.designAd.CreateSnapchatAdActivity
import co.melnoDex.app.ui.main.settings.myaccounts.facebook.ConnectFacebookActivity
import co.melnoDex.app.ui.main.settings.myaccounts.selectfbpage.SelectFbPageActivity
import com.appsflyer.AppsFlyerLib
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.LeadsGenerationPreviewBottomSheetBinding
import ui.EventTracker

// Click handlers of ChannelsActivity, selected by the action index.
class ChannelsClickListener(
    val activity: ChannelsActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                with(activity /* co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity */) {
                    retry2()
                }
                return
            }
            1 -> {
                with(activity /* co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity */) {
                    getGoalData()
                }
                return
            }
            2 -> {
                with(activity /* co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity */) {
                    // Snapchat channel
                    if (selectedChannel?.type?.id == 4) {
                        // Reached only when the channel type id equals 4; a null channel or type
                        // fails the check and goes on to the goal path instead. This route fills a
                        // Snapchat entity with both selections and ends once the Snapchat screen
                        // starts.
                        createAdState.snapChatAdEntity = CreateSnapChatAdEntity().apply {
                            channel = selectedChannel
                            goal = selectedGoal
                        }
                        CreateSnapchatAdActivity.start(this, false, null)
                        return
                    }
                    // Copied to a local so the null check smart-casts it; when no goal is
                    // selected, a non-Snapchat click does nothing.
                    val currentGoal: Goal? =
                        selectedGoal
                    if (currentGoal != null) {
                        if (currentGoal.isWaitingList) {
                            val waitingConversion: Boolean? =
                                viewModel.userState.value?.waitingConversion
                            val waitingLeadGeneration: Boolean? =
                                viewModel.userState.value?.waitingLeadGeneration
                            // && binds before ||, so the notification sheet shows when a sales
                            // goal has waitingConversion set or a lead goal has
                            // waitingLeadGeneration set, and a null flag counts as not set.
                            // Example: type OUTCOME_SALES with waitingConversion null opens
                            // AddToWaitingListSheet.
                            if (currentGoal.type == "OUTCOME_SALES" && waitingConversion == true ||
                                currentGoal.type == "LEAD_GENERATION" && waitingLeadGeneration == true
                            ) {
                                WaitingListNotificationSheet().show(
                                    supportFragmentManager,
                                    "WaitingListNotificationSheet",
                                )
                            } else {
                                AddToWaitingListSheet.newInstance(goal = currentGoal).show(
                                    supportFragmentManager,
                                    "AddToWaitingListSheet",
                                )
                            }
                        } else {
                            // Every goal that is not on a waiting list gets a fresh CreateAdEntity
                            // in createAdState before its type is checked, so all three routes
                            // below leave it set.
                            createAdState.entity = CreateAdEntity().apply {
                                channel = selectedChannel
                                goal = selectedGoal
                                channelId = selectedChannel?.id
                            }
                            if (currentGoal.type == "OUTCOME_SALES") {
                                // Set only on the sales route; the lead and default routes leave
                                // shouldLoadOnStart unchanged.
                                shouldLoadOnStart = true
                                // True for a null pixel, a null id or an empty id; only a
                                // non-empty pixel id skips EnterPixelActivity.
                                if (currentGoal.pixel?.id.isNullOrEmpty()) {
                                    EnterPixelActivity.start(this, currentGoal.businessId)
                                } else {
                                    CampaignAttributesActivity.launchWithPixel(
                                        this,
                                        currentGoal.pixel,
                                        false,
                                        null,
                                    )
                                }
                            } else if (currentGoal.type == "LEAD_GENERATION") {
                                val leadsBinding =
                                    LeadsGenerationPreviewBottomSheetBinding.inflate(LayoutInflater.from(this))
                                // A new sheet is built on each click. Both buttons dismiss it, and
                                // only Continue goes on to PostsActivity.
                                BottomSheetDialog(this, R.style.DialogStyle).apply {
                                    setContentView(leadsBinding.root)
                                    leadsBinding.btnContinue.setOnClickListener {
                                        dismiss()
                                        // this@with names the activity, because inside apply this
                                        // is the BottomSheetDialog.
                                        startActivity(Intent(this@with, PostsActivity::class.java))
                                    }
                                    leadsBinding.ivClose.setOnClickListener {
                                        dismiss()
                                    }
                                }.show()
                                // Because with is inline, this return leaves onClick itself.
                                return
                            } else {
                                startActivity(Intent(this, PostsActivity::class.java), null)
                            }
                        }
                    }
                }
                return
            }
            3 -> {
                with(activity /* co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity */) {
                    finish()
                }
                return
            }
            4 -> {
                with(activity /* co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity */) {
                    // When no Facebook channel is found the branch does nothing, not even logging.
                    val item: ChannelItem? =
                        findFacebookChannel()
                    if (item != null) {
                        // Any null link in the chain yields an empty string here, while branch 5
                        // puts a null number into its map.
                        val number: String =
                            viewModel.userState.value?.user?.mobileNumber?.number ?: ""
                        val params = mapOf(
                            "phone" to number,
                            "AppsFlyer_id" to AppsFlyerLib.getInstance().getAppsFlyerUID(this).toString(),
                        )
                        // A null analytics instance skips only the Firebase event; the
                        // EventTracker call below still runs.
                        MelnoDexApplication.analytics?.let {
                            AnalyticsLogger.logEventFirebase(it, "Create_Ad_Connect_Account", params)
                        }
                        val tracker = EventTracker(this, null)
                        // Skips logging while the tracker is flagged as crashing
                        if (!CrashShieldHandler.isObjectCrashing(tracker)) {
                            // A throwable from logEvent goes to CrashShieldHandler rather than escaping
                            // the click handler.
                            try {
                                tracker.logEvent(null, "Create_Ad_Connect_Account")
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, tracker)
                            }
                        }
                        // The refresh flag is true only when isConnected is true and the token is
                        // marked invalid. Example: isConnected true with connectedAccount null
                        // gives false, since null == false is false.
                        connectAccountState.account = ConnectAccountEntity(
                            channelId = item.id,
                            isRefreshFacebookToken = item.isConnected == true &&
                                item.connectedAccount?.isTokenValid == false,
                        )
                        // Set before ConnectFacebookActivity starts, as on the sales route and in
                        // branch 5.
                        shouldLoadOnStart = true
                        ConnectFacebookActivity.start(this)
                    }
                }
                return
            }
            5 -> {
                with(activity /* co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity */) {
                    val number: String? =
                        viewModel.userState.value?.user?.mobileNumber?.number
                    // The event is skipped when analytics is null; the state update and navigation
                    // below happen either way.
                    val analytics = MelnoDexApplication.analytics
                    if (analytics != null) {
                        AnalyticsLogger.logEventFirebase(
                            analytics,
                            eventName = "Change_page",
                            params = mapOf(
                                "phone" to number,
                                "AppsFlyer_id" to AppsFlyerLib.getInstance().getAppsFlyerUID(this).toString(),
                            ),
                        )
                    }
                    // Replaces any earlier account entity with one that carries only isUpdatePage
                    // and no channel id.
                    connectAccountState.account = ConnectAccountEntity(isUpdatePage = true)
                    shouldLoadOnStart = true
                    SelectFbPageActivity.start(this)
                }
                return
            }
            else -> {
                // Indices above 5 and negative ones all land here.
                with(activity /* co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity */) {
                    viewModel.createAdAccountRequest()
                }
                return
            }
        }
    }
}
