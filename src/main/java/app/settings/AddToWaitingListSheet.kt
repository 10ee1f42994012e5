/*
 * Shows a waiting-list sheet built through newInstance with an optional channel id string and an
 * optional Goal, both carried in the fragment arguments. onCreateView binds the layout by hand
 * into a PhoneVerificationBinding. setupViews reads the arguments back into channelId and goal,
 * picks the subtitle from them and wires both buttons to WaitingListClickListener. That listener
 * reads the same two fields to choose a SettingsViewModel call, and observeData sends loadingState
 * to a StateObserver.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.logout.ViewModelInitializer
import app.observers.StateObserver
import app.ui.base.BaseDialogFragment
import app.ui.binding.PhoneVerificationBinding
import co.melnoDex.app.data.remote.Goal
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import ui.observe

class AddToWaitingListSheet : BaseDialogFragment() {
    var binding: PhoneVerificationBinding? = null
    /**
     * Created on first access with no synchronization (LazyThreadSafetyMode.NONE), so it must be
     * read from one thread only; the getter below casts the value to SettingsViewModel, and any
     * other type throws ClassCastException.
     */
    val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 23))
    @get:JvmName("viewModel")
    val viewModel: SettingsViewModel
        get() = viewModelLazy.value as SettingsViewModel

    override fun getViewModel() = viewModel
    /**
     * Both fields stay null until setupViews fills them from the arguments;
     * WaitingListClickListener reads them when the confirm button is clicked.
     */
    var goal: Goal? = null
    var channelId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sheet_add_to_waiting_list, container, false)
        // Tracks the id being looked up so a missing view can be reported by name.
        var id = R.id.fl_add_to_waiting_list
        val flAddToWaitingList = ViewBindings.findChildViewById(view, R.id.fl_add_to_waiting_list) as FrameLayout?
        if (flAddToWaitingList != null) {
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView?
            if (ivClose != null) {
                id = R.id.lav_gold
                val lavGold = ViewBindings.findChildViewById(view, R.id.lav_gold) as LottieAnimationView?
                if (lavGold != null) {
                    id = R.id.rl_container
                    val rlContainer = ViewBindings.findChildViewById(view, R.id.rl_container) as RelativeLayout?
                    if (rlContainer != null) {
                        id = R.id.tv_error
                        val tvError = ViewBindings.findChildViewById(view, R.id.tv_error) as TextView?
                        if (tvError != null) {
                            id = R.id.tv_list_title
                            val tvListTitle = ViewBindings.findChildViewById(view, R.id.tv_list_title) as TextView?
                            if (tvListTitle != null) {
                                id = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                if (tvTitle != null) {
                                    id = R.id.tv_title2
                                    val tvTitle2 = ViewBindings.findChildViewById(view, R.id.tv_title2) as TextView?
                                    if (tvTitle2 != null) {
                                        // Requires the layout root to be a ConstraintLayout; all
                                        // eight child lookups above must have succeeded to get
                                        // here.
                                        binding = PhoneVerificationBinding(
                                            view as ConstraintLayout,
                                            flAddToWaitingList,
                                            ivClose,
                                            lavGold,
                                            rlContainer,
                                            tvError,
                                            tvListTitle,
                                            tvTitle,
                                            tvTitle2,
                                            6
                                        ).apply { viewBinding = this }
                                        return binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here and names the view whose id was set last, e.g.
        // R.id.iv_close if fl_add_to_waiting_list was found but iv_close was not.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        // getString returns the "" default both when the key is absent and when newInstance stored
        // a null id, and toIntOrNull turns that into null; "5" becomes 5, and a non-numeric string
        // also becomes null.
        channelId = arguments?.getString("EXTRA_CHANNEL_ID", "")?.toIntOrNull()
        // newInstance stores Gson's JSON for the goal even when it is null, so a null goal arrives
        // as "null" and Gson parses it back to null; a missing key also gives null.
        goal = if (arguments != null)
            Gson().fromJson<Goal?>(
                arguments!!.getString("EXTRA_GOAL"),
                object : TypeToken<Goal?>() {}.type
            )
        else null

        (binding!!.subtitleText as TextView).text = getString(
            when {
                // Channel ids are tested before the goal type, so channel 5 together with an
                // OUTCOME_SALES goal shows the channel-5 string; when neither a known channel nor
                // a known goal type matches, the last fallback string is used.
                channelId == 5 -> R.string.fp_tiktok
                channelId == 4 -> R.string.fp_snapchat
                channelId == 6 -> R.string.fp_google
                goal?.type == "OUTCOME_SALES" -> R.string.fp_conversion_text1
                goal?.type == "LEAD_GENERATION" -> R.string.fp_leads
                else -> R.string.fp_flyerz_studio
            },
        )
        // Confirm uses kind 0, which picks a load call from goal and channelId; resend uses kind
        // 1, which only dismisses the sheet.
        binding!!.confirmButton.setOnClickListener(WaitingListClickListener(this, 0))
        (binding!!.resendButton as View).setOnClickListener(WaitingListClickListener(this, 1))
    }

    override fun observeData() {
        // Each load call that WaitingListClickListener starts passes loadingState, so its progress
        // reaches this StateObserver.
        observe(viewModel.loadingState, StateObserver(this, 3))
    }

    companion object {
        /** The sheet for channel [channelId] or, without one, for [goal]. */
        fun newInstance(channelId: String? = null, goal: Goal? = null) = AddToWaitingListSheet().apply {
            // Keeping both values in arguments lets setupViews read them back, including after the
            // framework recreates the fragment from its arguments.
            arguments = Bundle().apply {
                putString("EXTRA_CHANNEL_ID", channelId)
                putString("EXTRA_GOAL", Gson().toJson(goal))
            }
        }
    }
}
