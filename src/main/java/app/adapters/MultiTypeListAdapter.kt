/*
 * Renders ten kinds of list rows from one RecyclerView adapter, where the constructor's viewType
 * decides, for the whole instance, which holder is built and how each item is bound.
 * onCreateViewHolder builds the holder either with a binding class's inflate helper or by
 * inflating a layout and looking up every child by ID. onBindViewHolder then casts the item at the
 * position to the model type for that same viewType and writes its text, images and selected state
 * into the holder's binding. Each bind also attaches a new click listener that gets a numeric
 * code, the holder's adapter and the item. All three overrides read the shared items list, so it
 * must hold only the model type that matches viewType.
 */
package app.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import ad.onboarding.budget.ItemClickListener
import app.adapter.ChannelGoalHolder
import app.tallano.ClickDispatcher
import app.ui.binding.AdReferenceBinding
import app.ui.binding.FlexibleLayoutBinding
import app.ui.binding.ImageModificationItemBinding
import app.ui.binding.ItemChildBinding
import app.ui.binding.MyAdsFilterItemBinding
import app.ui.binding.PixelAttributeItemBinding
import app.ui.binding.TargetsSheetBinding
import ads.StatusHolder
import calltoaction.CallToActionHolder
import co.melnoDex.app.data.local.entities.TrialAdStep
import co.melnoDex.app.data.local.entities.WalletFilter
import co.melnoDex.app.data.remote.CallToActions
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.Faq
import co.melnoDex.app.data.remote.FinishReason
import co.melnoDex.app.data.remote.Goal
import co.melnoDex.app.data.remote.MultiAccount
import co.melnoDex.app.data.remote.OptimizationEvents
import co.melnoDex.app.data.remote.Statues
import country.CountryHolder
import faq.FaqHolder
import finishreason.FinishReasonHolder
import goal.GoalHolder
import `in`.converted.flyerz.R
import views.ViewInflater
import multiaccount.MultiAccountHolder
import androidx.core.content.ContextCompat
import trial.TrialStepHolder
import ui.ViewUtils
import wallet.WalletFilterHolder
import androidx.appcompat.content.res.AppCompatResources

