/*
 * Shows a dismissible dialog that lists the wallet types passed in its arguments under
 * "wallet_types". onCreate copies that list into the view model's LiveData, and observeData passes
 * each emitted list to the adapter. A tapped row is forwarded to onWalletClick. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package app.dashboard2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.data.remote.WalletType
import app.ui.binding.WalletBottomSheetBinding
import `in`.converted.flyerz.R
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.viewmodel.ViewModelFactory
import ui.observe

internal class WalletBottomSheet : BaseDialogFragment() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ViewModelFactory())[WalletBottomSheetViewModel::class.java]
    }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Read at click time, so it can be assigned after the adapter exists; while it is null, taps
     * do nothing.
     */
    var onWalletClick: OnWalletClick? = null
    lateinit var listener: (Int, String) -> Unit

    /**
     * Held by the fragment and outliving each view, which is why onDestroyView detaches it from
     * the RecyclerView.
     */
    val adapter by lazy {
        WalletTypeAdapter { view, walletType ->
            onWalletClick?.invoke(view, walletType)
        }
    }

    private var binding: WalletBottomSheetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 adds a typed getParcelableArrayList, and older versions need the deprecated
            // untyped one; a missing list becomes an empty one.
            val walletTypes = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("wallet_types", WalletType::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelableArrayList<WalletType>("wallet_types")
            } ?: arrayListOf()
            viewModel.walletTypes.setValue(walletTypes)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.mobile_wallets_bottom_sheet, container, false)
        // Every required child view must be present, otherwise the missing one is reported
        var missingId = R.id.iv_close
        val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as ImageView?
        if (ivClose != null) {
            missingId = R.id.rv_wallet_types
            val rvWalletTypes = ViewBindings.findChildViewById(view, R.id.rv_wallet_types) as RecyclerView?
            if (rvWalletTypes != null) {
                missingId = R.id.tv_title
                // tv_title is only checked for presence; the binding keeps just the close button
                // and the list.
                if (ViewBindings.findChildViewById(view, R.id.tv_title) as TextView? != null) {
                    val root = view as ConstraintLayout
                    binding = WalletBottomSheetBinding(root, ivClose, rvWalletTypes, 0)
                    return root
                }
            }
        }
        // missingId is advanced before each lookup, so it names the first absent view; e.g. with
        // iv_close found but rv_wallet_types absent, the message reports rv_wallet_types.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter's link to the old RecyclerView before the binding is dropped.
        binding!!.rvWalletTypes.adapter = null
        binding = null

    }

    override fun setupViews() {
        binding!!.rvWalletTypes.adapter = adapter
        binding!!.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun observeData() {
        observe(viewModel.walletTypes) {
            adapter.submitList(it)
        }
    }

}

typealias OnWalletClick = (View, WalletType) -> Unit
