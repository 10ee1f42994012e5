/*
 * Builds the three duration choices in a fixed order, each pairing a string resource with a day
 * count, and marks the one whose id matches the selected value.
 */
package co.melnoDex.app.data.local.entities

import `in`.converted.flyerz.R

data class Duration(val name: Int, val id: Int) {

  var isSelected: Boolean = false

  companion object {
    fun getDurationList(selected: Int?): ArrayList<Duration> {
      val list: ArrayList<Duration> = ArrayList()
      // A null selection defaults to three days, while an unmatched id such as 5 marks nothing.
      val threeDay = Duration(R.string.ca_three_days, THREE_DAYS).apply {
        isSelected = selected == null
            || selected == this.id
      }
      list.add(threeDay)
      val week = Duration(R.string.ca_week, WEEK).apply { isSelected = selected == this.id }
      list.add(week)
      val define = Duration(R.string.ca_define_duration, SELECT).apply { isSelected = selected == this.id }
      list.add(define)
      return list
    }

    const val THREE_DAYS = 3
    const val WEEK = 7
    /**
     * Sentinel id for the user-defined length option.
     */
    const val SELECT = -1
  }
}
