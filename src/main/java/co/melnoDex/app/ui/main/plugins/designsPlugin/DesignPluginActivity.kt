/*
 * Shows a two-column grid of design templates, which setupViews fills with one fixed entry.
 * onCreate binds the layout by hand before the base activity's onCreate runs, and setupObservers
 * connects the toolbar's navigation button to back navigation.
 */
package co.melnoDex.app.ui.main.plugins.designsPlugin

import app.adapter.ItemListAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.Template
import databinding.ActivityPosterPluginBinding
import templates.DesignPluginListener
import designplugin.DesignPluginViewModel
import `in`.converted.flyerz.R
import java.util.ArrayList
import org.koin.androidx.viewmodel.ext.android.viewModel

class DesignPluginActivity : BaseActivity(),
    DesignPluginListener {

    /**
     * Nullable, but it is set in onCreate before super.onCreate. The other methods dereference it
     * with !!, so they throw if they are called before that.
     */
    var binding: ActivityPosterPluginBinding? = null
    private val viewModel: DesignPluginViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupObservers() {
        binding!!.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun setupViews() {
        // The list is rebuilt on every call and holds a single Template with id "1" and the bg
        // drawable.
        val designList = ArrayList<Template>()
        designList.add(Template("1", R.drawable.bg))
        // The second argument sets the grid to two columns.
        binding!!.rv.layoutManager = GridLayoutManager(this, 2)
        val itemListAdapter = ItemListAdapter(this)
        // The adapter's differ is cast to AsyncListDiffer<Template> so the list can be submitted.
        // The differ compares it with the current list off the main thread before the grid
        // updates.
        binding!!.rv.adapter = itemListAdapter
        (itemListAdapter.differ as AsyncListDiffer<Template>).submitList(designList)
    }

    override fun loadData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binds every required view by hand; a missing one fails with its resource name.
        val view = layoutInflater.inflate(R.layout.activity_design_plugin, null, false)
        // id is updated before each lookup, so the exception below names the first view that is
        // missing.
        var id = R.id.rv
        val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv)
        if (rv != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                id = R.id.tv_main_title
                val tvMainTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_main_title)
                if (tvMainTitle != null) {
                    id = R.id.view
                    val divider = ViewBindings.findChildViewById<View>(view, R.id.view)
                    if (divider != null) {
                        // binding is stored and set as content before super.onCreate, so the !!
                        // reads in setupViews and setupObservers find it set if the base onCreate
                        // calls them.
                        val newBinding = ActivityPosterPluginBinding(
                            view as ConstraintLayout, rv, toolbar, tvMainTitle, divider
                        )
                        binding = newBinding
                        setContentView(newBinding.root)
                        super.onCreate(savedInstanceState)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
