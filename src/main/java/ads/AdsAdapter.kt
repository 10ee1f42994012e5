/*
 * Binds a paged list of AdItem records into a RecyclerView and picks one of two row layouts from
 * each item's channelId. getItemViewType chooses the view type. onCreateViewHolder inflates the
 * matching layout, looks up every child view by ID and wraps them in a binding and a holder that
 * keep a reference back to this adapter. onBindViewHolder reads showLogo and currency through that
 * reference, fills texts, images and status colours from the item, and sets a click listener. Rows
 * are recycled, so each bind first hides the optional end-date and rejection sections and lets the
 * status decide whether to show them again.
 */
package ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView

import androidx.paging.PagingDataAdapter

import co.melnoDex.app.data.remote.AdItem

import databinding.ItemAdFacebookBinding
import databinding.ItemAdSnapchatBinding

import app.adapters2.ItemDiffCallback

import `in`.converted.flyerz.R

import androidx.core.content.ContextCompat

import ui.loadImage
import ui.setIconTint
import ui.toInteger2

/**
 * currency is appended after a space to every spent amount, and to the eCPM value in the Snapchat
 * row. onAdClick and onRejectedClick are only stored here. The bind code passes the whole adapter
 * to AdItemClickListener and does not call these lambdas itself. The diff callback decides how
 * PagingDataAdapter matches old and new items when a page updates.
 */
