/*
 * Handles clicks on the template details screen, picking the work by the action code fixed at
 * construction: 0 opens the video-creation screen with the current template, 1 goes back, 2 opens
 * a language bottom sheet, and any other code reloads the template details. Every branch works
 * through the held fragment and its viewModel, so a click needs that fragment attached to an
 * activity, since requireActivity throws otherwise.
 */
package app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.budget2.BottomSheetDismissListener
import app.history.CreateVideoFragment
import co.melnoDex.app.data.remote.conversionPost.CustomConversionTemplate
import `in`.converted.flyerz.R as StripeR
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.converted.flyerz.R

class ActionClickListener(private val fragment : TemplateDetailsFragment , private val action :Int) : View.OnClickListener
{
    override fun onClick( view :View )
    {
        when( action ) {
            0 -> continueActionClick()
            1 -> goBack()
            2 -> videoLanguageClick()
            else-> retry()
        }
    }


    private fun videoLanguageClick() {
        val view = LayoutInflater.from(fragment.requireActivity())
            .inflate(R.layout.select_video_language_bottom_sheet, null, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.iv_close
        // Each child is looked up only after the one before it was found, and missingId is set
        // just before each lookup, so if tv_english is absent the exception below names
        // tv_english.
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
        if (ivClose != null) {
            missingId = R.id.tv_arabic
            val tvArabic = ViewBindings.findChildViewById<TextView>(view, R.id.tv_arabic)
            if (tvArabic != null) {
                missingId = R.id.tv_english
                val tvEnglish = ViewBindings.findChildViewById<TextView>(view, R.id.tv_english)
                if (tvEnglish != null) {
                    missingId = R.id.tv_portuguese
                    val tvPortuguese = ViewBindings.findChildViewById<TextView>(view, R.id.tv_portuguese)
                    if (tvPortuguese != null) {
                        missingId = R.id.tv_subtitle
                        // The subtitle and title are only checked for presence; neither gets a
                        // listener.
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle) != null) {
                            missingId = R.id.tv_title
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                // The cast assumes the inflated root is a ConstraintLayout and
                                // throws ClassCastException otherwise.
                                val root = view as ConstraintLayout
                                val bottomSheetDialog = BottomSheetDialog(fragment.requireActivity(), R.style.DialogStyle)
                                bottomSheetDialog.setContentView(root)

                                // All three language rows share this dialog, so choosing one can
                                // dismiss it; the index 0, 1 or 2 picks the language inside
                                // LanguageClickListener.
                                tvArabic.setOnClickListener(LanguageClickListener(fragment, bottomSheetDialog, 0))
                                tvEnglish.setOnClickListener(LanguageClickListener(fragment, bottomSheetDialog, 1))
                                tvPortuguese.setOnClickListener(LanguageClickListener(fragment, bottomSheetDialog, 2))
                                ivClose.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 19))

                                bottomSheetDialog.show() // Show the dialog
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun retry()
    {
        // Reloads with the templateId the viewModel already holds.
        fragment.viewModel.getVideoTemplateDetails(fragment.viewModel.templateId)
    }

    private fun goBack() {
        // Going through the dispatcher lets registered back callbacks run before the default back
        // behaviour.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun continueActionClick() {
        val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
        // The current template goes to the next screen as a Parcelable under the "custom_template"
        // key; StripeR is the same R class under another name.
        val template: CustomConversionTemplate = fragment.viewModel.template
        val bundle = Bundle().apply {
            putParcelable("custom_template", template)
        }
        transaction.replace(StripeR.id.fragment_container, CreateVideoFragment().apply {
            arguments = bundle
        }, null)
        // Adding to the back stack makes back return to this details screen.
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
