/*
 * Click handler for one ad row that sends its AdItem to the adapter's onAdClick when type is 0,
 * and to onRejectedClick for any other type.
 */
package ads

import android.view.View

import co.melnoDex.app.data.remote.AdItem

class AdItemClickListener(
    val adapter: AdsAdapter,
    val item: AdItem,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                adapter.onAdClick(item)
            }
            else -> {
                adapter.onRejectedClick(item)
            }
        }
    }
}
