/*
 * Shows an ad's performance as two grids of label and value cells, built from an AdDetailsResponse
 * read from the fragment arguments. setupViews builds a headline list into the primary
 * RecyclerView: spend, reach, two metrics chosen by the ad's goal type, then impressions. It then
 * builds a longer, goal-specific list into the secondary RecyclerView. The private build helpers
 * each read one field from the shared adDetailsResponse property and fall back to "0"; cost
 * helpers put the currency symbol before the number. setupViews must run after onCreateView,
 * because it dereferences binding with !!, and it must set adDetailsResponse before any helper
 * runs, since every helper reads that property.
 */
package app.dravorio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import args.AdDetailsArgs
import app.ads2.AdViewModel
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.MultiTypeAdapter
import app.ui.binding.DetailsBinding
import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.data.local.entities.Value
import co.melnoDex.app.data.remote.AdDetailsResponse
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.toDisplayString

class DravoRioFragment : BaseFragment() {
    /**
     * Injected through Koin and handed back to BaseFragment through getViewModel; nothing else in
     * this class reads it.
     */
    private val viewModel: AdViewModel by viewModel()
    /**
     * Holds a value only between onCreateView and onDestroyView, so the !! uses in setupViews rely
     * on being called inside that window.
     */
    private var binding: DetailsBinding? = null
    /**
     * Written by setupViews and read by every build helper; while it is null, each helper's value
     * falls back to "0".
     */
    var adDetailsResponse: AdDetailsResponse? = null
    override fun getViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun setupListeners() {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the inflated binding so setupViews can reach primaryView and secondaryView, and
        // returns its root as the fragment's view.
        return DetailsBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone, so the fragment does not keep the destroyed
        // view hierarchy.
        binding = null
    }

