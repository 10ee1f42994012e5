package discovery

import android.view.View
import androidx.fragment.app.Fragment

/** Ads discovery screen; pulling to refresh stops the indicator and reloads the wallet (TaggedCallback kind 27). */
abstract class AdsDiscoveryFragment : Fragment() {
    var viewBinding: Binding? = null

    abstract fun refreshWallet()

    interface Binding {
        val swipeRefresh: View
    }
}
