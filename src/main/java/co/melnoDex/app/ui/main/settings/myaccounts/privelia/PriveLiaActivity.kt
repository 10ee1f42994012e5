/*
 * Inflates activity_privelia, binds its views into a MultiTypeBinding by id and then lets
 * BaseActivity continue. The category list gets its adapter, and the page-name text comes from the
 * ConfigManager that the earlier Facebook steps fill. Clicks on three views go to
 * PriveLiaClickListener objects that differ only by an index. The connect result, the update
 * result and the account's finish signal go to PriveLiaStateHandler objects, also told apart by an
 * index. loadData starts the category fetch through the view model.
 */
package co.melnoDex.app.ui.main.settings.myaccounts.privelia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.channels.ConfigManager
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.MultiTypeBinding
import app.ui.category.CategoryAdapter
import `in`.converted.flyerz.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import privelia.CategoriesAdapterProvider
import privelia.PriveLiaClickListener
import privelia.PriveLiaStateHandler
import privelia.PriveLiaViewModel
import ui.observe

/**
 * Last step of connecting a Facebook page: the user picks the page's business category, then the
 * channel is connected (or the connected page changed) with the page chosen in SelectFbPageActivity.
 */
class PriveLiaActivity : BaseActivity() {

    /**
     * Koin resolves this on first access; getViewModel hands BaseActivity the same instance.
     */
    val viewModel: PriveLiaViewModel by viewModel()

    /** The connection in progress, filled by ConnectFacebookActivity and SelectFbPageActivity. */
    val accountEntity: ConfigManager by inject()

    /**
     * Kotlin lazy runs the provider on the first read of value, which setupViews does; the result
     * is cast there to CategoryAdapter.
     */
    val adapter = lazy(CategoriesAdapterProvider(this, 0))

    /**
     * Assigned in onCreate before super.onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiTypeBinding

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * id is updated before each lookup, so a null result leaves the run block with id naming the
     * missing view. For example, if tv_subtitle is absent, id is R.id.tv_subtitle and the
     * exception message carries its resource name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_privelia, null, false)
        var id = R.id.btn_save
        run {
            val btnSave = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.l_error
            val lError = AdReferenceBinding.bind(ViewBindings.findChildViewById(view, id) ?: return@run)
            id = R.id.l_toolbar
            val lToolbar = DetailsBinding.bindToolbar(ViewBindings.findChildViewById(view, id) ?: return@run)
            id = R.id.rv_categories
            val rvCategories = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_subtitle
            val tvSubtitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.tv_page_name
            val tvPageName = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            binding = MultiTypeBinding(view as ConstraintLayout, btnSave, lError, lToolbar, rvCategories,
                tvTitle, tvSubtitle, tvPageName)
            // The binding and the content view are both set before super.onCreate, so anything the
            // base class reaches from there can already read binding.
            setContentView(binding.root)
            super.onCreate(savedInstanceState)
            // Returning here skips the throw below, which only a failed lookup reaches.
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * If there is no account, selected page or Facebook entry, the chain yields null, and TextView
     * shows empty text for null.
     */
    override fun setupViews() {
        (binding.listView as RecyclerView).adapter = adapter.value as CategoryAdapter
        (binding.secondaryView as TextView).text = accountEntity.account?.selectedPage?.facebook?.name
    }

    /**
     * The click listeners take indices 0, 1 and 2, and the state handlers take 2, 3 and 1. The
     * finish signal is observed only when the account and its finish value are both non-null.
     */
    override fun setupObservers() {
        ((binding.footerHolder as DetailsBinding).primaryView).setOnClickListener(PriveLiaClickListener(this, 0))
        (binding.tertiaryView as AdReferenceBinding).footerView.setOnClickListener(PriveLiaClickListener(this, 1))
        binding.primaryView.setOnClickListener(PriveLiaClickListener(this, 2))
        observe(viewModel.connectResult, PriveLiaStateHandler(this, 2))
        observe(viewModel.updateResult, PriveLiaStateHandler(this, 3))
        accountEntity.account?.finish?.let { observe(it, PriveLiaStateHandler(this, 1)) }
    }

    override fun loadData() {
        viewModel.fetchCategories()
    }

    companion object {
        /**
         * The Intent has no extras, so this screen reads its input only from the injected
         * ConfigManager.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PriveLiaActivity::class.java))
        }
    }
}
