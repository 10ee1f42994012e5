/*
 * Routes callbacks from many screens through one function object. The constructor fixes a target
 * object and an integer kind, and invoke(Any?) picks a branch from that kind, casts the argument
 * to the type that branch expects, and casts target to the screen, sheet, adapter or model it acts
 * on. String, Int and Intent arguments go to the matching invoke overloads, while ResultState
 * values go to handleState, which turns loading, success and error states into progress, view,
 * navigation and cache updates. Since kind and target are fixed at construction, an instance
 * always takes the same branch, and a mismatched target or argument fails at the cast with a
 * ClassCastException.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import `in`.converted.flyerz.R

import app.changecode.ChangeReferralCodeDialog

import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.remote.AutoReplyItem
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.CurrentBalance
import co.melnoDex.app.data.remote.Faq
import co.melnoDex.app.data.remote.MessageResponse
import co.melnoDex.app.data.remote.PageItem
import co.melnoDex.app.data.remote.PostItem
import co.melnoDex.app.data.remote.RechargeResponse
import co.melnoDex.app.data.remote.RefundSummaryDetails
import co.melnoDex.app.data.remote.RefundSummaryResponse
import co.melnoDex.app.data.remote.Template
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.data.remote.WalletType
import co.melnoDex.app.ui.intro.IntroActivity
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.mywallet.payments.selectPayment.SelectPaymentActivity
import co.melnoDex.app.ui.main.mywallet.refundrequest.RefundRequestActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.AutoReplyPluginActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.posts.SelectPostActivity
import co.melnoDex.app.ui.main.settings.myaccounts.facebook.ConnectFacebookActivity
import co.melnoDex.app.ui.main.settings.referral.ReferralActivity
import co.melnoDex.app.ui.pritedor.changePassword.ChangePasswordActivity
import co.melnoDex.app.ui.pritedor.createPassword.CreatePasswordActivity
import co.melnoDex.app.ui.pritedor.facebook.VerifyFacebookActivity
import co.melnoDex.app.ui.pritedor.forgotPassword.ForgotPasswordActivity
import co.melnoDex.app.ui.pritedor.loginWithPassword.LoginWithPasswordActivity
import co.melnoDex.app.ui.splash.SplashActivity

import app.maps.ItemActionAdapter
import app.tallano.ClickDispatcher
import app.phone.ActivityLauncher
import app.sheets.SuccessSheet
import app.common.actions.SwitchLambda
import app.backup.SettingsFragment
import app.editprofile.ErrorRetryAction
import nd.PhoneVerificationDialog
import ne.VerificationDoneBottomSheet
import app.areas.sheet.DeferredAction
import app.payments.VerifyEmailSheet
import mobileverification.MobileVerificationFragment
import mobileverification.ResultFinishAction
import rc.IntroPageFragment
import app.logout.LogoutSheet
import recharge.RechargedSheet
import refund.RefundDetailsSheet
import ui.toJson
import app.invitation.ui.InvitationCodeDialogFragment
import app.dashboard2.WalletBottomSheet
import app.transactions.ui.TransactionsViewModel
import widgets.CoroutineLauncher

import java.util.ArrayList
import app.ui.binding.AdBudgetBinding

// The email sheet's two panels, which its shared binding does not keep.
private val AdBudgetBinding.layoutVerify: View get() = root.findViewById<View>(R.id.layout_verify)!!
/**
 * Both getters look the view up on each access and use !!, so a layout without these ids throws
 * NullPointerException instead of returning null.
 */
private val AdBudgetBinding.layoutDone: View get() = root.findViewById<View>(R.id.layout_done)!!

/**
 * Shared callback that dispatches on [kind] to the handler belonging to [target].
 */
class UiCallback(private val target: Any?, private val kind: Int) : (Any?) -> Unit {

