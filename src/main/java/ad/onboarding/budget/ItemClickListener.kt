/*
 * Runs one of many click actions from a single OnClickListener, chosen by the integer passed as
 * switch. The two untyped constructor arguments are cast in onClick to the types that branch
 * expects, so a caller must pair each switch value with matching objects. Many branches mark one
 * item selected in a list, rebind it with notifyDataSetChanged and pass the choice to a callback.
 * Others connect a channel, log analytics and open the posts screen, show a dialog, copy text to
 * the clipboard or show a hint.
 */
package ad.onboarding.budget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.local.entities.Gender
import co.melnoDex.app.data.local.entities.Value
import co.melnoDex.app.data.remote.Area
import co.melnoDex.app.data.remote.CallToActions
import co.melnoDex.app.data.remote.ChannelItem
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.ConnectChannelRequest
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.WelmeTix
import co.melnoDex.app.data.remote.FinishReason
import co.melnoDex.app.data.remote.Goal
import co.melnoDex.app.data.remote.GoalCallToActions
import co.melnoDex.app.data.remote.OptimizationEvents
import co.melnoDex.app.data.remote.PostItem
import co.melnoDex.app.data.remote.PrecedentInterest
import co.melnoDex.app.data.remote.RejectionReason
import co.melnoDex.app.data.remote.SelectedLocation
import co.melnoDex.app.data.remote.SpecialCategory
import co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity
import co.melnoDex.app.ui.createAd.facebook.posts.PostsActivity
import com.appsflyer.AppsFlyerLib
import app.onboarding.goals.ChoiceViewHolder as GoalViewHolder
import app.onboarding.goals.GoalsAdapter
import talreNix.photo.TitleViewHolder as SelectedMediaViewHolder
import talreNix.photo.MainContentViewHolder as SelectedPhotoViewHolder
import app.adapters.MultiTypeListAdapter
import app.adapters2.PrecedentInterestAdapter
import app.adapter.ItemListAdapter
import app.channels2.connectChannel
import app.deleteaccount.DeleteAccountReasonAdapter
import app.deleteaccount.ReasonViewHolder
import locations.AreaAdapter
import locations.CityAdapter
import locations.LocationAdapter
import app.post.PostViewHolder
import cities.CityAdapter as CitySelectionAdapter
import cities.CountryAdapter
import app.ui.base.MultiTypeAdapter
import app.ui.binding.AdReferenceBinding
import app.ui.dialog.RejectionReasonDialog as FindSolutionDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.ViewUtils
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

