/*
 * Maps the position of a my-ads menu entry to an action, such as starting another activity,
 * showing a menu, loading connection details or opening a filter sheet. Each listener holds its
 * fragment and a fixed position, and every click reads the fragment's current state. Position 3 is
 * the most involved path. If no filter is loaded yet, it only asks the view model for filters.
 * Otherwise it marks the statuses and objectives that match the fragment's current selection,
 * serializes the filter, and shows a MyAdsFilterSheet whose apply callback is built on the same
 * fragment.
 */
package ads.ui

import app.ui.state.MultiActionLambda
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import callbacks.FilterSheetCallback
import co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity
import co.melnoDex.app.ui.main.myAds.selbeRex.SelbeRexActivity
import co.melnoDex.app.ui.main.myAds.rejectedAds.RejectedAdsActivity
import co.melnoDex.app.ui.main.notifications.NotificationsActivity
import co.melnoDex.app.ui.main.settings.myaccounts.MyAccountsActivity
import myads.filter.MyAdsFilterSheet
import ui.showMenu
import ui.toJson

class MyAdsMenuClickListener(val fragment: MyAdsFragment, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                NotificationsActivity.start(fragment.activity)
            }
            1 -> {
                // The menu is shown only while the fragment is attached to a context; a detached
                // fragment makes this click do nothing.
                fragment.context?.let {
                    it.showMenu(fragment.adsViewModel)
                }
            }
            2 -> {
                fragment.run {
                    adsViewModel.loadConnectionDetails()
                }
            }
            3 -> {
                fragment.run {
                    // When no filter is loaded, this click only requests the filters, and no sheet
                    // is shown.
                    if (filter == null) {
                        adsViewModel.getFilters()
                    } else {
                        // With no channel, the title falls back to an empty string, while the
                        // channel id stays null.
                        val title = channel?.name ?: ""
                        val channelId = channel?.channelId?.toString()
                        val status = filterCategory
                        val goalId = filterLocation
                        val isDraftFilterSelected = channelLoaded
                        val myAdsFilter = filter
                        // Mark the statuses and objectives that match the current selection
                        if (myAdsFilter != null) {
                            // Every status gets its flag rewritten, so a selection left over from
                            // an earlier click is cleared. For example, if filterCategory equals
                            // the status of only one entry, that entry is the only one selected.
                            myAdsFilter.statues?.forEach {
                                it.isSelected = filterCategory == it.status
                            }
                        }
                        if (myAdsFilter != null) {
                            val objectives = myAdsFilter.objectives
                            if (objectives != null) {
                                // A channel id of 4 updates the snapchat objectives. Any other id,
                                // or no channel, updates the facebook list, and the other list
                                // keeps its old flags.
                                if (channel?.channelId == 4) {
                                    objectives.snapchat?.forEach {
                                        it.isSelected = filterLocation == it.id
                                    }
                                } else {
                                    objectives.facebook?.forEach {
                                        it.isSelected = filterLocation == it.id
                                    }
                                }
                            }
                        }
                        val callback = FilterSheetCallback(fragment, 6)
                        MyAdsFilterSheet().run {
                            onApplyCallback = callback
                            arguments = Bundle(0).apply {
                                putString("EXTRA_STATUS", status)
                                putString("EXTRA_GOAL_ID", goalId)
                                putBoolean("EXTRA_IS_DRAFT_FILTER_SELECTED", isDraftFilterSelected)
                                putString("EXTRA_TITLE", title)
                                putString("EXTRA_CHANNEL_ID", channelId)
                                // The filter is serialized after the selection flags are set, so
                                // the JSON the sheet receives carries those marks.
                                putString("EXTRA_MY_ADS_FILTER", toJson(myAdsFilter))
                            }
                            show(fragment.childFragmentManager, "MyAdsFilterSheet")
                        }
                    }
                }
            }
            4 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                val context: Context? = fragment.requireActivity()
                val channelId = fragment.channel?.channelId?.toString()
                if (context != null) {
                    // A missing channel id is passed as an empty string. The lambda is applied to
                    // the intent before the activity is started.
                    val intentSetup = MultiActionLambda(12, channelId ?: "")
                    val intent = Intent(context, RejectedAdsActivity::class.java)
                    intentSetup.invoke(intent)
                    context.startActivity(intent, null)
                }
            }
            5 -> {
                MyAccountsActivity.start(fragment.requireActivity())
            }
            6 -> {
                ChannelsActivity.start(fragment.requireActivity())
            }
            else -> {
                // Any position outside 0 to 6, including a negative one, opens SelbeRexActivity.
                SelbeRexActivity.start(fragment.requireActivity())
            }
        }
    }
}
