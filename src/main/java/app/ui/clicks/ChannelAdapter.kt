/*
 * Backs a RecyclerView in one of two modes fixed by the constructor: a settings list built from a
 * PlayerControlView with parallel arrays of labels, subtitles and icons, or a list of Channel
 * objects with three ChannelActionHandler callbacks. Every override branches on viewType, and the
 * Any-typed fields are cast back to what that mode's constructor stored, so a field is only read
 * in the mode that filled it. In mode 0, rows are SettingViewHolders that collapse when the player
 * lacks the needed commands. In mode 1, each row's DetailBinding is assembled view by view, filled
 * from its Channel, and given click listeners that carry the holder's callback and the channel.
 */
package app.ui.clicks

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerControlView.SettingViewHolder
import app.tallano.ClickDispatcher
import app.channels.ChannelActionHandler
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailBinding
import channel.ChannelClickListener
import channel.ChannelViewHolder
import co.melnoDex.app.data.remote.Channel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import androidx.media3.common.Player
import `in`.converted.flyerz.R
import views.ViewInflater
import ui.ViewUtils
import java.util.Objects

class ChannelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: settings list, 1: list of channels
    val viewType : Int
    /**
     * Holds the settingsClick handler in mode 1 and null in mode 0; subTypes holds the pixelClick
     * handler the same way.
     */
    val mSettings : Any?
    val subTypes : Any?
    val mChannelActionHandler :Any?
    val mChannels : Any
    /**
     * In mode 0 the icons and subtitles are indexed in step with the labels in mChannels; in mode
     * 1 both are null.
     */
    val mIcons: Any?
    val mSubtitles: Any?

    constructor(
        context : PlayerControlView,
        types : Array<String?>,
        icons : Array<Drawable?>){
        // The label array sets the subtitle array's size, so mSubtitles starts with one null slot
        // per label. icons must have an entry at every label position, because onBindViewHolder
        // reads mIcons[position] for each row.
        this.viewType = 0
        mChannels = types
        mSubtitles = arrayOfNulls<String?>(types.size)
        mIcons = icons
        // Here mChannelActionHandler holds the PlayerControlView that hasPermission and
        // onCreateViewHolder cast it back to.
        mChannelActionHandler = context
        mSettings = null
        subTypes = null
    }

    constructor(
        channels : List<Channel>,
        settingsClick : ChannelActionHandler,
        pixelClick : ChannelActionHandler,
        helpClick: ChannelActionHandler){
        // In this mode mChannelActionHandler holds the helpClick handler, not a PlayerControlView,
        // so hasPermission would fail its cast if called.
        this.viewType = 1
        mSettings = settingsClick
        mChannels = channels
        subTypes = pixelClick
        mChannelActionHandler = helpClick
        mIcons = null
        mSubtitles = null
    }

    /**
     * Finds the first channel with code "1" and returns true only when its account's
     * canConnectInstagramAccount is exactly true. A missing channel, account or flag gives false.
     * This works only in mode 1, where mChannels is a List<Channel>; onBindViewHolder calls it
     * through the holder's callback.
     */
    fun hasInstagramConnected(): Boolean {
        var instagram = (mChannels as List<Channel>).firstOrNull { it.code == "1"}
        return instagram?.connectedAccount?.canConnectInstagramAccount == true
    }

    /**
     * Mode 0 only. position must lie inside the label array, or the store throws. Nothing here
     * notifies the adapter, so the new text appears on the next bind of that row.
     */
    public fun setSubtitle(position: Int, subtitle: String?) {
        (mSubtitles as Array<String?>)[position] = subtitle
    }

    /**
     * Decides whether settings row position is shown. With no player, every row is hidden. Row 0
     * needs command 13, row 1 needs both 30 and 29, and every other row is shown. For example, a
     * player offering 13 but not 29 keeps row 0 and collapses row 1.
     */
    fun hasPermission(position: Int): Boolean {
        val permissionHelper: Any? = (mChannelActionHandler as PlayerControlView).player
        if (permissionHelper == null) {
            return false
        }
        if (position == 0) {
            return (permissionHelper as Player).isCommandAvailable(13)
        }
        if (position != 1) {
            return true
        }
        return (permissionHelper as Player).isCommandAvailable(30) &&
            (permissionHelper as Player).isCommandAvailable(29)
    }

    public override fun getItemCount(): Int {
        // Mode 0 counts labels; mode 1 counts channels.
        return if (viewType == 0) (mChannels as Array<*>).size else (mChannels as List<*>).size
    }

    public override fun getItemId(position: Int): Long {
        // In mode 0 the position serves as a stable id; mode 1 defers to RecyclerView.Adapter,
        // which returns NO_ID.
        return if (viewType == 0) position.toLong() else super.getItemId(position)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The adapter-wide mode, not the viewType argument, chooses the layout and holder.
        if (this.viewType == 0) {
            val settings = mChannelActionHandler as PlayerControlView
            val view: View = LayoutInflater.from(settings.context)
                .inflate(R.layout.exo_styled_settings_list_item, parent, false)

            return SettingViewHolder(settings,view)
        }
        // Mode 1 binds item_my_account by hand. missingId is moved to each id just before its
        // lookup, and the first lookup that returns null leaves the run block, so the throw below
        // names that id.
        val view = ViewInflater.inflate(parent, R.layout.item_my_account, parent, false)
        // id of the first required child view that is not found
        var missingId = R.id.btn_change_page
        run {
            val btnChangePage = ViewBindings.findChildViewById(view, R.id.btn_change_page) as MaterialButton? ?: return@run
            missingId = R.id.cl_page
            val clPage = ViewBindings.findChildViewById(view, R.id.cl_page) as ConstraintLayout? ?: return@run
            missingId = R.id.cv_facebook_connected
            val cvFacebookConnected = ViewBindings.findChildViewById(view, R.id.cv_facebook_connected) as MaterialCardView? ?: return@run
            missingId = R.id.cv_image
            // cv_image, fl_connected and tv_connected_page are only checked for presence; they are
            // not passed to the binding.
            ViewBindings.findChildViewById(view, R.id.cv_image) as CardView? ?: return@run
            missingId = R.id.cv_not_assigned
            val notAssignedView = ViewBindings.findChildViewById<View>(view, R.id.cv_not_assigned) ?: return@run
            // The not-assigned child is wrapped in its own AdReferenceBinding before it goes into
            // DetailBinding.
            val cvNotAssigned = AdReferenceBinding.bind(notAssignedView)
            missingId = R.id.cv_warning
            val cvWarning = ViewBindings.findChildViewById(view, R.id.cv_warning) as MaterialCardView? ?: return@run
            missingId = R.id.fl_connected
            ViewBindings.findChildViewById(view, R.id.fl_connected) as FrameLayout? ?: return@run
            missingId = R.id.guideline3
            val guideline3 = ViewBindings.findChildViewById(view, R.id.guideline3) as Guideline? ?: return@run
            missingId = R.id.imageView6
            val imageView6 = ViewBindings.findChildViewById(view, R.id.imageView6) as ImageView? ?: return@run
            missingId = R.id.imageView7
            val imageView7 = ViewBindings.findChildViewById(view, R.id.imageView7) as ImageView? ?: return@run
            missingId = R.id.iv_image
            val ivImage = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView? ?: return@run
            missingId = R.id.iv_page_image
            val ivPageImage = ViewBindings.findChildViewById(view, R.id.iv_page_image) as ImageView? ?: return@run
            missingId = R.id.layout_info
            val layoutInfo = ViewBindings.findChildViewById(view, R.id.layout_info) as ConstraintLayout? ?: return@run
            missingId = R.id.layout_pixel_id
            val layoutPixelId = ViewBindings.findChildViewById(view, R.id.layout_pixel_id) as ConstraintLayout? ?: return@run
            missingId = com.appsflyer.R.id.title
            val title = ViewBindings.findChildViewById(view, com.appsflyer.R.id.title) as TextView? ?: return@run
            missingId = R.id.title_pixel_id
            val titlePixelId = ViewBindings.findChildViewById(view, R.id.title_pixel_id) as TextView? ?: return@run
            missingId = R.id.tv_category_name
            val tvCategoryName = ViewBindings.findChildViewById(view, R.id.tv_category_name) as TextView? ?: return@run
            missingId = R.id.tv_connect
            val tvConnect = ViewBindings.findChildViewById(view, R.id.tv_connect) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_connected
            val tvConnected = ViewBindings.findChildViewById(view, R.id.tv_connected) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_connected_page
            ViewBindings.findChildViewById(view, R.id.tv_connected_page) as TextView? ?: return@run
            missingId = R.id.tv_disclaimer
            val tvDisclaimer = ViewBindings.findChildViewById(view, R.id.tv_disclaimer) as TextView? ?: return@run
            missingId = R.id.tv_info
            val tvInfo = ViewBindings.findChildViewById(view, R.id.tv_info) as TextView? ?: return@run
            missingId = R.id.tv_name
            val tvName = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView? ?: return@run
            missingId = R.id.tv_not_connected
            val tvNotConnected = ViewBindings.findChildViewById(view, R.id.tv_not_connected) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_page_name
            val tvPageName = ViewBindings.findChildViewById(view, R.id.tv_page_name) as TextView? ?: return@run
            missingId = R.id.tv_pixel_id
            val tvPixelId = ViewBindings.findChildViewById(view, R.id.tv_pixel_id) as TextView? ?: return@run
            missingId = R.id.v_line
            val vLine = ViewBindings.findChildViewById<View>(view, R.id.v_line) ?: return@run
            // The root is cast to ConstraintLayout, so the layout's top-level view must be one.
            // The arguments follow DetailBinding's constructor order.
            val binding = DetailBinding(view as ConstraintLayout, btnChangePage,
                clPage, cvFacebookConnected, cvNotAssigned, cvWarning, guideline3,
                imageView6, imageView7, ivImage, ivPageImage, layoutInfo,
                layoutPixelId, title, titlePixelId, tvCategoryName, tvConnect,
                tvConnected, tvDisclaimer, tvInfo, tvName, tvNotConnected,
                tvPageName, tvPixelId, vLine)
            // A return inside run exits onCreateViewHolder itself, so the throw below runs only
            // after a failed lookup.
            return ChannelViewHolder(this,binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Mode 0 sizes the row with hasPermission and then fills label, subtitle and icon. Mode 1
     * fills a ChannelViewHolder; any other holder type is left untouched.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (viewType == 0) {
            val settingsViewHolder = holder as SettingViewHolder

            // A row without permission gets zero size instead of being removed, so positions still
            // match the label, subtitle and icon arrays.
            if (hasPermission(position)) {
                settingsViewHolder.itemView.setLayoutParams(RecyclerView.LayoutParams(-1, -2))
            } else {
                settingsViewHolder.itemView.setLayoutParams(RecyclerView.LayoutParams(0, 0))
            }

            settingsViewHolder.mainTextView.setText((mChannels as Array<String?>).get(position))
            val subtitle: String? =
                (mSubtitles as Array<String?>).get(position)
            val subtitleView = settingsViewHolder.subTextView
            // A null subtitle, and below a null icon, hides its view instead of setting empty
            // content.
            if (subtitle == null) {
                subtitleView.setVisibility(View.GONE)
            } else {
                subtitleView.setText(subtitle)
            }

            val drawable: Drawable? =
                (mIcons as Array<Drawable?>).get(position)
            val iconView = settingsViewHolder.iconView
            if (drawable == null) {
                iconView.setVisibility(View.GONE)
            } else {
                iconView.setImageDrawable(drawable)
            }

            return
        }

        if(holder is ChannelViewHolder){
            val channel: Channel =
                (mChannels as List<Channel>).get(position)

            val binding = holder.binding
            with(binding){
                // Page name, pixel id, category and channel name come through safe calls, so a
                // missing account or pixel sets the text to null.
                sellerName.text = channel.connectedAccount?.page?.name

                val pixelId = channel.pixel?.id
                // The pixel header shows only for a non-blank id; for example, an id of "  " hides
                // it just as null does.
                sellerHeader.visibility =
                    if (pixelId != null && !pixelId.isBlank()) View.VISIBLE else View.GONE

                sellerPhone.text = channel.pixel?.id

                // Codes "1" and "2" each pick their own icon; any other code, including null,
                // falls back to the grey circle.
                val imageRes = when(channel.code){
                    "1" -> R.drawable.ic_facebook2
                    "2" -> R.drawable.ic_instagram2
                    else -> null
                }
                (headerDivider as ImageView).setImageResource(imageRes ?: R.drawable.bg_grey_circle)
                ViewUtils.loadImage(sellerContactDivider as ImageView, channel.connectedAccount?.page?.image, 0, 14)

                itemPrice.text = channel.name
                dismissText.text = channel.connectedAccount?.category?.title

                // headerLayout shows only when isConnected is exactly true, with null counting as
                // false. Next, the openSeller card needs an explicitly unassigned account, a
                // channel that is not usable, and a code other than "2". btnNext shows for any
                // channel that is not usable.
                headerLayout.visibility =
                    if (channel.isConnected == true) View.VISIBLE else View.GONE

                (openSeller as AdReferenceBinding).root.visibility =
                    if (channel.connectedAccount?.isAssigned == false && !ChannelViewHolder.isChannelUsable(
                            channel
                        ) && !Objects.equals(
                            channel.code,
                            "2"
                        )
                    ) View.VISIBLE else View.GONE

                (btnNext as MaterialButton).visibility =
                    if (!ChannelViewHolder.isChannelUsable(
                            channel
                        )
                    ) View.VISIBLE else View.GONE

                // isChannelUsable picks one of three states. A usable channel shows the contact
                // value and the not-connected text. An unusable channel with an unassigned account
                // shows the cannot-use text. Any other unusable channel shows only
                // buyerLocationValue.
                if (ChannelViewHolder.isChannelUsable(channel)) {

                    buyerLocationValue.visibility = View.GONE
                    buyerContactValue.visibility = View.VISIBLE

                    buyerTypeValue.visibility = View.VISIBLE
                    buyerTypeValue.text = root.context.getString(R.string.ss_not_connected)
                }
                else {
                    if (channel.connectedAccount != null && channel.connectedAccount?.isAssigned == false) {
                        buyerLocationValue.visibility = View.GONE
                        buyerContactValue.visibility = View.GONE

                        buyerTypeValue.visibility = View.VISIBLE
                        buyerTypeValue.text = root.context.getString(R.string.ss_can_not_use_page_2)
                    }
                    else {
                        buyerTypeValue.visibility = View.GONE
                        buyerContactValue.visibility = View.GONE
                        buyerLocationValue.visibility = View.VISIBLE
                    }
                }

            }

            // After the with block, code "2" rows choose between openBuyer and itemContainer using
            // hasInstagramConnected on the holder's callback.
            val isInstagram: Boolean =
                Objects.equals(channel.code, "2")
            val ad = holder.callback


            // A code "2" row shows openBuyer and hides itemContainer when hasInstagramConnected is
            // false. When it is true, the next branch shows itemContainer only if its test passes.
            // Rows with any other code always show itemContainer.
            if (isInstagram && !ad.hasInstagramConnected()) {
                binding.openBuyer.visibility = View.VISIBLE
                binding.itemContainer.visibility =
                    View.GONE
            } else if (Objects.equals(channel.code, "2")) {
                var instagram = (ad.mChannels as List<Channel>)
                    .firstOrNull { it.code == "2"}
                // && binds tighter than ||, so this reads as (first code "2" channel has
                // isConnected false and hasInstagramConnected is true) or (this channel's account
                // is unassigned).
                if (instagram?.isConnected == false && ad.hasInstagramConnected() ||
                    channel.connectedAccount?.isAssigned == false) {
                    binding.openBuyer.visibility = View.GONE
                    binding.itemContainer.visibility = View.VISIBLE
                }
            } else {
                binding.openBuyer.visibility = View.GONE
                binding.itemContainer.visibility = View.VISIBLE
            }

            // This sets buyerContactValue's final visibility and overrides what the with block
            // chose. It is shown for code "2" rows when hasInstagramConnected is false and hidden
            // otherwise.
            if (Objects.equals(channel.code, "2") &&
                !ad.hasInstagramConnected()
            ) {
                ViewUtils.show(binding.buyerContactValue as AppCompatTextView)
            } else {
                ViewUtils.hide(binding.buyerContactValue as AppCompatTextView)
            }

            (binding.buyerContactValue as AppCompatTextView).setOnClickListener(
                ChannelClickListener(
                    ad,
                    channel,
                    0
                )
            )

            (binding.btnNext as MaterialButton).setOnClickListener(
                ChannelClickListener(
                    ad,
                    channel,
                    1
                )
            )

            (binding.openSeller as AdReferenceBinding).root.setOnClickListener(
                ChannelClickListener(
                    ad,
                    channel,
                    2
                )
            )

            // The three ChannelClickListeners above share the callback and channel and differ only
            // by the value 0, 1 or 2, one per view. The header instead gets a ClickDispatcher
            // built with 19, the binding and the channel.
            binding.sellerHeader.setOnClickListener(ClickDispatcher(19,binding,
                channel))


        }
    }

}
