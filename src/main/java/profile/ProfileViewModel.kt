/*
 * The profile screen's view model; it adds nothing to BaseViewModel.
 */
package profile

import app.ui.base.BaseViewModel

class ProfileViewModel(val repository: ProfileRepository) : BaseViewModel(repository)
