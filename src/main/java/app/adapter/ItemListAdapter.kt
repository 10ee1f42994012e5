/*
 * Backs a RecyclerView with one of three row kinds, picked by which constructor runs: channel
 * items from a fixed list (mode 0), payment items (mode 1), or design templates (mode 2). The mode
 * stored in viewType steers creation, counting and binding, and the RecyclerView's own view type
 * argument is never consulted, so each instance shows a single kind of row. Modes 1 and 2 keep
 * their rows in an AsyncListDiffer filled through submitList, while mode 0 reads the constructor
 * list directly. The three Any fields change meaning per mode and are cast back at each use.
 */
package app.adapter

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.data.remote.ChannelItem
import co.melnoDex.app.data.remote.PaymentItem
import co.melnoDex.app.data.remote.PixelStatus
import co.melnoDex.app.data.remote.Template
import co.melnoDex.app.ui.main.mywallet.payments.PaymentsActivity
import app.ui.binding.FlexibleLayoutBinding
import app.ui.binding.AdReferenceBinding
import app.ui.binding.ImageMessageBinding
import app.channels2.ChannelsLambda
import app.adapters2.ItemDiffCallback
import views.ViewInflater
import app.onboarding.goals.DispatchCallback
import ad.onboarding.budget.ItemClickListener
import app.paymentlist.PaymentViewHolder
import app.paymentlist.PaymentsListener
import app.tallano.ClickDispatcher
import finishreason.FinishReasonHolder
import templates.DesignPluginListener
import templates.TemplateViewHolder
import ui.ViewUtils
import `in`.converted.flyerz.R