    override fun setupViews() {
        // With no arguments this stays null, and every metric below falls back to its "0" default.
        adDetailsResponse = arguments?.let { AdDetailsArgs.fromBundle(it) }
        val currencySymbol = adDetailsResponse?.currency?.symbol
        // Headline metrics shown in the two-column grid
        val dravoRioMetrics: MutableList<Value> = ArrayList()
        dravoRioMetrics.add(
            Value(
                getString(R.string.i_spend),
                "$currencySymbol ${adDetailsResponse?.ad?.spend?.toDisplayString() ?: "0"}"
            )
        )
        dravoRioMetrics.add(
            Value(
                getString(R.string.i_reach),
                (adDetailsResponse?.insights?.reach ?: 0).toString()
            )
        )
        // Picks the two goal-specific headline cells. A goal type that matches no branch, or a
        // null one, adds nothing, leaving three cells. For example, LEAD_GENERATION gives five:
        // spend, reach, total leads, cost per lead, impressions.
        when (adDetailsResponse?.ad?.goal?.type) {
            "POST_ENGAGEMENT" -> {
                // The count cell comes from the shared helper, but the cost cell is built inline
                // because it reads costPerActionType.postEngagement, which no helper covers.
                dravoRioMetrics.add(buildPostEngagement())
                dravoRioMetrics.add(
                    Value(
                        getString(R.string.i_cost_per_post_engagement),
                        "$currencySymbol ${adDetailsResponse?.insights?.costPerActionType?.postEngagement?.toDisplayString() ?: "0"}"
                    )
                )
            }
            "LEAD_GENERATION" -> {
                // The lead count is used as given, with "0" only when the field or any step of the
                // chain is null.
                dravoRioMetrics.add(
                    Value(
                        getString(R.string.total_leads),
                        adDetailsResponse?.insights?.lead ?: "0"
                    )
                )
                dravoRioMetrics.add(
                    Value(
                        getString(R.string.cost_per_lead),
                        "$currencySymbol ${adDetailsResponse?.insights?.costPerActionLead?.toDisplayString() ?: "0"}"
                    )
                )
            }
            "WHATSAPP_MESSAGES" -> {
                // Reuses the same two helpers as the detailed list, so these cells match the
                // link-click cells shown there for other goals.
                dravoRioMetrics.add(buildLinkClicks())
                dravoRioMetrics.add(buildCostPerLinkClick(currencySymbol))
            }
            "OUTCOME_SALES" -> {
                // The purchase count and cost come from the
                // totalWebsitePurchaseRoasFbPixelPurchase and totalPurchaseRoas fields; only the
                // cost is passed through toDisplayString.
                dravoRioMetrics.add(
                    Value(
                        getString(R.string.i_no_web_purchase),
                        adDetailsResponse?.insights?.totalWebsitePurchaseRoasFbPixelPurchase ?: "0"
                    )
                )
                dravoRioMetrics.add(
                    Value(
                        getString(R.string.i_cost_per_purchase),
                        "$currencySymbol ${adDetailsResponse?.insights?.totalPurchaseRoas?.toDisplayString() ?: "0"}"
                    )
                )
            }
            "MESSAGES" -> {
                // The message count is numeric here, so it falls back to the number 0 before being
                // turned into a string.
                dravoRioMetrics.add(
                    Value(
                        getString(R.string.i_no_of_msgs),
                        (adDetailsResponse?.insights?.messagingFirstReply ?: 0).toString()
                    )
                )
                dravoRioMetrics.add(
                    Value(
                        getString(R.string.i_cost_per_msg),
                        "$currencySymbol ${adDetailsResponse?.insights?.costPerActionType?.messagingFirstReply?.toDisplayString() ?: "0"}"
                    )
                )
            }
            "PAGE_LIKES" -> {
                dravoRioMetrics.add(
                    Value(
                        getString(R.string.i_page_like),
                        adDetailsResponse?.insights?.totalPageLikes ?: "0"
                    )
                )
                dravoRioMetrics.add(
                    Value(
                        getString(R.string.i_cost_per_page_like),
                        "$currencySymbol ${adDetailsResponse?.insights?.totalCostPerActionPageLike?.toDisplayString() ?: "0"}"
                    )
                )
            }
        }
        // Impressions always come last, whatever branch ran above.
        dravoRioMetrics.add(
            Value(
                getString(R.string.i_impressions),
                adDetailsResponse?.insights?.impressions ?: "0"
            )
        )
        // Two columns; AdSpanSizeLookup, given this fragment, decides how many of them each cell
        // spans.
        val layoutManager = GridLayoutManager(activity, 2)
        layoutManager.spanSizeLookup = AdSpanSizeLookup(this)
        (binding!!.primaryView as RecyclerView).layoutManager = layoutManager
        (binding!!.primaryView as RecyclerView).adapter = MultiTypeAdapter(dravoRioMetrics, 5)
        // Reads the same symbol again for the detailed list; it holds the same value as
        // currencySymbol.
        val currencySymbolNew = adDetailsResponse?.currency?.symbol
        // Detailed metrics; which ones and in what order depends on the ad's goal
        val dravoRio: MutableList<Value> = ArrayList()
        // The goal type picks both which detail cells appear and their order. MESSAGES and
        // OUTCOME_SALES share one list. An unmatched or null goal leaves the list empty, so the
        // secondary grid gets an adapter with no items.
        when (adDetailsResponse?.ad?.goal?.type) {
            "POST_ENGAGEMENT" -> {
                // Fourteen cells. Plain post engagement is left out because the headline grid
                // already shows it for this goal.
                dravoRio.add(buildInlinePostEngagement())
                dravoRio.add(buildCostPerInlinePostEngagement(currencySymbolNew))
                dravoRio.add(buildComments())
                dravoRio.add(buildPageEngagement())
                dravoRio.add(buildClicks())
                dravoRio.add(buildCostPerClick(currencySymbolNew))
                dravoRio.add(buildLikes())
                dravoRio.add(buildCostPerLike(currencySymbolNew))
                dravoRio.add(buildLinkClicks())
                dravoRio.add(buildCostPerLinkClick(currencySymbolNew))
                dravoRio.add(buildVideoViews())
                dravoRio.add(buildCostPerVideoView(currencySymbolNew))
                dravoRio.add(buildPhotoViews())
                dravoRio.add(buildFrequency())
            }
            "LEAD_GENERATION" -> {
                // Fifteen cells; this is the only goal whose list starts with comments and ends
                // with inline post engagement just before frequency.
                dravoRio.add(buildComments())
                dravoRio.add(buildPostEngagement())
                dravoRio.add(buildPageEngagement())
                dravoRio.add(buildClicks())
                dravoRio.add(buildCostPerClick(currencySymbolNew))
                dravoRio.add(buildLikes())
                dravoRio.add(buildCostPerLike(currencySymbolNew))
                dravoRio.add(buildLinkClicks())
                dravoRio.add(buildCostPerLinkClick(currencySymbolNew))
                dravoRio.add(buildPhotoViews())
                dravoRio.add(buildVideoViews())
                dravoRio.add(buildCostPerVideoView(currencySymbolNew))
                dravoRio.add(buildInlinePostEngagement())
                dravoRio.add(buildCostPerInlinePostEngagement(currencySymbolNew))
                dravoRio.add(buildFrequency())
            }
            "WHATSAPP_MESSAGES" -> {
                // Thirteen cells. Link clicks and their cost are left out because the headline
                // grid already shows them for this goal.
                dravoRio.add(buildPostEngagement())
                dravoRio.add(buildPageEngagement())
                dravoRio.add(buildInlinePostEngagement())
                dravoRio.add(buildCostPerInlinePostEngagement(currencySymbolNew))
                dravoRio.add(buildComments())
                dravoRio.add(buildClicks())
                dravoRio.add(buildCostPerClick(currencySymbolNew))
                dravoRio.add(buildLikes())
                dravoRio.add(buildCostPerLike(currencySymbolNew))
                dravoRio.add(buildVideoViews())
                dravoRio.add(buildCostPerVideoView(currencySymbolNew))
                dravoRio.add(buildPhotoViews())
                dravoRio.add(buildFrequency())
            }
            "MESSAGES", "OUTCOME_SALES" -> {
                // Fifteen cells, using the same order as the WHATSAPP_MESSAGES list plus link
                // clicks and their cost.
                dravoRio.add(buildPostEngagement())
                dravoRio.add(buildPageEngagement())
                dravoRio.add(buildInlinePostEngagement())
                dravoRio.add(buildCostPerInlinePostEngagement(currencySymbolNew))
                dravoRio.add(buildComments())
                dravoRio.add(buildClicks())
                dravoRio.add(buildCostPerClick(currencySymbolNew))
                dravoRio.add(buildLikes())
                dravoRio.add(buildCostPerLike(currencySymbolNew))
                dravoRio.add(buildLinkClicks())
                dravoRio.add(buildCostPerLinkClick(currencySymbolNew))
                dravoRio.add(buildVideoViews())
                dravoRio.add(buildCostPerVideoView(currencySymbolNew))
                dravoRio.add(buildPhotoViews())
                dravoRio.add(buildFrequency())
            }
            "PAGE_LIKES" -> {
                // Fourteen cells, with page engagement moved after the like cells.
                dravoRio.add(buildComments())
                dravoRio.add(buildPostEngagement())
                dravoRio.add(buildClicks())
                dravoRio.add(buildCostPerClick(currencySymbolNew))
                dravoRio.add(buildLikes())
                dravoRio.add(buildCostPerLike(currencySymbolNew))
                dravoRio.add(buildPageEngagement())
                // Only this goal shows cost per page engagement, so it is built inline rather than
                // through a helper.
                dravoRio.add(
                    Value(
                        getString(R.string.i_cost_per_page_engagement),
                        "$currencySymbolNew ${adDetailsResponse?.insights?.costPerActionType?.pageEngagement?.toDisplayString() ?: "0"}"
                    )
                )
                dravoRio.add(buildLinkClicks())
                dravoRio.add(buildCostPerLinkClick(currencySymbolNew))
                dravoRio.add(buildVideoViews())
                dravoRio.add(buildCostPerVideoView(currencySymbolNew))
                dravoRio.add(buildPhotoViews())
                dravoRio.add(buildFrequency())
            }
        }
        (binding!!.secondaryView as RecyclerView).adapter = MultiTypeAdapter(dravoRio, 6)
    }

