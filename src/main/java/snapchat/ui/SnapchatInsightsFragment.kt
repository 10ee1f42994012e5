/*
 * Shows a Snapchat ad's figures as two label/value lists. setupViews reads SnapchatAdDetails from
 * the fragment arguments. It builds seven headline rows (spend, reach, saves, shares, impressions,
 * swipes, eCPM) for a two-column grid on primaryView, and nine insight rows (screen time,
 * quartiles, completion, views and installs) for secondaryView. Every read is null-safe, so
 * missing details still produce all rows with fallback text. It needs binding, which exists only
 * between onCreateView and onDestroyView.
 */
package snapchat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsViewModel
import app.welmetix.ViewModelProviderLambda
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.base.MultiTypeAdapter
import app.ui.binding.DetailsBinding
import args.AdDetailsArgs
import co.melnoDex.app.data.local.entities.Value
import co.melnoDex.app.data.remote.snapchat.SnapchatAdDetails
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import ui.toDisplayString

class SnapchatInsightsFragment : BaseFragment() {

    var binding: DetailsBinding? = null
    var details: SnapchatAdDetails? = null

    /**
     * Built on first access without synchronization. ViewModelProviderLambda is invoked with this
     * fragment and 19, and the result is cast to AdsViewModel, which throws ClassCastException if
     * it is another type.
     */
    private val viewModel: AdsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviderLambda(this, 19)() as AdsViewModel
    }

    /**
     * Returning the lazy property here makes this the access that creates the view model, if
     * nothing touched it earlier.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailsBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun loadData() = Unit

    override fun setupViews() {
        // Null when the fragment has no arguments; every later read goes through safe calls, so
        // this never stops the rows from being built.
        details = arguments?.let { AdDetailsArgs.getSnapchatAdDetails(it) }

        val currencySymbol = details?.currency?.symbol ?: ""
        val basicDetails = arrayListOf<Value>()

        // Money rows join the currency symbol and the formatted amount with a space; with symbol
        // "$" and no spend, this reads "$ 0".
        basicDetails.add(
            Value(
                getString(R.string.snp_total_spend),
                "$currencySymbol ${details?.snapchatAd?.spend?.toDisplayString() ?: "0"}"
            )
        )
        basicDetails.add(
            Value(
                getString(R.string.snp_total_reach),
                "${details?.insights?.totalReach ?: 0}"
            )
        )
        // Saves, shares, impressions and swipes are passed as they are, with empty text as the
        // fallback. Reach and the insight rows show 0 when absent.
        basicDetails.add(
            Value(
                getString(R.string.snp_saves),
                details?.insights?.saves ?: ""
            )
        )
        basicDetails.add(
            Value(
                getString(R.string.snp_shares),
                details?.insights?.shares ?: ""
            )
        )
        basicDetails.add(
            Value(
                getString(R.string.snp_impressions),
                details?.insights?.impressions ?: ""
            )
        )
        basicDetails.add(
            Value(
                getString(R.string.snp_swipes),
                details?.insights?.swipes ?: ""
            )
        )
        basicDetails.add(
            Value(
                getString(R.string.snp_ecpm),
                "$currencySymbol ${details?.insights?.ecpm?.toDisplayString() ?: "0"}"
            )
        )

        // Two columns with the default lookup give each row one span, so the seven rows fill four
        // lines, and the last line holds only eCPM.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager.spanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()
        (binding!!.primaryView as RecyclerView).layoutManager = gridLayoutManager
        (binding!!.primaryView as RecyclerView).adapter = MultiTypeAdapter(basicDetails, 5)

        val insightsDetails = arrayListOf<Value>()

        // Insight values are templated into text, so a missing value shows as 0; screenTimeMillis
        // appears as the raw number with no unit conversion.
        insightsDetails.add(
            Value(
                getString(R.string.snp_screen_time),
                "${details?.insights?.screenTimeMillis ?: 0}"
            )
        )
        insightsDetails.add(
            Value(
                getString(R.string.snp_quartile1),
                "${details?.insights?.quartile1 ?: 0}"
            )
        )
        insightsDetails.add(
            Value(
                getString(R.string.snp_quartile2),
                "${details?.insights?.quartile2 ?: 0}"
            )
        )
        insightsDetails.add(
            Value(
                getString(R.string.snp_quartile3),
                "${details?.insights?.quartile3 ?: 0}"
            )
        )
        insightsDetails.add(
            Value(
                getString(R.string.snp_video_completion),
                "${details?.insights?.viewCompletion ?: 0}"
            )
        )
        insightsDetails.add(
            Value(
                getString(R.string.snp_video_views),
                "${details?.insights?.videoViews ?: 0}"
            )
        )
        insightsDetails.add(
            Value(
                getString(R.string.snp_total_installs),
                "${details?.insights?.totalInstalls ?: 0}"
            )
        )
        insightsDetails.add(
            Value(
                getString(R.string.snp_android_installs),
                "${details?.insights?.androidInstalls ?: 0}"
            )
        )
        insightsDetails.add(
            Value(
                getString(R.string.snp_ios_installs),
                "${details?.insights?.iosInstalls ?: 0}"
            )
        )

        (binding!!.secondaryView as RecyclerView).adapter = MultiTypeAdapter(insightsDetails, 6)
    }

    override fun setupListeners() = Unit
}
