/*
 * Runs the special categories step of creating an ad. onCreate inflates
 * activity_special_categories, checks each required child view in a fixed order and builds the
 * binding before passing on to the base activity's onCreate. setupViews starts a
 * SpecialCategoriesFetcher through the view model and points it at the loader field. loadData
 * observes that same loader and hands each value to a DispatchCallback with tag 11. setupObservers
 * gives the toolbar view, the save button and a footer text view reached through tertiaryView a
 * SpecialCategoriesClickListener with indexes 0, 1 and 2. The view model and the shared
 * CreateAdState are each made by a lazy on first read.
 */
package co.melnoDex.app.ui.createAd.facebook.ai.show.specialcategories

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
import app.createad.specialcategories.SpecialCategoriesClickListener
import app.createad.specialcategories.SpecialCategoriesFetcher
import app.createad.specialcategories.SpecialCategoriesViewModel
import app.onboarding.goals.DispatchCallback
import app.ui.base.BaseViewModel
import app.ui.base.MultiTypeAdapter
import app.ui.binding.AdReferenceBinding
import app.ui.binding.MultiTypeBinding
import databinding.ToolbarBinding
import `in`.converted.flyerz.R
import ui.LiveDataExtensions

class SpecialCategoriesActivity : app.ui.base.BaseActivity() {

    companion object {
        @JvmField
        val __stateHelper = app.onboarding.goals.ActivityCompanion(11, 0)

        /**
         * The intent goes through the caller's launcher, so the result comes back to the callback
         * that launcher was registered with.
         */
        fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
            launcher.launch(Intent(activity, SpecialCategoriesActivity::class.java))
    }

    private val viewModelLazy: Lazy<Any?>
    private val adStateLazy: Lazy<Any?>

    init {
        // With NONE, neither lazy locks around its first computation, so both must first be read
        // from one thread.
        val mode = LazyThreadSafetyMode.NONE
        viewModelLazy = lazy(mode, ViewModelProvider(this, 16))
        adStateLazy = lazy(mode, ServiceResolver(this, 12))
    }

    /**
     * It is public, nullable and starts as null, so anyone who reads it must handle null.
     */
    var selectedCategories: MultiTypeAdapter? = null

    lateinit var binding: MultiTypeBinding

    override fun getViewModel(): BaseViewModel {
        // The lazy builds the view model once, but the cast from Any? runs on every call.
        return viewModelLazy.value as SpecialCategoriesViewModel
    }

    /** The shared ad being created. */
    val adState: app.dialog.CreateAdState
        get() = adStateLazy.value as app.dialog.CreateAdState

    override fun setupObservers() {
        ((binding.footerHolder as ToolbarBinding).primaryView as AppCompatImageView)
            .setOnClickListener(SpecialCategoriesClickListener(this, 0))
        (binding.primaryView as AppCompatButton).setOnClickListener(SpecialCategoriesClickListener(this, 1))
        ((binding.tertiaryView as AdReferenceBinding).footerView as AppCompatTextView)
            .setOnClickListener(SpecialCategoriesClickListener(this, 2))
    }

    /**
     * The fetcher runs through viewModel.launch and reports into viewModel.loader, the same field
     * loadData observes. Both must use that one result.
     */
    override fun setupViews() {
        val viewModel = viewModelLazy.value as SpecialCategoriesViewModel
        // fetchCategories is passed as a bound reference, so launch receives the function itself
        // and not a result of calling it.
        viewModel.launch(SpecialCategoriesFetcher(viewModel)::fetchCategories, viewModel.loader)
    }

    override fun loadData() {
        // The lambda makes a new DispatchCallback for each emitted value and calls it at once with
        // that value.
        LiveDataExtensions.observe(
            this,
            (viewModelLazy.value as SpecialCategoriesViewModel).loader,
            { DispatchCallback(this, 11)(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_special_categories, null, false)
        // Holds the id of the view being looked up, for the error message
        var missingId = R.id.btn_save
        // Each lookup sets missingId first. For example, if rv_list is found but tv_categories is
        // not, the message names tv_categories.
        val button = ViewBindings.findChildViewById(view, R.id.btn_save) as AppCompatButton?
        if (button != null) {
            missingId = R.id.l_error
            val errorView: View? = ViewBindings.findChildViewById(view, R.id.l_error)
            if (errorView != null) {
                val errorBinding = AdReferenceBinding.bind(errorView)
                missingId = R.id.l_toolbar
                val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.l_toolbar)
                if (toolbarView != null) {
                    val toolbarBinding = ToolbarBinding.bind(toolbarView)
                    missingId = R.id.rv_list
                    val categoriesList = ViewBindings.findChildViewById(view, R.id.rv_list) as RecyclerView?
                    if (categoriesList != null) {
                        missingId = R.id.tv_categories
                        val categoriesView = ViewBindings.findChildViewById(view, R.id.tv_categories) as TextView?
                        if (categoriesView != null) {
                            missingId = R.id.tv_title
                            val titleView = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                            if (titleView != null) {
                                missingId = R.id.tv_title_2
                                val subtitleView = ViewBindings.findChildViewById(view, R.id.tv_title_2) as TextView?
                                if (subtitleView != null) {
                                    // binding is assigned before setContentView and
                                    // super.onCreate, so anything those calls trigger can already
                                    // read it.
                                    binding = MultiTypeBinding(
                                        view as ConstraintLayout, button, errorBinding, toolbarBinding,
                                        categoriesList, categoriesView, titleView, subtitleView
                                    )
                                    setContentView(binding.layout)
                                    super.onCreate(savedInstanceState)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the six lookups returned null; getResourceName gives
        // the full resource name of the missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
