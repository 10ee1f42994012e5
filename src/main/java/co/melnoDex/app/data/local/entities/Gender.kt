/*
 * Builds the men, women and all-genders choices in that order, each pairing a string resource with
 * its id string, and marks the one whose id matches the selected value.
 */
package co.melnoDex.app.data.local.entities

import `in`.converted.flyerz.R

data class Gender(val name: Int, val id: String) {

  var isSelected: Boolean = false

  companion object {
    fun getGenderList(selected: String? = null): ArrayList<Gender> {
      val list: ArrayList<Gender> = ArrayList()
      val male = Gender(R.string.ca_men, MALE).apply { isSelected = this.id == selected }
      list.add(male)
      val female = Gender(R.string.ca_women, FEMALE).apply { isSelected = this.id == selected }
      list.add(female)
      // With no selection, the all-genders entry is the one marked.
      val all = Gender(R.string.ca_all_genders, ALL).apply {
        isSelected = this.id == selected
            || selected == null
      }
      list.add(all)
      return list
    }

    private const val MALE = "male"
    private const val FEMALE = "female"
    /**
     * The only gender id that is public.
     */
    const val ALL = "both"
  }
}
