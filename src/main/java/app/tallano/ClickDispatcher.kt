/*
 * Routes click events for many unrelated screens through one View.OnClickListener and picks the
 * behaviour by an integer case number fixed at construction. Each case casts receiver and extra to
 * the exact types it expects, so whoever creates a ClickDispatcher must pair the case number with
 * matching objects, or the first click throws ClassCastException. Most cases do one of four
 * things: mark one item selected in an adapter list and redraw it, hand the clicked item to a
 * stored callback, copy text to the clipboard, or start a request through a view model. None of
 * the cases reads the clicked view itself.
 */
package app.tallano

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.MultiTypeAdapter
import app.ui.category.CategoryAdapter
import state.SuccessState
import app.intro.country.CountriesSheetFragment
import app.intro.country.CountryViewHolder
import app.zenmerio.CreatedImageAdapter
import app.fenletec.FenleTecAdapter
import templates.TemplateViewHolder
import app.dashboard.FetchFaqFunction as FaqLambda
import cg.BudgetLimits
import home.slider.HomeSliderFragment
import app.imagecreation2.CreateImageFragment
import app.ixnedor.IxneDorAdapter
import app.intents.IntentExtrasLambda
import app.invitation.ui.InvitationCodeDialogFragment
import app.adapters.MultiTypeListAdapter
import ads.MyAdsChannelsAdapter
import app.paymentlist.PaymentViewHolder
import app.paymentnavigation.selectPayment
import app.payments.RechargeLambda
import app.payments.VerifyEmailSheet
import app.posts.PostsAdapter
import app.adapters2.SelectionAdapter
import app.backup.SettingsFragment
import app.ui.binding.DetailBinding
import app.ui.binding.FragmentPostSelectionBinding
import app.referral2.shareReferralLink
import app.history.CreateVideoFragment
import app.history.ImageModificationViewHolder
import app.reminders.VideoTemplatesAdapter
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.local.entities.Slider
import co.melnoDex.app.data.local.entities.TrialAdStep
import co.melnoDex.app.data.local.entities.WalletFilter
import co.melnoDex.app.data.remote.CategoryResponse
import co.melnoDex.app.data.remote.Channel
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.Faq
import co.melnoDex.app.data.remote.MultiAccount
import co.melnoDex.app.data.remote.MyAdsChannels
import co.melnoDex.app.data.remote.Objectives
import co.melnoDex.app.data.remote.PaymentItem
import co.melnoDex.app.data.remote.PostItem
import co.melnoDex.app.data.remote.Statues
import co.melnoDex.app.data.remote.Template
import co.melnoDex.app.data.remote.User
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.data.remote.WalletType
import co.melnoDex.app.data.remote.imageCreation.CreatedImage
import co.melnoDex.app.data.remote.imageCreation.ImageTemplate
import co.melnoDex.app.data.remote.videoCreation.CreatedVideo
import co.melnoDex.app.data.remote.videoCreation.VideoTemplate
import co.melnoDex.app.ui.main.mywallet.payments.PaymentsActivity
import co.melnoDex.app.ui.main.plugins.designsPlugin.DesignPluginActivity
import co.melnoDex.app.ui.main.plugins.designsPlugin.dalreRen.DalreRenActivity
import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomsheet.BottomSheetDialog
/* Left out: Stripe SDK internals (not served); see README
import com.stripe.android.stripe3ds2.views.ChallengeActivity
import com.stripe.android.stripe3ds2.views.ThreeDS2Button
import com.stripe.android.view.AddPaymentMethodListAdapter
import com.stripe.android.view.PaymentMethodsAdapter
import com.stripe.android.view.ShippingMethodAdapter
*/
import `in`.converted.flyerz.R

/**
 * caseId selects the branch in onClick. Receiver is usually the object that owns the action, such
 * as an adapter, fragment, view holder or plain function, and extra is usually the clicked item or
 * a companion object, but cases 7 and 21 swap these roles.
 */
