/*
 * Lists the Facebook pages fetched with the stored account's access token and lets the user filter
 * them by name, refresh them by swiping, and confirm a choice. onCreate resolves every child view
 * into binding before super.onCreate runs. setupViews attaches the adapter, starts the first fetch
 * and subscribes to viewModel.pages through loadData. Each fetch goes through
 * viewModel.launchRequest into viewModel.pages, and that subscription stops the refresh spinner
 * and hands the list to SelectFbPageCallback. Typing in the search box refills the adapter from
 * accountStore.account's own pages. An observer on the account's finish data closes the screen,
 * and onDestroy removes it.
 */
package co.melnoDex.app.ui.main.settings.myaccounts.selectfbpage

import android.app.Activity
import android.content.Intent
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
import app.ui.binding.ImageMessageBinding
import app.ui.binding.PhoneVerificationBinding
import `in`.converted.flyerz.R
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode
import app.channels.ConfigManager
import ui.observe
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.selectfbpage.SelectFbPageViewModel
import app.ui.fbpages.FbPageSelectAdapter
import app.ui.selectfbpage.SelectFbPageCallback
import app.ui.selectfbpage.SelectFbPageClickListener
import app.ui.selectfbpage.SelectFbPageFactory

class SelectFbPageActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this and accountStore must only be first read
     * from one thread, here the main thread.
     */
    private val viewModel: SelectFbPageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SelectFbPageViewModel>()
    }

    @get:JvmName("accountStore")
    val accountStore: ConfigManager by lazy(LazyThreadSafetyMode.NONE) {
        getAccountStore()
    }

    /**
     * Built on first access by invoking the factory object with this and 0, then cast to
     * FbPageSelectAdapter. A different adapter type would fail here with ClassCastException.
     */
    val adapter by lazy {
        SelectFbPageFactory(this, 0)() as FbPageSelectAdapter
    }

    /**
     * lateinit, so any read before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PhoneVerificationBinding

    override fun getViewModel(): BaseViewModel = viewModel

    fun getAccountStore(): ConfigManager = get()

    override fun setupObservers() {
        (binding.otpView as DetailsBinding).primaryView.setOnClickListener(SelectFbPageClickListener(this, 0))

        (binding.resendButton as AdReferenceBinding).footerView.setOnClickListener(SelectFbPageClickListener(this, 1))

        (binding.subtitleText as SwipeRefreshLayout).setOnRefreshListener {
            // The spinner started by the swipe is switched off only when viewModel.pages next
            // emits, in loadData.
            fetchPages()
        }

        (binding.toolbarView as AppCompatEditText).doAfterTextChanged { text ->
            adapter.pages = accountStore.account?.pages.orEmpty().filter { it.facebook?.name.orEmpty().contains(text ?: "", true) }
            // pages was replaced wholesale, so a full redraw is needed. The filter is
            // case-insensitive: "CAF" keeps "Cafe Shop", an empty or null query keeps every page,
            // and a page with no name survives only an empty query.
            adapter.notifyDataSetChanged()
        }

        binding.confirmButton.setOnClickListener(SelectFbPageClickListener(this, 2))

    }

    override fun setupViews() {
        (binding.timerText as RecyclerView).adapter = adapter
        fetchPages()
        loadData()
        // Any emission from the account's finish data closes the screen, whatever value it
        // carries.
        val observer = Observer<Any?> {
            finish()
        }
        // observeForever is not bound to this activity's lifecycle, so the observer is kept in
        // finishObserver for removal in onDestroy. If account is null, nothing is registered.
        accountStore.account?.finish?.observeForever(observer)
        finishObserver = observer
    }

    override fun loadData() {
        observe(viewModel.pages) { pages ->
            (binding.subtitleText as SwipeRefreshLayout).isRefreshing = false
            SelectFbPageCallback(this, 1)(pages)
        }
    }

    /////////////////////CRUD Methods///////////////////////////////////

    fun fetchPages() {
        // Both values are read on each call, so a refresh uses the account's current token and
        // selection.
        val token = accountStore.account?.facebookAccessToken
        val selectedPage = accountStore.account?.selectedPage
        // The result lands in viewModel.pages. The trailing block marks as checked each page whose
        // pageId equals the selected page's pageId. With no selected page the comparison is
        // against null, so only pages with a null pageId would be checked.
        viewModel.launchRequest({ viewModel.repository.apiCalls.getFbPages(token) }, viewModel.pages) {
            it?.data?.forEach { page -> page.isChecked = page.facebook?.pageId == selectedPage?.facebook?.pageId }
        }
    }

    private var finishObserver: Observer<Any?>? = null

    ////////////////////////////////////////Life Cycle Methods///////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with no parent and not attached, because setContentView attaches the root
        // below.
        val view = layoutInflater.inflate(R.layout.activity_select_fbpage, null, false)
        var id = R.id.btn_next
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        run {
            // id always holds the view currently being looked up. If etSearch is missing,
            // return@run leaves the block with id still R.id.et_search, and the exception below
            // names that resource.
            val btnNext = ViewBindings.findChildViewById(view, id) as AppCompatButton? ?: return@run
            id = R.id.et_search
            val etSearch = ViewBindings.findChildViewById(view, id) as AppCompatEditText? ?: return@run
            id = R.id.l_error
            val lError = AdReferenceBinding.bind(ViewBindings.findChildViewById(view, id) ?: return@run)
            id = R.id.l_no_data
            val lNoData = ImageMessageBinding.bindImageMessage(ViewBindings.findChildViewById(view, id) ?: return@run)
            id = R.id.l_toolbar
            val lToolbar = DetailsBinding.bindToolbar(ViewBindings.findChildViewById(view, id) ?: return@run)
            id = R.id.rv_pages
            val rvPages = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@run
            id = R.id.srl_refresh
            val srlRefresh = ViewBindings.findChildViewById(view, id) as SwipeRefreshLayout? ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            // Assigned before super.onCreate, so anything reached from the base onCreate finds the
            // lateinit already initialised.
            binding = PhoneVerificationBinding(view as ConstraintLayout, btnNext, etSearch, lError, lNoData,
                lToolbar, rvPages, srlRefresh, tvTitle)
            setContentView(binding.root)
            super.onCreate(savedInstanceState)
            // Returns from onCreate itself, so the throw below runs only when a lookup left the
            // block early.
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. If account has become null, the observer stays registered.
        finishObserver?.let { accountStore.account?.finish?.removeObserver(it) }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SelectFbPageActivity::class.java))
        }
    }
}
