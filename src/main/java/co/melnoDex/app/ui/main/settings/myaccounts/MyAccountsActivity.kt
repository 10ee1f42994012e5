package co.melnoDex.app.ui.main.settings.myaccounts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.assign.AssignPageSheet
import app.channels.AssignChannelLambda
import app.channels.ChannelActionHandler
import app.channels.ChannelsViewModel
import app.channels.ConfigManager
import app.channels.MyAccountsClickListener
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.clicks.ChannelAdapter
import databinding.ActivityMyAccountsBinding
import `in`.converted.flyerz.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.observe

/**
 * The user's ad channels (Facebook, Instagram) with their connection state; connecting, changing
 * the page and reloading go through ChannelActionHandler.
 */
class MyAccountsActivity : BaseActivity() {

    private val viewModel: ChannelsViewModel by viewModel()

    /** The connection in progress, shared with the Facebook connect screens. */
    val accountsViewModel: ConfigManager by inject()

    var contentBinding: ActivityMyAccountsBinding? = null

    /** The adapter of the last loaded list; null until the first list arrives. */
    var binding: ChannelAdapter? = null

    /** True while the reassign sheet is open. */
    var isRefreshing = false
    var viewModelFactory: AssignPageSheet? = null

    fun myAccountsViewModel(): ChannelsViewModel = viewModel

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        contentBinding = ActivityMyAccountsBinding.inflate(layoutInflater)
        setContentView(contentBinding!!.root)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        contentBinding!!.lToolbar.secondaryView.text = getString(R.string.my_accounts)
    }

    override fun setupObservers() {
        contentBinding!!.lToolbar.primaryView.setOnClickListener(MyAccountsClickListener(this, 0))
        contentBinding!!.animationView.footerView.setOnClickListener(MyAccountsClickListener(this, 1))
        observe(viewModel.channelsResult, ChannelActionHandler(this, 3))
        observe(viewModel.connectionChannelsResult, ChannelActionHandler(this, 4))
        observe(viewModel.connectResult, ChannelActionHandler(this, 5))
    }

    override fun loadData() {
        viewModel.launchRequest(AssignChannelLambda(viewModel)::invoke, viewModel.connectionChannelsResult)
    }

    /** Back from connecting or changing the page: the channels are loaded again. */
    override fun onRestart() {
        super.onRestart()
        viewModel.loadChannels()
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, MyAccountsActivity::class.java))
        }
    }
}
