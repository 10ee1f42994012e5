/*
 * Shows the interests picked for the Snapchat ad as a wrapping flexbox list, and lets the user act
 * on them through click handlers. setupViews copies the selected interests from the shared
 * ad-creation state into the SelectionAdapter. updateEmptyState then toggles the no-data panel and
 * the delete-all button based on the adapter's items. onCreate assigns the lateinit binding from
 * the inflated layout before super.onCreate, and it throws if any required view is missing.
 */
package co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.interests

import androidx.activity.result.ActivityResultLauncher

import android.content.Intent

import android.app.Activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

import app.adapters2.SelectionAdapter
import app.createad.snapchat.SnapChatInterestsClickListener
import app.createad.snapchat.SnapChatTargetsViewModel
import app.dialog.CreateAdState
import app.onboarding.goals.ActivityCompanion
import app.teams.DependencyLookup
import app.welmetix.ViewModelProviderLambda
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.SnapchatInterestsBinding
import databinding.NoDataBinding
import databinding.ToolbarBinding

import `in`.converted.flyerz.R

import unnamed.DispatchLambda as SelectionCallback

import kotlin.LazyThreadSafetyMode

class SnapChatInterestsActivity : BaseActivity() {

    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SnapchatInterestsBinding
    /**
     * Both lazies use mode NONE: each is created on first use without locking, so they suit access
     * from a single thread.
     */
    val interestsViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelProviderLambda(this, 6))
    /**
     * setupViews casts this to CreateAdState, which throws ClassCastException if the lookup yields
     * another type.
     */
    val createAdState by lazy(LazyThreadSafetyMode.NONE, DependencyLookup(this, 1))

    companion object {

        @JvmField
        val launcher = ActivityCompanion(20, 0)

        // Starts this screen through the caller's result launcher; the intent carries no extras,
        // so the screen's input comes from the shared ad state.
        fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
            launcher.launch(Intent(activity, SnapChatInterestsActivity::class.java))
    }

    /**
     * Starts with an empty list, before any views exist; setupViews replaces the items once the
     * binding is ready.
     */
    val adapter =
        SelectionAdapter(ArrayList(), SelectionCallback(this, 15))

    override fun getViewModel(): BaseViewModel {
        // Throws ClassCastException if the lazy provider yields a different view model type.
        return interestsViewModel as SnapChatTargetsViewModel
    }

    /**
     * Each of the four clickable views gets the same listener class, given this activity and its
     * own index from 0 to 3.
     */
    override fun setupObservers() {
        binding.secondContainer.setOnClickListener(
            SnapChatInterestsClickListener(
                this@SnapChatInterestsActivity,
                0
            )
        )

        binding.tvDeleteAll.setOnClickListener(
            SnapChatInterestsClickListener(
                this@SnapChatInterestsActivity,
                1
            )
        )
        binding.firstContainer.setOnClickListener(
            SnapChatInterestsClickListener(
                this@SnapChatInterestsActivity,
                2
            )
        )
        binding.toolbarBinding.primaryView.setOnClickListener(
            SnapChatInterestsClickListener(
                this@SnapChatInterestsActivity,
                3
            )
        )
    }

    override fun setupViews() {
        binding.contentFrame.secondChild.text = getString(R.string.ca_no_selected_interests)
        // The flexbox layout manager lets the interest items sit side by side and wrap onto new
        // lines.
        binding.listView.layoutManager =
            FlexboxLayoutManager(this).apply {
                setFlexDirection(0)
                setJustifyContent(0)
            }
        binding.listView.adapter = adapter
        // A missing ad entity and a null interest list both fall back to an empty list.
        val temp = (createAdState as CreateAdState).snapChatAdEntity?.selectedInterests ?: ArrayList()
        // The adapter receives a new ArrayList, distinct from the list the ad entity holds.
        adapter.setItems(ArrayList(temp))
        // Must follow setItems, because it reads adapter.items to decide which panel shows.
        updateEmptyState()
    }

    /**
     * Empty items show the no-data panel and hide delete-all. With one or more items, for example
     * two interests, the panel is hidden and delete-all is shown, so exactly one of the two is
     * visible.
     */
    fun updateEmptyState() {

        binding.contentFrame.clNoData.visibility =
            if (adapter.items.isEmpty()) View.VISIBLE else View.GONE

        binding.tvDeleteAll.visibility =
            if (adapter.items.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun loadData() {
    }

    /**
     * Fetches the required views in a fixed order, setting missingId to each id just before its
     * lookup, so the first absent view ends the chain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_snapchat_interests, null, false)
        // Id of the view being looked up, reported if it is missing from the layout
        var missingId = R.id.btn_save
        val btnSave = ViewBindings.findChildViewById(view, R.id.btn_save) as AppCompatButton?
        if (btnSave != null) {
            missingId = R.id.iv_search
            val ivSearch = ViewBindings.findChildViewById(view, R.id.iv_search) as ImageView?
            if (ivSearch != null) {
                missingId = R.id.l_no_data
                val lNoData = ViewBindings.findChildViewById(view, R.id.l_no_data) as View?
                if (lNoData != null) {
                    val noDataBinding = NoDataBinding.bind(lNoData)
                    missingId = R.id.l_toolbar
                    val lToolbar = ViewBindings.findChildViewById(view, R.id.l_toolbar) as View?
                    if (lToolbar != null) {
                        val toolbarBinding = ToolbarBinding.bind(lToolbar)
                        missingId = R.id.rl_search_interests
                        val rlSearchInterests = ViewBindings.findChildViewById(view, R.id.rl_search_interests) as RelativeLayout?
                        if (rlSearchInterests != null) {
                            missingId = R.id.rv_interests
                            val rvInterests = ViewBindings.findChildViewById(view, R.id.rv_interests) as RecyclerView?
                            if (rvInterests != null) {
                                missingId = R.id.tv_delete_all
                                val tvDeleteAll = ViewBindings.findChildViewById(view, R.id.tv_delete_all) as TextView?
                                if (tvDeleteAll != null) {
                                    missingId = R.id.tv_select_interests
                                    val tvSelectInterests = ViewBindings.findChildViewById(view, R.id.tv_select_interests) as TextView?
                                    if (tvSelectInterests != null) {
                                        missingId = R.id.tv_selected_interests
                                        val tvSelectedInterests = ViewBindings.findChildViewById(view, R.id.tv_selected_interests) as TextView?
                                        if (tvSelectedInterests != null) {
                                            missingId = R.id.tv_title
                                            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                            if (tvTitle != null) {
                                                // All views were found; assigning binding before
                                                // setContentView and super.onCreate makes it ready
                                                // for every later read.
                                                binding = SnapchatInterestsBinding(
                                                    view as ConstraintLayout, btnSave, ivSearch, noDataBinding,
                                                    toolbarBinding, rlSearchInterests, rvInterests, tvDeleteAll,
                                                    tvSelectInterests, tvSelectedInterests, tvTitle
                                                )
                                                setContentView(binding.root)
                                                super.onCreate(savedInstanceState)
                                                // Returning here skips the throw below, which is
                                                // reached only when a lookup returned null.
                                                return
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
        // missingId names the first view that was not found; for example, it is tv_title when all
        // the views before it were present.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
