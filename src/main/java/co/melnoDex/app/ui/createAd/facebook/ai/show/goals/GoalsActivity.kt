/*
 * Runs the goals step of creating an ad. onCreate inflates activity_goals, finds each required
 * child view in a fixed order and builds the binding before passing on to the base activity's
 * onCreate. The view model and the shared CreateAdState are each made by a lazy on first read.
 * setupViews copies the entity's goal into goal and asks the view model to load goals for that
 * entity. loadData observes the view model's result through a GoalsResultHandler, and
 * setupObservers gives three views a GoalsClickListener with indexes 0, 1 and 2; binding is
 * lateinit, so that hook fails if it runs before onCreate assigns it.
 */
package co.melnoDex.app.ui.createAd.facebook.ai.show.goals

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import ad.onboarding.ViewModelProvider
import talreNix.photo.ServiceResolver
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CreateAdState
import app.goals.GoalsClickListener
import app.goals.GoalsResultHandler
import app.goals.GoalsViewModel
import app.ui.base.BaseViewModel
import app.ui.binding.AdReferenceBinding
import databinding.ToolbarBinding
import co.melnoDex.app.data.local.entities.CreateAdEntity
import co.melnoDex.app.data.remote.Goal
import `in`.converted.flyerz.R
import ui.LiveDataExtensions

class GoalsActivity : app.ui.base.BaseActivity() {

    companion object {
        @JvmField
        val __stateHelper = app.onboarding.goals.ActivityCompanion(9, 0)

        /**
         * The intent goes through the caller's launcher, so the result comes back to the callback
         * that launcher was registered with.
         */
        fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
            launcher.launch(Intent(activity, GoalsActivity::class.java))
    }

    private val viewModelLazy: Lazy<Any?>
    private val adStateLazy: Lazy<Any?>

    init {
        // With NONE, neither lazy locks around its first computation, so both must first be read
        // from one thread.
        val mode = LazyThreadSafetyMode.NONE
        viewModelLazy = lazy(mode, ViewModelProvider(this, 11))
        adStateLazy = lazy(mode, ServiceResolver(this, 11))
    }

    lateinit var binding: AdReferenceBinding

    /**
     * The lazy is typed Any?, so the cast runs on every read and a value of another type fails
     * here with a ClassCastException.
     */
    val goalsViewModel: GoalsViewModel
        get() = viewModelLazy.value as GoalsViewModel

    val viewModel get() = goalsViewModel

    /**
     * This returns the Lazy wrapper itself, not the resolved state, so callers read .value
     * themselves.
     */
    val adState get() = adStateLazy

    override fun getViewModel(): BaseViewModel {
        return goalsViewModel
    }

    override fun setupObservers() {
        ((binding.errorHolder as AdReferenceBinding).footerView as AppCompatTextView)
            .setOnClickListener(GoalsClickListener(this, 0))
        (binding.iconView as AppCompatButton).setOnClickListener(GoalsClickListener(this, 1))

        ((binding.toolbarHolder as ToolbarBinding).primaryView as AppCompatImageView)
            .setOnClickListener(GoalsClickListener(this, 2))
    }

    override fun setupViews() {
        // A null entity makes goal null, and loadGoals then receives null as well.
        val entity: CreateAdEntity? = (adStateLazy.value as CreateAdState).entity
        goal = entity?.goal

        goalsViewModel.loadGoals((adStateLazy.value as CreateAdState).entity)
    }

    override fun loadData() {
        // Observer
        LiveDataExtensions.observe(this, goalsViewModel.result, GoalsResultHandler(this, 1))
    }

    /**
     * Stays null until setupViews runs, and also when there is no entity or the entity has no
     * goal.
     */
    var goal: Goal? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_goals, null, false)
        // Holds the id of the view being looked up, for the error message
        var missingId = R.id.btn_next
        // Each lookup sets missingId first. For example, if btn_next is found but l_error is not,
        // missingId is R.id.l_error when the throw is reached.
        val button = ViewBindings.findChildViewById(view, R.id.btn_next) as AppCompatButton?
        if (button != null) {
            missingId = R.id.l_error
            val errorView: View? = ViewBindings.findChildViewById(view, R.id.l_error)
            if (errorView != null) {
                val errorBinding = AdReferenceBinding.bind(errorView)
                missingId = R.id.l_toolbar
                val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.l_toolbar)
                if (toolbarView != null) {
                    val toolbarBinding = ToolbarBinding.bind(toolbarView)
                    missingId = R.id.rv_goals
                    val goalsList = ViewBindings.findChildViewById(view, R.id.rv_goals) as RecyclerView?
                    if (goalsList != null) {
                        missingId = R.id.tv_title
                        val titleView = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                        if (titleView != null) {
                            // binding is assigned before setContentView and super.onCreate, so
                            // anything those calls trigger can already read it.
                            binding = AdReferenceBinding(
                                view as ConstraintLayout, button, errorBinding, toolbarBinding,
                                goalsList, titleView, 2
                            )
                            setContentView(binding.constraintRoot)
                            super.onCreate(savedInstanceState)
                            return
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the id into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
