/*
 * Shows a list of FAQs. onCreate binds an error layout, a toolbar, a list and a title by hand,
 * then calls super.onCreate. setupViews asks the view model to load the FAQs, and loadData
 * observes its loader LiveData through FaqsResultHandler. setupObservers puts click listeners on
 * the toolbar's primary view and the error layout's footer. start is the entry point for other
 * screens.
 */
package co.melnoDex.app.ui.main.settings.faqs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView

import app.ui.base.BaseActivity
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.FlexibleLayoutBinding
import faq.FaqsClickListener
import faq.FaqsResultHandler
import faq.FaqsViewModel
import `in`.converted.flyerz.R
import app.intro.country.ViewModelInitializer
import ui.LiveDataExtensions

class FaqsActivity : BaseActivity() {
   lateinit var binding: FlexibleLayoutBinding

   /**
    * LazyThreadSafetyMode.NONE skips locking, so the view model must first be read on the UI
    * thread.
    */
   val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 29))

   /**
    * Renamed on the JVM so the getter does not clash with the getViewModel override.
    */
   @get:JvmName("viewModel")
   val viewModel: FaqsViewModel
      get() = viewModelLazy.value as FaqsViewModel

   override fun getViewModel() = viewModel

   override fun setupObservers() {
      binding.run {
         (rvPermissions as DetailsBinding).primaryView.setOnClickListener(FaqsClickListener(this@FaqsActivity, 0))
         (fbBtn as AdReferenceBinding).footerView.setOnClickListener(FaqsClickListener(this@FaqsActivity, 1))
      }
   }

   override fun setupViews() {
      // Starts the load; results arrive through the loader observed in loadData, not through a
      // return value.
      viewModel.loadFaqs()
   }

   override fun loadData() {
      // Observation is tied to this activity's lifecycle, so updates stop once it is destroyed.
      LiveDataExtensions.observe(this, viewModel.loader, FaqsResultHandler(this, 1))
   }

   // Binds the layout's views by hand and fails with the id of the first missing view.
   override fun onCreate(bundle: Bundle?) {
      val view = layoutInflater.inflate(R.layout.activity_faqs, null, false)
      // id is updated before each lookup, so the exception names the first missing view.
      var id = R.id.l_error
      val errorView = ViewBindings.findChildViewById<View>(view, R.id.l_error)
      if (errorView != null) {
         val errorBinding = AdReferenceBinding.bind(errorView)
         id = R.id.l_toolbar
         val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
         if (toolbarView != null) {
            val toolbarBinding = DetailsBinding.bind(toolbarView)
            id = R.id.rv_list
            val list = ViewBindings.findChildViewById(view, R.id.rv_list) as RecyclerView?
            if (list != null) {
               id = R.id.tv_title
               val title = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
               if (title != null) {
                  // The all-Object constructor: fbBtn the error binding, rvPermissions the toolbar
                  // binding, btnFacebookLogin the list, as the screen and its handler read them.
                  // binding is lateinit and is assigned before super.onCreate, so any override
                  // reached from there finds it set rather than throwing.
                  binding = FlexibleLayoutBinding(
                     view as ConstraintLayout, errorBinding, toolbarBinding, list as Any, title, 2
                  )
                  setContentView(binding.root)
                  super.onCreate(bundle)
                  return
               }
            }
         }
      }
      // Reached only when a required view is absent from the inflated layout.
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }

   companion object {
      /**
       * Starts the screen with no extras; it needs nothing from the caller.
       */
      fun start(activity: Activity) {
         activity.startActivity(Intent(activity, FaqsActivity::class.java))
      }
   }

}
