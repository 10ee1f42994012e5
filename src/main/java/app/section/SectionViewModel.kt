/*
 * Section view model that passes its SectionRepository on to BaseViewModel.
 */
package app.section

import app.ui.base.BaseViewModel

class SectionViewModel(val repository: SectionRepository) : BaseViewModel(repository)
