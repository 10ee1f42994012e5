/*
 * Snapchat budget view model that passes its SupportRepository on to BaseViewModel.
 */
package app.snapchat.budget

import app.ui.base.BaseViewModel

class SupportViewModel(val repository: SupportRepository) : BaseViewModel(repository)
