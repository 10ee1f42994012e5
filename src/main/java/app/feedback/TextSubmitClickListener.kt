/*
 * Handles the taps of ComplaintSuggestionTextSheet: clickAction 0 dismisses it, and any other
 * value submits the typed text through ComplaintViewModel, with the result posted to its
 * stateHolder.
 */
package app.feedback

import android.view.View
import android.widget.EditText
import app.complaint.ComplaintViewModel
import kotlin.text.trim as trimText

class TextSubmitClickListener(val `owner`: ComplaintSuggestionTextSheet, val clickAction: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (clickAction) {
      0 -> {
        `owner`.dismiss()
      }
      else -> {
        val viewModel = `owner`.viewModelLazy.value as ComplaintViewModel
        val feedbackType = `owner`.feedbackType
        val binding = `owner`.binding!!
        val text = (binding.secondaryView as EditText).getText()
        // Trims surrounding whitespace, so "  late ad " is sent as "late ad"; a null type or text
        // becomes an empty string.
        val description = text?.toString()?.trimText()?.toString()
        val adId = `owner`.sourceTag
        val it = adId ?: ""
        viewModel.launchRequest({ viewModel.submitComplaint(feedbackType.orEmpty(), description.orEmpty(), it) }, viewModel.stateHolder)
      }
    }
  }
}
