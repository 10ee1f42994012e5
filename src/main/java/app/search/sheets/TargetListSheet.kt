/*
 * Shows a fixed list of targets taken from the arguments, with the search bar hidden and no data
 * observed, so nothing is fetched. Toggles go through addRemoveTarget into the same shared
 * pendingTargets the calling search sheet uses. Unlike the search sheets it does not reset that
 * list when destroyed, so picks made here stay pending for the caller. Confirming hands the
 * displayed targets to onSelected, which newInstance builds from the caller's lambda.
 */
package app.search.sheets

import app.ui.binding.DetailsBinding
import android.widget.TextView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.create.CreateAdViewModel
import app.adapters2.TargetTreeAdapter
import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.TargetsDialogBinding
import app.onboarding.goals.DispatchCallback
import co.melnoDex.app.data.remote.Targets
import extras.getTargetList
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TargetListSheet : BaseBindingDialogFragment() {
    @get:JvmName("viewModel")
    val viewModel: CreateAdViewModel by sharedViewModel()

    override fun getViewModel() = viewModel
    /**
     * Each adapter callback value is passed to a new DispatchCallback built with this sheet and
     * action 6.
     */
    val adapter: TargetTreeAdapter by lazy { TargetTreeAdapter { DispatchCallback(this, 6)(it) }
    }

    var title: String? = null
    private var targets: ArrayList<Targets>? = null
    var onSelected: ((ArrayList<Targets>) -> Unit)? = null

    var binding: TargetsDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TargetsDialogBinding.inflate(inflater, container)
        viewBinding = binding!!
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        // Missing arguments leave title null; a missing key gives an empty title.
        title = arguments?.getString("EXTRA_TITLE", "")
        targets = arguments?.getTargetList()

        (binding!!.toolbarBinding as DetailsBinding).primaryView.setOnClickListener(SheetClickListener(this, 0))
        binding!!.rootView.setOnClickListener(SheetClickListener(this, 1))
        (binding!!.titleView as TextView).text = title
        binding!!.rlSearch.visibility = View.GONE
        binding!!.rvList.adapter = adapter
        // A null list shows an empty sheet.
        adapter.targets = targets ?: ArrayList()
        adapter.notifyDataSetChanged()
    }

    /** Toggles [target] in the shared pending selection by its isSelected flag. */
    fun addRemoveTarget(target: Targets) = target.addRemoveTempTarget(viewModel.pendingTargets)

    /**
     * Left empty because the list comes only from the arguments.
     */
    override fun observeData() { }

    companion object {
        /** A sheet listing the targets in [args], reporting the selection to [onSelected]. */
        fun newInstance(args: Bundle, onSelected: (ArrayList<Targets>) -> Any?) = TargetListSheet().apply {
            arguments = args
            // Wrapped so the caller's Any? result is dropped and the stored callback returns Unit.
            this.onSelected = { onSelected(it) }
        }
    }
}
