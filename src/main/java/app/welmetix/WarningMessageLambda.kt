/*
 * Shows or hides the warning text in a SnapchatAdBinding. A non-empty message makes tvWarning
 * visible and sets its text; an empty one hides it and clears the text. Both mode branches do the
 * same, so mode does not change the result.
 */
package app.welmetix

import androidx.core.view.isVisible

import app.ui.binding.SnapchatAdBinding

class WarningMessageLambda(val binding: SnapchatAdBinding, val mode: Int): (String) -> Unit {
    override fun invoke(message: String) {
        when (mode) {
             0 -> with(binding){
                 // Only the empty string hides the warning; a message made of spaces still counts
                 // as non-empty and is shown.
                 if (message.isNotEmpty()) {
                     tvWarning
                         .isVisible = true
                     tvWarning
                         .text = message
                 } else {
                     tvWarning
                         .isVisible = false
                     tvWarning
                         .text = null
                 }}
            else -> with(binding){
                 if (message.isNotEmpty()) {
                     tvWarning
                         .isVisible = true
                     tvWarning
                         .text = message
                 } else {
                     tvWarning
                         .isVisible = false
                     tvWarning
                         .text = null
                 }}
            }

    }

}