    /**
     * Entry point for every kind. Branches with their own argument type are listed here, and any
     * kind not named in this when, known or not, falls through to handleState with the argument
     * cast to ResultState?.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 is the SelectionDialog branch of the String overload; kind 22 lands in that
            // overload's else branch, which writes to ReferralActivity.
            0, 22 -> invoke(p1 as String?)
            // Casting through Number accepts any boxed numeric type, so an Int or a Long page
            // position both reach the Int overload. Kind 1 drives IntroActivity; kind 2 falls into
            // that overload's IntroPageFragment branch.
            1, 2 -> invoke((p1 as Number).toInt())
            // Kinds 8, 13 and 15 have their own branches in the Intent overload; kind 18 reaches
            // its else branch, which writes an Faq.
            8, 13, 15, 18 -> invoke(p1 as Intent)
            // The whole list is passed to the sheet adapter's submitList, which replaces the list
            // it shows.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as ArrayList<WalletType>
                (target as WalletBottomSheet).adapter.submitList(list)
            }
            // A null balance is still wrapped in SuccessState and posted, so observers must accept
            // null data.
            11 -> {
                val balance = p1 as CurrentBalance?
                (target as TransactionsViewModel).cancelEvents.postValue(SuccessState(balance))
            }
            // Returns the picked post to the caller as JSON under EXTRA_POST_ITEM, the same key
            // kind 13 uses when it opens a screen. The result is set before finish() so the caller
            // receives RESULT_OK with the extra.
            14 -> {
                val post = p1 as PostItem
                val activity = target as SelectPostActivity
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("EXTRA_POST_ITEM", post.toJson())
                intent.putExtras(bundle)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            // The target here is the currently selected page and the argument is the page list
            // response. The page flags are changed in place and no adapter is notified. For
            // example, selected pageId "A" over pages A and B leaves A checked and B unchecked. If
            // the selected page has no facebook id, pages whose id is also null compare equal and
            // get checked.
            21 -> {
                val response = p1 as BaseResponse<*>?
                val selected = target as PageItem?
                if (selected != null && response != null) {
                    @Suppress("UNCHECKED_CAST")
                    val pages = response.data as ArrayList<PageItem>?
                    // Marks only the page whose id matches the selected page as checked
                    pages?.forEach { page ->
                        page.isChecked = page.facebook?.pageId == selected.facebook?.pageId
                    }
                }
            }
            // The pair's first and second values are passed in that order to the adapter's
            // callback. If onItemAction is null, nothing happens.
            24 -> {
                val pair = p1 as Pair<*, *>
                (target as ItemActionAdapter).onItemAction?.invoke(pair.first, pair.second)
            }
            else -> handleState(p1 as ResultState?)
        }
    }

    /**
     * Each branch casts target to the screen that owns this kind and reacts to LoadingState,
     * SuccessState and ErrorState. Other states, and states a branch does not list, do nothing.
     * Any kind not named here, including unexpected ones, reaches the final branch and is treated
     * as a LoginWithPasswordActivity.
     */
    fun handleState(state: ResultState?) {
        when (kind) {
            // Only errors are handled for this kind. Loading and success states pass through with
            // no visible effect.
            3 -> {
                if (state is ErrorState) {
                    val activity = target as MainActivity
                    activity.handleError(state, true) { SwitchLambda(19, state, activity)() }
                }
            }
            // On success the server message replaces the form: the success text is shown and the
            // use button is hidden, so the code cannot be submitted again from this dialog.
            4 -> {
                val dialog = target as InvitationCodeDialogFragment
                when (state) {
                    is LoadingState -> dialog.showProgress()
                    is SuccessState -> {
                        dialog.dismissProgress()
                        @Suppress("UNCHECKED_CAST")
                        val data = (state.data as BaseResponse<MessageResponse>).data
                        // Every binding!! access here throws if the dialog view has already been
                        // destroyed when the state arrives.
                        dialog.binding!!.tvCodeSuccess.text = data?.message
                        dialog.binding!!.tvCodeSuccess.visibility = View.VISIBLE
                        dialog.binding!!.btnUse.visibility = View.GONE
                    }
                    is ErrorState -> {
                        dialog.dismissProgress()
                        dialog.binding!!.tvCodeError.visibility = View.VISIBLE
                        dialog.binding!!.tvCodeError.text = state.message
                    }
                    else -> {}
                }
            }
            // On loading, any earlier error text is hidden before the progress indicator appears,
            // so a retry starts with a clean form.
            5 -> {
                val dialog = target as PhoneVerificationDialog
                when (state) {
                    is LoadingState -> {
                        dialog.binding!!.tvCodeError.visibility = View.GONE
                        dialog.showLoading()
                    }
                    is SuccessState -> {
                        dialog.hideLoading()
                        // These steps run in order while the dialog is still attached. The code
                        // field is cleared, the success sheet is shown using the dialog's context,
                        // user data is reloaded, and only then is the dialog dismissed.
                        dialog.binding!!.etCode.setText("")
                        SuccessSheet(dialog.requireContext()).show()
                        dialog.userDataViewModel.loadUserData()
                        dialog.dismiss()
                    }
                    is ErrorState -> dialog.handleError(state, false) { SwitchLambda(24, dialog, state)() }
                    else -> {}
                }
            }
            // On success the sheet keeps its place and swaps panels, hiding the verify panel and
            // showing the done panel through the extension getters at the top of the file.
            6 -> {
                val sheet = target as VerifyEmailSheet
                when (state) {
                    is LoadingState -> sheet.showProgress()
                    is SuccessState -> {
                        sheet.dismissProgress()
                        sheet.binding!!.layoutVerify.visibility = View.GONE
                        sheet.binding!!.layoutDone.visibility = View.VISIBLE
                    }
                    is ErrorState -> sheet.handleError(state, true) { SwitchLambda(25, sheet, state)() }
                    else -> {}
                }
            }
            7 -> {
                val activity = target as SelectPaymentActivity
                when (state) {
                    is LoadingState -> {
                        // The keyboard is hidden as soon as the request starts, so the progress
                        // indicator and any later sheet are not covered.
                        activity.showProgress()
                        CoroutineLauncher.hideKeyboard(activity)
                    }
                    is SuccessState -> {
                        activity.dismissProgress()
                        @Suppress("UNCHECKED_CAST")
                        val data = (state.data as BaseResponse<RechargeResponse>).data
                        // There are three outcomes: a null iFrame means the recharge finished and
                        // RechargedSheet is shown. An empty or blank iFrame shows the no-wallet
                        // error. Any other value opens the payment page with the activity's
                        // resultLauncher. For example, iFrame "" shows the error, and iFrame null
                        // shows the sheet.
                        if (data?.iFrame == null) {
                            RechargedSheet().show(activity.supportFragmentManager, "RechargedSheet")
                        } else {
                            val iFrame = data.iFrame
                            if (!iFrame.isNullOrBlank()) {
                                // The elvis fallback is never used here, because the non-blank
                                // check above has already ruled out null.
                                ActivityLauncher.startPaymob(activity, data.iFrame ?: "", activity.resultLauncher)
                            } else {
                                activity.showError(activity.getString(R.string.no_wallet_for_mobile_number))
                            }
                        }
                    }
                    is ErrorState -> activity.handleError(state, true) { SwitchLambda(26, activity, state)() }
                    else -> {}
                }
            }
            9 -> {
                val activity = target as RefundRequestActivity
                when (state) {
                    is LoadingState -> activity.showProgress()
                    is SuccessState -> {
                        activity.dismissProgress()
                        @Suppress("UNCHECKED_CAST")
                        val data = (state.data as BaseResponse<RefundSummaryDetails>).data
                        if (data != null) {
                            // isEgypt is set on the summary before it reaches the sheet, true only
                            // when the country code is exactly "EG". Null data shows no sheet, but
                            // the progress indicator is still dismissed.
                            data.isEgypt = activity.getTransactionsViewModel().getCountryCode() == "EG"
                            val sheet = RefundDetailsSheet()
                            sheet.refundSummary = data
                            sheet.show(activity.supportFragmentManager, "SuccessRefundSheet")
                        }
                    }
                    is ErrorState -> activity.handleError(state, true) { DeferredAction(activity, 12)() }
                    else -> {}
                }
            }
            // Success only hides progress. Any state other than loading, success or error also
            // dismisses progress, so the screen does not stay blocked.
            12 -> {
                val activity = target as AutoReplyPluginActivity
                when (state) {
                    is LoadingState -> activity.showProgress()
                    is SuccessState -> activity.dismissProgress()
                    is ErrorState -> {
                        activity.dismissProgress()
                        activity.showError(state.message)
                        val selected = activity.selectedIndex
                        // A null index passes this test but is turned into -1 below and skipped,
                        // so only a real index is reverted.
                        if (selected == null || selected != -1) {
                            // Reverts the toggle of the item whose update failed
                            val adapter = activity.adapter
                            val index = activity.selectedIndex ?: -1
                            if (index != -1) {
                                // The item is flipped only when the index is inside the current
                                // list. For example, index 2 in a list of 5 with isActive true
                                // becomes false, and row 2 is redrawn. An isActive of null is
                                // treated as false and becomes true.
                                if (adapter.dataSource.items.size > index) {
                                    val item = adapter.dataSource.items[index] as AutoReplyItem
                                    val active = (adapter.dataSource.items[index] as AutoReplyItem).isActive
                                    item.isActive = !(active ?: false)
                                    adapter.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                    else -> activity.dismissProgress()
                }
            }
            // Loading states are ignored for this kind. On success with non-null data, the user
            // name and reference number are filled in, and the reference number gets a kind-17
            // ClickDispatcher bound to this response.
            16 -> {
                val fragment = target as SettingsFragment
                when (state) {
                    is SuccessState -> {
                        @Suppress("UNCHECKED_CAST")
                        val response = state.data as BaseResponse<UserResponse>?
                        if (response?.data != null) {
                            val userResponse = response.data!!
                            fragment.binding!!.tvUserName.text = userResponse.user?.getUserName()
                            fragment.binding!!.tvReferenceNo.text = userResponse.user?.referenceNo
                            fragment.binding!!.tvReferenceNo.setOnClickListener(
                                ClickDispatcher(17, fragment, userResponse)
                            )
                            // The verification warning is updated only after the user fields above
                            // are set, and only when the response carries data.
                            fragment.updateVerificationWarning()
                        }
                    }
                    is ErrorState -> fragment.handleError(state) { SwitchLambda(29, state, fragment)() }
                    else -> {}
                }
            }
            17 -> {
                val fragment = target as MobileVerificationFragment
                when (state) {
                    is LoadingState -> fragment.showLoading(true)
                    is SuccessState -> {
                        fragment.showLoading(false)
                        // The resend timer is cancelled and both resend controls are hidden before
                        // the cache is updated, so the user cannot request another code after
                        // verifying.
                        fragment.resendTimer?.cancel()
                        fragment.getCountdownText().visibility = View.GONE
                        fragment.getResendButton().visibility = View.GONE
                        val response = fragment.userViewModel.repository.getCachedUser()
                        if (response != null) {
                            val user = response.user
                            if (user != null) {
                                val phone = fragment.phone
                                // The cached user's mobile number is replaced by this fragment's
                                // phone, marked verified. If the fragment's phone is null, the
                                // stored number becomes null.
                                phone?.isVerified = true
                                user.mobileNumber = phone
                            }
                            // The response is saved back even when it holds no user, so the cache
                            // is rewritten on every successful verification that finds a cached
                            // response.
                            fragment.userViewModel.repository.saveUser(response)
                        }
                        // The same action type is used for both outcomes: argument 0 runs when the
                        // done sheet finishes, and argument 1 is passed to the error handler.
                        val onDone = ResultFinishAction(fragment, 0)
                        val sheet = VerificationDoneBottomSheet()
                        sheet.onDone = onDone
                        sheet.show(fragment.childFragmentManager, "VerificationDoneBottomSheet")
                    }
                    is ErrorState -> fragment.handleError(state, ResultFinishAction(fragment, 1))
                    else -> {}
                }
            }
            19 -> {
                val sheet = target as LogoutSheet
                when (state) {
                    is LoadingState -> sheet.showProgress()
                    is SuccessState -> {
                        // Logout order: hide progress and the sheet, null the "user" and
                        // "validations" preferences, clear the session, then restart at
                        // SplashActivity.
                        sheet.dismissProgress()
                        sheet.dismiss()
                        val session = sheet.sessionManager
                        if (session != null) {
                            val preferences = session.repository.getSession().preferences
                            preferences.put("user", null)
                            preferences.put("validations", null)
                        }
                        sheet.sessionManager?.clearSession()
                        val intent = Intent(sheet.requireContext(), SplashActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // CLEAR_TOP together with NEW_TASK starts the splash screen as the root of
                        // a task rather than on top of the current screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        sheet.startActivity(intent)
                        // finishAffinity closes this activity and the ones below it in the task
                        // with the same affinity, so back navigation cannot return to signed-in
                        // screens.
                        sheet.requireActivity().finishAffinity()
                    }
                    is ErrorState -> sheet.handleError(state, true) { DeferredAction(sheet, 19)() }
                    else -> {}
                }
            }
            20 -> {
                val activity = target as ConnectFacebookActivity
                when (state) {
                    is LoadingState -> activity.showProgress()
                    is SuccessState -> {
                        activity.dismissProgress()
                        val account = activity.viewModel.connectAccount
                        val finish = account?.finish
                        // Setting finish to true signals completion through the pending account's
                        // observable. connectAccount is then cleared, so a later success finds no
                        // account and signals nothing.
                        finish?.value = true
                        activity.viewModel.connectAccount = null
                    }
                    is ErrorState -> activity.handleError(state, true) { DeferredAction(activity, 20)() }
                    else -> {}
                }
            }
            23 -> {
                val fragment = target as ChangeReferralCodeDialog
                when (state) {
                    is LoadingState -> fragment.showProgress()
                    is SuccessState -> {
                        fragment.dismissProgress()
                        // The code is read and trimmed before dismiss() while the binding still
                        // exists. Null text becomes "". The cached user gets the code before
                        // onCodeChanged sees it.
                        val code = fragment.binding!!.etPromoCode.text?.trim()?.toString() ?: ""
                        val response = fragment.userViewModel.repository.getCachedUser()
                        if (response != null) {
                            response.user?.invitationPromoCode = code
                            fragment.userViewModel.repository.saveUser(response)
                        }
                        // The callback gets the same trimmed code that was cached. If no listener
                        // is set, only the cache changes.
                        fragment.onCodeChanged?.invoke(code)
                        fragment.dismiss()
                    }
                    is ErrorState -> {
                        // The error stays inside the dialog, shown under the field, so the user
                        // can edit the code and resubmit without reopening it.
                        fragment.dismissProgress()
                        fragment.binding!!.tvError.visibility = View.VISIBLE
                        fragment.binding!!.tvError.text = state.message
                    }
                    else -> {}
                }
            }
            25 -> {
                val activity = target as ChangePasswordActivity
                when (state) {
                    is LoadingState -> activity.showProgress()
                    is SuccessState -> {
                        activity.dismissProgress()
                        // Success just closes the screen and returns to whatever opened it.
                        activity.finish()
                    }
                    is ErrorState -> activity.handleError(state, true, ErrorRetryAction(2, activity, state))
                    else -> {}
                }
            }
            26 -> {
                val activity = target as CreatePasswordActivity
                when (state) {
                    is LoadingState -> activity.showProgress()
                    is SuccessState -> {
                        activity.dismissProgress()
                        // Success leaves password creation and opens the main screen through
                        // ActivityLauncher.
                        ActivityLauncher.startMain(activity)
                    }
                    is ErrorState -> activity.handleError(state, true) { DeferredAction(activity, 21)() }
                    else -> {}
                }
            }
            27 -> {
                val activity = target as VerifyFacebookActivity
                when (state) {
                    is LoadingState -> activity.showProgress()
                    is SuccessState -> {
                        activity.dismissProgress()
                        // Unlike the password screens, errors here call handleError with false,
                        // and retry goes through ErrorRetryAction 3.
                        ActivityLauncher.startMain(activity)
                    }
                    is ErrorState -> activity.handleError(state, false, ErrorRetryAction(3, activity, state))
                    else -> {}
                }
            }
            28 -> {
                val activity = target as ForgotPasswordActivity
                when (state) {
                    is LoadingState -> activity.showProgress()
                    is SuccessState -> {
                        activity.dismissProgress()
                        // Success here also goes straight to the main screen, like password
                        // creation.
                        ActivityLauncher.startMain(activity)
                    }
                    is ErrorState -> activity.handleError(state, true) { DeferredAction(activity, 22)() }
                    else -> {}
                }
            }
            else -> {
                // Fallback for every unnamed kind. On success it reads the current user, logs a
                // "Login" event with the user's mobile number, which may be null, and opens the
                // main screen. If analytics is null, the event is skipped.
                val activity = target as LoginWithPasswordActivity
                when (state) {
                    is LoadingState -> activity.showProgress()
                    is SuccessState -> {
                        activity.dismissProgress()
                        val response = activity.viewModel.repository.getCurrentUser()
                        val number = response?.user?.mobileNumber?.number
                        MelnoDexApplication.analytics?.logEvent("Login", mapOf("phone" to number))
                        ActivityLauncher.startMain(activity)
                    }
                    is ErrorState -> activity.handleError(state, true, ErrorRetryAction(4, activity, state))
                    else -> {}
                }
            }
        }
    }

    /**
     * Updates one intro page's texts or image for a pager position. Positions other than 0, 1 and
     * 2 change nothing.
     */
    fun invoke(position: Int) {
        when (kind) {
            1 -> {
                val activity = target as IntroActivity
                // Positions 0 and 1 show "next" with skip visible. Position 2 is the last page:
                // the button reads get_started and skip is hidden.
                when (position) {
                    0 -> {
                        activity.binding.tvTitle.text = activity.getString(R.string.intro_first_title)
                        activity.binding.tvSubtitle.text = activity.getString(R.string.intro_first_subtitle)
                        activity.binding.btnNext.text = activity.getString(R.string.next)
                        activity.binding.tvSkip.visibility = View.VISIBLE
                    }
                    1 -> {
                        activity.binding.tvTitle.text = activity.getString(R.string.intro_second_title)
                        activity.binding.tvSubtitle.text = activity.getString(
                            if (activity.viewModel.getCountryCode() == "EG") {
                                R.string.intro_second_subtitle_egypt
                            } else {
                                R.string.intro_second_subtitle_global
                            }
                        )
                        activity.binding.btnNext.text = activity.getString(R.string.next)
                        activity.binding.tvSkip.visibility = View.VISIBLE
                    }
                    2 -> {
                        activity.binding.tvTitle.text = activity.getString(R.string.intro_third_title)
                        activity.binding.tvSubtitle.text = activity.getString(R.string.intro_third_subtitle)
                        activity.binding.btnNext.text = activity.getString(R.string.get_started)
                        activity.binding.tvSkip.visibility = View.GONE
                    }
                }
            }
            else -> {
                // The image for each page is chosen here, and the users layout is shown only on
                // the last page, position 2.
                val fragment = target as IntroPageFragment
                when (position) {
                    0 -> {
                        fragment.binding!!.ivIntro.setImageResource(R.drawable.intro_first_)
                        fragment.binding!!.layoutUsers.visibility = View.GONE
                    }
                    1 -> {
                        // This uses the same "EG" rule as the intro subtitle, so the payment image
                        // always matches the text shown for position 1.
                        if (fragment.viewModel.getCountryCode() == "EG") {
                            fragment.binding!!.ivIntro.setImageResource(R.drawable.intro_payment_egypt)
                        } else {
                            fragment.binding!!.ivIntro.setImageResource(R.drawable.intro_payment_global)
                        }
                        fragment.binding!!.layoutUsers.visibility = View.GONE
                    }
                    2 -> {
                        fragment.binding!!.ivIntro.setImageResource(R.drawable.intro_third)
                        fragment.binding!!.layoutUsers.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Each branch serializes its target to JSON under a fixed key in a new Bundle. putExtras
     * merges that bundle into the intent's existing extras, keeping the other keys.
     */
    fun invoke(intent: Intent) {
        when (kind) {
            8 -> {
                val bundle = Bundle()
                val response = target as RefundSummaryResponse
                bundle.putString("EXTRA_REFUND_SUMMARY", response.toJson())
                intent.putExtras(bundle)
            }
            13 -> {
                val bundle = Bundle()
                // A null post still adds an empty bundle, so the opened screen finds no
                // EXTRA_POST_ITEM rather than a null value.
                val item = target as PostItem?
                if (item != null) {
                    bundle.putString("EXTRA_POST_ITEM", item.toJson())
                }
                intent.putExtras(bundle)
            }
            15 -> {
                val bundle = Bundle()
                bundle.putString("Template", (target as Template).toJson())
                intent.putExtras(bundle)
            }
            else -> {
                val bundle = Bundle()
                // Kind 18 and any other kind routed to this overload end here, so the target must
                // be an Faq.
                val faq = target as Faq
                bundle.putString("EXTRA_FAQ", faq.toJson())
                intent.putExtras(bundle)
            }
        }
    }

    /**
     * Kind 0 forwards the selected value, and every other kind writes it into the referral code
     * field. Both paths use value!!, which throws on null, except when kind 0 has no onSelected
     * listener.
     */
    fun invoke(value: String?) {
        when (kind) {
            0 -> {
                val onSelected = (target as SelectionDialog).onSelected
                if (onSelected != null) {
                    onSelected.invoke(value!!)
                }
            }
            else -> {
                (target as ReferralActivity).binding!!.etCode.text = value!!
            }
        }
    }
}
