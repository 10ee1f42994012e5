/*
 * Holds two interest lists and an ad id, with a flag that picks which list counts as selected.
 */
package co.melnoDex.app.data.local.entities

import co.melnoDex.app.data.remote.Targets

data class InterestsEntity(
    var isSuggestedSelected: Boolean = true,
    var selectedAdId: String? = null,
    var suggestedInterests: ArrayList<Targets> = arrayListOf(),
    var oldInterests: ArrayList<Targets> = arrayListOf()
) {

  /**
   * Returns the suggested list unless the flag is cleared, since it starts true.
   */
  fun getSelectedInterests(): ArrayList<Targets> {
    return if (isSuggestedSelected) suggestedInterests else oldInterests
  }
}