// One listener shared by several click actions; "switch" picks the action.
class ItemClickListener(private val switch: Int, private val first : Any, private val second : Any) : View.OnClickListener {
    /**
     * The clicked view is ignored, so the result depends only on switch, first and second; a wrong
     * argument type throws ClassCastException here at click time rather than at construction.
     */
    override fun onClick(view: View?) {
        when(switch) {
            0->{
                val adapter = first as BudgetAdapter
                val holder = second as BudgetViewHolder
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
                // bound. The full rebind redraws both the old and new selection, and onSelected
                // runs last so it sees the updated position.
                adapter.selectedPosition = holder.bindingAdapterPosition
                adapter.notifyDataSetChanged()
                adapter.onSelected()
            }
            1->{
                val adapter = first as GoalsAdapter
                val holder = second as GoalViewHolder
                adapter.selectedPosition = holder.bindingAdapterPosition
                adapter.notifyDataSetChanged()
                adapter.onGoalSelected()
            }
            2->{
                // The cast does not check the lambda's parameter type, so a mismatch only fails
                // when the lambda is called.
                val adapter = first as (Int) -> Unit
                val holder = second as SelectedPhotoViewHolder
                adapter(holder.bindingAdapterPosition)
            }
            3->{
                val adapter = first as (Int) -> Unit
                val holder = second as SelectedMediaViewHolder
                adapter(holder.bindingAdapterPosition)
            }
            4->{
                val adapter = first as MultiTypeListAdapter
                val event = second as OptimizationEvents
                // The selected event is handed to the adapter's own onClick lambda, which is cast
                // to accept OptimizationEvents.
                val function = adapter.onClick as (OptimizationEvents) -> Unit
                function.invoke(event)
            }
            5->{
                val adapter = first as MultiTypeListAdapter
                val action = second as CallToActions
                val function = adapter.onClick as (CallToActions) -> Unit
                function.invoke(action)
            }
            6->{
                val adapter = first as (SelectedLocation) -> Unit
                val location = second as SelectedLocation
                adapter(location)
            }
            7->{
                val adapter = first as MultiTypeAdapter
                val gender = second as Gender
                // Single selection by id: for genders with ids 1, 2 and 3, clicking 2 leaves only
                // 2 selected, and any items sharing an id are all selected.
                for (item in adapter.data as MutableList<Gender>) {
                    item.isSelected = item.id == gender.id
                }
                adapter.notifyDataSetChanged()
            }
            8->{
                val adapter = first as PrecedentInterestAdapter
                val interest = second as PrecedentInterest
                adapter.onItemClick.invoke(interest)
            }
            9->{
                val adapter = first as MultiTypeListAdapter
                val goal = second as Goal
                // Selection flags are updated before the callback runs, so the callback sees the
                // new state; the rows are redrawn afterwards.
                for (item in adapter.items as MutableList<Goal>) {
                    item.isSelected = item.id == goal.id
                }
                val function = adapter.onClick as (Goal) -> Unit
                function.invoke(goal)
                adapter.notifyDataSetChanged()
            }
            10->{
                val category = first as SpecialCategory
                val adapter = second as MultiTypeAdapter
                // A plain toggle, so several categories can be selected at once, unlike the
                // single-choice branches.
                category.isSelected = !category.isSelected
                adapter.notifyDataSetChanged()
            }
            11->{
                val adapter = first as AreaAdapter
                val area = second as Area
                adapter.onSelect.invoke(area)
            }
            12->{
                val city = first as City
                val adapter = second as CityAdapter
                city.isSelected = !city.isSelected
                // Only a newly selected city clears selectedAreas, on every city in the adapter's
                // snapshot; deselecting keeps all chosen areas.
                if (city.isSelected) {
                    for (item in adapter.snapshot().items as List<City>) {
                        item.selectedAreas = null
                    }
                }
                adapter.notifyDataSetChanged()
            }
            13->{
                val adapter = first as MultiTypeListAdapter
                val country = second as CountryItem
                // Here the rows are redrawn before the callback, the reverse of the goal branches.
                for (item in adapter.items as MutableList<CountryItem>) {
                    item.isSelected = item.id == country.id
                }
                adapter.notifyDataSetChanged()
                val function = adapter.onClick as (CountryItem) -> Unit
                function.invoke(country)
            }
            14->{
                val adapter = first as LocationAdapter
                val location = second as Area
                adapter.onClick.invoke(location)
            }
            15->{
                val activity = first as ChannelsActivity
                val channel = second as ChannelItem
                val model = activity.channelsViewModel
                val id = channel.id
                // pageID is null when no Facebook channel is found or any link in the chain is
                // null, and the request is still sent with a null page id.
                val pageID = activity.findFacebookChannel()?.connectedAccount?.page?.id
                val request = ConnectChannelRequest(
                    facebookPageId = pageID,
                    channelId = id
                )
                // The connect call is wrapped in a lambda so launchRequest decides when it runs;
                // connectionLiveData is passed along with it.
                model.launchRequest({ model.connectChannel(request) }, model.connectionLiveData)
            }
            16->{
                val activity = first as ChannelsActivity
                val dialog = second as BottomSheetDialog
                // Falls back to an empty string when the user, the mobile number or the number is
                // missing.
                val number = activity.channelsViewModel.repository.getUserResponse()?.user?.mobileNumber?.number ?: ""
                // toString on a null id gives the text "null", so a missing channel or goal is
                // logged as "null" rather than skipped.
                val channelID = activity.selectedChannel?.id.toString()
                val goalID = activity.selectedGoal?.id.toString()
                // A null AppsFlyer UID also becomes the string "null".
                val appsFlyerID = (AppsFlyerLib.getInstance().getAppsFlyerUID(activity) as String?).toString()
                val params = mapOf("phone" to number, "Channel Id" to channelID, "Goal Id" to goalID, "AppsFlyer_id" to appsFlyerID)
                // If analytics is null the safe call skips this event, but the Facebook event
                // below is still logged.
                MelnoDexApplication.analytics?.logEvent("Create_Ad_Channel_Goal", params)
                val logger = AppEventsLogger.newLogger(activity)
                // A Throwable from logEvent goes to handleThrowable and is not rethrown here, so the
                // navigation below still runs.
                if (!CrashShieldHandler.isObjectCrashing(logger)) {
                    try {
                        logger.logEvent("Create_Ad_Channel_Goal")
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, logger)
                    }
                }
                // The posts screen is opened only after both events are logged, and the bottom
                // sheet is dismissed last.
                val intent = Intent(activity, PostsActivity::class.java)
                activity.startActivity(intent, null)
                dialog.dismiss()
            }
            17->{
                val adapter = first as MultiTypeListAdapter
                val goal = second as Goal
                for (item in adapter.items as MutableList<Goal>) {
                    item.isSelected = item.id == goal.id
                }
                val function = adapter.onClick as (Goal) -> Unit
                function.invoke(goal)
                adapter.notifyDataSetChanged()
            }
            18->{
                val channel = first as ChannelItem
                val adapter = second as ItemListAdapter
                // Waiting-list channels leave every selection flag unchanged, but the helper
                // callback below still receives them.
                if (!channel.isWaitingList) {
                    for (item in adapter.source as List<ChannelItem>) {
                        item.isSelected = item.id == channel.id
                    }
                    adapter.notifyDataSetChanged()
                }
                (adapter.helper as (ChannelItem) -> Unit).invoke(channel)
            }
            19->{
                val viewHolder = first as PostViewHolder
                val post = second as PostItem
                viewHolder.selectItem(post)
            }
            20->{
                val adapter =  first as (GoalCallToActions) -> Unit
                val action = second as GoalCallToActions
                adapter(action)
            }
            21->{
                val adapter =  first as (WelmeTix) -> Unit
                val action = second as WelmeTix
                adapter(action)
            }
            22->{
                val city = first as City
                val adapter = second as CitySelectionAdapter
                // The city with id "-1" is exclusive: choosing it selects only it and clears every
                // other city. Choosing any other city clears "-1" and toggles the clicked one. For
                // example, with A selected, clicking "-1" leaves only "-1"; then clicking B clears
                // "-1" and selects B.
                if (city.id == "-1") {
                    for (item in adapter.snapshot().items as List<City>) {
                        item.isSelected = item.id == city.id
                    }
                }
                else {
                    val item = (adapter.snapshot().items as List<City>).filter { it.id == "-1" }
                    for (selection in item) {
                        selection.isSelected = false
                    }
                    city.isSelected = !city.isSelected
                }
                adapter.notifyDataSetChanged()
            }
            23->{
                val adapter = first as CountryAdapter
                val country = second as CountryItem
                for (item in adapter.snapshot().items as List<CountryItem>) {
                    // Countries are matched by snpId rather than id, so two entries with the same
                    // snpId are selected together.
                    item.isSelected = item.snpId == country.snpId
                }
                adapter.notifyDataSetChanged()
                adapter.onItemClick.invoke(country)
            }
            24->{
                val adapter = first as LocationAdapter
                val location = second as City
                adapter.onClick.invoke(location)
            }
            25->{
                val adapter = first as DeleteAccountReasonAdapter
                val holder = second as ReasonViewHolder
                // Only the highlighted row changes; no callback is invoked.
                adapter.selectedPosition = holder.getBindingAdapterPosition()
                adapter.notifyDataSetChanged()
            }
            26->{
                val reason = first as RejectionReason
                val manager = second as FragmentManager
                // A new dialog is created on each click, and rejection must be set before show so
                // the dialog has the reason.
                val dialog = FindSolutionDialog()
                dialog.rejection = reason
                dialog.show(manager, "FindSolutionDialog")
            }
            27->{
                val context = first as Context
                val applicationManager = second as String
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE)
                // The same string serves as both the clip's label and its text.
                val clip = ClipData.newPlainText(applicationManager, applicationManager)
                (manager as ClipboardManager).setPrimaryClip(clip)
            }
            28->{
                val binding = first as AdReferenceBinding
                val value = second as Value
                // A null description shows an empty hint instead of failing.
                ViewUtils.showHint(binding.titleView, value.description.orEmpty())
            }
            else->{
                // Any switch value outside 0 to 28, such as 29 or -1, lands here and expects a
                // FinishReason.
                val adapter = first as MultiTypeListAdapter
                val reason = second as FinishReason
                for (item in adapter.items as List<FinishReason>) {
                    item.isSelected = item.id == reason.id
                }
                val function = adapter.onClick as (Int) -> Unit
                // The callback receives only the reason's id, not the reason object.
                function.invoke(reason.id)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
