/*
 * Binds one kind of RecyclerView row chosen by an integer mode, or sits in front of a
 * ConcatAdapter that joins several other adapters. In the list modes, getItemCount reads the list
 * size, onCreateViewHolder inflates the layout for the mode and checks its required child views,
 * and onBindViewHolder casts the list to that mode's element type and writes the item into the
 * holder's binding. In the concatenating mode, every RecyclerView callback is handed to the
 * ConcatAdapter, and its change notifications are re-sent from this adapter. Mode and data are
 * fixed by the constructor and must agree, because every call casts data according to mode.
 */
package app.ui.base

import ad.onboarding.budget.ItemClickListener
import ads.ObjectiveViewHolder
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.GenderViewHolder
import app.tallano.ClickDispatcher
import app.cashback.viewmodel.CashbackTermsViewHolder
import app.clarity.SpecialCategoryViewHolder
import app.ui.binding.AdReferenceBinding
import app.ui.binding.FlexibleLayoutBinding
import app.ui.binding.ImageMessageBinding
import app.ui.binding.MyAdsChannelBinding
import app.ui.binding.MyAdsFilterItemBinding
import app.ui.binding.PhoneVerificationBinding2
import app.ui.binding.PixelAttributeItemBinding
import app.ui.binding.ReasonItemBinding
import app.ui.binding.ReferralItemBinding
import co.melnoDex.app.data.local.entities.Gender
import co.melnoDex.app.data.local.entities.Point
import co.melnoDex.app.data.local.entities.RefundPaymentTime
import co.melnoDex.app.data.local.entities.TrialAdStep
import co.melnoDex.app.data.local.entities.Value
import co.melnoDex.app.data.remote.Objectives
import co.melnoDex.app.data.remote.SpecialCategory
import hometrial.TrialProgressViewHolder
import `in`.converted.flyerz.R
import issues.FbIssueViewHolder
import issues.RequiredPermissionViewHolder
import performance.AdviceViewHolder
import performance.ConversionTextViewHolder
import performance.PerformanceViewHolder
import performance.StatisticsViewHolder
import refund.RefundPaymentTimeViewHolder
import trialads.TrialAdStepViewHolder
import views.ViewInflater

/**
 * Adapter shared by several lists: [mode] 0..13 selects the item type bound from a plain list,
 * mode 14 concatenates other adapters.
 */
