package app.logout

import ads.ui.AdsViewModel
import app.channels.ChannelsViewModel
import app.about.AboutViewModel
import app.changepassword.ChangePasswordViewModel
import app.complaint.ComplaintViewModel
import app.core.network.CreatePasswordViewModel
import app.favorites.TemplateDetailsViewModel
import app.history.CreateVideoViewModel
import app.maps.MediaPickerViewModel
import app.media.ForgotPasswordViewModel
import app.otp.OtpViewModel
import app.reminders.VideoTemplatesViewModel
import app.referral.ReferralViewModel
import app.pritedor.MultiAccountsViewModel
import app.settings.SettingsViewModel
import app.ui.selectfbpage.SelectFbPageViewModel
import app.fenletec.MyFenleTecViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import chat.ChatViewModel
import privelia.PriveLiaViewModel
import feature.FeatureViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.viewmodel.ext.android.getViewModel
import screen.ScreenViewModel
import pritedor.mobilenumber.MobileNumberViewModel
import splash.SplashViewModel

/**
 * Lazy initializer that resolves one Koin view model for owner, with the class chosen by Index.
 */
class ViewModelInitializer(
  private val `owner`: ViewModelStoreOwner,
  private val Index: Int,
) : Lambda<ViewModel>(0), Function0<ViewModel> {
  /**
   * Every branch, including else, calls createViewModel, which switches on Index again. A new
   * index only needs a case there.
   */
  override fun invoke(): ViewModel = when (Index) {
    0 -> `owner`.createViewModel()
    1 -> `owner`.createViewModel()
    2 -> `owner`.createViewModel()
    3 -> `owner`.createViewModel()
    4 -> `owner`.createViewModel()
    5 -> `owner`.createViewModel()
    6 -> `owner`.createViewModel()
    7 -> `owner`.createViewModel()
    8 -> `owner`.createViewModel()
    9 -> `owner`.createViewModel()
    10 -> `owner`.createViewModel()
    11 -> `owner`.createViewModel()
    12 -> `owner`.createViewModel()
    13 -> `owner`.createViewModel()
    14 -> `owner`.createViewModel()
    15 -> `owner`.createViewModel()
    16 -> `owner`.createViewModel()
    17 -> `owner`.createViewModel()
    18 -> `owner`.createViewModel()
    19 -> `owner`.createViewModel()
    20 -> `owner`.createViewModel()
    21 -> `owner`.createViewModel()
    22 -> `owner`.createViewModel()
    23 -> `owner`.createViewModel()
    24 -> `owner`.createViewModel()
    else -> `owner`.createViewModel()
  }

  /**
   * Maps Index to a view model class. Indexes outside 0..24, including negative ones, fall through
   * to SettingsViewModel. getViewModel resolves against owner's ViewModelStore, so repeated calls
   * for the same owner and class return the stored instance.
   */
  private fun ViewModelStoreOwner.createViewModel(): ViewModel = when (Index) {
    // LogoutSheet passes index 0, and casts the result to AdsViewModel.
    0 -> getViewModel(AdsViewModel::class)
    1 -> getViewModel(ChannelsViewModel::class)
    2 -> getViewModel(FeatureViewModel::class)
    3 -> getViewModel(PriveLiaViewModel::class)
    4 -> getViewModel(SelectFbPageViewModel::class)
    5 -> getViewModel(ReferralViewModel::class)
    6 -> getViewModel(ReferralViewModel::class)
    7 -> getViewModel(MediaPickerViewModel::class)
    8 -> getViewModel(ChangePasswordViewModel::class)
    9 -> getViewModel(CreatePasswordViewModel::class)
    10 -> getViewModel(ScreenViewModel::class)
    11 -> getViewModel(ForgotPasswordViewModel::class)
    12 -> getViewModel(ChatViewModel::class)
    13 -> getViewModel(MobileNumberViewModel::class)
    14 -> getViewModel(OtpViewModel::class)
    15 -> getViewModel(MultiAccountsViewModel::class)
    16 -> getViewModel(SplashViewModel::class)
    17 -> getViewModel(ComplaintViewModel::class)
    18 -> getViewModel(CreateVideoViewModel::class)
    19 -> getViewModel(MyFenleTecViewModel::class)
    20 -> getViewModel(TemplateDetailsViewModel::class)
    21 -> getViewModel(VideoTemplatesViewModel::class)
    22 -> getViewModel(AboutViewModel::class)
    23 -> getViewModel(SettingsViewModel::class)
    24 -> getViewModel(SettingsViewModel::class)
    else -> getViewModel(SettingsViewModel::class)
  }
}
