/*
 * Shows one level of a target tree: a target with children becomes a group row and one without
 * becomes a leaf row. Leaf taps flip isSelected through TargetClickListener and redraw. Group taps
 * go to onTargetClick, and setChildrenForId attaches the loaded children to the matching targets.
 * On every bind, group rows show how many selected leaves lie beneath them, counted recursively by
 * countSelected.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.data.remote.Targets
import app.ui.binding.FlexibleLayoutBinding
import app.ui.binding.ItemChildBinding
import `in`.converted.flyerz.R

class TargetTreeAdapter(val onTargetClick: (Targets) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var targets: ArrayList<Targets> = ArrayList()

    /**
     * Every target with that id gets the same children list, not a copy, and a null targetId
     * matches targets whose id is null. Because the view type depends on child, a target given
     * non-empty children is drawn as a group row after this refresh.
     */
    fun setChildrenForId(children: ArrayList<Targets>, targetId: String?) {
        val findTargets: List<Targets> = targets.filter { it.id == targetId }
        for (target in findTargets) {
            target.child = children
        }
        this.notifyDataSetChanged()
    }

    companion object {
        const val VIEWTYPE_NODE = 2
        const val VIEWTYPE_LEAF = 1

        /**
         * Leaves are children whose child list is null or empty. For example, a group with leaves
         * A (selected) and B plus a subgroup holding one selected leaf counts 1 + 1 = 2. A null
         * target or a null child list gives 0, and the target's own isSelected is not counted.
         */
        fun countSelected(target: Targets?): Int {
            var count = 0

            //children != null
            if (target?.child
                    ?.filter { it.child.isNullOrEmpty() }
                    ?.count { it.isSelected } != null
            ) {
                val initCount = target.child
                    ?.filter { it.child.isNullOrEmpty() }
                    ?.count { it.isSelected }
                if (initCount != null) {
                    count += initCount
                }
            }

            //recursively iterate from root
            target?.child
                ?.filter { !it.child.isNullOrEmpty() }
                ?.forEach {
                    count += countSelected(it)
                }
            return count
        }
    }

    override fun getItemCount(): Int {
        return targets.size
    }

    override fun getItemViewType(position: Int): Int {
        val target = targets[position]
        // An empty child list counts as a leaf, the same as null.
        return if (!target.child.isNullOrEmpty()) {
            VIEWTYPE_NODE
        } else {
            VIEWTYPE_LEAF
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEWTYPE_LEAF) {
            return TargetLeafViewHolder(
                this,
                ItemChildBinding.inflateChild(
                    LayoutInflater.from(parent.context), parent
                )
            )
        }
        return TargetGroupViewHolder(
            this,
            FlexibleLayoutBinding.inflateItemParent(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TargetGroupViewHolder) {
            val targetGroup = targets[position]
            holder.binding.apply {
                (tvPermissions as TextView).text = targetGroup.name
                // The count is recomputed on each bind, so after a leaf toggles and the data set
                // is refreshed, the badge follows; a count of zero hides the badge.
                val selectedCount = countSelected(targetGroup)
                (btnFacebookLogin as TextView).isVisible = (selectedCount != 0)
                (btnFacebookLogin as TextView).text = selectedCount.toString()
                // Passing the adapter first makes this a group click that is sent to
                // onTargetClick.
                rootView.setOnClickListener(
                    TargetClickListener(
                        holder.adapter,
                        targetGroup
                    )
                )

            }
        } else if (holder is TargetLeafViewHolder) {
            val targetLeaf = targets[position]
            holder.binding.apply {
                tvName.text = targetLeaf.name
                val checkIcon =
                    if (targetLeaf.isSelected) R.drawable.ic_check_circle_blue else R.drawable.bg_grey_circle
                ivAddCheck.setImageResource(checkIcon)
                // Passing the target first makes this a selection toggle.
                clContainer.setOnClickListener(
                    TargetClickListener(
                        targetLeaf,
                        holder.adapter
                    )
                )
            }
        }
    }
}

/** A target with children; a tap opens its children. */
class TargetGroupViewHolder(val adapter: TargetTreeAdapter, val binding: FlexibleLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)

/** A target without children; a tap toggles its selection. */
class TargetLeafViewHolder(val adapter: TargetTreeAdapter, val binding: ItemChildBinding) :
    RecyclerView.ViewHolder(binding.root)

// The row's name for the check icon of the shared binding (item_child keeps iv_add_check there).
private val ItemChildBinding.ivAddCheck get() = ivDelete
