/*
 * Sets up the app's main screen. The screen has a tab strip with icons only, kept in step with a
 * ViewPager2 that cannot be swiped. onCreate binds four required views by hand and assigns binding
 * before super.onCreate. setupViews, loadData and setupObservers all read binding, so they only
 * work after onCreate has succeeded. Launch extras choose the first tab and whether the invitation
 * dialog appears. The ad-creation path logs analytics and then opens ChannelsActivity.
 */
package co.melnoDex.app.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity
import com.appsflyer.AppsFlyerLib
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.FirebaseMessaging
import melnodex.pixel.pixelsdk.MelnoDexSdk
import app.ui.binding.AdReferenceBinding
import `in`.converted.flyerz.R
import androidx.core.content.ContextCompat
import app.adapters2.TabPagerAdapter
import app.events.UserViewModel
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import dialer.PhoneDialerUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import ui.EventTracker
import ui.observerNoRepeat
import app.invitation.ui.InvitationCodeDialogFragment
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainActivity : BaseActivity() {
    companion object {
        const val DEFAULT_TAB = 0

        /**
         * Opens the main screen in a new task, closing every other screen. [type] "Wallet" opens
         * the wallet tab.
         */
        fun start(activity: Activity, type: String? = null, isAdFlow: Boolean = false) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("EXTRA_TYPE", type)
            intent.putExtra("EXTRA_IS_AD_FLOW", isAdFlow)
            // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back from the main
            // screen leaves the app instead of returning to the caller.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            // The calling activity is also finished, even though CLEAR_TASK would remove it
            // anyway.
            activity.finish()
        }
    }

    /**
     * Set only in onCreate; reading it before the layout is bound throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AdReferenceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with no parent, so the root is only attached to the window by the
        // setContentView call below.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Remembers which required view was missing for the error message
        var id = R.id.cv_tabs
        val cardView = ViewBindings.findChildViewById(view, R.id.cv_tabs) as CardView?
        if (cardView != null) {
            // The root ConstraintLayout fills two binding slots at once: it is passed as the first
            // and the third argument below.
            val root = view as ConstraintLayout
            id = R.id.tl_tabs
            val tabLayout = ViewBindings.findChildViewById(view, R.id.tl_tabs) as TabLayout?
            if (tabLayout != null) {
                id = R.id.v_create_ad
                val createAdView = ViewBindings.findChildViewById<View>(view, R.id.v_create_ad)
                if (createAdView != null) {
                    id = R.id.vb_tabs
                    val pager = ViewBindings.findChildViewById(view, R.id.vb_tabs) as ViewPager2?
                    if (pager != null) {
                        binding = AdReferenceBinding(root, cardView, root, tabLayout, createAdView, pager, 3)
                        // Content is set before super.onCreate, so the base class already sees the
                        // bound layout.
                        setContentView(binding.constraintRoot)
                        super.onCreate(savedInstanceState)
                        return
                    }
                }
            }
        }
        // The id variable holds the last required view that was looked up, which is the one found
        // missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Created through Koin on first access. NONE skips locking, so it must be read from one thread
     * only.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel(UserViewModel::class) }

  override fun getViewModel(): BaseViewModel {
    return viewModel
  }

    override fun setupViews() {
      // Starts the user fetch and routes its result into userState, which loadData observes.
      viewModel.launchRequest({ viewModel.repository.fetchUser() }, viewModel.userState)
      // Reads whatever user response the repository holds right now. If it is null, identifyUser
      // receives null for both number and code.
      val phone = viewModel.repository.getUserResponse()?.user
      MelnoDexSdk().identifyUser(number=phone?.mobileNumber?.number, code=phone?.mobileNumber?.countryCode)

      FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) {

          // A failed token task is ignored without retrying.
          return@addOnCompleteListener
        }

          // Get new FCM registration token
        val token = task.result
      }
        (binding.footerView as ViewPager2).adapter =
            TabPagerAdapter(
                    this,
                    { this.startAdCreation() },
                    {
                        // The second adapter callback hides subtitleView and jumps to page 1 with
                        // no scroll animation.
                        binding.subtitleView.visibility = View.GONE
                        (binding.footerView as ViewPager2).setCurrentItem(1, false)
                    }
                )

      // autoRefresh false means tabs are not rebuilt when the adapter changes. Positions 0 to 3
      // get their own icons, and every later position gets the settings icon.
      TabLayoutMediator(binding.tabLayout, binding.footerView as ViewPager2, false) { tab, position ->
        tab.icon =
        when (position) {
          0 -> ContextCompat.getDrawable(this, R.drawable.selector_tab_home)
          1 -> ContextCompat.getDrawable(this, R.drawable.selector_tab_ads)
          2 -> ContextCompat.getDrawable(this, R.drawable.ic_tabs_create)
            3 -> ContextCompat.getDrawable(this, R.drawable.selector_tab_wallet)
          else -> ContextCompat.getDrawable(this, R.drawable.selector_tab_settings)
        }
      }.attach()
      (binding.footerView as ViewPager2).isUserInputEnabled = false

      // Tapping the create tab at position 2 does nothing. Ad creation starts from subtitleView or
      // from the adapter callback instead.
      binding.tabLayout.getTabAt(2)?.view?.isClickable = false

      // Assigns the same icons as the mediator again. getTabAt returns null for a missing
      // position, and the safe call then skips it.
      binding.tabLayout.getTabAt(0)?.icon =
              ContextCompat.getDrawable(this, R.drawable.selector_tab_home)
      binding.tabLayout.getTabAt(1)?.icon =
              ContextCompat.getDrawable(this, R.drawable.selector_tab_ads)
      binding.tabLayout.getTabAt(2)?.icon =
              ContextCompat.getDrawable(this, R.drawable.ic_tabs_create)
      binding.tabLayout.getTabAt(3)?.icon =
              ContextCompat.getDrawable(this, R.drawable.selector_tab_wallet)
      binding.tabLayout.getTabAt(4)?.icon =
              ContextCompat.getDrawable(this, R.drawable.selector_tab_settings)

      // A null or empty EXTRA_TYPE leaves the pager on its first page. "Wallet" selects tab 3, and
      // any other non-empty value selects tab 0.
      if (!intent.extras?.getString("EXTRA_TYPE", "").isNullOrEmpty()){
          when (intent?.extras?.getString("EXTRA_TYPE", "")) {
              "Wallet" -> {
                  binding.tabLayout.getTabAt(3)?.select()
              }
              else -> {
                  binding.tabLayout.getTabAt(0)?.select()
              }
          }
      }

        // start() never sets EXTRA_FROM_SIGNUP, so the invitation dialog only shows when another
        // caller adds that extra.
        if (intent?.extras?.getBoolean("EXTRA_FROM_SIGNUP", false) == true) {
          InvitationCodeDialogFragment().show(supportFragmentManager, "InvitationCodeDialog")
        }

    }

    override fun loadData() {
        // Subscribes to userState with an empty handler, so results from the fetch started in
        // setupViews cause no UI change here.
        observerNoRepeat(viewModel.userState) {
        }

    }

    override fun setupObservers() {
        binding.subtitleView.setOnClickListener {
            startAdCreation()
        }

    }

    /**
     * Stores the user's number for the dialer, logs Start_Ad_Creation to analytics with the
     * AppsFlyer UID, logs it again through EventTracker, and then opens ChannelsActivity. The
     * analytics call is skipped when MelnoDexApplication.analytics is null.
     */
    fun startAdCreation() {
        val phone = viewModel.repository.getUserResponse()?.user
        PhoneDialerUtils.setPhoneNumber(this, phone?.mobileNumber?.number)
        val attributionId =AppsFlyerLib.getInstance().getAppsFlyerUID(this)
        val event= mapOf("AppsFlyer_id" to attributionId.toString())
        MelnoDexApplication.analytics?.logEvent("Start_Ad_Creation", event)
        val logger = EventTracker(this, null)
        // Skip logging when the logger is disabled
        if (!CrashShieldHandler.isObjectCrashing(logger)) {
            // Logger failures are handed to CrashShieldHandler, so ChannelsActivity.start still runs after
            // them.
            try {
                logger.logEvent(null, "Start_Ad_Creation")
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, logger)
            }
        }
        ChannelsActivity.start(this)
    }

}
