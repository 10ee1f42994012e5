/*
 * Shows one FAQ's question and answer. start serializes the Faq to JSON under "EXTRA_FAQ".
 * setupViews parses it back with Gson, puts the question in one TextView, and renders the answer
 * as HTML in another. onCreate binds the toolbar and the two text views by hand before
 * super.onCreate. The toolbar's primary view gets a click listener.
 */
package co.melnoDex.app.ui.main.settings.faqs.faqAnswer

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.text.Html
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.DetailsBinding
import app.ui.binding.ImageMessageBinding
import app.ui.clicks2.SwitchClickListener
import co.melnoDex.app.data.remote.Faq
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.converted.flyerz.R

class FaqsAnswerActivity : BaseActivity() {
   override fun getViewModel(): BaseViewModel? = null
   lateinit var binding: ImageMessageBinding

   override fun setupObservers() {
      (binding.contentView as DetailsBinding).primaryView.setOnClickListener(SwitchClickListener(this, 9))
   }

   override fun setupViews() {
      // Without extras the method returns and both text views keep their layout text.
      val extras = intent?.extras ?: return
      val json = extras.getString("EXTRA_FAQ")
      // The TypeToken gives Gson the Faq type to build.
      val type = object : TypeToken<Faq>() {}.type
      // Gson returns null for a null JSON string, and then nothing is filled in.
      val faq: Faq? = Gson().fromJson(json, type)
      faq?.let {
         binding.run {
            (secondaryView as TextView).text = it.question
            // Every "width" substring is removed from the answer before wrapping, so "width=300"
            // becomes "=300". A null answer becomes an empty body.
            val html = "<html><head>   <meta name=\"viewport\"\n         content=\"width=device-width, user-scalable=yes, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\">\n   <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n</head><body>" +
               it.answer.orEmpty().replace("width", "") + "</body></html>"
            (primaryView as TextView).text = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(html, 0) else Html.fromHtml(html)
         }
      }
   }

   override fun loadData() {
   }

   // Binds the layout's views by hand and fails with the id of the first missing view.
   override fun onCreate(bundle: Bundle?) {
      val view = layoutInflater.inflate(R.layout.activity_faqs_answer, null, false)
      var id = R.id.l_toolbar
      val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
      if (toolbarView != null) {
         val toolbarBinding = DetailsBinding.bind(toolbarView)
         id = R.id.tv_answer
         val answerView = ViewBindings.findChildViewById(view, R.id.tv_answer) as TextView?
         if (answerView != null) {
            id = R.id.tv_question
            val questionView = ViewBindings.findChildViewById(view, R.id.tv_question) as TextView?
            if (questionView != null) {
               // The argument order matches the ImageMessageBinding constructor: toolbar, answer
               // view, question view.
               binding = ImageMessageBinding(
                  view as ConstraintLayout, toolbarBinding, answerView, questionView, 1
               )
               // binding is set before super.onCreate, so base-class code reached from there finds
               // it assigned.
               setContentView(binding.root)
               super.onCreate(bundle)
               return
            }
         }
      }
      // Reached only when one of the three views is missing.
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
   }

    companion object {
        /**
         * A null activity makes this a no-op. The extra key must match the one setupViews reads.
         */
        fun start(activity: Activity?, faq: Faq) {
            activity?.startActivity(Intent(activity, FaqsAnswerActivity::class.java).putExtra("EXTRA_FAQ", Gson().toJson(faq)))
        }
    }
}
