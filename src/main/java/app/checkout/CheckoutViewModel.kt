/*
 * View model holding the ad repository, passed on to BaseViewModel.
 */
package app.checkout

import app.ui.base.BaseViewModel
import app.ads.create.AdRepository

class CheckoutViewModel(val repository: AdRepository) : BaseViewModel(repository)
