/*
 * Routes one-argument callbacks from many screens, view models, adapters and entities through a
 * single Function1, where the integer kind chooses the branch. Each branch casts receiver to the
 * type it expects and p1 to the value its caller passes, so a kind paired with the wrong objects
 * fails with a ClassCastException at the first cast. Most branches react to a ResultState by
 * toggling progress, swapping panels or persisting a returned user, and they return Unit. Kinds 13
 * and 20 instead return a Boolean id comparison, so they can serve as predicates. The private
 * AdCreatedPanels class and its three ViewBinding extensions find the review panels by id for kind
 * 4.
 */
package app.onboarding.goals

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.viewbinding.ViewBinding
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.search.sheets.TargetListSheet
import ads.preview.SnapchatAdPreview
import ads.budget.ExtraBudgetDialog
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.local.entities.InterestsEntity
import co.melnoDex.app.data.remote.AdDetailsResponse
import co.melnoDex.app.data.remote.Area
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.ChannelItem
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.PrecedentInterest
import co.melnoDex.app.data.remote.ProfileResponse
import co.melnoDex.app.data.remote.SelectedLocation
import co.melnoDex.app.data.remote.SpecialCategory
import co.melnoDex.app.data.remote.Targets
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.data.remote.deleteAccount.AccountDeactivated
import co.melnoDex.app.data.remote.toPoint
import co.melnoDex.app.ui.adCreationOnboarding.goals.AdOnboardingSelectGoalFragment
import co.melnoDex.app.ui.adminLogin.AdminLoginActivity
import co.melnoDex.app.ui.createAd.facebook.adCreated.AdCreatedActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.specialcategories.SpecialCategoriesActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.targetLocations.TargetingLocationsActivity
import co.melnoDex.app.ui.createAd.snapchat.adPreview.SnapchatAdPreviewActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.interests.SnapChatInterestsActivity
import co.melnoDex.app.ui.main.MainActivity
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.review.ReviewManagerFactory
import dj.update
import app.interests.SelectInterestsDialog
import precedent.interests.BriraRoFragment as InterestsFragment
import `in`.converted.flyerz.R
import app.briraro.ui.BriraRoDialog
import interests2.SuggestedInterestsFragment
import app.gartetia.GarteTiaBudgetFragment
import app.ui.cities.CountryPickerSheet
import app.budget2.CampaignAttributesViewModel
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.areas.sheet.AreasSheetFragment
import app.areas.sheet.CitiesSheetFragment
import app.interests.SelectInterestsDialog as AdPerformanceSheet
import app.checkout.LocationPickerFragment
import app.goals2.PixelViewModel
import app.account.AccountDeletedFragment
import app.deleteaccount2.DeleteAccountTermsFragment
import ui.EventTracker
import ui.toJson
import ui.toMoney
import app.selvevan.AdCreatedViewModel
import app.deleteaccount.ui.DeleteAccountOtpFragment
import app.adapter.ItemListAdapter
import app.ui.binding.AdReferenceBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import widgets.CoroutineLauncher
import app.ui.base.MultiTypeAdapter as SelectionAdapter
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/**
 * Callback shared by several screens: [kind] selects the behaviour and [receiver] is the object it acts on.
 */
