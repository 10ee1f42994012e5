package app.ui.clicks2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import actions.ActionPanel
import app.fenletec.MyFenleTecFragment
import app.dashboard2.WalletBottomSheet
import app.data.repository.VideoCreationContainerFragment
import app.feedback.ComplaintSentSheet
import app.feedback.ComplaintSorrySheet
import app.reminders.VideoTemplatesFragment
import app.settings.WaitingListNotificationSheet
import app.transactions.ui.TransactionsFragment
import autoreply.AutoTemplateViewHolder
/* Left out: imports of the Facebook SDK internals below; see README
import bridge.BridgeHandler
*/
import cancelable.CancelableDialog
/* Left out: imports of the Facebook SDK internals below; see README
import choice.ChoiceViewHolder
import choice.SdkSettings
*/
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.mywallet.payments.paymob.PaymobActivity
import co.melnoDex.app.ui.main.plugins.designsPlugin.DesignPluginActivity
import co.melnoDex.app.ui.main.plugins.designsPlugin.dalreRen.DalreRenActivity
import co.melnoDex.app.ui.main.settings.faqs.faqAnswer.FaqsAnswerActivity
import co.melnoDex.app.ui.main.settings.myaccounts.facebook.ConnectFacebookActivity
import co.melnoDex.app.ui.pritedor.facebook.VerifyFacebookActivity
/* Left out: imports of the Material and Stripe internals below; see README
import com.google.android.material.datepicker.n_2
import com.google.android.material.textfield.d_2
import com.google.android.material.textfield.j_2
import com.google.android.material.textfield.v_2
import com.stripe.android.paymentsheet.PaymentOptionsActivity
*/
import info.InfoSheet
import notice.NoticeSheet
import androidx.core.app.ActivityCompat
import recharge.RechargedSheet
import refund.RefundDetailsSheet
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import ui.EventTracker

/**
 * Each index casts target to one type. A target of any other type throws ClassCastException on
 * click, not at construction.
 */
class SwitchClickListener(private val target: Any, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> (target as PaymobActivity).apply {
                finish()
            }
            1 -> (target as RechargedSheet).apply {
                dismiss()
            }
            2 -> (target as RefundDetailsSheet).apply {
                // Does nothing when the fragment is not attached to an activity.
                activity?.let { context ->
                    val intent = Intent(context, MainActivity::class.java)
                    // Activities above an existing MainActivity in the task are finished.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    context.startActivity(intent, null)
                }
            }
            3 -> (target as WalletBottomSheet).apply {
                dismiss()
            }
            4 -> (target as TransactionsFragment).apply {
                // The selection is cleared only in the pending state; otherwise the click has no
                // effect.
                if (viewModel.isPendingState()) {
                    adapter.clearSelected()
                }
            }
            5 -> (target as AutoTemplateViewHolder).apply {
                binding.root.performClick()
            }
            6 -> (target as DesignPluginActivity).apply {
                finish()
            }
            7 -> (target as DalreRenActivity).apply {
                // With read access granted, the picker is opened for any image type. Otherwise
                // access is requested under request code 122.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    val intent =
                        Intent().apply {
                            action = Intent.ACTION_GET_CONTENT
                            type = "image/*"
                        }
                    pickImageLauncher.launch(intent.type)
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        122
                    )
                }
            }
            8 -> (target as NoticeSheet).apply {
                dismiss()
            }
            9 -> (target as FaqsAnswerActivity).apply {
                finish()
            }
            10 -> (target as ConnectFacebookActivity).apply {
                onBackPressedDispatcher.onBackPressed()
            }
            11 -> (target as VerifyFacebookActivity).apply {
                onBackPressedDispatcher.onBackPressed()
            }
            12 -> (target as InfoSheet).apply {
                dismiss()
            }
            13 -> (target as ComplaintSorrySheet).apply {
                dismiss()
            }
            14 -> (target as ComplaintSentSheet).apply {
                dismiss()
            }
            15 -> (target as VideoCreationContainerFragment).apply {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            16 -> (target as MyFenleTecFragment).apply {
                adapterProvider.refresh()
            }
            17 -> (target as VideoTemplatesFragment).apply {
                templatesViewModel.loadTemplates()
            }
            18 -> (target as WaitingListNotificationSheet).apply {
                dismiss()
            }
            // Indices 19 and 20 take a function as target; 20 always passes false.
            19 -> (target as Function0<*>).invoke()
            20 -> (target as (Boolean) -> Unit).invoke(false)
            /* Left out: Facebook SDK internals (FacebookButtonBase click: CrashShieldHandler, app-event logging; private in the SDK); see README
            21 -> (target as ChoiceViewHolder).apply {
                // The whole click is skipped while the class is blocked. A tracking failure is
                // reported but still lets the click be forwarded.
                if (!CrashShieldHandler.isObjectCrashing(ChoiceViewHolder::class.java)) {
                    try {
                        val eventContext = context
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                val tracker = EventTracker(eventContext, null)
                                if (SdkSettings.isAutoLogEnabled()) {
                                    // The event is logged only when auto logging is enabled.
                                    tracker.logEvent(eventName, null)
                                }
                            } catch (th: Throwable) {
                                CrashShieldHandler.handleThrowable(th, this)
                            }
                        }
                        // primaryListener takes precedence. With both listeners null, nothing is
                        // forwarded.
                        val onClickListener = primaryListener ?: secondaryListener ?: return
                        onClickListener.onClick(v)
                    } catch (th2: Throwable) {
                        CrashShieldHandler.handleThrowable(th2, ChoiceViewHolder::class.java)
                    }
                }
            }
            */
            22 -> (target as CancelableDialog).apply {
                cancel()
            }
            23 -> (target as ActionPanel).apply {
                onActionClick()
            }
            /* Left out: Facebook SDK internals (CrashShieldHandler-instrumented SDK click handler; private in the SDK); see README
            24 -> (target as BridgeHandler).apply {
                if (!CrashShieldHandler.isObjectCrashing(BridgeHandler::class.java)) {
                    try {
                        performBridge()
                    } catch (th: Throwable) {
                        // Errors are reported rather than propagated, so a failing bridge does not
                        // crash the click.
                        CrashShieldHandler.handleThrowable(th, BridgeHandler::class.java)
                    }
                }
            }
            */
            /* Left out: Material internals (MaterialDatePicker listener; package-private in Material); see README
            25 -> {
                (target as n_2<*>).l()
                throw NullPointerException()
            }
            */
            /* Left out: Material internals (end-icon delegates; package-private in Material); see README
            26 -> (target as d_2).apply {
                val editText = i
                // Text is cleared only when the field is present.
                if (editText != null) {
                    editText.text?.clear()
                    q()
                }
            }
            27 -> (target as j_2).u()
            */
            /* Left out: Material internals (PasswordToggleEndIconDelegate; package-private in Material); see README
            28 -> (target as v_2).apply {
                if (f != null) {
                    // The cursor position is saved before the masking toggles and restored
                    // afterwards. A negative value means there is no selection and is not
                    // restored.
                    val selectionEnd = f.selectionEnd
                    f.transformationMethod = if (f != null && f.transformationMethod is PasswordTransformationMethod)
                        null else PasswordTransformationMethod.getInstance()
                    if (selectionEnd >= 0) f.setSelection(selectionEnd)
                    q()
                }
            }
            */
            /* Left out: Stripe internals (PaymentOptionsActivity; not served); see README
            else -> PaymentOptionsActivity.s0(target as PaymentOptionsActivity, v)
            */
        }
    }
}
