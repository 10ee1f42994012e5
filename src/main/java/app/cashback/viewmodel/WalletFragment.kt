/*
 * Inflates fragment_wallet by hand and wraps the views in Binding. viewBinding is non-null only
 * between onCreateView and onDestroyView, and every !! here depends on that. The balance, the
 * error view and the cashback terms dialog all follow the one userDataState stream. refreshWallet,
 * the pull gesture and WalletRetryAction each feed that stream by fetching the user data again.
 */
package app.cashback.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.DispatchLambda
import app.adapters.MultiTypeListAdapter
import app.cashback.CashbackDialogFragment
import app.common.actions.SwitchLambda
import app.sheets.RechargeSheet
import app.transactions.ui.TransactionsFragment
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AdReferenceBinding
import app.ui.callbacks.TaggedCallback
import co.melnoDex.app.data.local.entities.WalletFilter
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.ui.main.mywallet.filter.FilterTransactionActivity
import com.google.gson.Gson
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.ErrorState
import state.LoadingState
import state.SuccessState
import ui.observe

/**
 * Wallet screen: the balance the server holds, the transaction filters (each opens its list), the latest
 * transactions and the recharge button. Pulling to refresh stops the indicator and reloads the wallet
 * (TaggedCallback kind 27); an error shows the error view (SwitchLambda kind 22).
 */
class WalletFragment : BaseFragment() {
    /**
     * Cleared in onDestroyView, so the fragment holds no views once they are gone.
     */
    var viewBinding: Binding? = null
    val binding get() = viewBinding
    val viewModel: UserDataViewModel by viewModel()
    /**
     * Exposes the same view model as nullable; it never returns null.
     */
    val viewmodel: UserDataViewModel? get() = viewModel

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_wallet, container, false)
        viewBinding = Binding(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun setupViews() {
        // Tapping a filter row hands its WalletFilter to openFilter. The adapter is built with
        // kind 8.
        viewBinding!!.rvFilters.adapter = MultiTypeListAdapter(WalletFilter.getFilterList(), { openFilter(it as WalletFilter) }, 8)
        // replace swaps out any fragment already in fl_transactions, so running setupViews again
        // does not stack a second transactions list.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_transactions, TransactionsFragment.newInstance(null, false, {}, {}))
            .commit()
    }

    override fun loadData() {
        // The observer is attached before refreshWallet starts the request it watches.
        observe(viewModel.userDataState) { state ->
            when (state) {
                is LoadingState -> showProgress()
                is SuccessState -> {
                    dismissProgress()
                    (viewBinding!!.guideline.iconView as View).visibility = View.GONE
                    viewBinding!!.imageCard.visibility = View.VISIBLE
                    @Suppress("UNCHECKED_CAST")
                    val response = (state.data as BaseResponse<UserResponse>?)?.data
                    // With a wallet of 150 and the symbol $, this reads "150 $". A null part
                    // prints as the word null.
                    viewBinding!!.tvBalance.text = "${response?.user?.wallet} ${response?.user?.currency?.symbol}"
                    // Cashback the user has not accepted yet asks for its terms; the answer reloads the wallet.
                    if (response?.cashBack?.isEnabled == true && response.cashBack.acceptedTerms != true) {
                        // The dialog's answer goes to DispatchLambda kind 0 together with this
                        // response. A later success whose terms are still unaccepted shows the
                        // dialog again.
                        CashbackDialogFragment().apply { onResult = { DispatchLambda(0, response, this@WalletFragment).invoke(it) } }
                            .show(childFragmentManager, "CashbackDialog")
                    }
                }
                is ErrorState -> SwitchLambda(22, this, state).invoke()
            }
        }
        // Starts the fetch whose states the observer above handles.
        refreshWallet()
    }

    /**
     * The refresh gesture goes to TaggedCallback kind 27. swipeRefresh is the layout's root view,
     * so the cast holds only while that root is a SwipeRefreshLayout.
     */
    override fun setupListeners() {
        (viewBinding!!.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(TaggedCallback(this, 27))
        // Each tap shows a new RechargeSheet in the child fragment manager.
        viewBinding!!.btnRecharge.setOnClickListener { RechargeSheet().show(childFragmentManager, "RechargeSheet") }
    }

    /** Opens the transactions of [filter] with the user's currency. */
    fun openFilter(filter: WalletFilter) {
        // The filter is sent as Gson JSON. The currency comes from the stored user, not from the
        // last loaded response, and may be null.
        val intent = Intent(requireContext(), FilterTransactionActivity::class.java)
        intent.putExtra("EXTRA_WALLET_FILTER", Gson().toJson(filter))
        intent.putExtra("EXTRA_CURRENCY", viewModel.repository.getUserResponse()?.user?.currency?.symbol)
        startActivity(intent)
    }

    /** Reloads the user data the wallet shows. */
    fun refreshWallet() = viewModel.fetchUserData()

    /**
     * Looks up the views once per inflation. Each findViewById!! throws if the layout lacks that
     * id. guideline binds the included l_error layout.
     */
    class Binding(view: View) {
        val swipeRefresh: View = view
        val imageCard: View = view.findViewById<View>(R.id.cl_wallet)!!
        val guideline = AdReferenceBinding.bind(view.findViewById<View>(R.id.l_error)!!)
        val tvBalance: TextView = view.findViewById<TextView>(R.id.tv_balance)!!
        val btnRecharge: View = view.findViewById<View>(R.id.btn_recharge)!!
        val rvFilters: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_filters)!!
    }
}