class AdsAdapter(
    val currency: String,
    val onAdClick: (AdItem) -> Unit,
    val onRejectedClick: (AdItem) -> Unit
) : PagingDataAdapter<AdItem, RecyclerView.ViewHolder>(ItemDiffCallback(8)) {
    /**
     * showLogo is read on each bind and not observed. Changing it affects only rows bound
     * afterwards, so rows already on screen keep their old logo visibility until they are bound
     * again.
     */
    var showLogo: Boolean = false

    // Channel 4 items use the Snapchat layout (view type 2), all others the Facebook layout (view type 1)
    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a placeholder that has not loaded yet. Its channelId is then
        // null, the else branch applies and the row is created with the Facebook layout.
        val ad = getItem(position)
        return when (ad?.channelId) {
            4 -> 2
            else -> 1
        }
    }

    /**
     * viewType 2 builds a SnapchatAdViewHolder. Any other value, including 1, builds a
     * FacebookAdViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is used so the inflated rows get the parent's theme and resources.
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 2) {
            // Inflating with attachToRoot false lets the RecyclerView add the view itself, while
            // the parent still supplies the layout params.
            val view = inflater.inflate(R.layout.item_ad_snapchat, parent, false)
            // Each lookup is cast to the expected widget class. A missing ID throws through
            // missingView, which names the resource, so a broken layout fails when the holder is
            // created instead of later during binding.
            val clEndsAt = ViewBindings.findChildViewById(view, R.id.cl_ends_at) as ConstraintLayout?
                ?: throw missingView(view, R.id.cl_ends_at)
            val clRejectedAds = ViewBindings.findChildViewById(view, R.id.cl_rejected_ads) as ConstraintLayout?
                ?: throw missingView(view, R.id.cl_rejected_ads)
            // cv_image must exist in the Snapchat layout, but it is not passed to
            // ItemAdSnapchatBinding because that constructor takes no CardView. The check still
            // fails fast if the layout loses the view.
            if ((ViewBindings.findChildViewById(view, R.id.cv_image) as CardView?) == null) throw missingView(view, R.id.cv_image)
            val ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow) as ImageView?
                ?: throw missingView(view, R.id.iv_arrow)
            val ivIcon = ViewBindings.findChildViewById(view, R.id.iv_icon) as ImageView?
                ?: throw missingView(view, R.id.iv_icon)
            val ivImage = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                ?: throw missingView(view, R.id.iv_image)
            val ivLogo = ViewBindings.findChildViewById(view, R.id.iv_logo) as ImageView?
                ?: throw missingView(view, R.id.iv_logo)
            val ivStatus = ViewBindings.findChildViewById(view, R.id.iv_status) as ImageView?
                ?: throw missingView(view, R.id.iv_status)
            val layoutChannel = ViewBindings.findChildViewById(view, R.id.layout_channel) as LinearLayout?
                ?: throw missingView(view, R.id.layout_channel)
            val llStatistics = ViewBindings.findChildViewById(view, R.id.ll_statistics) as LinearLayout?
                ?: throw missingView(view, R.id.ll_statistics)
            val llStatisticsTitle = ViewBindings.findChildViewById(view, R.id.ll_statistics_title) as LinearLayout?
                ?: throw missingView(view, R.id.ll_statistics_title)
            val tvBrandName = ViewBindings.findChildViewById(view, R.id.tv_brand_name) as TextView?
                ?: throw missingView(view, R.id.tv_brand_name)
            val tvEndsAt = ViewBindings.findChildViewById(view, R.id.tv_ends_at) as TextView?
                ?: throw missingView(view, R.id.tv_ends_at)
            val tvGoal = ViewBindings.findChildViewById(view, R.id.tv_goal) as TextView?
                ?: throw missingView(view, R.id.tv_goal)
            val tvGoalStatistics = ViewBindings.findChildViewById(view, R.id.tv_goal_statistics) as TextView?
                ?: throw missingView(view, R.id.tv_goal_statistics)
            val tvGoalStatisticsTitle = ViewBindings.findChildViewById(view, R.id.tv_goal_statistics_title) as TextView?
                ?: throw missingView(view, R.id.tv_goal_statistics_title)
            val tvMessage = ViewBindings.findChildViewById(view, R.id.tv_message) as TextView?
                ?: throw missingView(view, R.id.tv_message)
            val tvReach = ViewBindings.findChildViewById(view, R.id.tv_reach) as TextView?
                ?: throw missingView(view, R.id.tv_reach)
            val tvRejectedAds = ViewBindings.findChildViewById(view, R.id.tv_rejected_ads) as TextView?
                ?: throw missingView(view, R.id.tv_rejected_ads)
            val tvSpend = ViewBindings.findChildViewById(view, R.id.tv_spend) as TextView?
                ?: throw missingView(view, R.id.tv_spend)
            val tvStatus = ViewBindings.findChildViewById(view, R.id.tv_status) as TextView?
                ?: throw missingView(view, R.id.tv_status)
            // The arguments must follow ItemAdSnapchatBinding's constructor order. The cast of
            // view to ConstraintLayout throws ClassCastException if the layout's root is any other
            // type.
            SnapchatAdViewHolder(
                this,
                ItemAdSnapchatBinding(
                    view as ConstraintLayout, clEndsAt, clRejectedAds,
                    ivArrow, ivIcon, ivImage, ivLogo, ivStatus,
                    layoutChannel, llStatistics, llStatisticsTitle, tvBrandName, tvEndsAt,
                    tvGoal, tvGoalStatistics, tvGoalStatisticsTitle, tvMessage, tvReach,
                    tvRejectedAds, tvSpend, tvStatus
                )
            )
        } else {
            // These are the same lookups for the Facebook layout. It adds cvImage and has no
            // ivIcon or tvBrandName, so its binding takes a different argument list.
            val view = inflater.inflate(R.layout.item_ad_facebook, parent, false)
            val clEndsAt = ViewBindings.findChildViewById(view, R.id.cl_ends_at) as ConstraintLayout?
                ?: throw missingView(view, R.id.cl_ends_at)
            val clRejectedAds = ViewBindings.findChildViewById(view, R.id.cl_rejected_ads) as ConstraintLayout?
                ?: throw missingView(view, R.id.cl_rejected_ads)
            val cvImage = ViewBindings.findChildViewById(view, R.id.cv_image) as CardView?
                ?: throw missingView(view, R.id.cv_image)
            val ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow) as ImageView?
                ?: throw missingView(view, R.id.iv_arrow)
            val ivImage = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                ?: throw missingView(view, R.id.iv_image)
            val ivLogo = ViewBindings.findChildViewById(view, R.id.iv_logo) as ImageView?
                ?: throw missingView(view, R.id.iv_logo)
            val ivStatus = ViewBindings.findChildViewById(view, R.id.iv_status) as ImageView?
                ?: throw missingView(view, R.id.iv_status)
            val layoutChannel = ViewBindings.findChildViewById(view, R.id.layout_channel) as LinearLayout?
                ?: throw missingView(view, R.id.layout_channel)
            val llStatistics = ViewBindings.findChildViewById(view, R.id.ll_statistics) as LinearLayout?
                ?: throw missingView(view, R.id.ll_statistics)
            val llStatisticsTitle = ViewBindings.findChildViewById(view, R.id.ll_statistics_title) as LinearLayout?
                ?: throw missingView(view, R.id.ll_statistics_title)
            val tvEndsAt = ViewBindings.findChildViewById(view, R.id.tv_ends_at) as TextView?
                ?: throw missingView(view, R.id.tv_ends_at)
            val tvGoal = ViewBindings.findChildViewById(view, R.id.tv_goal) as TextView?
                ?: throw missingView(view, R.id.tv_goal)
            val tvGoalStatistics = ViewBindings.findChildViewById(view, R.id.tv_goal_statistics) as TextView?
                ?: throw missingView(view, R.id.tv_goal_statistics)
            val tvGoalStatisticsTitle = ViewBindings.findChildViewById(view, R.id.tv_goal_statistics_title) as TextView?
                ?: throw missingView(view, R.id.tv_goal_statistics_title)
            val tvMessage = ViewBindings.findChildViewById(view, R.id.tv_message) as TextView?
                ?: throw missingView(view, R.id.tv_message)
            val tvReach = ViewBindings.findChildViewById(view, R.id.tv_reach) as TextView?
                ?: throw missingView(view, R.id.tv_reach)
            val tvRejectedAds = ViewBindings.findChildViewById(view, R.id.tv_rejected_ads) as TextView?
                ?: throw missingView(view, R.id.tv_rejected_ads)
            val tvSpend = ViewBindings.findChildViewById(view, R.id.tv_spend) as TextView?
                ?: throw missingView(view, R.id.tv_spend)
            val tvStatus = ViewBindings.findChildViewById(view, R.id.tv_status) as TextView?
                ?: throw missingView(view, R.id.tv_status)
            // The argument order must match ItemAdFacebookBinding, which takes cvImage where the
            // Snapchat binding takes nothing, and tvEndsAt directly after llStatisticsTitle.
            FacebookAdViewHolder(
                this,
                ItemAdFacebookBinding(
                    view as ConstraintLayout, clEndsAt, clRejectedAds,
                    cvImage, ivArrow, ivImage, ivLogo, ivStatus,
                    layoutChannel, llStatistics, llStatisticsTitle, tvEndsAt, tvGoal,
                    tvGoalStatistics, tvGoalStatisticsTitle, tvMessage, tvReach, tvRejectedAds,
                    tvSpend, tvStatus
                )
            )
        }
    }

    // Error raised when a required child view is absent from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * The branch is chosen from the holder's class, not from the view type. Each branch runs only
     * inside ad?.let, so a null placeholder item leaves the recycled row showing whatever it last
     * displayed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ad = getItem(position)
        when (holder) {
            is SnapchatAdViewHolder -> {
                ad?.let {
                    with(holder.binding) {
                        // holder.adapter is this same adapter, passed in onCreateViewHolder, so
                        // showLogo and currency are read from here.
                        ivLogo.visibility = if (holder.adapter.showLogo) View.VISIBLE else View.GONE
                        ivImage.loadImage(it.image)
                        // Both optional sections are hidden first so that a recycled row which
                        // showed an end date or a rejection for an earlier item does not keep it.
                        // Only the status branches below turn them back on.
                        clRejectedAds.isGone = true
                        clEndsAt.isGone = true
                        // The play icon shows when any attachment has a type of exactly "video". A
                        // null attachments list, an empty list or no match gives the image icon.
                        val videoMedia = it.attachments?.find { media -> media.type == "video" }
                        ivIcon.setImageResource(
                            if (videoMedia != null) R.drawable.ic_play_button else R.drawable.ic_image
                        )
                        // A missing brand name, headline or goal shows "-", and a missing insights
                        // object or totalReach shows "0".
                        tvBrandName.text = it.brandName ?: "-"
                        tvMessage.text = it.headLine ?: "-"
                        tvGoal.text = it.goal?.name ?: "-"
                        tvReach.text = it.insights?.totalReach ?: "0"
                        // A null spent becomes 0.0 before toInteger2. The result is followed by a
                        // space and the currency, so with currency "USD" the text is the
                        // toInteger2 output of spent followed by " USD". eCPM on the next line
                        // follows the same pattern using a string template.
                        tvSpend.text = StringBuilder().append((it.spent ?: 0.0).toInteger2()).append(" ").append(holder.adapter.currency).toString()
                        tvGoalStatistics.text = "${(it.insights?.ecpm ?: 0.0).toInteger2()} ${holder.adapter.currency}"
                        // Inside with(it.status), id refers to the status's id while it still
                        // refers to the ad. Status "1" is pending, "2" and "6" share the working
                        // look, "3" is rejected, and any other id falls to finished.
                        with(it.status) {
                            when (id) {
                                "1" -> {
                                    holder.adapter.applyStatus(
                                        tvStatus,
                                        ivStatus,
                                        tvStatus.context.getString(R.string.pending_ad),
                                        R.color.color_7
                                    )
                                }

                                "2", "6" -> {
                                    holder.adapter.applyStatus(
                                        tvStatus,
                                        ivStatus,
                                        tvStatus.context.getString(R.string.working_ad),
                                        R.color.color_008A49
                                    )
                                    // endAt is split on spaces and only the first piece is kept,
                                    // so a text with a date and a time separated by a space keeps
                                    // the date part. A text with no space is kept whole, and a
                                    // null endAt gives null.
                                    val formattedEndDate =
                                        it.endAt?.split(" ")?.firstOrNull()
                                    // In the Snapchat row the end section stays hidden when the
                                    // date is null or blank. The Facebook row below shows it in
                                    // every working case.
                                    if (!formattedEndDate.isNullOrBlank()) {
                                        clEndsAt.isVisible = true
                                        tvEndsAt.text =
                                            tvEndsAt.context.getString(
                                                R.string.ad_ends_on,
                                                formattedEndDate
                                            )
                                    }
                                }

                                "3" -> {
                                    holder.adapter.applyStatus(
                                        tvStatus,
                                        ivStatus,
                                        tvStatus.context.getString(R.string.rejected_ad),
                                        R.color.primary_120
                                    )
                                    // If rejection is null the text is set to null, which clears
                                    // any title left from the row's previous item.
                                    clRejectedAds.isVisible = true
                                    tvRejectedAds.text = it.rejection?.title
                                }

                                else -> {
                                    holder.adapter.applyStatus(
                                        tvStatus,
                                        ivStatus,
                                        tvStatus.context.getString(R.string.finished_ad),
                                        R.color.color_465373
                                    )
                                }
                            }
                        }
                        // A new listener replaces the one from the row's previous item on every
                        // bind. The last argument is 1 in this branch and 0 in the Facebook
                        // branch.
                        root.setOnClickListener(
                            AdItemClickListener(
                                holder.adapter,
                                it,
                                1
                            )
                        )
                    }
                }
            }

            is FacebookAdViewHolder -> {
                ad?.let {
                    with(holder.binding) {
                        // Visibility comes from showLogo, but the logo image is still set below
                        // for every channel. The else branch clears it so that a recycled row does
                        // not keep an earlier channel's logo.
                        ivLogo.visibility = if (holder.adapter.showLogo) View.VISIBLE else View.GONE
                        // Channel 1, 2 and 3 each get their own logo. Any other channel clears it.
                        when (it.channelId) {
                            1 -> {
                                ivLogo.setImageResource(R.drawable.ic_facebook_logo)
                            }

                            2 -> {
                                ivLogo.setImageResource(R.drawable.ic_instagram_logo)
                            }

                            3 -> {
                                ivLogo.setImageResource(R.drawable.ic_instagram_facebook_logo)
                            }

                            else -> ivLogo.setImageDrawable(null)
                        }
                        // The Facebook row reads message where the Snapchat row reads headLine,
                        // and insights.reach instead of totalReach.
                        ivImage.loadImage(it.image)
                        tvMessage.text = it.message ?: "-"
                        tvGoal.text = it.goal?.name ?: "-"
                        // These are the same resets as in the Snapchat branch. They must run
                        // before the status switch, which may show the sections again.
                        clRejectedAds.isGone = true
                        clEndsAt.isGone = true
                        tvReach.text = it.insights?.reach ?: "0"
                        // Spent is formatted the same way as in the Snapchat row: null becomes
                        // 0.0, then toInteger2, a space and the currency.
                        tvSpend.text = StringBuilder().append((it.spent ?: 0.0).toInteger2()).append(" ").append(holder.adapter.currency).toString()
                        // goal.type decides both the statistics label and which insight value
                        // appears under it. A null goal or an unlisted type shows "-" for both.
                        // OUTCOME_SALES and WHATSAPP_MESSAGES both read linkClick, under different
                        // labels.
                        when (it.goal?.type) {
                            "LEAD_GENERATION" -> {
                                tvGoalStatisticsTitle.text =
                                    root.context.getString(R.string.leads)
                                tvGoalStatistics.text = it.insights?.lead ?: "0"
                            }

                            "POST_ENGAGEMENT" -> {
                                tvGoalStatisticsTitle.text =
                                    root.context.getString(R.string.s_engagements)
                                tvGoalStatistics.text = it.insights?.postEngagement ?: "0"
                            }

                            "PAGE_LIKES" -> {
                                tvGoalStatisticsTitle.text =
                                    root.context.getString(R.string.s_likes)
                                tvGoalStatistics.text = it.insights?.totalPageLikes ?: "0"
                            }

                            "OUTCOME_SALES" -> {
                                tvGoalStatisticsTitle.text =
                                    root.context.getString(R.string.s_purchases)
                                tvGoalStatistics.text = it.insights?.linkClick ?: "0"
                            }

                            "WHATSAPP_MESSAGES" -> {
                                tvGoalStatisticsTitle.text =
                                    root.context.getString(R.string.s_link_clicks)
                                tvGoalStatistics.text = it.insights?.linkClick ?: "0"
                            }

                            "MESSAGES" -> {
                                tvGoalStatisticsTitle.text =
                                    root.context.getString(R.string.s_messages)
                                // messagingFirstReply is turned into text with toString. A null
                                // insights object or a null value gives "0".
                                tvGoalStatistics.text =
                                    it.insights?.messagingFirstReply?.toString() ?: "0"
                            }

                            else -> {
                                tvGoalStatisticsTitle.text = "-"
                                tvGoalStatistics.text = "-"
                            }
                        }
                        with(it.status) {
                            // This switch has one more case than the Snapchat one: "5" shows the
                            // paused look here, while the Snapchat row treats "5" as finished.
                            when (id) {
                                "1" -> {
                                    holder.adapter.applyStatus(
                                        tvStatus,
                                        ivStatus,
                                        tvStatus.context.getString(R.string.pending_ad),
                                        R.color.color_7
                                    )
                                }

                                "2", "6" -> {
                                    holder.adapter.applyStatus(
                                        tvStatus,
                                        ivStatus,
                                        tvStatus.context.getString(R.string.working_ad),
                                        R.color.color_008A49
                                    )
                                    // The date is cut at the first space, as in the Snapchat row.
                                    val formattedEndDate =
                                        it.endAt?.split(" ")?.firstOrNull()
                                    // In this row the end section is shown for every working ad,
                                    // even when there is no end date.
                                    clEndsAt.isVisible = true
                                    // When type.id is "1", a null or blank date shows the budget
                                    // message instead. For any other type, a null date becomes "-"
                                    // inside the ends-on text, and a blank date is passed in
                                    // unchanged. For example, a null endAt with type "2" reads as
                                    // ad_ends_on with "-".
                                    val isMessages = it.type.id == "1"
                                    tvEndsAt.text = if (isMessages) {
                                        when {
                                            !formattedEndDate.isNullOrBlank() -> tvEndsAt.context.getString(
                                                R.string.ad_ends_on,
                                                formattedEndDate
                                            )

                                            else -> holder.itemView.resources.getString(R.string.ad_will_end_budget)
                                        }
                                    } else {
                                        tvEndsAt.context.getString(
                                            R.string.ad_ends_on,
                                            formattedEndDate ?: "-"
                                        )
                                    }
                                }

                                "3" -> {
                                    holder.adapter.applyStatus(
                                        tvStatus,
                                        ivStatus,
                                        tvStatus.context.getString(R.string.rejected_ad),
                                        R.color.primary_120
                                    )
                                    // A null rejection sets null text, which clears an earlier
                                    // rejection title on a recycled row.
                                    clRejectedAds.isVisible = true
                                    tvRejectedAds.text = it.rejection?.title
                                }

                                "5" -> {
                                    // The paused status does not touch the end or rejection
                                    // sections, so both stay hidden from the reset above.
                                    holder.adapter.applyStatus(
                                        tvStatus,
                                        ivStatus,
                                        tvStatus.context.getString(R.string.paused_ad),
                                        R.color.color_DC6803
                                    )
                                }

                                else -> {
                                    // Finished status
                                    tvStatus.text = tvStatus.context.getString(R.string.finished_ad)
                                    // This has the same effect as applyStatus with color_465373,
                                    // written out inline.
                                    tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, R.color.color_465373))
                                    ivStatus.setIconTint(R.color.color_465373)
                                }
                            }
                        }
                        // This listener replaces the previous one on each bind. It passes 0 as the
                        // last argument where the Snapchat branch passes 1.
                        root.setOnClickListener(
                            AdItemClickListener(
                                holder.adapter,
                                it,
                                0
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the label text, then colours both the label and the icon from the same colour resource.
     * colorId must be a colour resource ID rather than a resolved colour value, because it goes
     * through ContextCompat.getColor and setIconTint.
     */
    fun applyStatus(tvStatus: TextView, ivStatus: ImageView, text: String, colorId: Int) {
        tvStatus.text = text
        tvStatus.setTextColor(ContextCompat.getColor(tvStatus.context, colorId))
        ivStatus.setIconTint(colorId)
    }
}
