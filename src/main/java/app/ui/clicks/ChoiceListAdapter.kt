/*
 * Backs a RecyclerView in one of two modes set by the constructor: single-choice text rows for a
 * PlayerControlView, or reply templates for an AddReplyActivity, kept in an AsyncListDiffer. In
 * both modes mSelectedPosition marks the chosen row, and bind compares each row with it to set the
 * check mark or radio state. Each bound row gets click listeners that receive this adapter or its
 * holder along with the row's position or item.
 */
package app.ui.clicks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerControlView.SubSettingViewHolder
import app.adapters2.ItemDiffCallback
import app.onboarding.platform.PlatformClickListener
import app.ui.binding.ImageMessageBinding
import app.ui.clicks2.SwitchClickListener
import autoreply.AutoTemplateSelectListener
import autoreply.AutoTemplateViewHolder
import co.melnoDex.app.data.remote.TemplateItem
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.AddReplyActivity
import views.ViewInflater
import `in`.converted.flyerz.R

class ChoiceListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: list of text choices, 1: list of reply templates
    val viewType : Int

    /**
     * mListener and mItems are Any and are cast per mode. In mode 1 both hold the same
     * AddReplyActivity, and mItems is cast to AutoTemplateSelectListener when holders are made.
     */
    val mListener : Any

    val mItems : Any

    /**
     * Index of the chosen row: 0 in mode 0, and the constructor's selectedPosition in mode 1.
     */
    var mSelectedPosition : Int = 0

    /**
     * listData keeps the FloatArray in mode 0 and the diff callback in mode 1. mDiffer is null in
     * mode 0, so submitList and template binding work only in mode 1.
     */
    val listData : Any?
    val mDiffer : Any?

    /** The post the reply is for, as the post picker returns it (SwitchedListener kind 1). */
    val items = mutableListOf<co.melnoDex.app.data.remote.PostItem>()

    constructor(
        listener : PlayerControlView,
        items : Array<String>,
        Enums : FloatArray){
        this.viewType = 0
        this.mListener = listener;
        this.mItems = items
        this.listData = Enums
        this.mDiffer = null
        this.mSelectedPosition = 0
    }

    constructor(listener : AddReplyActivity,selectedPosition: Int){
        this.viewType = 1
        this.mListener = listener
        this.mItems = listener
        // The diff callback is built with the value 13. AsyncListDiffer uses it to compare
        // submitted lists and applies the updates to this adapter.
        val diffCallback = ItemDiffCallback<Any>(13)
        this.listData = diffCallback
        this.mSelectedPosition = selectedPosition
        this.mDiffer = AsyncListDiffer(this, diffCallback)
    }

    /** Shows [list] as the reply templates (mode 1). */
    @Suppress("UNCHECKED_CAST")
    fun submitList(list: List<TemplateItem>?) = (mDiffer as AsyncListDiffer<TemplateItem>).submitList(list)

    public override fun getItemCount(): Int {
        // Mode 1 counts the differ's currentList, so the count changes only once a submitted list
        // has been applied.
        return if (viewType == 0) (mItems as Array<*>).size else (mDiffer as AsyncListDiffer<*>).currentList.size
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (this.viewType == 0) {
            val view: View = LayoutInflater.from((mListener as PlayerControlView).context)
                .inflate(R.layout.exo_styled_sub_settings_list_item, parent, false)

            return SubSettingViewHolder(view)
        }
        // item_reply_type must contain cv, rb_title and tv_description. missingId tracks the
        // lookup in progress, so the throw names the first absent id.
        val view = ViewInflater.inflate(parent, R.layout.item_reply_type, parent, false)
        // id of the first required child view that is not found
        var missingId = R.id.cv
        run {
            val cv = ViewBindings.findChildViewById(view, R.id.cv) as CardView? ?: return@run
            missingId = R.id.rb_title
            val rbTitle = ViewBindings.findChildViewById(view, R.id.rb_title) as AppCompatRadioButton? ?: return@run
            missingId = R.id.tv_description
            val tvDescription = ViewBindings.findChildViewById(view, R.id.tv_description) as TextView? ?: return@run
            // The root must be a ConstraintLayout. The extra value 8 is passed to
            // ImageMessageBinding unchanged.
            val binding = ImageMessageBinding(view as ConstraintLayout, cv, rbTitle, tvDescription, 8)
            return AutoTemplateViewHolder(this, binding, mItems as AutoTemplateSelectListener)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (viewType == 0) {
            val choiceViewHolder = holder as SubSettingViewHolder
            val choices = mItems as Array<String>
            // The label is set only for positions inside the choices array; selection state and
            // the listener are applied either way.
            if (position < choices.size) {
                choiceViewHolder.textView.setText(choices[position])
            }

            // Unchecked rows make the check view INVISIBLE rather than GONE, so it still takes up
            // space and every row keeps the same layout.
            if (position == mSelectedPosition) {
                choiceViewHolder.itemView.isSelected = true
                choiceViewHolder.checkView.setVisibility(View.VISIBLE)
            } else {
                choiceViewHolder.itemView.isSelected = false
                choiceViewHolder.checkView.setVisibility(View.INVISIBLE)
            }

            choiceViewHolder.itemView.setOnClickListener(ItemClickListener(this, position, 0))
            return
        }

        if(holder is AutoTemplateViewHolder){
            // Items come from the differ's currentList, the same list getItemCount counts.
            val item  = (mDiffer as AsyncListDiffer<TemplateItem>).currentList[position]
            with(holder.binding){
                val title = primaryView as AppCompatRadioButton
                title.text = item.name
                (secondaryView as TextView).text = item.description
                val adapter = holder.adapter as ChoiceListAdapter
                // The radio is checked when mSelectedPosition equals the holder's
                // absoluteAdapterPosition; for example, a selectedPosition of 2 checks the third
                // row.
                title.isChecked = adapter.mSelectedPosition == holder.absoluteAdapterPosition
                // The row and its radio get separate listeners. The row's listener carries the
                // adapter, holder, item and 7; the radio's carries the holder and 5.
                root.setOnClickListener(
                    PlatformClickListener(
                        adapter,
                        holder,
                        item,
                        7
                    )
                )
                title.setOnClickListener(
                    SwitchClickListener(
                        holder,
                        5
                    )
                )

            }
        }
    }

}