class DispatchCallback(
    val receiver: Any?,
    val kind: Int,
) : Function1<Any?, Any> {
    /**
     * The caller decides what p1 is, and each branch states its own expectation. Every branch
     * returns Unit except kinds 13 and 20, which return whether p1's id equals the receiver's id.
     * Any kind outside 0 to 28, negatives included, falls to the last branch and is treated as the
     * budget fragment case.
     */
    override fun invoke(p1: Any?): Any {
        // The name is kept from the activity cases. Depending on kind, the receiver is a fragment,
        // activity, view model, entity, adapter, sheet, Area, City or ChannelItem.
        val activity = receiver
        when (kind) {
            0 -> {
                // The step is nullable, and calling toString on a null Int yields the text null. A
                // null p1 therefore still fills the step_n string rather than throwing.
                val step = p1 as Int?
                activity as AdOnboardingSelectGoalFragment
                // The not-null assertion throws once the fragment's binding has been cleared, so
                // this kind must only fire while the view exists.
                val binding = activity.binding!!
                binding.stepCountView.text = activity.getString(R.string.step_n, step.toString())
                return Unit
            }

            1 -> {
                activity as AdminLoginActivity

                // A null p1 or any state other than the three handled ones reaches the empty else
                // and changes nothing.
                when (val state = p1 as ResultState?) {
                    is LoadingState -> activity.showProgress()
                    is SuccessState -> {
                        // This cast to BaseResponse of ProfileResponse is unchecked, so a
                        // different payload type only surfaces later, when its fields are read.
                        val dataResponse =
                            state.data as BaseResponse<ProfileResponse>

                        val dataProfile: ProfileResponse? =
                            dataResponse.data

                        activity.dismissProgress()
                        // A success response alone does not log the user in. MainActivity starts
                        // only when the profile carries a non-null api_token. A success with no
                        // profile, or no token, shows the generic unknown error instead.
                        if (dataProfile?.api_token != null) {
                            MainActivity.start(activity)
                        } else {
                            activity.showError(activity.getString(R.string.error_unknown))
                        }
                    }
                    is ErrorState -> {
                        activity.dismissProgress()
                        activity.showError(state.message)
                    }
                    else -> {}
                }
                return Unit
            }

            2 -> {
                // Kinds 2 and 3 run the same steps on different view models. A null response or
                // null data skips the save, and data that is not a UserResponse throws at the
                // cast.
                activity as CampaignAttributesViewModel

                val data = p1 as BaseResponse<*>?
                data?.data?.let {
                    val userResponse = it as UserResponse
                    activity.repository.saveUser(userResponse)
                }
                return Unit
            }

            3 -> {
                activity as PixelViewModel

                val data = p1 as BaseResponse<*>?
                data?.data?.let {
                    val userResponse = it as UserResponse
                    activity.repository.saveUser(userResponse)
                }
                return Unit
            }

            4 -> {
                activity as AdCreatedActivity
                // This branch handles the result of submitting a review rating from the ad-created
                // screen.
                when (val state = p1 as ResultState?) {
                    is LoadingState -> {
                        activity.showProgress()
                    }

                    is SuccessState -> {
                        activity.dismissProgress()
                        // The rating threshold picks the feedback. A rating of 4 or 5 gets the
                        // animated in-app message followed by the Play in-app review flow. A
                        // rating of 3 or less gets only a toast. Both paths show the review-added
                        // panel and hide the created and need-review panels.
                        if (activity.binding.needReview.ratingBar.rating > 3) {
                            CoroutineLauncher.showMessage(
                                activity,
                                activity.getString(R.string.review_added_successfully),
                                R.color.color_F0FDFA,
                                R.raw.la_success_colorful,
                            )
                            (activity.binding.reviewAdded.clReviewAdded).apply {
                                isVisible = true
                            }

                            activity.binding.created.clCreated.apply {
                                isVisible =
                                    false
                            }

                            activity.binding.needReview.nsvNeedReview.apply {
                                isVisible =
                                    false
                            }

                            // The manager is stored on the activity, so the completion listener
                            // and onReviewComplete work against the same instance.
                            activity.reviewHelper =
                                ReviewManagerFactory.create(activity)
                            // The review flow request is asynchronous. addOnCompleteListener hands
                            // the finished task to onReviewComplete whether the task succeeded or
                            // failed.
                            activity.reviewHelper?.requestReviewFlow()?.addOnCompleteListener { task ->
                                activity.onReviewComplete(
                                    task
                                )
                            }
                        } else {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.review_added_successfully),
                                Toast.LENGTH_LONG,
                            ).show()
                            (activity.binding.reviewAdded.clReviewAdded).apply {
                                isVisible = true
                            }

                            activity.binding.created.clCreated.apply {
                                isVisible =
                                    false
                            }

                            activity.binding.needReview.nsvNeedReview.apply {
                                isVisible =
                                    false
                            }
                        }
                    }

                    is ErrorState -> {
                        // Errors go to handleError with withFinish set to true, and the trailing
                        // lambda is left empty.
                        activity.handleError(state, withFinish = true) {
                        }
                    }

                    else -> {}
                }
                return Unit
            }

            5 -> {
                activity as AdCreatedViewModel

                // The review flag is set and saved only when a user is stored. With no user, the
                // repository is not written.
                val user = activity.repository.getUser()
                user?.hasReviewed = true
                user?.let { activity.repository.save(it) }
                return Unit
            }

            6 -> {
                val selectedTarget = p1 as Targets
                activity as TargetListSheet
                val child = selectedTarget.child

                // Only targets with a non-empty child list open a nested sheet. Leaf targets, or
                // targets with an empty list, do nothing here.
                if (child != null && child.isNotEmpty()) {
                    // The nested sheet receives the parent sheet's title and the children
                    // serialised to JSON. The children are copied into a new ArrayList first, and
                    // the empty-list fallback is never reached after the check above.
                    val args = bundleOf(
                        "EXTRA_TITLE" to activity.title,
                        "EXTRA_TARGET_LIST" to ArrayList(selectedTarget.child ?: arrayListOf()).toJson(),
                    )

                    // When the nested sheet fires its callback, the parent target selectedTarget
                    // is toggled on this sheet through addRemoveTarget. The callback's own
                    // argument is ignored.
                    TargetListSheet.newInstance(args) {
                        activity.addRemoveTarget(selectedTarget)
                    }.show(activity.childFragmentManager, "ChildBottomSheet")
                }
                return Unit
            }

            7 -> {
                // Kinds 7 and 27 reverse the usual roles. The receiver is the entity to send, and
                // p1 is the Intent being built, which is modified in place.
                val intent = p1 as Intent
                val bundle = bundleOf(
                    "EXTRA_INTERESTS_ENTITY" to (activity as InterestsEntity).toJson()
                )

                intent.putExtras(bundle)
                return Unit
            }

            8 -> {
                val selectedTarget = p1 as Targets
                activity as SelectInterestsDialog

                // The target toggles itself within the view model's targets collection. Kind 23
                // does the same against the selected collection instead.
                selectedTarget.addRemoveTempTarget(
                    activity.interestsViewModel.targets
                )
                return Unit
            }

            9 -> {
                val interestResponse = p1 as PrecedentInterest
                activity as InterestsFragment

                // A fresh dialog is opened for the tapped precedent interest. Its onSelected
                // lambda ignores the first argument and forwards the second to
                // onPrecedentInterestSelected.
                BriraRoDialog().apply {
                    precedentInterest = interestResponse
                    onSelected = { _, it -> activity.onPrecedentInterestSelected(it) }
                }.show(
                    activity.childFragmentManager,
                    BriraRoDialog.toString()
                )
                return Unit
            }

            10 -> {
                val list = p1 as ArrayList<Targets>

                activity as SuggestedInterestsFragment

                // The items are replaced before updateEmptyState runs, so the empty view reflects
                // the new list. Kind 22 follows the same order.
                activity.adapter.setItems(list)
                activity.updateEmptyState()

                return Unit
            }

            11 -> {
                activity as SpecialCategoriesActivity
                // This branch loads the special categories list and keeps the error panel in step
                // with each state.
                when (val state = p1 as ResultState?) {
                    is LoadingState -> {
                        activity.showProgress()
                        (activity.binding.tertiaryView as AdReferenceBinding).clError.apply {
                            isVisible =
                                false
                        }
                    }

                    is SuccessState -> {
                        activity.dismissProgress()
                        (activity.binding.tertiaryView as AdReferenceBinding).clError.apply {
                            isVisible =
                                false
                        }
                        // A success with no data, or no inner data, returns early. Progress is
                        // dismissed and the error panel hidden, but no list is bound and the
                        // primary view stays as it was.
                        val response = (state.data ?: return Unit) as BaseResponse<*>
                        val data =
                            (
                                response.data ?: return Unit
                                ) as List<SpecialCategory>

                        // apply changes each category object in place, and map only gathers the
                        // same objects. A category counts as selected when an entry with an equal
                        // id exists in adState.entity's specialCategories. With no entity, or no
                        // list, every category ends up unselected.
                        val list: MutableList<SpecialCategory> =
                            data.map { category ->
                                category.apply {
                                    isSelected = activity.adState.entity?.specialCategories?.firstOrNull { it.id == category.id } != null
                                }
                            }.toMutableList()

                        // One adapter instance is stored in selectedCategories and also attached
                        // to the list, so both refer to the same object.
                        activity.selectedCategories = SelectionAdapter(list, 2)
                        (activity.binding.listView as RecyclerView).adapter = activity.selectedCategories

                        // The primary view is revealed only after the list has its adapter.
                        activity.binding.primaryView.isVisible = true
                    }

                    is ErrorState -> {
                        activity.dismissProgress()
                        // A null error message falls back to the generic unknown error text shown
                        // in the error panel.
                        val errorMessage = state.message
                        activity.dismissProgress()
                        (activity.binding.tertiaryView as AdReferenceBinding).clError.apply {
                            isVisible =
                                true
                        }
                        (activity.binding.tertiaryView as AdReferenceBinding).tvError.text =
                            errorMessage
                                ?: activity.getString(R.string.error_unknown)
                    }

                    else -> {}
                }
                return Unit
            }

            12 -> {
                activity as TargetingLocationsActivity
                when (val state = p1 as ResultState?) {
                    is SuccessState -> {
                        // A missing response, missing data or null flag all count as disabled. The
                        // soon label is then shown; when targeting is enabled, it is hidden.
                        // Loading states are ignored by this branch.
                        val response = state.data as BaseResponse<UserResponse>?
                        activity.locationTargetingEnabled =
                            response?.data?.isLocationTargetingEnabled ?: false
                        if (activity.locationTargetingEnabled) {
                            activity.binding.tvSoon.isVisible = false
                        } else {
                            activity.binding.tvSoon.isVisible = true
                        }
                    }

                    is ErrorState -> {
                        activity.handleError(state, withFinish = true) { }
                    }

                    else -> {
                    }
                }
                return Unit
            }

            13 -> {
                val area = p1 as Area
                // Two areas match when their ids are equal, whatever their other fields hold.
                return area.id == (activity as Area).id
            }

            14 -> {
                val area = p1 as Area
                activity as AreasSheetFragment
                // A parent area stands alone in the selection, while children can be combined.
                // Starting from [child A, child B], tapping parent P gives [P]. Tapping child C
                // next removes P and gives [C]. Tapping an already-selected area, parent or child,
                // removes just that area.
                if (area.isParent) {
                    if (!activity.selectedAreas.contains(area)) {
                        activity.selectedAreas = arrayListOf(area)
                    } else {
                        activity.selectedAreas.remove(area)
                    }
                } else {
                    if (!activity.selectedAreas.contains(area)) {
                        activity.selectedAreas.removeAll { it.isParent }
                        activity.selectedAreas.add(area)
                    } else {
                        activity.selectedAreas.remove(area)
                    }
                }
                val adapter = activity.getAdapter()
                val items = activity.selectedAreas
                // Each item currently loaded in the paging snapshot is marked selected when its id
                // appears among the selected ids. Rows not yet loaded are not touched.
                for (item in adapter.snapshot().items) {
                    item.isSelected = items.map { it.id }.contains(item.id)
                }
                // Any number of rows can flip, for example every child when a parent replaces
                // them, so the whole list is refreshed at once.
                adapter.notifyDataSetChanged()
                return Unit
            }

            15 -> {
                val city = p1 as City
                activity as CitiesSheetFragment
                // A new areas sheet opens for the tapped city, seeded with the city's stored areas
                // or an empty list. It is not cancelable, so it can only be closed from inside the
                // sheet.
                AreasSheetFragment().apply {
                    this.city = city
                    selectedAreas = city.selectedAreas ?: arrayListOf()
                    isCancelable = false
                }.show(
                    activity.childFragmentManager,
                    AreasSheetFragment.toString()
                )

                return Unit
            }

            16 -> {
                activity as LocationPickerFragment
                // The new set of locations replaces both selectedLocations and pointLocations, so
                // the two lists hold the same entries afterwards.
                val changedLocations = p1 as ArrayList<SelectedLocation>
                activity.selectedLocations.clear()
                activity.selectedLocations.addAll(changedLocations)
                activity.pointLocations.clear()
                activity.pointLocations.addAll(changedLocations)
                activity.showAddLocationMode()

                // The map is cleared first so that removed locations leave no marker behind. A
                // marker and a circle are then drawn for each location, with the radius scaled by
                // 1000, so a radius of 2 draws 2000.
                activity.googleMap.clear()
                if (activity.selectedLocations.isNotEmpty()) {
                    activity.selectedLocations.forEach { location ->
                        activity.addMarker(location.lat, location.lon)
                        activity.drawCircle(
                            location = LatLng(location.lat, location.lon),
                            radius = location.radius * 1000,
                        )
                    }
                }

                // The entity's points are rebuilt from the current selection each time, never
                // merged with the previous points.
                activity.createAdViewModel.entity?.points =
                    activity.selectedLocations.map { it.toPoint() }

                // The areas derived from locations are cleared and refilled from each location's
                // non-null area. If the entity or its list is null, nothing is written.
                activity.createAdViewModel.entity?.selectedAreasFromLocation?.clear()

                activity.selectedLocations.forEach { l ->
                    l.area?.let {
                        activity.createAdViewModel.entity?.selectedAreasFromLocation?.add(it)
                    }
                }

                // An empty selection hides the locations button and sets points to null, replacing
                // the empty list set just above.
                if (changedLocations.isEmpty()) {
                    activity.binding!!.btnLocations.isVisible = false
                    activity.createAdViewModel.entity?.points = null
                }

                // This runs last, so the button reflects the final selection and points.
                activity.updateLocationsButton()

                return Unit
            }

            17 -> {
                // Each channel whose type id equals the receiver's type id is marked selected and
                // gives its connectedAccount to the receiver, and every other channel is cleared.
                // When the receiver or its type is null, channels whose type id is also null count
                // as a match, because null equals null.
                val response = p1 as BaseResponse<*>?
                val channels = response?.data as List<ChannelItem>?
                val selectedChannel = activity as ChannelItem?
                channels?.forEach { channel ->
                    if (channel.type?.id == selectedChannel?.type?.id) {
                        channel.isSelected = true
                        selectedChannel?.connectedAccount = channel.connectedAccount
                    } else {
                        channel.isSelected = false
                    }
                }
                return Unit
            }

            18 -> {
                // Going through Number accepts any numeric boxed type, which is then truncated to
                // an Int index.
                val selectedIndex = (p1 as Number).toInt()
                activity as ItemListAdapter
                (activity.differ as (Int) -> Unit).invoke(selectedIndex)

                return Unit
            }

            19 -> {
                // A null preview returns at once, before the receiver is even cast.
                val data = p1 as SnapchatAdPreview? ?: return Unit
                activity as SnapchatAdPreviewActivity
                activity.binding.apply {
                    val url = data.mediaUri
                    // A null or empty media URI shows the placeholder and hides the image.
                    // Otherwise, the image is loaded with Glide.
                    if (url.isNullOrEmpty()) {
                        ivNoImage.isVisible = true
                        adImage.isVisible = false
                    } else {
                        ivNoImage.isVisible = false
                        adImage.isVisible = true
                        Glide.with(activity).load(url).into(activity.binding.adImage)
                    }
                    brandName.text = data.brandName
                    headline.text = data.headline
                    brandNameBottom.text = data.brandName
                    headlineBottom.text = data.headline
                    action.text = data.action

                    // When the session language id is ar, the left-pointing arrow is used. Every
                    // other language, including an unset one, gets the right-pointing arrow.
                    arrow.setImageResource(
                        when (activity.viewModel.appState.getSession().preferences.currentLanguageId == "ar") {
                            true -> R.drawable.ic_snap_btn_left
                            else -> R.drawable.ic_snap_btn_right
                        },
                    )
                }
                return Unit
            }

            20 -> {
                val city = p1 as City
                // Cities match on id alone, like the Area comparison in kind 13.
                return city.id == (activity as City).id
            }

            21 -> {
                val country = p1 as CountryItem
                activity as CountryPickerSheet
                // The selection is only stored here, and nothing is dismissed or refreshed.
                activity.selectedCountry = country

                return Unit
            }

            22 -> {
                val interests = p1 as ArrayList<Targets>

                activity as SnapChatInterestsActivity

                activity.adapter.setItems(interests)
                activity.updateEmptyState()

                return Unit
            }

            23 -> {
                val target = p1 as Targets
                activity as AdPerformanceSheet
                // The toggle happens in the view model's selected collection, unlike kind 8, which
                // uses targets.
                target.addRemoveTempTarget(activity.interestsViewModel.selected)
                return Unit
            }

            24 -> {
                val deletionDate = p1 as String

                // The deletion timestamp is parsed with a pattern that has no zone field, so
                // SimpleDateFormat reads it in the default time zone.
                val oldFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                val utcTime = oldFormat.parse(deletionDate)?.toInstant()

                // Get device timezone
                val deviceZoneId = ZoneId.systemDefault()
                // The offset is taken for the current moment. For a zone at +03:00, this is 10800
                // seconds, which are then added to the parsed instant.
                val deviceOffset = deviceZoneId.rules.getOffset(Instant.now())

                val deviceTime = utcTime?.plusSeconds(deviceOffset.totalSeconds.toLong())

                // Format to local time without Z and T
                val outputFormat =
                    SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
                // The shifted instant is formatted with English month names, and the result is
                // appended after the recover message with one space.
                val deleteDate = outputFormat.format(Date.from(deviceTime))
                activity as AccountDeletedFragment
                activity.binding!!.tvRecoverMessage.text =
                    activity.getString(R.string.you_can_recover_your_account) + " " + deleteDate

                return Unit
            }

            25 -> {
                val isChecked = p1 as Boolean?
                activity as DeleteAccountTermsFragment

                activity.binding!!.apply {
                    // The terms text is shown only when p1 is exactly true. Both false and null
                    // hide it.
                    this.tvTermsConditions.isVisible = isChecked == true
                }
                return Unit
            }

            26 -> {
                activity as DeleteAccountOtpFragment
                // This branch handles the OTP confirmation for account deletion. On success, it
                // records the deletion, logs analytics events and swaps in the deleted-account
                // screen.
                when (val state = p1 as ResultState?) {
                    is LoadingState -> {
                        activity.showProgress()
                    }

                    is SuccessState -> {
                        state.data.also { response ->
                            val data =
                                (
                                    response as BaseResponse<AccountDeactivated>
                                ).data
                            // The deletion date is pushed to the view model only when the response
                            // carries one.
                            data?.deletionDate?.also {
                                activity.otpViewModel.deletionDate.value = it
                            }
                            activity.requireContext().also { context ->
                                val phoneNumber =
                                    activity.otpViewModel.repository.getCurrentUser()?.user?.mobileNumber?.number
                                        .orEmpty()
                                val attr: Map<String, Any?> =
                                    mapOf(
                                        "phone" to phoneNumber,
                                        "AppsFlyer_id" to AppsFlyerLib.getInstance().getAppsFlyerUID(context).toString(),
                                    )
                                // The analytics instance is nullable, and this event is skipped
                                // when it is absent.
                                MelnoDexApplication.analytics?.logEvent("Delete_Account", attr)
                                val eventTracker = EventTracker(context, null)
                                // The tracker call is skipped for an object already flagged as
                                // crashing. Any throwable is passed to CrashShieldHandler instead
                                // of propagating, so the navigation below still runs.
                                if (!CrashShieldHandler.isObjectCrashing(eventTracker)) {
                                    try {
                                        eventTracker.logEvent(null, "Delete_Account")
                                    } catch (e: Throwable) {
                                        CrashShieldHandler.handleThrowable(e, eventTracker)
                                    }
                                }
                                activity.dismissProgress()
                                // The transaction uses replace without addToBackStack, so pressing
                                // back does not return to the OTP screen.
                                activity.requireActivity().supportFragmentManager.beginTransaction()
                                    .replace(
                                        R.id.fragment_container,
                                        AccountDeletedFragment().apply {
                                            // The new fragment gets an empty Bundle rather than
                                            // null arguments.
                                            arguments = Bundle()
                                        },
                                    ).commit()
                            }
                        }
                    }

                    is ErrorState -> {
                        // The retry lambda hands the same error state back to retry.
                        activity.handleError(state) {
                            activity.retry(state)
                        }
                    }

                    else -> {}
                }
                return Unit
            }

            27 -> {
                val intent = p1 as Intent
                val bundle = bundleOf(
                    "EXTRA_AD_DETAILS" to (activity as AdDetailsResponse?)?.toJson()
                )

                intent.putExtras(bundle)
                return Unit
            }

            28 -> {
                activity as ExtraBudgetDialog
                activity.binding!!.apply {
                    // The API error text is hidden on every state change before the new state is
                    // handled, so a stale error never lingers through loading.
                    tvApiError.isVisible = false
                }
                when (val state = p1 as ResultState?) {
                    is LoadingState -> {
                        activity.showProgress()
                    }

                    is SuccessState -> {
                        activity.dismissProgress()

                        // The typed budget is read as an Int. An empty or non-numeric entry, for
                        // example 12.5, yields 0, and that 0 is still reported and sent.
                        val updatedBudget = (activity.binding!!
                            .etAddExtraBudget as TextInputEditText)
                            .text
                            ?.toString()
                            ?.toIntOrNull() ?: 0
                        // The confirm listener is optional, and the amount is formatted with the
                        // stored user's currency, which may be null.
                        activity.onConfirm?.invoke(
                            activity.days.toString(),
                            updatedBudget.toMoney(
                                activity.viewModel.repository.getUser()?.user?.currency
                            ),
                        )
                        // The budget update is logged only when a user is stored. The callback
                        // above still fires without one.
                        activity.viewModel.repository.getUser()?.let {
                            activity.requireContext().update(
                                activity.days.toString(),
                                updatedBudget.toString(),
                                it,
                            )
                        }

                        // The dialog closes only after the callback and the update have run.
                        activity.dismiss()
                    }

                    is ErrorState -> {
                        activity.handleError(
                            state,
                            withFinish = false,
                        ) {
                            activity.retry(state)
                        }
                    }

                    else -> {}
                }
                return Unit
            }

            else -> {
                // Any kind outside 0 to 28 ends here. The steps mirror kind 28 but use the
                // fragment's repeatDays and updateCallback, and its view model comes from
                // getAdsViewModel.
                activity as GarteTiaBudgetFragment
                activity.binding!!.apply {
                    tvApiError.isVisible = false
                }
                when (val state = p1 as ResultState?) {
                    is LoadingState -> {
                        activity.showProgress()
                    }

                    is SuccessState -> {
                        activity.dismissProgress()

                        val updatedBudget = (activity.binding!!
                            .etAddExtraBudget as TextInputEditText)
                            .text
                            ?.toString()
                            ?.toIntOrNull() ?: 0
                        activity.updateCallback?.invoke(
                            activity.repeatDays.toString(),
                            updatedBudget.toMoney(
                                activity.getAdsViewModel().repository.getUser()?.user?.currency
                            ),
                        )

                        // As in kind 28, the update runs only when a user is stored. The callback
                        // above fires either way.
                        activity.getAdsViewModel().repository.getUser()?.let {
                            activity.requireContext().update(
                                activity.repeatDays.toString(),
                                updatedBudget.toString(),
                                it,
                            )
                        }
                        activity.dismiss()
                    }

                    is ErrorState -> {
                        activity.handleError(
                            state,
                            withFinish = false,
                        ) {
                            activity.retry(state)
                        }
                    }

                    else -> {}
                }
                return Unit
            }
        }
    }
}

/** The panels of activity_ad_created that kind 4 swaps, found by id under the bound root. */
private class AdCreatedPanels(root: View) {
    /**
     * Each lookup uses a not-null assertion, so building this object throws when any of the four
     * ids is missing under the root.
     */
    val ratingBar: RatingBar = root.findViewById(R.id.rb_rating)!!
    val nsvNeedReview: View = root.findViewById(R.id.l_need_review)!!
    val clReviewAdded: View = root.findViewById(R.id.l_review_added)!!
    val clCreated: View = root.findViewById(R.id.l_ad_created)!!
}

/**
 * Every access builds a new AdCreatedPanels and repeats all four lookups. The three extensions
 * return the same kind of object, so the property name does not narrow which views are found.
 */
private val ViewBinding.needReview get() = AdCreatedPanels(root)
private val ViewBinding.reviewAdded get() = AdCreatedPanels(root)
private val ViewBinding.created get() = AdCreatedPanels(root)
