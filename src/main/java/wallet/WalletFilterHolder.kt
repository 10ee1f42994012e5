package wallet

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MyAdsFilterItemBinding

/** A wallet-transaction filter row of [app.adapters.MultiTypeListAdapter]; it keeps the adapter for the row's click listener. */
class WalletFilterHolder(val adapter: RecyclerView.Adapter<*>, val binding: MyAdsFilterItemBinding) : RecyclerView.ViewHolder(binding.root)