@Suppress("UNCHECKED_CAST")
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chosen once in a constructor and read on every call; data has to match it: a List for 0..13,
     * a ConcatAdapter for 14. Any other value reaches the concatenation branches of
     * getItemCount, onBindViewHolder and onCreateViewHolder and casts data to ConcatAdapter.
     */
    var mode: Int
    /**
     * Holds either the list given to the list constructor, kept as the same reference, or the
     * ConcatAdapter built from nested adapters. Binding in mode 9 writes into the elements of that
     * list.
     */
    val data: Any

    /**
     * Builds the concatenating form (mode 14) on a ConcatAdapter. Each adapter is appended
     * in list order, so the first adapter's items come first.
     */
    constructor(adapters: List<RecyclerView.Adapter<RecyclerView.ViewHolder>>) : super() {
        mode = 14
        // Built with the default ConcatAdapter configuration, which keeps the nested adapters'
        // view types apart and uses no stable ids. getItemViewType and onCreateViewHolder rely on
        // this to map a type back to the adapter that produced it.
        val concat = ConcatAdapter(adapters)
        // Changes the ConcatAdapter announces are passed on to this adapter's own observers.
        concat.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyItemMoved(fromPosition, toPosition)
        })
        data = concat
        // Goes straight to the base class because this class's own setHasStableIds throws once
        // mode is 14, and mode is already 14 here. Copying the ConcatAdapter's value keeps
        // getItemId in line with what RecyclerView expects; with the default configuration the
        // value is false. The base method refuses changes once observers are registered, so this
        // has to happen during construction, before any RecyclerView is attached.
        super.setHasStableIds(concat.hasStableIds())
    }

    /**
     * Builds a list form. Mode says how each element is cast and drawn: for example 0 for strings
     * shown as numbered choices, 7 for booleans drawn as progress segments, 9 for Objectives. The
     * pairing of mode and element type is only enforced later, by the casts made when binding.
     */
    constructor(items: List<*>, mode: Int) : super() {
        this.mode = mode
        data = items
    }

    /**
     * Array form without an extra argument. It goes through the two-argument array constructor and
     * ends in the list constructor, so it also yields mode 14.
     */
    constructor(adapters: Array<RecyclerView.Adapter<RecyclerView.ViewHolder>>) : this(adapters, 0)

    /**
     * Wraps the array with asList and delegates to the list constructor. The nested adapters are
     * therefore concatenated in array order, and mode becomes 14.
     */
    constructor(
        adapters: Array<RecyclerView.Adapter<RecyclerView.ViewHolder>>,
        unused: Int
    ) : this(adapters.asList())

    /**
     * Goes directly to the base implementation, so callers can set a state restoration policy even
     * in mode 14, where the override of setStateRestorationPolicy throws.
     */
    fun internalSetStateRestorationPolicy(strategy: RecyclerView.Adapter.StateRestorationPolicy) {
        super.setStateRestorationPolicy(strategy)
    }

    /**
     * Example: mode 4 with three strings reports 3. In mode 14 the count is the total the
     * ConcatAdapter keeps over its nested adapters; nested adapters with 2 and 5 items give 7.
     */
    override fun getItemCount(): Int = when (mode) {
        in 0..13 -> (data as List<*>).size
        else -> (data as ConcatAdapter).itemCount
    }

    /**
     * In mode 14, stable ids come only from the ConcatAdapter value copied in the constructor, and
     * any later call throws. List modes get the base behavior, which also refuses a change after
     * observers are registered.
     */
    override fun setHasStableIds(hasStableIds: Boolean): Unit = when (mode) {
        14 -> throw UnsupportedOperationException(
            "Calling setHasStableIds is not allowed on the ConcatAdapter." +
                    " Use the Config object passed in the constructor to control this behavior"
        )

        else -> super.setHasStableIds(hasStableIds)
    }

    /**
     * Refused in mode 14 because the ConcatAdapter derives the policy from its nested adapters.
     * internalSetStateRestorationPolicy still sets it on this outer adapter.
     */
    override fun setStateRestorationPolicy(strategy: RecyclerView.Adapter.StateRestorationPolicy): Unit = when (mode) {
        14 -> throw UnsupportedOperationException(
            "Calling setStateRestorationPolicy is not allowed on the ConcatAdapter." +
                    " This value is inferred from added adapters"
        )

        else -> super.setStateRestorationPolicy(strategy)
    }

    /**
     * In mode 14 the ConcatAdapter converts the position into the one inside the nested adapter
     * that owns the holder. In list modes the base rule applies: localPosition when the adapter
     * asked about is this one, otherwise RecyclerView.NO_POSITION.
     */
    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int
    ): Int = when (mode) {
        14 -> (data as ConcatAdapter).findRelativeAdapterPositionIn(adapter, viewHolder, localPosition)
        else -> super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition)
    }

    /**
     * List modes return the base value, RecyclerView.NO_ID, for every position.
     */
    override fun getItemId(position: Int): Long = when (mode) {
        14 -> (data as ConcatAdapter).getItemId(position)
        else -> super.getItemId(position)
    }

    /**
     * List modes return the base value 0 for every position, and onCreateViewHolder ignores
     * viewType there, choosing the layout by mode alone. In mode 14 the ConcatAdapter returns a
     * remapped type, which it later resolves back in onCreateViewHolder to the nested adapter that
     * produced it.
     */
    override fun getItemViewType(position: Int): Int = when (mode) {
        14 -> (data as ConcatAdapter).getItemViewType(position)
        else -> super.getItemViewType(position)
    }

    /**
     * In mode 14 the ConcatAdapter records the RecyclerView and passes the attachment on to each
     * nested adapter.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (mode) {
            14 -> (data as ConcatAdapter).onAttachedToRecyclerView(recyclerView)

            else -> super.onAttachedToRecyclerView(recyclerView)
        }
    }

    /**
     * Each list branch casts data to its mode's element type and reads the item at position. Apart
     * from mode 0, every branch first checks the holder class and does nothing when it differs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // Mode 0 casts the holder directly, so a holder of another class throws
                // ClassCastException instead of being skipped.
                val choiceHolder = holder as ChoiceViewHolder
                val str = (data as List<String>)[position]
                str.also {
                    // Numbers items from 1: position 0 holding "Yes" shows "1. Yes", and position
                    // 2 holding "No" shows "3. No".
                    val text = (position + 1).toString() + ". " + it
                    choiceHolder.binding.tvValue.text = text
                }
            }
            1 -> {
                if (holder is GenderViewHolder) {
                    val gender = (data as List<Gender>)[position]
                    val binding = holder.binding
                    binding.tvTitle.setText(gender.name)
                    // Both branches set the text color and the background. A recycled holder that
                    // was drawn selected is therefore fully reset when its new item is not
                    // selected.
                    val isSelected = gender.isSelected
                    val clContainer = binding.clParent
                    val tvName = binding.tvTitle
                    val root = binding.root
                    if (isSelected) {
                        tvName.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                        clContainer.setBackgroundResource(R.drawable.bg_blue_8)
                    } else {
                        tvName.setTextColor(ContextCompat.getColor(root.context, R.color.color_14286C))
                        clContainer.setBackgroundResource(R.drawable.bg_grey_border_8)
                    }
                    // A new listener is created on every bind, so a click always carries the
                    // Gender now shown in this holder rather than one bound earlier.
                    val listener = ItemClickListener(7, holder.adapter, gender)
                    root.setOnClickListener(listener)
                }
            }
            // SpecialCategory rows put the description in the second text view. Selection switches
            // both the container border and the check icon, and each state sets both views.
            2 -> {
                if (holder is SpecialCategoryViewHolder) {
                    val specialCategory = (data as List<SpecialCategory>)[position]
                    val binding = holder.binding
                    binding.nameText.text = specialCategory.name
                    binding.countText.text = specialCategory.description
                    val isSelected = specialCategory.isSelected
                    val ivSelect = binding.logo
                    val clContainer = binding.container
                    if (isSelected) {
                        clContainer.setBackgroundResource(R.drawable.bg_blue_1e3ba2_border_8)
                        ivSelect.setBackgroundResource(R.drawable.ic_check_circle_blue)
                    } else {
                        clContainer.setBackgroundResource(R.drawable.bg_grey_border_8)
                        ivSelect.setBackgroundResource(R.drawable.bg_grey_circle)
                    }
                    val listener = ItemClickListener(10, specialCategory, holder.adapter)
                    binding.root.setOnClickListener(listener)
                }
            }
            // Value rows for advice put the title and the description into the two text views.
            3 -> {
                if (holder is AdviceViewHolder) {
                    val value = (data as List<Value>)[position]
                    val binding = holder.binding
                    (binding.btnFacebookLogin as TextView).text = value.title
                    (binding.tvPermissions as TextView).text = value.description
                    // Only a non-null icon is converted with toInt and set as an image resource;
                    // when it is null, the image view is left as it was.
                    value.icon?.also {
                        (binding.fbBtn as ImageView).setImageResource(it.toInt())
                    }
                }
            }
            // Plain string rows; no listener is set.
            4 -> {
                if (holder is ConversionTextViewHolder) {
                    val text = (data as List<String>)[position]
                    holder.binding.tvValue.text = text
                }
            }
            // Value rows showing a title next to its value.
            5 -> {
                if (holder is PerformanceViewHolder) {
                    val value = (data as List<Value>)[position]
                    val binding = holder.binding
                    (binding.primaryView as TextView).text = value.title
                    (binding.secondaryView as TextView).text = value.value
                }
            }
            6 -> {
                if (holder is StatisticsViewHolder) {
                    val value = (data as List<Value>)[position]
                    val binding = holder.binding
                    (binding.subtitleView as TextView).text = value.title
                    (binding.footerView as TextView).text = value.value
                    // GONE rather than INVISIBLE, so rows without a hint do not keep space for the
                    // icon.
                    val showHint = value.showHint
                    val ivShowHint = binding.titleView as ImageView
                    ivShowHint.visibility = if (showHint) View.VISIBLE else View.GONE
                    // The listener goes on the hint icon, not on the row, and receives both the
                    // binding and the Value.
                    val listener = ItemClickListener(28, binding, value)
                    ivShowHint.setOnClickListener(listener)
                }
            }
            // One segment per Boolean: true draws the completed color and false the pending one.
            // For [true, true, false], the first two segments are filled and the third is not.
            7 -> {
                if (holder is TrialProgressViewHolder) {
                    val isCompleted = (data as List<Boolean>)[position]
                    val binding = holder.binding
                    if (isCompleted) {
                        binding.frameContainer.setBackgroundColor(
                            ContextCompat.getColor(binding.root.context, R.color.color_FEC84B)
                        )
                    } else {
                        binding.frameContainer.setBackgroundColor(
                            ContextCompat.getColor(binding.root.context, R.color.color_CBD0D7)
                        )
                    }
                }
            }
            // TrialAdStep rows set title, subtitle and icon as resource ids. The step label and
            // the connecting line depend on the holder's position.
            8 -> {
                if (holder is TrialAdStepViewHolder) {
                    val trialAdStep = (data as List<TrialAdStep>)[position]
                    // The step label formats absoluteAdapterPosition + 1 into R.string.h_step_no,
                    // so the first row gets 1 and the third gets 3.
                    val binding = holder.binding
                    (binding.contentView as TextView).setText(trialAdStep.title)
                    (binding.titleView as TextView).setText(trialAdStep.subtitle)
                    (binding.iconView as ImageView).setImageResource(trialAdStep.icon)
                    (binding.subtitleView as TextView).text = binding.root.context.getString(
                        R.string.h_step_no,
                        (holder.absoluteAdapterPosition + 1).toString()
                    )
                    val vLine = binding.footerView
                    // The line is hidden only on the last step. With three steps at positions 0, 1
                    // and 2, lastIndex is 2, so rows 0 and 1 show it and row 2 hides it.
                    // absoluteAdapterPosition counts positions within the RecyclerView's top-level
                    // adapter.
                    vLine.visibility =
                        if (holder.absoluteAdapterPosition != (data as List<*>).lastIndex) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
            // Objectives rows are drawn in one of three states: disabled, selected or unselected.
            9 -> {
                if (holder is ObjectiveViewHolder) {
                    val objectives = (data as List<Objectives>)[position]
                    val binding = holder.binding
                    binding.tvName.text = objectives.name
                    val isDisabled = objectives.isDisabled
                    val adapter = holder.adapter
                    val ivSelect = binding.ivSelect
                    val clContainer = binding.clContainer
                    // A disabled item clears isSelected on every Objectives element in the list,
                    // not only on itself. It then greys out the row and disables the container and
                    // the icon.
                    if (isDisabled) {
                        (data as List<Objectives>).apply {
                            forEach {
                                it.isSelected = false
                            }
                        }
                        clContainer.isEnabled = false
                        ivSelect.isEnabled = false
                        val color = ContextCompat.getColor(holder.itemView.context, R.color.color_D4DCF7)
                        // The original text colors are stored once, in a view tag keyed by
                        // R.id.tv_name, before they are overwritten. The tag stays on the view
                        // across recycling, so a later bind of an enabled item can restore those
                        // colors.
                        if (binding.tvName.getTag(R.id.tv_name) == null) {
                            binding.tvName.setTag(R.id.tv_name, binding.tvName.textColors)
                        }
                        binding.tvName.setTextColor(color)
                        clContainer.setBackgroundResource(R.drawable.bg_grey_border_8)
                        ivSelect.setBackgroundResource(R.drawable.bg_grey_circle)
                    } else {
                        // Enabled rows turn the views back on and restore the saved colors if a
                        // disabled item was drawn in this view before. A view that was never
                        // disabled has no tag and keeps its colors.
                        clContainer.isEnabled = true
                        ivSelect.isEnabled = true
                        (binding.tvName.getTag(R.id.tv_name) as? ColorStateList)?.let {
                            binding.tvName.setTextColor(it)
                        }
                        // Reached only for enabled items, so isSelected changes the look only when
                        // isDisabled is false.
                        if (objectives.isSelected) {
                            clContainer.setBackgroundResource(R.drawable.bg_light_grey_f7f9fc_blue_border_8)
                            ivSelect.setBackgroundResource(R.drawable.ic_check_circle_blue)
                        } else {
                            clContainer.setBackgroundResource(R.drawable.bg_grey_border_8)
                            ivSelect.setBackgroundResource(R.drawable.bg_grey_circle)
                        }
                    }
                    // Set for disabled and enabled rows alike, with the adapter and the item this
                    // row now shows.
                    val listener = ClickDispatcher(10, adapter, objectives)
                    binding.root.setOnClickListener(listener)
                }
            }
            // Cashback terms show one string per row.
            10 -> {
                if (holder is CashbackTermsViewHolder) {
                    holder.binding.tvValue.text = (data as List<String>)[position]
                }
            }
            // RefundPaymentTime rows set title and subtitle through setText and the icon as an
            // image resource.
            11 -> {
                if (holder is RefundPaymentTimeViewHolder) {
                    val refundPaymentTime = (data as List<RefundPaymentTime>)[position]
                    val binding = holder.binding
                    binding.messageView.setText(refundPaymentTime.title)
                    binding.shareCodeView.setText(refundPaymentTime.subtitle)
                    binding.imageView.setImageResource(refundPaymentTime.icon)
                }
            }
            // Point rows show only the title; mode 13 binds the same way with its own holder
            // class.
            12 -> {
                if (holder is FbIssueViewHolder) {
                    val point = (data as List<Point>)[position]
                    holder.binding.tvValue.setText(point.title)
                }
            }
            // Same binding as mode 12, checked against a different holder class.
            13 -> {
                if (holder is RequiredPermissionViewHolder) {
                    val point = (data as List<Point>)[position]
                    holder.binding.tvValue.setText(point.title)
                }
            }
            else -> (data as ConcatAdapter).onBindViewHolder(holder, position)
        }
    }

    /**
     * Each list mode inflates its own layout without attaching it and looks up each required child
     * by id in a fixed order. It throws NullPointerException naming the first child that is
     * missing; otherwise the views found go into a binding that the holder wraps. viewType is used
     * only in the concatenating branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val view = ViewInflater.inflate(parent, R.layout.update_notes_list_item, parent, false)
                // findChildViewById returns null when the id is absent from the inflated tree, and
                // that null is turned into an exception naming the resource.
                val tvNote = ViewBindings.findChildViewById(view, R.id.tv_note) as TextView?
                if (tvNote == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_note)
                    )
                }
                // The root must be a ConstraintLayout; any other root type throws
                // ClassCastException here, after the id check has passed.
                return ChoiceViewHolder(ReasonItemBinding(view as ConstraintLayout, tvNote, 3))
            }

            // Gender holders receive this adapter as well as the binding.
            1 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_gender, parent, false)
                val clContainer = ViewBindings.findChildViewById(view, R.id.cl_container) as ConstraintLayout?
                val missingId: Int
                if (clContainer != null) {
                    val tvName = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                    if (tvName != null) {
                        return GenderViewHolder(
                            this,
                            PixelAttributeItemBinding(view as ConstraintLayout, clContainer, tvName, 0)
                        )
                    }
                    missingId = R.id.tv_name
                } else {
                    missingId = R.id.cl_container
                }
                // Reached only when a lookup failed. missingId names the first absent view in
                // check order, so a layout missing both cl_container and tv_name reports
                // cl_container.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Four views are checked from the outer container inwards. If iv_select is present but
            // both tv_description and tv_name are missing, the message names tv_description.
            2 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_special_category, parent, false)
                val clContainer = ViewBindings.findChildViewById(view, R.id.cl_container) as ConstraintLayout?
                val missingId: Int
                if (clContainer != null) {
                    val ivSelect = ViewBindings.findChildViewById(view, R.id.iv_select) as ImageView?
                    if (ivSelect != null) {
                        val tvDescription = ViewBindings.findChildViewById(view, R.id.tv_description) as TextView?
                        if (tvDescription != null) {
                            val tvName = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                            if (tvName != null) {
                                return SpecialCategoryViewHolder(
                                    this,
                                    MyAdsChannelBinding(
                                        view as ConstraintLayout,
                                        clContainer,
                                        ivSelect,
                                        tvDescription,
                                        tvName,
                                        1
                                    )
                                )
                            }
                            missingId = R.id.tv_name
                        } else {
                            missingId = R.id.tv_description
                        }
                    } else {
                        missingId = R.id.iv_select
                    }
                } else {
                    missingId = R.id.cl_container
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // The advice layout must have a RelativeLayout root, unlike most branches here, and
            // four children are required.
            3 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_advice, parent, false)
                val ivImage = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                val missingId: Int
                if (ivImage != null) {
                    val llData = ViewBindings.findChildViewById(view, R.id.ll_data) as LinearLayout?
                    if (llData != null) {
                        val tvDescription = ViewBindings.findChildViewById(view, R.id.tv_description) as TextView?
                        if (tvDescription != null) {
                            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                            if (tvTitle != null) {
                                return AdviceViewHolder(
                                    FlexibleLayoutBinding(
                                        view as RelativeLayout,
                                        ivImage,
                                        llData,
                                        tvDescription,
                                        tvTitle,
                                        14
                                    )
                                )
                            }
                            missingId = R.id.tv_title
                        } else {
                            missingId = R.id.tv_description
                        }
                    } else {
                        missingId = R.id.ll_data
                    }
                } else {
                    missingId = R.id.iv_image
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Only tv_text is required for conversion text rows.
            4 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_convertion_text, parent, false)
                val tvText = ViewBindings.findChildViewById(view, R.id.tv_text) as TextView?
                if (tvText == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_text)
                    )
                }
                return ConversionTextViewHolder(ReasonItemBinding(view as ConstraintLayout, tvText, 0))
            }

            5 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_performance, parent, false)
                // The root is cast before any lookup, so a root that is not a LinearLayout fails
                // with ClassCastException before the id checks run. The same root is then passed
                // twice into the binding.
                val layout = view as LinearLayout
                val missingId: Int
                val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                if (tvTitle != null) {
                    val tvValue = ViewBindings.findChildViewById(view, R.id.tv_value) as TextView?
                    if (tvValue != null) {
                        return PerformanceViewHolder(ImageMessageBinding(layout, layout, tvTitle, tvValue, 7))
                    }
                    missingId = R.id.tv_value
                } else {
                    missingId = R.id.tv_title
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // All five children, including the barrier and the guideline, must exist before a
            // StatisticsViewHolder is made.
            6 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_statistics, parent, false)
                val barrier = ViewBindings.findChildViewById(view, R.id.b_barrier) as Barrier?
                val missingId: Int
                if (barrier != null) {
                    val guideline = ViewBindings.findChildViewById(view, R.id.gl_vertical) as Guideline?
                    if (guideline != null) {
                        val ivShowHint = ViewBindings.findChildViewById(view, R.id.iv_show_hint) as ImageView?
                        if (ivShowHint != null) {
                            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                            if (tvTitle != null) {
                                val tvValue = ViewBindings.findChildViewById(view, R.id.tv_value) as TextView?
                                if (tvValue != null) {
                                    return StatisticsViewHolder(
                                        AdReferenceBinding(
                                            view as ConstraintLayout,
                                            barrier,
                                            guideline,
                                            ivShowHint,
                                            tvTitle,
                                            tvValue,
                                            14
                                        )
                                    )
                                }
                                missingId = R.id.tv_value
                            } else {
                                missingId = R.id.tv_title
                            }
                        } else {
                            missingId = R.id.iv_show_hint
                        }
                    } else {
                        missingId = R.id.gl_vertical
                    }
                } else {
                    missingId = R.id.b_barrier
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Only v_line is required, and it is looked up as a plain View.
            7 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_home_trial_progress, parent, false)
                val vLine = ViewBindings.findChildViewById<View>(view, R.id.v_line)
                if (vLine == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.v_line)
                    )
                }
                return TrialProgressViewHolder(PhoneVerificationBinding2(view as ConstraintLayout, vLine, 3))
            }

            // Five children are required, and the holder also keeps this adapter.
            8 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_trial_ad_step, parent, false)
                val ivImage = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                val missingId: Int
                if (ivImage != null) {
                    val tvStep = ViewBindings.findChildViewById(view, R.id.tv_step) as TextView?
                    if (tvStep != null) {
                        val tvSubTitle = ViewBindings.findChildViewById(view, R.id.tv_sub_title) as TextView?
                        if (tvSubTitle != null) {
                            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                            if (tvTitle != null) {
                                val vLine = ViewBindings.findChildViewById<View>(view, R.id.v_line)
                                if (vLine != null) {
                                    return TrialAdStepViewHolder(
                                        this,
                                        AdReferenceBinding(
                                            view as ConstraintLayout,
                                            ivImage,
                                            tvStep,
                                            tvSubTitle,
                                            tvTitle,
                                            vLine
                                        )
                                    )
                                }
                                missingId = R.id.v_line
                            } else {
                                missingId = R.id.tv_title
                            }
                        } else {
                            missingId = R.id.tv_sub_title
                        }
                    } else {
                        missingId = R.id.tv_step
                    }
                } else {
                    missingId = R.id.iv_image
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Inflated through the generated binding's own inflate with the parent, so this branch
            // has no id checks of its own.
            9 -> {
                return ObjectiveViewHolder(
                    this,
                    MyAdsFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }

            10 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_cashback_terms, parent, false)
                val missingId: Int
                // iv_dot must exist even though only the root and tv_text go into the binding;
                // tv_text is looked up as an AppCompatTextView.
                if (ViewBindings.findChildViewById(view, R.id.iv_dot) as ImageView? != null) {
                    val tvText = ViewBindings.findChildViewById(view, R.id.tv_text) as AppCompatTextView?
                    if (tvText != null) {
                        return CashbackTermsViewHolder(ReasonItemBinding(view as ConstraintLayout, tvText, 0))
                    }
                    missingId = R.id.tv_text
                } else {
                    missingId = R.id.iv_dot
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Three children are required for refund time rows; the first one missing is the one
            // reported.
            11 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_refund_payment_time, parent, false)
                val ivImage = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                val missingId: Int
                if (ivImage != null) {
                    val tvSubTitle = ViewBindings.findChildViewById(view, R.id.tv_sub_title) as TextView?
                    if (tvSubTitle != null) {
                        val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                        if (tvTitle != null) {
                            return RefundPaymentTimeViewHolder(
                                ReferralItemBinding(view as ConstraintLayout, ivImage, tvSubTitle, tvTitle, 0)
                            )
                        }
                        missingId = R.id.tv_title
                    } else {
                        missingId = R.id.tv_sub_title
                    }
                } else {
                    missingId = R.id.iv_image
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Same checks as the cashback terms branch, on a different layout and holder class.
            12 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_fb_issue, parent, false)
                val missingId: Int
                if (ViewBindings.findChildViewById(view, R.id.iv_dot) as ImageView? != null) {
                    val tvText = ViewBindings.findChildViewById(view, R.id.tv_text) as AppCompatTextView?
                    if (tvText != null) {
                        return FbIssueViewHolder(ReasonItemBinding(view as ConstraintLayout, tvText, 1))
                    }
                    missingId = R.id.tv_text
                } else {
                    missingId = R.id.iv_dot
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Same checks again, on the required permission layout with its own holder class.
            13 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_required_permission, parent, false)
                val missingId: Int
                if (ViewBindings.findChildViewById(view, R.id.iv_dot) as ImageView? != null) {
                    val tvText = ViewBindings.findChildViewById(view, R.id.tv_text) as AppCompatTextView?
                    if (tvText != null) {
                        return RequiredPermissionViewHolder(ReasonItemBinding(view as ConstraintLayout, tvText, 2))
                    }
                    missingId = R.id.tv_text
                } else {
                    missingId = R.id.iv_dot
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> return (data as ConcatAdapter).onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * In mode 14 the detachment reaches the ConcatAdapter, which passes it on to every nested
     * adapter.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView): Unit = when (mode) {
        14 -> (data as ConcatAdapter).onDetachedFromRecyclerView(recyclerView)
        else -> super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * The returned value tells RecyclerView whether to recycle a holder stuck in a transient state
     * anyway. In mode 14 the nested adapter that owns the holder decides; in list modes the base
     * class returns false.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = when (mode) {
        14 -> (data as ConcatAdapter).onFailedToRecycleView(holder)
        else -> super.onFailedToRecycleView(holder)
    }

    /**
     * In mode 14, attachment to the window is routed to the nested adapter that created the
     * holder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder): Unit = when (mode) {
        14 -> (data as ConcatAdapter).onViewAttachedToWindow(holder)
        else -> super.onViewAttachedToWindow(holder)
    }

    /**
     * In mode 14, detachment from the window is routed to the nested adapter that created the
     * holder.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder): Unit = when (mode) {
        14 -> (data as ConcatAdapter).onViewDetachedFromWindow(holder)
        else -> super.onViewDetachedFromWindow(holder)
    }

    /**
     * In mode 14 the ConcatAdapter routes the recycled holder to the nested adapter that bound it;
     * list modes add nothing to the base behavior.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder): Unit = when (mode) {
        14 -> (data as ConcatAdapter).onViewRecycled(holder)
        else -> super.onViewRecycled(holder)
    }
}
