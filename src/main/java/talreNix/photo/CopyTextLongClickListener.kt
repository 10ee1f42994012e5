/*
 * Consumes a long press on a row's text field by passing the field's trimmed text to onCopy; both
 * branches of variant do the same thing.
 */
package talreNix.photo

import android.view.View
import app.ui.binding.ConversionItemBinding

class CopyTextLongClickListener(
    val onCopy: (String) -> Unit,
    val binding: ConversionItemBinding,
    val variant: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (variant) {
            0 -> {
                onCopy.invoke(binding.editText.text.toString().trim())
                // Returning true marks the long press as handled.
                return true
            }

            else -> {
                onCopy.invoke(binding.editText.text.toString().trim())
                return true
            }
        }
    }
}
