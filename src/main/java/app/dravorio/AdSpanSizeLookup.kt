/*
 * Gives a grid layout the span of each item position, reading the goal type from the fragment's ad
 * details.
 */
package app.dravorio

import androidx.recyclerview.widget.GridLayoutManager

class AdSpanSizeLookup(private val adapter: DravoRioFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (position) {
            // Positions 0 and 1 take one span; a null response or goal also yields one span at 2
            // and 3.
            0 -> 1
            1 -> 1
            // Positions 2 and 3 span the full width only for sales goals.
            2 -> if (adapter.adDetailsResponse?.ad?.goal?.type == "OUTCOME_SALES") 2 else 1
            3 -> if (adapter.adDetailsResponse?.ad?.goal?.type == "OUTCOME_SALES") 2 else 1
            else -> 2
        }
    }
}
