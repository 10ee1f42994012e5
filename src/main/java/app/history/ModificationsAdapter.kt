/*
 * Shows each template modification as an image-picker row or a text-entry row, and collects the
 * user's choices into one position-keyed map. That whole map is handed to the listener on every
 * bind and every edit. Image rows record an entry only once their item carries a selectedImageUri,
 * while text rows record on bind and on each edit through a per-row TextWatcher. Labels use the
 * Arabic name when languageId is 1 and the English name otherwise.
 */
package app.history

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.data.remote.videoCreation.Modification
import co.melnoDex.app.data.remote.videoCreation.ModificationRequest
import com.bumptech.glide.Glide
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.VideoModificationsImagesListItemBinding
import `in`.converted.flyerz.databinding.VideoModificationsListItemBinding

class ModificationsAdapter(
    private val modificationListener: (HashMap<Int, ModificationRequest>) -> Unit,
    private val pickImageListener: (Int) -> Unit,
    private val languageId: Int
) :
    ListAdapter<Modification, RecyclerView.ViewHolder>(ModificationDiffCallback) {

    /**
     * Keyed by adapter position, so an entry belongs to a slot in the list rather than to an item;
     * the listener receives this same mutable instance each time.
     */
    private val modifications = HashMap<Int, ModificationRequest>()

    override fun getItemViewType(position: Int): Int {
        // Only a type that lowercases to "image" (for example "Image") gives 0; "text", any other
        // value and a null type (which becomes "null") all give 1.
        return when (getItem(position).type.toString().lowercase()) {
            "image" -> 0
            "text" -> 1
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        if (holder is ImageModificationViewHolder) {
            val item = getItem(position)
            with(holder) {
                with(item) {
                    binding.tvName.text = if (languageId == 1) nameAr else nameEn
                    // Nothing is recorded for an image row until its item has a selected URI, and
                    // the stored value is that URI string.
                    if (item.selectedImageUri != null) {
                        Glide.with(context)
                            .load(selectedImageUri)
                            .into(binding.ivSelectedImage)
                        binding.ivSelectedImage.visibility = View.VISIBLE
                        binding.btnSelectImage.text = context.resources.getString(R.string.change_image)
                        modifications[bindingAdapterPosition] = ModificationRequest(
                            name.toString(),
                            selectedImageUri ?: "",
                            bindingAdapterPosition,
                            "image",
                            languageId
                        )
                        modificationListener.invoke(modifications)
                    }
                    binding.btnSelectImage.setOnClickListener {
                        // Reads the position at click time, so the callback matches the row even
                        // if items have moved since the bind.
                        pickImageListener.invoke(holder.bindingAdapterPosition)
                    }
                }
            }
        } else if (holder is TextModificationViewHolder) {
            val item = getItem(position)
            with(holder) {
                with(item) {
                    binding.etModification.hint = if (languageId == 1) {
                        binding.tvModificationName.text = nameAr
                        nameAr
                    } else {
                        binding.tvModificationName.text = nameEn
                        nameEn
                    }.toString()
                    (binding.etModification.tag as? TextWatcher)?.let { binding.etModification.removeTextChangedListener(it) }
                    // A value already typed wins over the item's default text, so edits survive
                    // the row scrolling out and back in.
                    val currentText = modifications[bindingAdapterPosition]?.modificationValue ?: modificationText
                    binding.etModification.setText(currentText)
                    modifications[bindingAdapterPosition] = ModificationRequest(
                        name.toString(),
                        currentText,
                        bindingAdapterPosition,
                        "text",
                        languageId
                    )
                    modificationListener.invoke(modifications)
                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // bindingAdapterPosition is read when the text changes, so the edit
                            // goes to the row's current slot.
                            if (modifications.containsKey(bindingAdapterPosition)) {
                                modifications[bindingAdapterPosition]!!.modificationValue = s.toString()
                            } else {
                                modifications[bindingAdapterPosition] = ModificationRequest(
                                    name.toString(),
                                    s.toString(),
                                    bindingAdapterPosition,
                                    "text",
                                    languageId
                                )
                            }
                            modificationListener.invoke(modifications)
                        }
                    }
                    // Added only after setText, so the initial fill does not trigger this watcher.
                    binding.etModification.addTextChangedListener(watcher)
                    binding.etModification.tag = watcher
                }
            }
        }
    }

    /**
     * getItemViewType returns only 0 or 1, so the throwing branch is reached only if that mapping
     * changes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> ImageModificationViewHolder(
                VideoModificationsImagesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            1 -> TextModificationViewHolder(
                VideoModificationsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
}
