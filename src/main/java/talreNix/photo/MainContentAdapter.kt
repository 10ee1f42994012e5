/*
 * Shows a list of strings as editable rows, each an outlined text field with an index label.
 * onCreateViewHolder inflates the row layout and builds a ConversionItemBinding only after finding
 * every required child view. onBindViewHolder fills the field, swaps in a fresh text watcher, and
 * sets up row 0 to be typed into while later rows become click-only with a close icon. Edits,
 * deletions and long-press copies go out through the three constructor callbacks.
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

class MainContentAdapter(
    val onTextChanged: (String, Int) -> Unit,
    val onDeleteItem: (String) -> Unit,
    val onAiTextCopy: (String) -> Unit
) : ListAdapter<String, MainContentViewHolder>(MainContentDiffCallback) {

    override fun onBindViewHolder(holder: MainContentViewHolder, position: Int) {
        val item = getItem(position)
        val onTextChanged: ((String, Int) -> Unit) = this.onTextChanged
        val onDeleteItem: (String) -> Unit = this.onDeleteItem
        val onAiTextCopy: (String) -> Unit = this.onAiTextCopy
        val binding: ConversionItemBinding = holder.binding
        // The label is 1-based: adapter position 2 gives "3".
        val item1: Int = holder.bindingAdapterPosition + 1
        val string: String = item1.toString()
        binding.indexText.setText(string)
        val resources: Resources = holder.itemView.resources
        // This formatted label, built from the index and the fixed "5", replaces the plain number
        // set just above.
        val string1: String = resources.getString(R.string.n_of_n_with_parentheses, string, "5")
        binding.indexText.setText(string1)
        (binding.editText.getTag(R.id.et_main_content) as? TextWatcher)?.let { binding.editText.removeTextChangedListener(it) }
        // The old watcher is detached before this setText, so loading a recycled row's new item is
        // not reported through onTextChanged as an edit.
        binding.editText.setText(item)
        val editText: TextInputEditText = binding.editText
        val textWatcher = CampaignTextWatcher(1, onTextChanged, holder)
        editText.addTextChangedListener(textWatcher)
        // The watcher is stored under the et_main_content tag so the next bind of this view can
        // find and remove it.
        editText.setTag(R.id.et_main_content, textWatcher)
        val bindingAdapterPosition: Int = holder.getBindingAdapterPosition()
        val inputLayout: TextInputLayout = binding.inputLayout
        // Row 0 has no end icon and takes focus. Every other row shows a close icon, is not
        // focusable, and copies its trimmed text through onAiTextCopy on long press.
        if (bindingAdapterPosition == 0) {
            inputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE)
            editText.setFocusable(true)
            editText.setClickable(false)
        } else {
            inputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            inputLayout.setEndIconDrawable(R.drawable.ic_close)
            editText.setFocusable(false)
            editText.setClickable(true)
            editText.setOnLongClickListener(CopyTextLongClickListener(onAiTextCopy, binding, 0))
        }
        // This is set on every row, including row 0, where no end icon is shown; it hands
        // onDeleteItem and the holder to ItemClickListener.
        inputLayout.setEndIconOnClickListener(ItemClickListener(2, onDeleteItem, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainContentViewHolder {
        val view: View = ViewInflater.inflate(parent, R.layout.conversion_post_main_content_list_item, parent, false)
        // id always names the view currently being looked up, so the exception below names
        // whichever child is missing, for example til_main_content if the input layout is absent.
        var id: Int = R.id.et_main_content
        val editText: TextInputEditText? = ViewBindings.findChildViewById(view, R.id.et_main_content) as TextInputEditText?
        if (editText != null) {
            id = R.id.til_main_content
            val textInputLayout: TextInputLayout? = ViewBindings.findChildViewById(view, R.id.til_main_content) as TextInputLayout?
            if (textInputLayout != null) {
                id = R.id.tv_main_content_title
                val textView: TextView? = ViewBindings.findChildViewById(view, R.id.tv_main_content_title) as TextView?
                if (textView != null) {
                    id = R.id.tv_title_index
                    val textView1: TextView? = ViewBindings.findChildViewById(view, R.id.tv_title_index) as TextView?
                    if (textView1 != null) {
                        // The binding is built from the root, the edit text, the input layout and
                        // the tv_title_index text view.
                        return MainContentViewHolder(
                            ConversionItemBinding(
                                view as ConstraintLayout,
                                editText,
                                textInputLayout,
                                textView1,
                                0
                            )
                        )
                    }
                }
            }
        }
        val resourceName: String = view.getResources().getResourceName(id)
        // If any required child is missing, execution ends here with a NullPointerException that
        // names its resource.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
