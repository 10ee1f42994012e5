/*
 * Hosts MobileVerificationFragment. setupViews passes the intent extras unchanged as the
 * fragment's arguments and shows it through FragmentNavigator. The activity has no view model,
 * observers or data loading of its own.
 */
package co.melnoDex.app.ui.main.settings.editProfile.updatePhoneVerification

import android.os.Bundle

import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.PhoneVerificationBinding2
import navigation.FragmentNavigator
import mobileverification.MobileVerificationFragment

class UpdatePhoneVerificationActivity : BaseActivity() {
   override fun getViewModel(): BaseViewModel? = null

   override fun setupObservers() {
   }

   override fun setupViews() {
      val extras = intent.extras
      val fragment = MobileVerificationFragment()
      // With no extras the fragment simply gets null arguments.
      fragment.arguments = extras
      FragmentNavigator.showFragment(this, fragment)
   }

   override fun loadData() {
   }

   override fun onCreate(bundle: Bundle?) {
      setContentView(PhoneVerificationBinding2.inflate(layoutInflater).root)
      super.onCreate(bundle)
   }
}
