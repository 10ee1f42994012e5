package ads

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DorlaNoDialogBinding

/** A saved draft row of the drafts list. */
class FacebookAdDraftViewHolder(val binding: DorlaNoDialogBinding) : RecyclerView.ViewHolder(binding.root)