class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode fixed at construction: 0 channels, 1 payments, 2 templates.
     */
    val viewType: Int
    /**
     * Mode 0: the ChannelItem list itself; mode 1: the PaymentsActivity, later cast to
     * PaymentsListener; mode 2: the DesignPluginListener handed to each template holder.
     */
    val source: Any
    /**
     * Mode 0: the first ChannelsLambda; modes 1 and 2: the ItemDiffCallback the differ compares
     * items with.
     */
    val helper: Any
    /**
     * Mode 0: the second ChannelsLambda; modes 1 and 2: the AsyncListDiffer whose currentList
     * supplies both the count and the bound items.
     */
    val differ: Any

    /**
     * Mode 0 keeps the caller's list as the data source, so counts and binds read that list as it
     * stands at the moment the RecyclerView asks.
     */
    constructor(source: List<ChannelItem>, helper: ChannelsLambda, differ: ChannelsLambda) {
        viewType = 0
        this.source = source
        this.helper = helper
        this.differ = differ
    }

    /**
     * Mode 1 starts with an empty differ list, so no rows appear until submitList is called.
     */
    constructor(activity: PaymentsActivity) {
        viewType = 1
        source = activity
        // helper is assigned first because the differ is built from it; passing this lets the
        // differ post its computed changes straight to this adapter.
        helper = ItemDiffCallback<Any>(9)
        differ = AsyncListDiffer(this, helper as ItemDiffCallback<Any>)
    }

    /**
     * Mode 2 mirrors mode 1 but hands the design listener to each TemplateViewHolder.
     */
    constructor(designListener: DesignPluginListener) {
        viewType = 2
        source = designListener
        helper = ItemDiffCallback<Any>(15)
        differ = AsyncListDiffer(this, helper as ItemDiffCallback<Any>)
    }

    /**
     * Inflates the row layout for the adapter's mode and checks each required child in a fixed
     * order; the first absent child is named in a NullPointerException through its resource name.
     * The viewType parameter shadows the field, hence this.viewType below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Id reported when a required child view is missing from the inflated layout
        var missingId = R.id.tv_name
        // Starts at img because no branch resets it when the image lookup fails; a missing cv sets
        // cv and a missing tv_type sets tv_type.
        var paymentMissingId = R.id.img
        when (this.viewType) {
            0 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_channel, parent, false)
                // Trace: no cl_container reports cl_container, no iv_image reports iv_image, no
                // tv_name keeps the initial tv_name, no tv_soon reports tv_soon.
                val container = ViewBindings.findChildViewById(view, R.id.cl_container) as ConstraintLayout?
                if (container != null) {
                    // The item_channel root must be a FrameLayout or this cast throws; it goes to
                    // the binding both as root and as the outer view.
                    val outer = view as FrameLayout
                    val image = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                    if (image != null) {
                        val name = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                        if (name != null) {
                            // Set before the lookup so that a null tv_soon reports its own id.
                            missingId = R.id.tv_soon
                            val soon = ViewBindings.findChildViewById(view, R.id.tv_soon) as TextView?
                            if (soon != null) {
                                val binding = FlexibleLayoutBinding(outer, container, outer, image, name, soon)
                                // The holder keeps this adapter, which binding reads back as
                                // holder.adapter for the width and click callbacks.
                                return FinishReasonHolder(this, binding)
                            }
                        }
                    } else {
                        missingId = R.id.iv_image
                    }
                } else {
                    missingId = R.id.cl_container
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            1 -> {
                val view = ViewInflater.inflate(parent, R.layout.item_payment, parent, false)
                val card = ViewBindings.findChildViewById(view, R.id.cv) as FrameLayout?
                if (card != null) {
                    val image = ViewBindings.findChildViewById(view, R.id.img) as ImageView?
                    if (image != null) {
                        // Here the root must be a LinearLayoutCompat and cv a FrameLayout, whereas
                        // the template layout's cv is cast to CardView.
                        val root = view as LinearLayoutCompat
                        paymentMissingId = R.id.tv_type
                        val type = ViewBindings.findChildViewById(view, R.id.tv_type) as TextView?
                        if (type != null) {
                            val binding = ImageMessageBinding(root, card, image, type, 19)
                            // PaymentsActivity must implement PaymentsListener, or this cast fails
                            // at holder creation.
                            return PaymentViewHolder(binding, source as PaymentsListener)
                        }
                    }
                } else {
                    paymentMissingId = R.id.cv
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(paymentMissingId)
                )
            }

            else -> {
                // Any mode other than 0 and 1 inflates the template row; a missing tv_name keeps
                // the initial tv_name as the reported id.
                val view = ViewInflater.inflate(parent, R.layout.item_design_template, parent, false)
                val card = ViewBindings.findChildViewById(view, R.id.cv) as CardView?
                if (card != null) {
                    val image = ViewBindings.findChildViewById(view, R.id.img) as ImageView?
                    if (image != null) {
                        val name = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
                        if (name != null) {
                            val root = view as LinearLayoutCompat
                            val binding = AdReferenceBinding(root, card, image, name, 4)
                            return TemplateViewHolder(binding, source as DesignPluginListener)
                        }
                    } else {
                        missingId = R.id.img
                    }
                } else {
                    missingId = R.id.cv
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * Modes 1, 2 and any other value count the differ's currentList, which is empty before the
     * first submitList and after submitList(null); mode 0 counts the constructor list.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            2 -> (differ as AsyncListDiffer<*>).currentList.size
            0 -> (source as List<*>).size
            1 -> (differ as AsyncListDiffer<*>).currentList.size
            else -> (differ as AsyncListDiffer<*>).currentList.size
        }
    }

    /** Hands [list] to the differ of modes 1 and 2. */
    fun submitList(list: List<Any>?) = (differ as AsyncListDiffer<Any>).submitList(list)

    /**
     * Each branch binds only when the holder has the class its mode creates; a holder of any other
     * class is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                if (holder is FinishReasonHolder) {
                    // Position indexes the constructor list directly, so it must stay below the
                    // size getItemCount reported.
                    val item = (source as List<*>)[position] as ChannelItem
                    val binding = holder.binding
                    val outer: View = binding.outerView as FrameLayout
                    val adapter = holder.adapter
                    val widthCallback = DispatchCallback(adapter, 18)
                    // The row must sit under an Activity context, since the width is read from its
                    // window manager.
                    val activity = outer.context as Activity
                    val screenWidth: Int
                    // From API 30 the width is the current window bounds minus the left and right
                    // system bar insets, counted even while the bars are hidden; older versions
                    // take the default display's widthPixels with no inset subtraction.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val windowMetrics = activity.windowManager.currentWindowMetrics
                        val insets = windowMetrics.windowInsets
                            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                        screenWidth = windowMetrics.bounds.width() - insets.left - insets.right
                    } else {
                        val metrics = DisplayMetrics()
                        activity.windowManager.defaultDisplay.getMetrics(metrics)
                        screenWidth = metrics.widthPixels
                    }
                    // Roughly three and a third items fit across the screen
                    val itemWidth = (screenWidth / 3.3).toInt()
                    // Example: a usable width of 1080 px gives 1080 / 3.3 = 327.27, truncated to
                    // 327 px; -2 is WRAP_CONTENT for the height, and these fresh params replace
                    // the ones inflated with the row.
                    outer.layoutParams = FrameLayout.LayoutParams(itemWidth, -2)
                    // The same width is passed on through the DispatchCallback built from the
                    // holder's adapter.
                    widthCallback.invoke(itemWidth)
                    (binding.textView as TextView).text = item.name
                    (binding.imageView as ImageView).setImageResource(item.image)
                    // Selected items get the blue bordered background and all others the grey one;
                    // one of the two is set on every bind, so recycled rows never keep an old
                    // border.
                    val selected = item.isSelected
                    (binding.containerView as ConstraintLayout)
                        .setBackgroundResource(if (selected) R.drawable.bg_blue_border_8 else R.drawable.bg_grey_border_8)
                    val soon: View = binding.extraTextView as TextView
                    // INVISIBLE rather than GONE keeps the space of tv_soon reserved, so rows lay
                    // out alike whether or not the item is on the waiting list.
                    soon.visibility = if (!item.isWaitingList) View.INVISIBLE else View.VISIBLE
                    (binding.rootView as FrameLayout).setOnClickListener(ItemClickListener(18, item, adapter))
                }
            }

            1 -> {
                if (holder is PaymentViewHolder) {
                    // Rows come from the differ's current list, the same list getItemCount
                    // measures.
                    val item = (differ as AsyncListDiffer<*>).currentList[position] as PaymentItem
                    val binding = holder.binding
                    (binding.textView as TextView).text = item.name
                    val image = binding.imageView as ImageView
                    ViewUtils.loadImage(image, item.logo)
                    binding.root.setOnClickListener(ClickDispatcher(13, holder, item))
                    // The row shows as active only when status is present with an id of exactly 1;
                    // a null status, a null id or any other id shows it inactive.
                    val status: PixelStatus? = item.status
                    if (status != null) {
                        val id = status.id
                        if (id != null && id == 1) {
                            ViewUtils.showAsActive(binding.root)
                            // Returning here skips the inactive styling below, so exactly one of
                            // the two styles is applied per bind.
                            return
                        }
                    }
                    ViewUtils.showAsInactive(binding.root)
                }
            }

            else -> {
                if (holder is TemplateViewHolder) {
                    val template = (differ as AsyncListDiffer<*>).currentList[position] as Template
                    val binding = holder.binding
                    val name = binding.textView as TextView
                    // Example: a template named 3 shows the localized template label followed by "
                    // #3".
                    name.text = name.context.getString(R.string.template) + " #" + template.name
                    (binding.imageView as ImageView).setImageResource(template.image)
                    val variant = binding.variant
                    val root = binding.root
                    val view: View = when (variant) {
                        2 -> root as LinearLayoutCompat
                        else -> root as LinearLayoutCompat
                    }
                    // Clicks pass the holder and the template to ClickDispatcher, with the root
                    // LinearLayoutCompat as the click target.
                    view.setOnClickListener(ClickDispatcher(16, holder, template))
                }
            }
        }
    }
}
