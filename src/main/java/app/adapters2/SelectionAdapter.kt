/*
 * Backs a RecyclerView of targets in one of two modes fixed at construction. In list mode, rows
 * come from list and show each target's name with a remove icon. Tapping the icon drops the target
 * from list, notifies the removal, then calls onTargetRemoved if one was given. In single-choice
 * mode, built from the String constructor, rows come from selectedTargets as radio-button rows,
 * and tapping one makes it selectedTarget and redraws every row. getItemCount, onCreateViewHolder
 * and onBindViewHolder all branch on the same useSelectedTarget flag, so the holder types always
 * match the mode.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import co.melnoDex.app.data.remote.Targets
import app.ui.binding.ImageMessageBinding
import app.ui.binding.ItemChildBinding
import views.ViewInflater
import `in`.converted.flyerz.R
import app.intro.country.LanguageViewHolder

/**
 * Only the secondary constructors reach this, and useSelectTarget picks the mode; the private flag
 * it sets is written only in init.
 */
class SelectionAdapter private constructor(
    @Suppress("UNCHECKED_CAST") list: ArrayList<Targets>,
    @Suppress("UNCHECKED_CAST") onTargetSelected: (targets: Targets) -> Unit,
    useSelectTarget: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List mode. onTargetRemoved stays null here, so a removal notifies only the RecyclerView.
     */
    constructor(list: ArrayList<Targets>, onTargetSelected: (targets: Targets) -> Unit) : this(
        list,
        onTargetSelected,
        false
    )

    /**
     * Single-choice mode. list stays empty and the rows come from selectedTargets, which starts
     * empty, so there are no rows until the caller sets it.
     */
    constructor(selected: String) : this(
        arrayListOf<Targets>(),
        {},
        true
    ) {
        // The constructor body runs after the property initializers, so this value replaces the
        // empty default of selectedTarget.
        selectedTarget = selected
    }

    /** Told (position, target) after a row's removal, so the screen can update its empty state. */
    constructor(list: ArrayList<Targets>, onTargetRemoved: (Any?, Any?) -> Any?) : this(list, {}, false) {
        this.onTargetRemoved = onTargetRemoved
    }

    private var onTargetRemoved: ((Any?, Any?) -> Any?)? = null

    /**
     * list is assigned by reference, so removeItem also changes the ArrayList the caller passed
     * in.
     */
    var list: ArrayList<Targets> = ArrayList()

    /** The rows of the list mode, as the screens name them. */
    val items: ArrayList<Targets> get() = list
    /** The list mode's row removal, as the click listeners name it. */
    val onItemClick: (Int, Targets) -> Unit get() = ::removeItem
    private var onTargetSelected: (targets: Targets) -> Unit = {}
    var selectedTarget: String = ""

    private var useSelectedTarget = false
    /**
     * Each string is compared with selectedTarget by equality to decide the border and the check
     * of its row.
     */
    var selectedTargets: List<String> = emptyList()

    init {
        this.list = list
        this.onTargetSelected = onTargetSelected
        this.useSelectedTarget = useSelectTarget
    }

    /**
     * The whole data set is refreshed because the previously selected row must also lose its
     * border and check.
     */
    inner class ClickDispatcher(
        val _item: String,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            selectedTarget = _item
            notifyDataSetChanged()
        }
    }

    inner class PlatformClickListener(
        private val holder1: ItemParentViewHolder,
        private val item: Targets
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The position is read when the tap happens, not at bind time, because earlier
            // removals shift the rows that come after them.
            val position = holder1.adapterPosition
            removeItem(
                position,
                item
            )
            // The callback gets the position read before removal and runs after the adapter has
            // already notified the RecyclerView.
            onTargetRemoved?.invoke(position, item)
        }
    }

    fun setItems(list: ArrayList<Targets>) {
        @Suppress("UNCHECKED_CAST")
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Removal is by value: list.remove drops the first equal target. An absent target changes
     * nothing and sends no notification. The position must be that target's row for the removal
     * animation to match.
     */
    fun removeItem(position: Int, targets: Targets) {
        if (list.contains(targets)) {
            list.remove(targets)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount(): Int {
        // For example, in single-choice mode with three selectedTargets and an empty list, this
        // returns 3.
        return if (useSelectedTarget) selectedTargets.size else list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (useSelectedTarget) {
            val view = ViewInflater.inflate(
                parent,
                R.layout.item_language,
                parent,
                false
            )
            // Bind the language row by hand, reporting the first missing child view
            var missingId = R.id.cl_container
            // missingId moves forward before each lookup, so a null result names the view just
            // looked for; for example, a layout without rb_select reports rb_select.
            val clContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_container)
            if (clContainer != null) {
                missingId = R.id.rb_select
                val rbSelect = ViewBindings.findChildViewById<RadioButton>(view, R.id.rb_select)
                if (rbSelect != null) {
                    missingId = R.id.tv_description
                    val tvDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tv_description)
                    if (tvDescription != null) {
                        val binding = ImageMessageBinding(
                            view as ConstraintLayout,
                            clContainer,
                            rbSelect,
                            tvDescription,
                            8
                        )
                        return LanguageViewHolder(this, binding)
                    }
                }
            }
            // This is reached only when one of the three lookups returns null.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        } else {
            val binding =
                ItemChildBinding.inflateSelectedTarget(LayoutInflater.from(parent.context), parent)
            ItemParentViewHolder(this, binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (useSelectedTarget) {
            if (holder !is LanguageViewHolder) return
            val item = selectedTargets[position]

            holder.binding.apply {
                // The border and the radio check follow the same equality with selectedTarget, so
                // they always agree.
                layoutView.setBackgroundResource(if (item == selectedTarget) R.drawable.bg_blue_border_8 else R.drawable.bg_grey_border_8)
                firstChild.isChecked = selectedTarget == item

                secondChild.text = item
                // Each bind installs a new dispatcher that holds this row's string.
                asConstraintLayout().setOnClickListener(ClickDispatcher(item))
            }
        } else {
            if (holder !is ItemParentViewHolder) return
            val item = list[position]
            holder.binding.apply {
                tvName.text = item.name
                ivAddCheck.setOnClickListener(
                    PlatformClickListener(
                        holder,
                        item
                    )
                )
            }
        }

    }
}

/** A selected target with its remove control. */
class ItemParentViewHolder(val adapter: SelectionAdapter, val binding: ItemChildBinding) :
    RecyclerView.ViewHolder(binding.root)

// The row's name for the remove icon of the shared binding (item_selected_target keeps iv_delete there).
private val ItemChildBinding.ivAddCheck get() = ivDelete

// The language row's names for the views of the shared binding.
private val ImageMessageBinding.layoutView get() = contentView as ConstraintLayout
private val ImageMessageBinding.firstChild get() = primaryView as RadioButton
private val ImageMessageBinding.secondChild get() = secondaryView as TextView
private fun ImageMessageBinding.asConstraintLayout() = constraintRoot
