package co.melnoDex.app.ui.createAd.snapchat.designAd

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Offers the items as a single choice titled [label], the one [isSelected] accepts checked;
 * choosing one passes it to [onItemSelected] and closes. [showRemoveButton] adds a button that
 * closes without a choice. [currentCreativeType] is the choice in force.
 */
fun <T> List<T>.showSelectLeadTypeBottomSheet(
    label: String,
    currentCreativeType: T?,
    showRemoveButton: Boolean,
    context: Context,
    displayLabel: (T) -> String?,
    isSelected: (T) -> Boolean,
    onItemSelected: (T) -> Unit,
) {
    val items = this
    val builder = AlertDialog.Builder(context)
        .setTitle(label)
        .setSingleChoiceItems(items.map { displayLabel(it).orEmpty() }.toTypedArray(), items.indexOfFirst(isSelected)) { dialog, which ->
            onItemSelected(items[which])
            dialog.dismiss()
        }
    if (showRemoveButton) builder.setNegativeButton(android.R.string.cancel, null)
    builder.show()
}
