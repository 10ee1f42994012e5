/*
 * Adds nothing to BaseViewModel, which it builds on the given repository.
 */
package app.tags

import app.ui.base.BaseViewModel
import app.data.repository.UserViewModel

class TagsViewModel(val repository: UserViewModel) : BaseViewModel(repository)
