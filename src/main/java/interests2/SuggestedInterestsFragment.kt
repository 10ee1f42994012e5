/*
 * Shows an interest entity's suggested interests as a wrapping flexbox list and lets the user open
 * a selection dialog or clear the list. onCreateView builds the binding, and setupViews,
 * setupListeners and updateEmptyState read it with !!, so they only work between onCreateView and
 * onDestroyView. After any change to the adapter's items, updateEmptyState must run. It toggles
 * the no-data view and the clear control and writes the items back into interests.
 */
package interests2

import ad.onboarding.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.SelectionAdapter
import app.ui.base.BaseFragment
import app.ui.binding.SuggestedInterestsBinding
import databinding.NoDataBinding
import args.AdDetailsArgs
import unnamed.DispatchLambda as FragmentCallback
import co.melnoDex.app.data.local.entities.InterestsEntity
import co.melnoDex.app.data.remote.Targets
import com.google.android.flexbox.FlexboxLayoutManager
import `in`.converted.flyerz.R
import interests.InterestsViewModel

class SuggestedInterestsFragment : BaseFragment() {

    /**
     * Created lazily on the first getViewModel call, without locking, so it must be read from one
     * thread.
     */
    private val viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelProvider(this, 15))

    private var binding: SuggestedInterestsBinding? = null

    var interests: InterestsEntity? = null

    /**
     * Starts empty and is filled in setupViews; InterestsClickListener later clears its items.
     */
    val adapter = SelectionAdapter(ArrayList<Targets>(), FragmentCallback(this, 14))

    override fun getViewModel() = viewModel.value as InterestsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_suggested_interests, container, false)
        // Tracks the id being looked up so a missing view can be reported by name.
        var id = R.id.iv_search
        // Each view is looked up in turn, and id moves to the next view before its lookup. On the
        // first miss, control drops to the throw with id naming that view; for example, if
        // rv_interests is absent, the message names rv_interests.
        val ivSearch = ViewBindings.findChildViewById(view, R.id.iv_search) as ImageView?
        if (ivSearch != null) {
            id = R.id.l_no_data
            val noDataView = ViewBindings.findChildViewById<View>(view, R.id.l_no_data)
            if (noDataView != null) {
                val noData = NoDataBinding.bind(noDataView)
                id = R.id.rl_search_interests
                val rlSearchInterests = ViewBindings.findChildViewById(view, R.id.rl_search_interests) as RelativeLayout?
                if (rlSearchInterests != null) {
                    id = R.id.rv_interests
                    val rvInterests = ViewBindings.findChildViewById(view, R.id.rv_interests) as RecyclerView?
                    if (rvInterests != null) {
                        id = R.id.tv_delete_all
                        val tvDeleteAll = ViewBindings.findChildViewById(view, R.id.tv_delete_all) as TextView?
                        if (tvDeleteAll != null) {
                            id = R.id.tv_select_interests
                            val tvSelectInterests = ViewBindings.findChildViewById(view, R.id.tv_select_interests) as TextView?
                            if (tvSelectInterests != null) {
                                id = R.id.tv_selected_interests
                                val tvSelectedInterests = ViewBindings.findChildViewById(view, R.id.tv_selected_interests) as TextView?
                                if (tvSelectedInterests != null) {
                                    // The inflated root must be a ConstraintLayout, or this cast
                                    // throws.
                                    val newBinding = SuggestedInterestsBinding(
                                        view as ConstraintLayout,
                                        ivSearch,
                                        noData,
                                        rlSearchInterests,
                                        rvInterests,
                                        tvDeleteAll,
                                        tvSelectInterests,
                                        tvSelectedInterests
                                    )
                                    binding = newBinding
                                    return newBinding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be freed while the fragment lives on. Any
        // later binding!! access then throws.
        binding = null
    }

    override fun setupViews() {
        binding!!.secondaryView.secondChild.text = getString(R.string.ca_no_selected_interests)

        // If the arguments or the interests are missing, interests stays null and the list starts
        // empty.
        interests = arguments?.let { AdDetailsArgs.getInterests(it) }

        binding!!.listView.apply {
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                setFlexDirection(0)
                setJustifyContent(0)
            }
            adapter = this@SuggestedInterestsFragment.adapter
        }

        // Items are set before updateEmptyState so that the empty view and the clear control match
        // the loaded list.
        adapter.setItems(interests?.suggestedInterests ?: arrayListOf())

        updateEmptyState()
    }

    override fun loadData() {

    }

    override fun setupListeners() {
        binding!!.tertiaryView.setOnClickListener(InterestsClickListener(this, 0))

        // Action 1 clears every item, and updateEmptyState hides this same control while the list
        // is empty.
        binding!!.titleText.setOnClickListener(InterestsClickListener(this, 1))
    }

    fun updateEmptyState() {
        val adapterEmpty = adapter.items.isEmpty()
        binding!!.secondaryView.layoutView.visibility = if (adapterEmpty) View.VISIBLE else View.GONE

        interests?.apply {
            // The cast needs the adapter to hold an ArrayList. When interests is null nothing is
            // written back, so cleared or edited items stay only in the adapter.
            suggestedInterests = adapter.items as ArrayList<Targets>
        }

        binding!!.titleText.visibility = if (adapter.items.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