// One adapter for several lists; viewType picks the layout and the item type it binds.
class MultiTypeListAdapter(
    var items: List<Any>,
    val onClick: (Any) -> Unit,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Switches on the adapter's own viewType property, not on the viewType parameter, which is
     * never read here, so every row of one instance gets the same layout. Any value other than 0
     * to 9, such as 10 or -1, falls to the else branch and builds the multi-account row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (this.viewType) {
            // Codes 0 and 1 share the PixelAttributeItemBinding layout and differ only in holder
            // type, which the bind step uses to treat the items as OptimizationEvents or
            // CallToActions.
            0 -> OptimizationEventHolder(this, PixelAttributeItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            1 -> CallToActionHolder(this, PixelAttributeItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            2 -> {
                // The layout is inflated by hand, and a failed lookup throws at holder creation.
                // The message text comes from getResourceName, which returns the
                // package:type/entry form, so an absent container reads as ending in
                // id/cl_container.
                val view = ViewInflater.inflateLayout(parent, R.layout.item_goal, parent, false)
                // Each required child view is looked up in order; the first missing one fails the bind.
                val containerLayout = ViewBindings.findChildViewById(view, R.id.cl_container) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_container))
                // This cast throws ClassCastException if the top element of item_goal is not a
                // ConstraintLayout; every hand-built branch below makes the same cast on its own
                // layout.
                val rootLayout = view as ConstraintLayout
                val imageView = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_image))
                val selectButton = ViewBindings.findChildViewById(view, R.id.rb_select) as RadioButton?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rb_select))
                val descriptionView = ViewBindings.findChildViewById(view, R.id.tv_description) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_description))
                val nameView = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_name))
                // The argument order must match ImageModificationItemBinding's constructor,
                // because the code 2 bind step reads these views back through that binding's
                // property names and casts each one to a concrete widget type; a swapped pair
                // fails with ClassCastException at bind time.
                GoalHolder(this, ImageModificationItemBinding(rootLayout, containerLayout, rootLayout, imageView, selectButton, descriptionView, nameView))
            }
            // Country rows use ItemChildBinding's own inflate helper, so no ID checks are made
            // here.
            3 -> CountryHolder(this, ItemChildBinding.inflateChild(LayoutInflater.from(parent.context), parent))
            4 -> {
                // Channel-goal rows bind the same Goal model as code 2 but use the
                // item_channel_goal layout, which adds a tv_soon text and looks up no radio
                // button.
                val view = ViewInflater.inflateLayout(parent, R.layout.item_channel_goal, parent, false)
                val containerLayout = ViewBindings.findChildViewById(view, R.id.cl_container) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_container))
                val rootLayout = view as ConstraintLayout
                val imageView = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_image))
                val nameView = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_name))
                val soonView = ViewBindings.findChildViewById(view, R.id.tv_soon) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_soon))
                ChannelGoalHolder(this, AdReferenceBinding(rootLayout, containerLayout, imageView, nameView, soonView, rootLayout, 12))
            }
            5 -> {
                // Finish-reason rows check the goal-row IDs except tv_description, and the root is
                // cast only after every lookup has succeeded.
                val view = ViewInflater.inflateLayout(parent, R.layout.item_finish_reason, parent, false)
                val containerLayout = ViewBindings.findChildViewById(view, R.id.cl_container) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_container))
                val imageView = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_image))
                val selectButton = ViewBindings.findChildViewById(view, R.id.rb_select) as RadioButton?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rb_select))
                val nameView = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_name))
                val rootLayout = view as ConstraintLayout
                FinishReasonHolder(this, FlexibleLayoutBinding(rootLayout, containerLayout, imageView, selectButton, nameView, 17))
            }
            6 -> {
                // Trial-step rows also fetch v_line as a plain View with no cast; the bind step
                // hides it on the last step.
                val view = ViewInflater.inflateLayout(parent, R.layout.item_home_trial_step, parent, false)
                val checkView = ViewBindings.findChildViewById(view, R.id.iv_check) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_check))
                val imageView = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_image))
                val subTitleView = ViewBindings.findChildViewById(view, R.id.tv_sub_title) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_sub_title))
                val titleView = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_title))
                val lineView = ViewBindings.findChildViewById(view, R.id.v_line)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_line))
                val rootLayout = view as ConstraintLayout
                // AdReferenceBinding is reused here with a different set of views, and the code 6
                // bind step reads iconView, contentView and footerView from it, so these
                // positional arguments decide which widget each of those names reaches.
                TrialStepHolder(this, AdReferenceBinding(rootLayout, checkView, imageView, subTitleView, titleView, lineView, 13))
            }
            // Status rows inflate through MyAdsFilterItemBinding, the same class that code 8
            // builds by hand from item_filter_wallet_transactions.
            7 -> StatusHolder(this, MyAdsFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            8 -> {
                val view = ViewInflater.inflateLayout(parent, R.layout.item_filter_wallet_transactions, parent, false)
                val containerLayout = ViewBindings.findChildViewById(view, R.id.cl_container) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_container))
                val iconView = ViewBindings.findChildViewById(view, R.id.iv_icon) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_icon))
                val nameView = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_name))
                val rootLayout = view as ConstraintLayout
                WalletFilterHolder(this, MyAdsFilterItemBinding(rootLayout, containerLayout, iconView, nameView, 0))
            }
            9 -> {
                // FAQ rows hold an arrow, a number and a question; the number is filled from the
                // row position at bind time, not from the Faq item.
                val view = ViewInflater.inflateLayout(parent, R.layout.item_faq, parent, false)
                val arrowView = ViewBindings.findChildViewById(view, R.id.iv_arrow) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_arrow))
                val numberView = ViewBindings.findChildViewById(view, R.id.tv_number) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_number))
                val questionView = ViewBindings.findChildViewById(view, R.id.tv_question) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_question))
                val lineView = ViewBindings.findChildViewById<View>(view, R.id.v_line)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_line))
                val rootLayout = view as ConstraintLayout
                FaqHolder(this, FlexibleLayoutBinding(rootLayout, arrowView, numberView, questionView, lineView, 16))
            }
            else -> {
                // Any viewType outside 0 to 9 lands here and builds the multi-account row from
                // nine looked-up children; the else branch of onBindViewHolder expects exactly
                // this holder, so the two else arms must stay paired.
                val view = ViewInflater.inflateLayout(parent, R.layout.item_multiaccount, parent, false)
                val containerLayout = ViewBindings.findChildViewById(view, R.id.cl_container) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_container))
                val imageCard = ViewBindings.findChildViewById(view, R.id.cv_image) as CardView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cv_image))
                val imageView = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_image))
                val selectButton = ViewBindings.findChildViewById(view, R.id.rb_select) as RadioButton?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rb_select))
                val adNumberView = ViewBindings.findChildViewById(view, R.id.tv_ad_number) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_ad_number))
                val adNumberTitleView = ViewBindings.findChildViewById(view, R.id.tv_ad_number_title) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_ad_number_title))
                val pageNameView = ViewBindings.findChildViewById(view, R.id.tv_page_name) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_page_name))
                val walletView = ViewBindings.findChildViewById(view, R.id.tv_wallet) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_wallet))
                val walletTitleView = ViewBindings.findChildViewById(view, R.id.tv_wallet_title) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_wallet_title))
                val rootLayout = view as ConstraintLayout
                MultiAccountHolder(
                    this,
                    TargetsSheetBinding(
                        rootLayout, containerLayout, imageCard, imageView, selectButton, adNumberView,
                        adNumberTitleView, pageNameView, walletView, walletTitleView
                    )
                )
            }
        }

    /**
     * Uses the same viewType switch as onCreateViewHolder. Each branch casts items[position] to
     * one model type, so a list that holds any other type throws ClassCastException on bind. The
     * is-check on the holder matches because both methods key on the same val, and it smart-casts
     * holder so that its binding can be reached.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                if (holder is OptimizationEventHolder) {
                    val item = items[position] as OptimizationEvents

                    holder.binding.apply {
                        tvTitle.text = item.name

                        // Both branches set a background, so a recycled row that last showed a
                        // selected item is reset when it binds an unselected one.
                        if (item.isSelected) {
                            clParent.setBackgroundResource(R.drawable.bg_blue_border_grey)
                        } else {
                            clParent.setBackgroundResource(R.drawable.bg_grey_border_12)
                        }

                        // A new listener is attached on every bind, and setOnClickListener
                        // replaces the previous one, so a recycled row's click carries the item
                        // now at this position rather than the one it showed before.
                        root.setOnClickListener(ItemClickListener(4, holder.adapter, item))
                    }
                }
            }
            1 -> {
                if (holder is CallToActionHolder) {
                    val item = items[position] as CallToActions

                    holder.binding.apply {
                        tvTitle.text = item.name

                        if (item.isSelected) {
                            clParent.setBackgroundResource(R.drawable.bg_blue_border_grey)
                        } else {
                            clParent.setBackgroundResource(R.drawable.bg_grey_border_12)
                        }

                        // This branch passes code 5 to ItemClickListener, where the
                        // optimization-event branch passes 4; each branch hands over its own code
                        // with the item.
                        root.setOnClickListener(ItemClickListener(5, holder.adapter, item))
                    }
                }
            }
            2 -> {
                if (holder is GoalHolder) {
                    // Codes 2 and 4 both cast to Goal, so the same Goal list can feed an adapter
                    // of either type.
                    val item = items[position] as Goal

                    holder.binding.apply {
                        (titleView as TextView).text = item.name
                        (containerLayout as ConstraintLayout).tag = item.id
                        (knowMoreView as TextView).text = item.description?.trim()

                        if (item.isSelected) {
                            (backgroundView as ConstraintLayout).setBackgroundResource(R.drawable.bg_blue_border_22)
                        } else {
                            (backgroundView as ConstraintLayout).setBackgroundResource(R.drawable.bg_grey_border_22)
                        }

                        // The image source is the first value of item.images: a null map gives
                        // null, but an empty map makes first() throw NoSuchElementException.
                        ViewUtils.loadImage(imageView as ImageView, item.images?.values?.first(), 0, 30)
                        (descriptionView as RadioButton).isChecked = item.isSelected

                        root.setOnClickListener(ItemClickListener(9, holder.adapter, item))
                    }
                }
            }
            3 -> {
                if (holder is CountryHolder) {
                    val item = items[position] as CountryItem

                    holder.binding.apply {
                        tvName.text = item.name

                        // Country selection is shown by swapping the ivDelete image between a blue
                        // check circle and a grey circle, not by changing a background as the
                        // other branches do.
                        if (item.isSelected) {
                            ivDelete.setImageResource(R.drawable.ic_check_circle_blue)
                        } else {
                            ivDelete.setImageResource(R.drawable.bg_grey_circle)
                        }

                        clContainer.setOnClickListener(ItemClickListener(13, holder.adapter, item))
                    }
                }
            }
            4 -> {
                if (holder is ChannelGoalHolder) {
                    val item = items[position] as Goal

                    holder.binding.apply {
                        (titleView as TextView).text = item.name

                        if (item.isSelected) {
                            (iconView as ConstraintLayout).setBackgroundResource(R.drawable.bg_blue_border_8)
                        } else {
                            (iconView as ConstraintLayout).setBackgroundResource(R.drawable.bg_grey_border_8)
                        }

                        (subtitleView as TextView).visibility = if (item.isWaitingList) View.VISIBLE else View.GONE

                        // Prefers item.icon, and only a null, empty or whitespace-only icon falls
                        // back to the first images value. For example, an icon of " " is blank and
                        // uses images, with the same throw on an empty map as code 2.
                        if (!item.icon.isNullOrBlank()) {
                            ViewUtils.loadImage(contentView as ImageView, item.icon)
                        } else {
                            ViewUtils.loadImage(contentView as ImageView, item.images?.values?.first(), 0, 30)
                        }

                        root.setOnClickListener(ItemClickListener(17, holder.adapter, item))
                    }
                }
            }
            5 -> {
                if (holder is FinishReasonHolder) {
                    val item = items[position] as FinishReason

                    holder.binding.apply {
                        (btnFacebookLogin as TextView).text = item.reason

                        // The finish-reason image is loaded straight from item.icon, with no
                        // fallback to another source.
                        ViewUtils.loadImage(rvPermissions as ImageView, item.icon, 0, 30)

                        if (item.isSelected) {
                            (fbBtn as ConstraintLayout).setBackgroundResource(R.drawable.bg_blue_border_22)
                        } else {
                            (fbBtn as ConstraintLayout).setBackgroundResource(R.drawable.bg_grey_border_22)
                        }

                        (tvPermissions as RadioButton).isChecked = item.isSelected

                        root.setOnClickListener(ItemClickListener(29, holder.adapter, item))
                    }
                }
            }
            6 -> {
                if (holder is TrialStepHolder) {
                    val item = items[position] as TrialAdStep

                    holder.binding.apply {
                        (subtitleView as TextView).setText(item.title)
                        (titleView as TextView).setText(item.subtitle)
                        (contentView as ImageView).setImageResource(item.icon)

                        // The check image and its tint change together: a done step gets the blue
                        // check circle tinted with color_FEC84B, and a pending step gets a grey
                        // circle tinted with color_D4DCF7. SRC_IN keeps the drawable's shape and
                        // replaces its colors with the tint.
                        val checkView = iconView as ImageView
                        if (item.isDone) {
                            checkView.setImageDrawable(AppCompatResources.getDrawable(checkView.context, R.drawable.ic_check_circle_blue))
                            checkView.setColorFilter(ContextCompat.getColor(checkView.context, R.color.color_FEC84B), PorterDuff.Mode.SRC_IN)
                        } else {
                            checkView.setImageDrawable(AppCompatResources.getDrawable(checkView.context, R.drawable.bg_grey_circle))
                            checkView.setColorFilter(ContextCompat.getColor(checkView.context, R.color.color_D4DCF7), PorterDuff.Mode.SRC_IN)
                        }

                        (footerView as View).visibility = if (holder.absoluteAdapterPosition == items.lastIndex) View.GONE else View.VISIBLE

                        // The connecting line above is hidden only on the last row: with three
                        // steps lastIndex is 2, so rows 0 and 1 show it and row 2 does not.
                        // ClickDispatcher here gets the item before the adapter, while codes 7 to
                        // 9 pass the adapter first.
                        root.setOnClickListener(ClickDispatcher(7, item, holder.adapter))
                    }
                }
            }
            7 -> {
                if (holder is StatusHolder) {
                    val item = items[position] as Statues

                    holder.binding.apply {
                        tvName.text = item.name

                        // A selected status gets a light background with a blue border and a check
                        // circle behind ivSelect. Both views are set in each branch, so recycled
                        // rows reset.
                        if (item.isSelected) {
                            clContainer.setBackgroundResource(R.drawable.bg_light_grey_f7f9fc_blue_border_8)
                            ivSelect.setBackgroundResource(R.drawable.ic_check_circle_blue)
                        } else {
                            clContainer.setBackgroundResource(R.drawable.bg_grey_border_8)
                            ivSelect.setBackgroundResource(R.drawable.bg_grey_circle)
                        }

                        root.setOnClickListener(ClickDispatcher(11, holder.adapter, item))
                    }
                }
            }
            8 -> {
                if (holder is WalletFilterHolder) {
                    val item = items[position] as WalletFilter

                    holder.binding.apply {
                        // Wallet-filter rows carry no selected state here; the name and the icon
                        // come straight from the item, and item.icon is passed as a drawable
                        // resource ID.
                        tvName.setText(item.name)
                        ivSelect.setImageResource(item.icon)

                        root.setOnClickListener(ClickDispatcher(12, holder.adapter, item))
                    }
                }
            }
            9 -> {
                if (holder is FaqHolder) {
                    val item = items[position] as Faq

                    // The number shown is absoluteAdapterPosition plus one, so the first row reads
                    // 1 and the tenth reads 10.
                    holder.binding.apply {
                        (rvPermissions as TextView).text = item.question
                        (btnFacebookLogin as TextView).text = (holder.absoluteAdapterPosition + 1).toString()

                        root.setOnClickListener(ClickDispatcher(18, holder.adapter, item))
                    }
                }
            }
            else -> {
                if (holder is MultiAccountHolder) {
                    val item = items[position] as MultiAccount

                    holder.binding.apply {
                        (auxiliaryView as TextView).text = item.page?.name
                        // The page name and image are read through item.page with safe calls, so a
                        // MultiAccount without a page gets a null name and a null image source.
                        ViewUtils.loadImage(secondaryItem as ImageView, item.page?.image, 0, 14)

                        // The selected flag drives both the border of contentLayout and the radio
                        // button's checked state, so the two stay in step on every bind.
                        if (item.isSelected) {
                            contentLayout.setBackgroundResource(R.drawable.bg_blue_border_22)
                        } else {
                            contentLayout.setBackgroundResource(R.drawable.bg_grey_border_22)
                        }

                        (containerView as RadioButton).isChecked = item.isSelected
                        // adsCount and wallet are turned into text by string templates as they
                        // are, with no number formatting or currency symbol; a null value would
                        // show the word null.
                        titleText.text = "${item.adsCount}"
                        (trailingView as TextView).text = "${item.wallet}"

                        // The click is taken on rootLayout, with code 21, and the item is passed
                        // before the adapter, as in the trial-step branch.
                        rootLayout.setOnClickListener(ClickDispatcher(21, item, holder.adapter))
                    }
                }
            }
        }
    }

    /**
     * Every arm returns items.size, so the row count is the list size whatever viewType is. After
     * items is replaced, the adapter must be notified, for example with notifyDataSetChanged, or
     * RecyclerView keeps showing the old rows.
     */
    override fun getItemCount() =
        when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            4 -> items.size
            5 -> items.size
            6 -> items.size
            7 -> items.size
            8 -> items.size
            9 -> items.size
            else -> items.size
        }
}
