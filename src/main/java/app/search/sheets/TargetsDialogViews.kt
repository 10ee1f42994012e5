package app.search.sheets

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TargetsDialogBinding

// The views of dialog_targets the search sheets name, under the slots TargetsDialogBinding gives them.
internal val TargetsDialogBinding.btnSearch get() = searchButton as TextView
internal val TargetsDialogBinding.rvList get() = recyclerList as RecyclerView
internal val TargetsDialogBinding.rlSearch get() = searchLayout as RelativeLayout