    /**
     * Nothing is fetched; every value shown comes from the arguments read in setupViews.
     */
    override fun loadData() {}
    /**
     * The count helpers pass the insights field through as given, with "0" when any link in the
     * chain is null.
     */
    private fun buildLikes(): Value {
        return Value(getString(R.string.i_likes), adDetailsResponse?.insights?.like ?: "0")
    }

    private fun buildClicks(): Value {
        return Value(getString(R.string.i_clicks), adDetailsResponse?.insights?.clicks ?: "0")
    }

    private fun buildComments(): Value {
        return Value(getString(R.string.i_comments), adDetailsResponse?.insights?.comment ?: "0")
    }

    private fun buildPageEngagement(): Value {
        return Value(getString(R.string.i_page_engagement), adDetailsResponse?.insights?.pageEngagement ?: "0")
    }

    private fun buildPostEngagement(): Value {
        return Value(getString(R.string.i_post_engagement), adDetailsResponse?.insights?.postEngagement ?: "0")
    }

    private fun buildPhotoViews(): Value {
        return Value(getString(R.string.i_photo_views), adDetailsResponse?.insights?.photoView ?: "0")
    }

    private fun buildVideoViews(): Value {
        return Value(getString(R.string.i_video_views), adDetailsResponse?.insights?.videoView ?: "0")
    }

