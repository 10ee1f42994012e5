/*
 * Shows the onboarding pager and, once the user finishes it, records that the intro is done and
 * opens mobile number entry. onCreate builds the binding by looking up the required views one at a
 * time, sets the content and only then calls super.onCreate. setupViews attaches the pager to a
 * tab indicator and a page-change callback. Taps on the title or on Next, and a true value from
 * the view model's live data, all lead to completeIntro, which writes the "is-intro-done"
 * preference and starts MobileNumberActivity.
 */
package co.melnoDex.app.ui.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import co.melnoDex.app.ui.pritedor.mobilenumber.MobileNumberActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import app.imagecreation.ImageCreationPagerAdapter
import intro.IntroViewModel
import `in`.converted.flyerz.R
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.IntroPageChangeCallback
import ui.observe

class IntroActivity : BaseActivity() {

    lateinit var binding: ActivityIntroBinding

    val viewModel by viewModel<IntroViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupObservers() {
        binding.tvTitle.setOnClickListener {
            completeIntro()
        }
        binding.btnNext.setOnClickListener {
            completeIntro()
        }
    }

    override fun setupViews() {
        val pagerAdapter = ImageCreationPagerAdapter(this, 1)
        binding.introPager.adapter = pagerAdapter

        // The tab configuration callback is empty, so tabs get no text or icons and act only as a
        // page indicator; autoRefresh set to true rebuilds them when the adapter's data changes.
        TabLayoutMediator(binding.introTabLayout, binding.introPager, true) { _, _ -> }.attach()

        binding.introPager.registerOnPageChangeCallback(
            IntroPageChangeCallback(this, 2)
        )
    }

    override fun loadData() {
        // Only a true value finishes the intro; a false value leaves the pager on screen.
        observe(viewModel.garteTiaLiveData) { isGarteTia ->
            if (isGarteTia) completeIntro()
        }
    }

    private fun completeIntro() {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so later reads in this process already see the flag.
        viewModel.appState.getSession().preferences.sharedPreferences
            .edit().putBoolean("is-intro-done", true).apply()
        MobileNumberActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_intro, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btn_next
        // Each lookup returns from run when its view is missing, leaving id set to that view. For
        // example, if intro_pager is absent, id was set to R.id.intro_pager just before its
        // lookup, so the exception names intro_pager. When every view is found, the return leaves
        // onCreate entirely.
        run {
            val btnNext = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_next) ?: return@run
            id = R.id.intro_pager
            val introPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.intro_pager) ?: return@run
            id = R.id.intro_tab_layout
            val introTabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.intro_tab_layout) ?: return@run
            id = R.id.materialCardView4
            val materialCardView4 = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.materialCardView4) ?: return@run
            id = R.id.tv_skip
            val tvSkip = ViewBindings.findChildViewById<TextView>(view, R.id.tv_skip) ?: return@run
            id = R.id.tv_subtitle
            val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle) ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title) ?: return@run
            binding = ActivityIntroBinding(
                view as ConstraintLayout, btnNext, introPager, introTabLayout, materialCardView4,
                tvSkip, tvSubtitle, tvTitle
            )
            // The content is set before super.onCreate, so the views exist by the time the base
            // activity's creation runs.
            setContentView(binding.root)
            super.onCreate(savedInstanceState)
            return
        }
        // This is reached only after a failed lookup has broken out of run.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /** Opens the intro; [finishCurrent] closes [activity] behind it. */
        fun start(activity: Activity, finishCurrent: Boolean) {
            activity.startActivity(Intent(activity, IntroActivity::class.java))
            // The new screen is launched before the current one finishes; with false, Back returns
            // to the caller.
            if (finishCurrent) activity.finish()
        }
    }

}
