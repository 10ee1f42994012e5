/*
 * Handles the clicks of the campaign attributes screen, choosing what to do from the action code
 * fixed at construction. Codes 0 to 4 close the screen, copy the pixel id, open the event picker,
 * open the call-to-action picker, and validate and submit the form; any other code opens the
 * change-pixel bottom sheet. The picker codes send their results back through
 * AttributesResultCallback, whose codes 0 and 1 store the chosen event and call to action on the
 * activity and revalidate. The submit code reads optimizationEvents, callToActions and the link
 * field from the activity and writes them into createAdState before it moves on.
 */
package app.budget2

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity
import co.melnoDex.app.ui.conversionCampaigns.conversionCampaignAttributes.CampaignAttributesActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.AdReferenceBinding as ChangePixelIdBottomSheetBinding
import app.events.optimization.EventsBottomSheet
import `in`.converted.flyerz.R
import java.util.regex.Pattern
import app.export.ActionsFragment
import app.onboarding.platform.PlatformClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class AttributesClickListener(val activity: CampaignAttributesActivity, val action: Int) :
    View.OnClickListener {
    /**
     * Each instance acts only on the code it was built with, and that code is checked again on
     * every click.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                with(activity) {
                    finish()
                }
            }

            1 -> {
                with(activity) {
                    val clipboard: ClipboardManager = getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager
                    // The pixel id is used as both the clip label and the clip text, so with no
                    // pixel both are null.
                    val clip = ClipData.newPlainText(pixel?.id, pixel?.id)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this@with, getString(R.string.copied), Toast.LENGTH_LONG).show()
                }
            }

            2 -> {
                // The current event id, or null when no event is chosen yet, is passed to the
                // sheet under EXTRA_ID_STRING.
                val eventId = activity.optimizationEvents?.id
                val bottomSheet = EventsBottomSheet()
                bottomSheet.arguments = Bundle().apply { putString("EXTRA_ID_STRING", eventId) }
                // Callback code 0 casts the selection to OptimizationEvents, so this sheet must
                // deliver that type.
                bottomSheet.onEventSelected = AttributesResultCallback(activity, 0)
                bottomSheet.show(activity.supportFragmentManager, "EventsBottomSheet")
            }

            3 -> {
                val actionId = activity.callToActions?.id
                val bottomSheet = ActionsFragment()
                bottomSheet.arguments = Bundle().apply { putString("EXTRA_ID_STRING", actionId) }
                // Callback code 1 expects a CallToActions; this sheet is shown under its own tag,
                // apart from the event sheet's.
                bottomSheet.onSelected = AttributesResultCallback(activity, 1)
                bottomSheet.show(activity.supportFragmentManager, "SelectLinkBottomSheet")
            }

            4 -> {
                with(activity) {
                    // The trimmed text is saved on the activity first, so the submit check and the
                    // error message below both see the same value.
                    conversionUrl = binding.etTilWebsiteLinks.text?.toString()?.trim()
                    // All three parts are required. If any is missing, nothing is submitted, but
                    // the validation below still marks the fields.
                    if (optimizationEvents != null && callToActions != null && !conversionUrl.isNullOrBlank()) {
                        // Only links starting with http:// or https:// are accepted
                        if (Pattern.compile("^https?://(\\S+)").matcher(conversionUrl).matches()) {
                            // The values are written into createAdState only when the link
                            // matches. If that state holds null, the safe calls skip the writes,
                            // but the screen still finishes or moves on.
                            val createAd = createAdState.value
                            createAd?.callToActions = callToActions
                            createAd?.optimizationEvents = optimizationEvents
                            createAd?.conversionUrl = conversionUrl

                            // When the screen was opened for editing, it returns RESULT_OK to its
                            // caller; otherwise it goes on to the ad design step.
                            if (fromEdit) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                DesignCampaignAdActivity.launch(this, false, null)
                            }

                        }
                    }
                    // Validation runs on every press, even after a successful submit, so the
                    // fields always show their current state.
                    validateEvent()
                    validateLink()
                    // Example: blank text gives enter_the_website_links. Text that is the http or
                    // https scheme followed only by non-space characters gives an empty message.
                    // Text without the scheme, or with a space after it, gives invalid_web_url,
                    // because matches() must cover the whole string.
                    val error =
                        when {
                            conversionUrl.isNullOrBlank() -> getString(R.string.enter_the_website_links)
                            Pattern.compile("^https?://(\\S+)").matcher(
                                conversionUrl
                            ).matches() -> ""

                            else -> getString(R.string.invalid_web_url)
                        }
                    // Uses the same two tests as error, so the flag and the message always agree.
                    val isError =
                        (conversionUrl.isNullOrBlank() || !Pattern.compile("^https?://(\\S+)").matcher(
                            conversionUrl
                        ).matches())
                    // The companion scope is entered here so that setFieldError can be called on
                    // the layout.
                    with(CampaignAttributesActivity) { binding.tilWebsiteLinks.setFieldError(error, isError) }
                }
            }

            else -> {
                with(activity) {
                    // The layout is inflated with no parent; setContentView attaches it to the
                    // dialog later.
                    val dialogView = LayoutInflater.from(activity)
                        .inflate(R.layout.change_pixel_id_bottom_sheet, null, false)
                    // Each required view is looked up in turn; the first missing one is reported
                    var missingId = R.id.btn_continue
                    val btnContinue: MaterialButton? = ViewBindings.findChildViewById(dialogView, R.id.btn_continue)
                    if (btnContinue != null) {
                        missingId = R.id.et_change_pixel
                        val etChangePixel: TextInputEditText? = ViewBindings.findChildViewById(dialogView, R.id.et_change_pixel)
                        if (etChangePixel != null) {
                            missingId = R.id.iv_close
                            val ivClose: ImageView? = ViewBindings.findChildViewById(dialogView, R.id.iv_close)
                            if (ivClose != null) {
                                missingId = R.id.til_change_pixel
                                val tilChangePixel: TextInputLayout? = ViewBindings.findChildViewById(dialogView, R.id.til_change_pixel)
                                if (tilChangePixel != null) {
                                    missingId = R.id.toolbar
                                    val toolbar: ConstraintLayout? = ViewBindings.findChildViewById(dialogView, R.id.toolbar)
                                    if (toolbar != null) {
                                        // The binding is built only when all five views exist, and
                                        // the root is cast to ConstraintLayout, so the layout's
                                        // root must be one.
                                        val dialogBinding = ChangePixelIdBottomSheetBinding(
                                            dialogView as ConstraintLayout,
                                            btnContinue,
                                            ivClose,
                                            etChangePixel,
                                            tilChangePixel,
                                            toolbar
                                        )
                                        val changePixelDialog = BottomSheetDialog(activity, R.style.DialogStyle)
                                        changePixelDialog.setContentView(dialogBinding.root)
                                        // The close icon uses dismiss code 0, which only dismisses
                                        // this dialog.
                                        ivClose.setOnClickListener(
                                            BottomSheetDismissListener(
                                                changePixelDialog,
                                                0
                                            )
                                        )
                                        // Continue is handed to PlatformClickListener with code 1,
                                        // together with this binding, the activity and this dialog
                                        // instance.
                                        btnContinue.setOnClickListener(
                                            PlatformClickListener(
                                                dialogBinding,
                                                activity,
                                                changePixelDialog,
                                                1
                                            )
                                        )
                                        changePixelDialog.show()
                                        // Returning here skips the throw below, so the throw is
                                        // reached only when a lookup failed.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // missingId holds the id of the first lookup that returned null, so the
                    // message names that resource.
                    val resourceName = dialogView.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
    }
}