    /**
     * The cost helpers take the symbol as a parameter instead of reading it, so callers choose
     * which symbol value goes in front.
     */
    private fun buildCostPerVideoView(currencySymbol: String?): Value {
        return Value(
            getString(R.string.i_cost_per_video_view),
            "$currencySymbol ${adDetailsResponse?.insights?.costPerActionType?.videoView?.toDisplayString() ?: "0"}"
        )
    }

    /**
     * Uses the four-argument Value form, adding a description string and a true flag that the
     * two-argument cells lack.
     */
    private fun buildInlinePostEngagement(): Value {
        return Value(
            getString(R.string.i_inline_post_engagement),
            adDetailsResponse?.insights?.totalInlinePostEngagement ?: "0",
            getString(R.string.d_implicit_post_action_description),
            true
        )
    }

    private fun buildCostPerLike(currencySymbol: String?): Value {
        return Value(
            getString(R.string.i_cost_per_like),
            "$currencySymbol ${adDetailsResponse?.insights?.costPerActionType?.like?.toDisplayString() ?: "0"}"
        )
    }

    private fun buildLinkClicks(): Value {
        return Value(getString(R.string.i_link_clicks), adDetailsResponse?.insights?.linkClick ?: "0")
    }

    private fun buildCostPerClick(currencySymbol: String?): Value {
        // Reads totalCpc from insights directly, not from costPerActionType as most other cost
        // cells do.
        val v = adDetailsResponse?.insights?.totalCpc
        return Value(getString(R.string.i_cost_per_click), "$currencySymbol ${v?.toDisplayString() ?: "0"}")
    }

    private fun buildCostPerInlinePostEngagement(currencySymbol: String?): Value {
        val v = adDetailsResponse?.insights?.totalCostPerInlinePostEngagement
        // Like buildInlinePostEngagement, it adds a description and the true flag, so both inline
        // engagement cells are built the same way.
        return Value(getString(R.string.i_cost_per_inline_post_engagament), "$currencySymbol ${v?.toDisplayString() ?: "0"}", getString(R.string.d_cost_per_implicit_post_action_description), true)
    }

    /**
     * Reads costPerActionType.linkClick; used both by the WHATSAPP_MESSAGES headline and by
     * several detailed lists.
     */
    private fun buildCostPerLinkClick(currencySymbol: String?): Value {
        return Value(
            getString(R.string.i_cost_per_link_clicks),
            "$currencySymbol ${adDetailsResponse?.insights?.costPerActionType?.linkClick?.toDisplayString() ?: "0"}"
        )
    }

    private fun buildFrequency(): Value {
        // Unlike the count cells, frequency goes through toDisplayString, and it also carries a
        // description and the true flag.
        return Value(getString(R.string.i_frequency), adDetailsResponse?.insights?.frequency?.toDisplayString() ?: "0", getString(R.string.d_repeat_rate_description), true)
    }

}
