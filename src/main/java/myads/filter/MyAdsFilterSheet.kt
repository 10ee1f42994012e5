/*
 * A dialog fragment where the user picks an ad status and a campaign objective, which are reported
 * through onApplyCallback. onCreateView binds ten child views, or throws naming the first one that
 * is missing. setupViews needs that binding; it reads the filter JSON, draft flag, title and
 * channel id from the arguments and fills both adapters. FilterClickListener instances read and
 * clear the selection flags on the adapters' items, so both adapters must be assigned before any
 * click.
 */
package myads.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeListAdapter
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.base.MultiTypeAdapter
import app.ui.binding.ActivityGetAiSuggestionsBinding
import callbacks.StatusSelectionCallback
import co.melnoDex.app.data.remote.MyAdsFilter
import co.melnoDex.app.data.remote.Objectives
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.converted.flyerz.R

/**
 * These are the names this file uses for binding fields. listView casts viewStep1, so a view there
 * that is not a RecyclerView throws ClassCastException when setupViews attaches the objectives
 * adapter.
 */
private val ActivityGetAiSuggestionsBinding.constraintRoot get() = rootLayout
private val ActivityGetAiSuggestionsBinding.listView get() = viewStep1 as RecyclerView

class MyAdsFilterSheet : BaseDialogFragment() {

    var filter: MyAdsFilter? = null
    var binding: ActivityGetAiSuggestionsBinding? = null

    /**
     * Receives the selected status, the selected objective id and the draft flag when the apply
     * action runs; each string is null when nothing in its list is selected.
     */
    var onApplyCallback: ((String?, String?, Boolean) -> Unit)? = null

    var objectivesAdapter: MultiTypeAdapter? = null
    var statusesAdapter: MultiTypeListAdapter? = null
    /**
     * Seeded from EXTRA_IS_DRAFT_FILTER_SELECTED and used to disable every objective; the reset
     * action clears it and the apply action passes it on.
     */
    var draftSelected: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sheet_my_ads_filter, container, false)
        // Id of the view that is looked up, reported if it is missing
        var missingId = R.id.btn_reset
        // Each lookup runs only if the previous one succeeded, and missingId is advanced just
        // before it. For example, a layout without rv_goal leaves missingId at rv_goal and reaches
        // the throw below.
        val resetButton = ViewBindings.findChildViewById(view, R.id.btn_reset) as AppCompatButton?
        if (resetButton != null) {
            missingId = R.id.btn_save
            val saveButton = ViewBindings.findChildViewById(view, R.id.btn_save) as AppCompatButton?
            if (saveButton != null) {
                missingId = R.id.cl_btn
                val buttonsLayout = ViewBindings.findChildViewById(view, R.id.cl_btn) as ConstraintLayout?
                if (buttonsLayout != null) {
                    missingId = R.id.iv_close
                    val closeImage = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView?
                    if (closeImage != null) {
                        missingId = R.id.nsv_content
                        val contentScroll = ViewBindings.findChildViewById(view, R.id.nsv_content) as NestedScrollView?
                        if (contentScroll != null) {
                            missingId = R.id.rv_goal
                            val goalList = ViewBindings.findChildViewById(view, R.id.rv_goal) as RecyclerView?
                            if (goalList != null) {
                                missingId = R.id.rv_status
                                val statusList = ViewBindings.findChildViewById(view, R.id.rv_status) as RecyclerView?
                                if (statusList != null) {
                                    missingId = R.id.tv_title
                                    val title = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                    if (title != null) {
                                        missingId = R.id.tv_title2
                                        val secondTitle = ViewBindings.findChildViewById(view, R.id.tv_title2) as TextView?
                                        if (secondTitle != null) {
                                            missingId = R.id.tv_title3
                                            val thirdTitle = ViewBindings.findChildViewById(view, R.id.tv_title3) as TextView?
                                            if (thirdTitle != null) {
                                                // view is cast to ConstraintLayout, so the layout
                                                // root must be one; otherwise this throws
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                val newBinding = ActivityGetAiSuggestionsBinding(
                                                    view as ConstraintLayout,
                                                    resetButton,
                                                    saveButton,
                                                    buttonsLayout,
                                                    closeImage,
                                                    contentScroll,
                                                    goalList,
                                                    statusList,
                                                    title,
                                                    secondTitle,
                                                    thirdTitle
                                                )
                                                binding = newBinding
                                                viewBinding = newBinding
                                                return binding!!.constraintRoot
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the id is turned into its resource name so
        // the message names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any dereference of binding!!, including one in setupViews, throws until the
        // view is recreated.
        binding = null
    }

    override fun observeData() = Unit

    override fun getViewModel(): BaseViewModel? = null

    override fun setupViews() {
        val facebookObjectives: ArrayList<Objectives> = arrayListOf()
        draftSelected = arguments?.getBoolean("EXTRA_IS_DRAFT_FILTER_SELECTED", false) ?: false

        // Stays null without arguments; the TypeToken gives Gson the target type for parsing the
        // EXTRA_MY_ADS_FILTER JSON.
        filter = arguments?.let {
            Gson().fromJson<MyAdsFilter>(
                it.getString("EXTRA_MY_ADS_FILTER"),
                object : TypeToken<MyAdsFilter>() {}.type
            )
        }

        binding!!.titleText.text =
            getString(R.string.ma_filter_title, arguments?.getString("EXTRA_TITLE", ""))

        // Action codes for FilterClickListener: secondContainer applies, firstContainer resets the
        // selections and subtitleText dismisses.
        binding!!.secondContainer.setOnClickListener(FilterClickListener(this, 0))
        binding!!.firstContainer.setOnClickListener(FilterClickListener(this, 1))
        (binding!!.subtitleText as View).setOnClickListener(FilterClickListener(this, 2))

        // toIntOrNull turns a missing or non-numeric id into null, which falls to the else branch.
        // For example, "2" keeps only Facebook objectives of type POST_ENGAGEMENT or MESSAGES, "4"
        // uses the Snapchat list, and "abc" shows every Facebook objective.
        val selectedChannel = when (arguments?.getString("EXTRA_CHANNEL_ID", "")?.toIntOrNull()) {
            4 -> {
                filter?.objectives?.snapchat
            }

            2 -> {
                filter?.objectives?.facebook?.filter {
                    listOf(
                        "POST_ENGAGEMENT",
                        "MESSAGES"
                    ).contains(it.type)
                }
            }

            else -> {
                filter?.objectives?.facebook
            }
        }

        // The copy holds the same Objectives objects as selectedChannel, so marking them disabled
        // here also changes the items the objectives adapter displays.
        facebookObjectives.clear()
        facebookObjectives.addAll(selectedChannel.orEmpty())
        facebookObjectives.onEach { it.isDisabled = draftSelected }

        // Gets the chosen list itself, not the copy, or an empty list when the filter has no
        // objectives for the channel.
        objectivesAdapter = MultiTypeAdapter(
            selectedChannel ?: arrayListOf<Objectives>(),
            9
        )

        binding!!.listView.adapter = objectivesAdapter

        // The status callback receives the sheet plus both the copy and the original objectives
        // list; the filter's statues fall back to an empty list.
        statusesAdapter =
            MultiTypeListAdapter(
                filter?.statues.orEmpty(),
                StatusSelectionCallback(this, facebookObjectives, selectedChannel, 19),
                7
            )

        (binding!!.lToolbar as RecyclerView).adapter = statusesAdapter
    }
}
