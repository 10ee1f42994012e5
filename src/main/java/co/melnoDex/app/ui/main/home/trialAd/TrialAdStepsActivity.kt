/*
 * Shows the trial ad's steps as a RecyclerView list, with a create button and a back button.
 * onCreate binds six required views by hand and throws an error naming the first one missing. It
 * assigns binding before super.onCreate. setupViews fills the list from the fixed steps field, and
 * setupObservers hands both buttons to TrialAdStepsClickListener, each with its own int argument.
 */
package co.melnoDex.app.ui.main.home.trialAd

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import co.melnoDex.app.data.local.entities.TrialAdStep
import com.google.android.material.button.MaterialButton
import app.ui.binding.ImageModificationItemBinding
import `in`.converted.flyerz.R
import app.ui.base.BaseActivity
import app.ui.base.MultiTypeAdapter
import app.ui.trialad.TrialAdStepsClickListener

class TrialAdStepsActivity : BaseActivity() {

    companion object

    object AdStepsStarter {
        /**
         * A null activity makes the safe call skip, so nothing is started.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, TrialAdStepsActivity::class.java))
        }
    }

    lateinit var binding: ImageModificationItemBinding

    /**
     * Built once for each activity instance. The order of the add calls is the order in which the
     * steps are passed to the list.
     */
    val steps =
      ArrayList<TrialAdStep>().apply {
        add(TrialAdStep(title = R.string.h_step_1_title, subtitle = R.string.h_step_1_subtitle, icon = R.drawable.ic_trial_ad_step1))
        add(TrialAdStep(title = R.string.h_step_2_title, subtitle = R.string.h_step_2_subtitle, icon = R.drawable.ic_trial_ad_step2))
        add(TrialAdStep(title = R.string.h_step_3_title, subtitle = R.string.h_step_3_subtitle, icon = R.drawable.ic_trial_ad_step3))
        add(TrialAdStep(title = R.string.h_step_4_title, subtitle = R.string.h_step_4_subtitle, icon = R.drawable.ic_trial_ad_step4))
      }

    /**
     * Returns no view model, so this screen has no ViewModel of its own.
     */
    override fun getViewModel() = null

    override fun setupViews() {
       setupRecyclerView(binding.stepsList)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // The adapter receives the steps list itself along with the int 8.
        val mAdapter =
            MultiTypeAdapter(
                steps,
                8
            )
        recyclerView.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?)  {
    val view = layoutInflater.inflate(R.layout.activity_trial_ad_steps, null, false)
    // Remembers which required view was missing for the error message
    var id = R.id.btn_create_trial_ad
    val createButton = ViewBindings.findChildViewById(view, R.id.btn_create_trial_ad) as MaterialButton?
    if (createButton != null) {
      id = R.id.cl_steps
      val stepsLayout = ViewBindings.findChildViewById(view, R.id.cl_steps) as ConstraintLayout?
      if (stepsLayout != null) {
        id = R.id.iv_back
        val backButton = ViewBindings.findChildViewById(view, R.id.iv_back) as ImageView?
        if (backButton != null) {
          id = R.id.iv_image
          val image = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
          if (image != null) {
            id = R.id.rv_steps
            val stepsList = ViewBindings.findChildViewById(view, R.id.rv_steps) as RecyclerView?
            if (stepsList != null) {
              id = R.id.tv_title
              val title = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
              if (title != null) {
                // The inflated view becomes the binding root, so the cast requires
                // activity_trial_ad_steps to have a ConstraintLayout at its top.
                binding = ImageModificationItemBinding(view as ConstraintLayout, createButton, stepsLayout, backButton,
                  image, stepsList, title, 0)
                // Content is set before super.onCreate, the same order MainActivity uses.
                setContentView(binding.root)
                super.onCreate(savedInstanceState)
                return
              }
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  /**
   * Nothing is loaded, because the steps are fixed in code.
   */
  override fun loadData() {

    }

    override fun setupObservers() {
        // Both buttons share one listener class. Only the int argument, 0 for create and 1 for
        // back, tells their clicks apart.
        binding.createButton.setOnClickListener(TrialAdStepsClickListener(
          this, 0
        ))
        binding.backButton.setOnClickListener(TrialAdStepsClickListener(
          this, 1
        ))
    }

}
