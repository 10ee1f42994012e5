/*
 * Handles the taps of ComplaintSelectionSheet, one instance per view, and picks the behaviour by
 * clickAction: 0 dismisses, 1 and 2 set the feedback type, and any other value continues to the
 * text sheet.
 */
package app.feedback

import android.view.View

class SelectionClickListener(val `owner`: ComplaintSelectionSheet, val clickAction: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (clickAction) {
      0 -> {
        `owner`.dismiss()
      }
      1 -> {
        `owner`.complaintType = "suggestion"
        `owner`.updateSelection()
      }
      2 -> {
        `owner`.complaintType = "complaint"
        `owner`.updateSelection()
      }
      else -> {
        val subtitle = `owner`.complaintType
        val title = `owner`.adId
        val it = title ?: ""
        val textSheet = ComplaintSuggestionTextSheet()
        textSheet.feedbackType = subtitle
        textSheet.sourceTag = it
        // Uses the activity's fragment manager so the new sheet outlives this one, which is
        // dismissed right after.
        textSheet.show(`owner`.requireActivity().supportFragmentManager, "SuggestionComplaintTextSheet")
        `owner`.dismiss()
      }
    }
  }
}
