/*
 * Media picker view model that passes its AuthRepository to BaseViewModel.
 */
package app.maps

import app.ui.base.BaseViewModel
import app.auth.AuthRepository

class MediaPickerViewModel(val authRepository: AuthRepository) : BaseViewModel(authRepository)