class ClickDispatcher(val caseId: Int, val receiver: Any?, val extra: Any?) :
    View.OnClickListener {

    /**
     * A caseId that matches no branch falls through the when and the click does nothing.
     */
    override fun onClick(view: View) {
        when (caseId) {
            // Fills the pending review request with the trimmed text of the binding's postImage
            // field and the sheet's reviewSource as ad id, then launches submitReviewAd with
            // reviewAdResult as the state that receives its outcome. The fields are set before the
            // launch so the request holds them when submitted.
            0 -> {
                (receiver as RateAdBottomSheet).rateAdViewModel.reviewAdRequest.message =
                    (extra as FragmentPostSelectionBinding).postImage.text.toString()
                        .trim()
                receiver.rateAdViewModel.reviewAdRequest.adId = receiver.reviewSource
                val reviewViewModel = receiver.rateAdViewModel
                reviewViewModel.launchRequest(
                    reviewViewModel::submitReviewAd,
                    reviewViewModel.reviewAdResult
                )
            }

            // Starts image creation with the template id and prompt currently held by the
            // fragment's view model, then dismisses the bottom sheet.
            1 -> {
                (receiver as CreateImageFragment).startImageCreation(
                    receiver.getCreateImageViewModel().templateId,
                    receiver.getCreateImageViewModel().prompt
                )
                (extra as BottomSheetDialog).dismiss()
            }

            // Hands the clicked created image to the adapter's click callback unchanged.
            2 -> {
                (receiver as CreatedImageAdapter).onItemClick.invoke(extra as CreatedImage)
            }

            3 -> {
                (receiver as IxneDorAdapter).onItemClick.invoke(
                    extra as ImageTemplate
                )
            }

            // Acts only when the view holder has a listener, and that listener must be a
            // CountriesSheetFragment. The chosen country is posted, wrapped in SuccessState, to
            // the activity view model's live data. The post is skipped silently if either of them
            // is null, and the sheet is dismissed either way.
            4 -> {
                (receiver as CountryViewHolder).listener?.let {
                    receiver.absoluteAdapterPosition
                    (it as CountriesSheetFragment).activityViewModel?.live?.postValue(
                        SuccessState(
                            extra as CountryItem
                        )
                    )
                    it.dismiss()
                }
            }

            // Stores the clicked target string as the single selection and redraws the whole list
            // so the previous selection loses its mark.
            5 -> {
                (receiver as SelectionAdapter).selectedTarget = extra as String
                receiver.notifyDataSetChanged()
            }

            // Does nothing when the user is null or has no invitation promo code. Otherwise it
            // shares the referral link using the dialog's context, the user, and the dialog's
            // lazily loaded value, which must be a BudgetLimits.
            6 -> {
                (receiver as User?)?.invitationPromoCode?.let {
                    shareReferralLink(
                        it,
                        (extra as InvitationCodeDialogFragment).requireContext(),
                        receiver as User,
                        extra.userLazy.value as BudgetLimits
                    )
                }
            }

            // Here the clicked step is the receiver and the adapter is the extra, the reverse of
            // case 12.
            7 -> {
                (receiver as TrialAdStep).let {
                    // Steps already done are not clickable
                    if (!it.isDone) {
                        (extra as MultiTypeListAdapter).onClick.invoke(it)
                    }
                }
            }

            // Loads the FAQ linked from the clicked slider. FaqLambda is built with the presenter
            // and the slider's faqId and run inside launch, which reports to faqState.
            8 -> {
                val faqViewModel = (receiver as HomeSliderFragment).presenter
                val faqId = (extra as Slider).faqId
                faqViewModel.launch({ FaqLambda(faqViewModel, faqId)() }, faqViewModel.faqState)
            }

            // Single-choice selection: each channel is marked selected only if its channelId
            // equals the clicked one. With channels 3, 5 and 8 and a click on 5, only the second
            // ends up true. The list is redrawn before the callback runs.
            9 -> {
                (receiver as MyAdsChannelsAdapter).let { adapter ->
                    adapter.channels.forEach {
                        it.isSelected = it.channelId == (extra as MyAdsChannels).channelId
                    }
                    adapter.notifyDataSetChanged()
                    adapter.onChannelClicked.invoke(extra as MyAdsChannels)
                }
            }

            // Applies the same single-choice marking to objectives by id. The adapter's data is
            // cast unchecked to List<Objectives>, and only a redraw follows, with no callback.
            10 -> {
                (receiver as MultiTypeAdapter).let { adapter ->
                    (adapter.data as List<Objectives>).forEach {
                        it.isSelected = it.id == (extra as Objectives).id
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            // The callback receives only a Boolean: clicking the status "draft" sends true, and
            // any other status sends false.
            11 -> {
                val adapter = receiver as MultiTypeListAdapter
                val item = extra as Statues

                // Update selected state
                (adapter.items as List<Statues>).forEach { statues ->
                    statues.isSelected = statues.status == item.status
                }

                // Determine whether the selected status is "draft"
                val isDraft = item.status == "draft"

                // Invoke the callback with the result
                adapter.onClick.invoke(isDraft)

                // Notify adapter of data changes
                adapter.notifyDataSetChanged()
            }

            // Passes the wallet filter straight to the adapter callback, with no selection marking
            // here.
            12 -> {
                (receiver as MultiTypeListAdapter).onClick.invoke(extra as WalletFilter)
            }

            // Runs only when the payment view holder has a listener, and that listener must be a
            // PaymentsActivity. An analytics event is logged first if a stored user response
            // exists. The route is then chosen from the payment item's identifier and from whether
            // the user's email is verified.
            13 -> {
                (receiver as PaymentViewHolder).listener?.let {
                    receiver.absoluteAdapterPosition
                    val response = (it as PaymentsActivity).viewModel.repository.getUserResponse()
                    if (response != null) {
                        // The logging is skipped entirely when the application's analytics object
                        // is null.
                        MelnoDexApplication.analytics?.let { it2 ->
                            val pairs = arrayOfNulls<Pair<String, String>>(3)
                            pairs[0] =
                                Pair("method_name", (extra as PaymentItem).name ?: "")
                            pairs[1] = Pair(
                                "advertiser_id",
                                response.user?.advertisingId.orEmpty()
                            )
                            pairs[2] = Pair(
                                "AppsFlyer_id",
                                AppsFlyerLib.getInstance().getAppsFlyerUID(it).toString()
                            )
                            it2.logEvent(
                                "choose_payment_provider",
                                mapOf(*pairs.requireNoNulls())
                            )
                        }
                    }
                    // Reads the user response again. A missing response, user or email, or an
                    // isVerified that is false or null, all count as unverified.
                    val response2 = it.viewModel.repository.getUserResponse()
                    if (response2?.user == null || response2.user?.email == null || !(response2.user?.email?.isVerified ?: false)) {
                        var budget: String
                        // An unverified user who picks one of these five identifiers is shown
                        // VerifyEmailSheet, and return@let ends the click without starting any
                        // payment.
                        if ((extra as PaymentItem).getIdentifierId() == "6" || (extra as PaymentItem).getIdentifierId() == "10" || (extra as PaymentItem).getIdentifierId() == "2" || (extra as PaymentItem).getIdentifierId() == "7" || (extra as PaymentItem).getIdentifierId() == "1") {
                            VerifyEmailSheet()
                                .show(
                                    it.supportFragmentManager,
                                    "VerifyEmailSheet"
                                )
                            return@let
                        } else {
                            if ((extra as PaymentItem).getIdentifierId() == "7" || (extra as PaymentItem).getIdentifierId() == "6" || (extra as PaymentItem).getIdentifierId() == "10" || (extra as PaymentItem).getIdentifierId() == "2") {
                                it.paymentItem = extra as PaymentItem
                                val walletViewModel = it.viewModel
                                walletViewModel.launchRequest(
                                    RechargeLambda(
                                        walletViewModel,
                                        (it.budget ?: "0").toInt(),
                                        (extra as PaymentItem).code,
                                        (extra as PaymentItem).id
                                    ),
                                    walletViewModel.rechargeState
                                )
                            } else {
                                // A missing budget becomes "0", so a null budget passes 0 to
                                // selectPayment. A non-numeric budget string makes toInt throw
                                // NumberFormatException.
                                budget = it.budget ?: "0"
                                selectPayment(
                                    it,
                                    extra as PaymentItem,
                                    budget.toInt(),
                                    it.paymentResultLauncher
                                )
                                return@let
                            }
                        }
                    } else {
                        var budget: String
                        // Verified users skip the email sheet. For identifiers 7, 6, 10 and 2, the
                        // item is stored on the activity and a recharge is launched with the
                        // budget, the item's code and its id, reporting to rechargeState.
                        if ((extra as PaymentItem).getIdentifierId() == "7" || (extra as PaymentItem).getIdentifierId() == "6" || (extra as PaymentItem).getIdentifierId() == "10" || (extra as PaymentItem).getIdentifierId() == "2") {
                            it.paymentItem = extra as PaymentItem
                            val walletViewModel = it.viewModel
                            walletViewModel.launchRequest(
                                RechargeLambda(
                                    walletViewModel,
                                    (it.budget ?: "0").toInt(),
                                    (extra as PaymentItem).code,
                                    (extra as PaymentItem).id
                                ),
                                walletViewModel.rechargeState
                            )
                        } else {
                            // All other identifiers go through selectPayment with the activity's
                            // result launcher, and a null budget counts as 0.
                            budget = it.budget ?: "0"
                            selectPayment(
                                it,
                                extra as PaymentItem,
                                budget.toInt(),
                                it.paymentResultLauncher
                            )
                        }
                    }
                }
            }

            // The receiver is a plain function that takes the wallet type's id and payment type
            // name. A null id becomes -1 and a null name becomes an empty string.
            14 -> {
                (receiver as (Int?, String) -> Unit).invoke(
                    (extra as WalletType).id ?: -1,
                    (extra as WalletType).paymentTypeName ?: ""
                )
            }

            // Snapshot entries may be null, so they are updated with safe calls and null entries
            // are left as they are. The clicked post is the only one marked selected before the
            // redraw and callback.
            15 -> {
                (receiver as PostsAdapter).let { adapter ->
                    adapter.snapshot().forEach {
                        it?.isSelected = it?.id == (extra as PostItem).id
                    }
                    adapter.notifyDataSetChanged()
                    adapter.onItemClick.invoke(extra as PostItem?)
                }
            }

            // Needs a DesignPluginActivity as listener. IntentExtrasLambda puts the clicked
            // template into the intent before DalreRenActivity is started from that activity.
            16 -> {
                (receiver as TemplateViewHolder).listener?.let {
                    receiver.absoluteAdapterPosition
                    val context: Context = it as DesignPluginActivity
                    val intent = Intent(context, DalreRenActivity::class.java)
                    IntentExtrasLambda(extra as Template, 15).invoke(intent)
                    context.startActivity(intent, null)
                }
            }

            // Copies the user's reference number to the clipboard, using it as both label and
            // text, then shows the copied toast. A null user yields a clip with null label and
            // text.
            17 -> {
                val manager = (receiver as SettingsFragment).requireActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setPrimaryClip(
                    ClipData.newPlainText(
                        (extra as UserResponse).user?.referenceNo,
                        extra.user?.referenceNo
                    )
                )
                Toast.makeText(
                    receiver.requireContext(),
                    receiver.getString(R.string.copied),
                    Toast.LENGTH_LONG
                ).show()
            }

            // Hands the clicked FAQ to the adapter callback.
            18 -> {
                (receiver as MultiTypeListAdapter).onClick.invoke(extra as Faq)
            }

            // Uses the same copy-and-toast flow as case 17, but for the channel's pixel id. The
            // context comes from the binding's sellerPhone view, not from a fragment.
            19 -> {
                val thirdText = (receiver as DetailBinding).sellerPhone
                val manager = thirdText.context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                manager.setPrimaryClip(
                    ClipData.newPlainText(
                        (extra as Channel).pixel?.id,
                        extra.pixel?.id
                    )
                )
                Toast.makeText(
                    thirdText.context,
                    thirdText.context.getString(R.string.copied),
                    Toast.LENGTH_LONG
                ).show()
            }

            // Marks only the category with the clicked id as selected. The callback runs before
            // the redraw, the reverse of the order in case 9.
            20 -> {
                (receiver as CategoryAdapter).let {
                    it.items.forEach { adapterItem ->
                        adapterItem.isSelected = adapterItem.id == (extra as CategoryResponse).id
                    }
                    it.onItemClick.invoke(extra as CategoryResponse)
                    it.notifyDataSetChanged()
                }
            }

            // The clicked account is the receiver and the adapter is the extra. Accounts with no
            // facebookAccountId ignore the click. Otherwise selection is matched on uniqueId, not
            // on the account id.
            21 -> {
                if ((receiver as MultiAccount).facebookAccountId != null) {
                    (extra as MultiTypeListAdapter).let {
                        (it.items as List<MultiAccount>).forEach { account ->
                            account.isSelected = account.uniqueId == receiver.uniqueId
                        }
                        it.onClick.invoke(receiver)
                        it.notifyDataSetChanged()
                    }
                }
            }

            // Starts upload work with the view model's template id, which is an empty string when
            // there is no template or id, and its modifications map. The bottom sheet is then
            // dismissed.
            22 -> {
                (receiver as CreateVideoFragment).startUploadWork(
                    receiver.getCreateVideoViewModel().template?.templateId.orEmpty(),
                    receiver.getCreateVideoViewModel().modificationsMap
                )
                (extra as BottomSheetDialog).dismiss()
            }

            // Reports the holder's bindingAdapterPosition to a function receiver. That position is
            // -1 (RecyclerView.NO_POSITION) when the holder is no longer bound.
            23 -> {
                (receiver as (Int) -> Unit).invoke(
                    (extra as ImageModificationViewHolder).bindingAdapterPosition
                )
            }

            24 -> {
                (receiver as FenleTecAdapter).onItemClick.invoke(extra as CreatedVideo)
            }

            // A video template with a null id is reported as -1L.
            25 -> {
                (receiver as VideoTemplatesAdapter).onItemClick.invoke(
                    (extra as VideoTemplate).id ?: -1L
                )
            }

            /* Left out: Stripe SDK internals (not served); see README
            // Branches from here on hand the click to the library's own handlers with the view
            // that was clicked.
            26 -> ChallengeActivity.f0(receiver as ThreeDS2Button, extra as ChallengeActivity, view)

            27 -> AddPaymentMethodListAdapter.a(
                receiver as AddPaymentMethodListAdapter,
                extra as RecyclerView.ViewHolder,
                view
            )

            28 -> PaymentMethodsAdapter.b(
                receiver as PaymentMethodsAdapter,
                extra as RecyclerView.ViewHolder,
                view
            )

            else -> ShippingMethodAdapter.a(
                receiver as ShippingMethodAdapter,
                extra as ShippingMethodAdapter.ShippingMethodViewHolder,
                view
            )
            */
        }
    }
}
