/*
 * Applies a language chosen in the bottom sheet: index 0, 1 or 2 stores videoLanguage 1, 2 or 3 on
 * the template, shows the matching language name in the fragment's title text, asks the viewModel
 * to recompute the continue state, then closes the sheet. Any index other than 0 or 1 takes the
 * Portuguese branch.
 */
package app.favorites

import android.view.View
import `in`.converted.flyerz.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class LanguageClickListener(private val fragment : TemplateDetailsFragment, private val bottomSheetDialog :BottomSheetDialog,private val languageIndex :Int) : View.OnClickListener
{
    override fun onClick( view :View )
    {
        when( languageIndex ) {
            0 -> {
                //Arabic
                fragment.viewModel.template.videoLanguage = 1
                // The !! throws if the fragment's binding is null at click time.
                fragment.binding!!.titleText.setText(fragment.getString(R.string.arabic))
                fragment.viewModel.updateContinueState()
                bottomSheetDialog.dismiss()
            }
            1-> {
                //English
                fragment.viewModel.template.videoLanguage = 2
                fragment.binding!!.titleText.setText(fragment.getString(R.string.english))
                fragment.viewModel.updateContinueState()
                bottomSheetDialog.dismiss()
            }
            else -> {
                //Portuguese
                fragment.viewModel.template.videoLanguage = 3
                fragment.binding!!.titleText.setText(fragment.getString(R.string.portuguese))
                fragment.viewModel.updateContinueState()
                bottomSheetDialog.dismiss()
            }
        }
    }
}
