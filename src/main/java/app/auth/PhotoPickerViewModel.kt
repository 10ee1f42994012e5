/*
 * Holds the chosen photo path, or an empty string after a cancel, shared through sharedViewModel
 * between the sheet and its activity.
 */
package app.auth

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel

class PhotoPickerViewModel(authRepository: AuthRepository) : BaseViewModel(authRepository) {
    val selectedImagePath = MutableLiveData<String>()
}
