package callbacks

import co.melnoDex.app.data.remote.Objectives
import myads.filter.MyAdsFilterSheet

/** A status picked in [sheet]: the draft status disables the objectives, any other enables them. */
class StatusSelectionCallback(
    val sheet: MyAdsFilterSheet,
    val objectives: List<Objectives>,
    val shown: List<Objectives>?,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(isDraft: Any) {
        sheet.draftSelected = isDraft as Boolean
        objectives.forEach { it.isDisabled = isDraft }
        sheet.objectivesAdapter?.notifyDataSetChanged()
    }
}
