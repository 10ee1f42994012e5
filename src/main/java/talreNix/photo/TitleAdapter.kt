/*
 * Renders the list of title strings as editable rows, built from the title row layout.
 * onCreateViewHolder checks that each required child exists before wrapping the row in a
 * ConversionItemBinding. onBindViewHolder sets the index label and text, swaps in a fresh text
 * watcher, and sets up row 0 to be typed into while later rows become click-only with a close
 * icon. Text edits, deletions and long-press copies leave through the constructor callbacks.
 * Watchers are tracked in a map rather than a view tag.
 */
package talreNix.photo

import android.content.res.Resources
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter
import ad.onboarding.budget.ItemClickListener
import app.ui.binding.ConversionItemBinding
import views.ViewInflater
import `in`.converted.flyerz.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TitleAdapter(
    val onTextChanged: (String, Int) -> Unit,
    val onDeleteItem: (String) -> Unit,
    val onAiTextCopy: (String) -> Unit
) : ListAdapter<String, TitleViewHolder>(TitleDiffCallback) {

    /**
     * Each entry is removed and replaced on every bind, so the map holds at most one watcher per
     * edit text the adapter has bound.
     */
    private val textWatchers = HashMap<TextInputEditText, TextWatcher>()

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val item: String = getItem(position)
        val onTextChanged: ((String, Int) -> Unit) = this.onTextChanged
        val onDeleteItem: (String) -> Unit = this.onDeleteItem
        val onAiTextCopy: (String) -> Unit = this.onAiTextCopy
        // The label is 1-based: adapter position 0 gives "1", which is formatted with the fixed
        // "5".
        val item1: Int = holder.bindingAdapterPosition + 1
        val string: String = item1.toString()
        val binding: ConversionItemBinding = holder.binding
        val resources: Resources = holder.itemView.getResources()
        val string1: String = resources.getString(R.string.n_of_n_with_parentheses, string, "5")
        binding.indexText.setText(string1)
        // The previous watcher comes off before setText, so putting a recycled row's new item in
        // place is not reported as an edit.
        textWatchers.remove(binding.editText)?.let { binding.editText.removeTextChangedListener(it) }
        binding.editText.setText(item)
        val editText: TextInputEditText = binding.editText
        val textWatcher: TextWatcher = CampaignTextWatcher(2, onTextChanged, holder)
        // The new watcher is recorded before it is attached, so the next bind of this edit text
        // can remove it.
        textWatchers[editText] = textWatcher
        editText.addTextChangedListener(textWatcher)
        val bindingAdapterPosition: Int = holder.getBindingAdapterPosition()
        val inputLayout: TextInputLayout = binding.inputLayout
        // Row 0 has no end icon and takes focus. Other rows show a close icon, are not focusable,
        // and copy their trimmed text through onAiTextCopy on long press.
        if (bindingAdapterPosition == 0) {
            inputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE)
            editText.setFocusable(true)
            editText.setClickable(false)
        } else {
            inputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            inputLayout.setEndIconDrawable(R.drawable.ic_close)
            editText.setFocusable(false)
            editText.setClickable(true)
            editText.setOnLongClickListener(CopyTextLongClickListener(onAiTextCopy, binding, 1))
        }
        // This is set on every row, even row 0, which shows no end icon.
        inputLayout.setEndIconOnClickListener(ItemClickListener(3, onDeleteItem, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val view: View = ViewInflater.inflate(parent, R.layout.conversion_post_title_list_item, parent, false)
        // id follows the child being looked up, so a missing view is named in the exception, for
        // example til_post_title when the input layout is absent.
        var id: Int = R.id.et_post_title
        val editText: TextInputEditText? = ViewBindings.findChildViewById(view, R.id.et_post_title) as TextInputEditText?
        if (editText != null) {
            id = R.id.til_post_title
            val textInputLayout: TextInputLayout? = ViewBindings.findChildViewById(view, R.id.til_post_title) as TextInputLayout?
            if (textInputLayout != null) {
                id = R.id.tv_title
                val textView: TextView? = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                if (textView != null) {
                    id = R.id.tv_title_index
                    val textView1: TextView? = ViewBindings.findChildViewById(view, R.id.tv_title_index) as TextView?
                    if (textView1 != null) {
                        // The binding receives the root, the edit text, the input layout and
                        // tv_title_index; tv_title is only checked for presence.
                        return TitleViewHolder(
                            ConversionItemBinding(
                                view as ConstraintLayout,
                                editText,
                                textInputLayout,
                                textView1,
                                1
                            )
                        )
                    }
                }
            }
        }
        val resourceName: String = view.getResources().getResourceName(id)
        // If any required child is missing, this throws a NullPointerException naming its
        // resource.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
