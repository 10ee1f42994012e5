package co.melnoDex.app.ui.main.settings.myaccounts.selectfbpage

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.DetailsBinding
import app.ui.binding.AdReferenceBinding
import app.ui.binding.NoDataLayoutBinding
import app.ui.binding.PhoneVerificationBinding
import `in`.converted.flyerz.R
import app.phone.ActivityLauncher
import kotlin.LazyThreadSafetyMode
import app.channels.ConfigManager
import ui.observe
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.selectfbpage.SelectFbPageViewModel
import app.ui.fbpages.FbPageSelectAdapter

class SelectFbPageActivity : BaseActivity() {

    /**
     * NONE is enough because these are only touched from activity callbacks on the main thread.
     */
    private val viewModel: SelectFbPageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(SelectFbPageViewModel::class.java)
    }

    val accountStore: ConfigManager by lazy(LazyThreadSafetyMode.NONE) {
        getAccountStore()
    }

    private val adapter by lazy {
        FbPageSelectAdapter()
    }

    lateinit var binding: PhoneVerificationBinding

    override val mViewModel: BaseViewModel
        get() = viewModel

    override fun setupObservers() {
        binding.lToolbar.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.lError.tvRetry.setOnClickListener {
            fetchPages()
        }

        binding.srlRefresh.setOnRefreshListener {
            fetchPages()
        }

        binding.etSearch.doAfterTextChanged {
            // Runs after each edit and narrows the list that is already loaded. No new request is
            // made.
            adapter.filter.filter(it)
        }

        binding.btnNext.setOnClickListener {
            finish()
        }

    }

    override fun setupViews() {
        binding.rvPages.adapter = adapter
        // The request starts before loadData observes pages. LiveData hands a new observer its
        // latest value, so an early result is not lost.
        fetchPages()
        loadData()
        val observer = Observer<Any?> {
            finish()
        }
        // observeForever ignores this activity's lifecycle, so the observer is kept and removed in
        // onDestroy. With no account, nothing is registered.
        accountStore.account?.finish?.observeForever(observer)
        finishObserver = observer
    }

    override fun loadData() {
        observe(viewModel.pages) { pages ->
            binding.srlRefresh.isRefreshing = false
            adapter.setItemsAndNotify(pages)
        }
    }

    /////////////////////CRUD Methods///////////////////////////////////

    fun fetchPages() {
        val token = accountStore.account?.facebookAccessToken
        val selectedPage = accountStore.account?.selectedPage
        // Token and selected page are read when the request starts. A selection changed later
        // shows only after the next fetch.
        viewModel.launchRequest({ viewModel.getFbPages(token) }, viewModel.pages, { it.markSelected(selectedPage) })
    }

    private var finishObserver: Observer<Any?>? = null

    ////////////////////////////////////////Life Cycle Methods///////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_select_fbpage, null, false)
        var id = R.id.btn_next
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        run {
            val btnNext = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.et_search
            val etSearch = ViewBindings.findChildViewById(view, id) as AppCompatEditText? ?: return@run
            id = R.id.l_error
            val lError = AdReferenceBinding.bind(ViewBindings.findChildViewById(view, id) ?: return@run)
            id = R.id.l_no_data
            val lNoData = NoDataLayoutBinding.bind(ViewBindings.findChildViewById(view, id) ?: return@run)
            id = R.id.l_toolbar
            val lToolbar = DetailsBinding.bind(ViewBindings.findChildViewById(view, id) ?: return@run)
            id = R.id.rv_pages
            val rvPages = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.srl_refresh
            val srlRefresh = ViewBindings.findChildViewById(view, id) as SwipeRefreshLayout? ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            binding = PhoneVerificationBinding(view as ConstraintLayout, btnNext, etSearch, lError, lNoData,
                lToolbar, rvPages, srlRefresh, tvTitle)
            setContentView(binding.root)
            // The binding is assigned and the content view set before super.onCreate, so
            // base-class setup that runs from there sees an initialised binding.
            super.onCreate(savedInstanceState)
            return
        }
        // Here id still holds the first lookup that returned null, so the error names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The removal goes to whichever account is current now. With no account it does nothing.
        finishObserver?.let { accountStore.account?.finish?.removeObserver(it) }
    }

    companion object {
        @JvmField
        val launcher = ActivityLauncher(24, 0)
    }
}
