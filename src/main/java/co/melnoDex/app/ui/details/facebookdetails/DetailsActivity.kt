package co.melnoDex.app.ui.details.facebookdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ads2.AdDetailsStateHandler
import app.ads2.AdViewModel
import app.ads2.DetailsClickListener
import app.ads2.TabSelectionListener
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.binding.ActivityDetailsBinding
import app.ui.state.MultiActionLambda
import args.AdDetailsArgs
import co.melnoDex.app.data.remote.AdDetailsResponse
import co.melnoDex.app.data.remote.User
import dorlano.DorlaNoDialog
import cg.BudgetLimits
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.SuccessState
import ui.observe

/**
 * A Facebook ad's details: status, creative, reference number, rejection, learning stage and the
 * statistics and details tabs. The ad id comes in the EXTRA_ID_STRING extra.
 */
class DetailsActivity : BaseActivity() {
    val viewModel: AdViewModel by viewModel()
    val budgetLimits: Lazy<BudgetLimits> = inject()
    lateinit var binding: ActivityDetailsBinding
    var adId: String? = null
    var adDetailsResponse: AdDetailsResponse? = null
    var user: User? = null
    lateinit var statisticsFragment: BaseFragment
    lateinit var detailsFragment: BaseFragment
    /** Whether the pending status toggle activates (true) or deactivates the ad. */
    var activateAd = false
    /** Whether the extra budget sheet repeats the ad instead of extending it. */
    var isGarteTia = false
    var hasUpdated = false

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupObservers() {
        binding.ivBack.setOnClickListener(DetailsClickListener(this, 1))
        binding.titleView.setOnClickListener(DetailsClickListener(this, 2))
        binding.tvComplaint.setOnClickListener(DetailsClickListener(this, 3))
        binding.imageC.footerView.setOnClickListener(DetailsClickListener(this, 4))
        binding.contentQ.shareCodeView.setOnClickListener(DetailsClickListener(this, 5))
        binding.imageG.iconView.setOnClickListener(DetailsClickListener(this, 6))
        binding.imageD.root.setOnClickListener(DetailsClickListener(this, 7))
    }

    override fun setupViews() {
        adId = intent.extras?.let { AdDetailsArgs.getAdId(it) }
        user = viewModel.repository.getCurrentUser()?.user
        binding.sectionU.addOnTabSelectedListener(TabSelectionListener(this, 0))
        viewModel.fetchAdDetails(adId ?: "")
    }

    override fun loadData() {
        observe(viewModel.adDetailsFlow, AdDetailsStateHandler(this, 1))
        observe(viewModel.userDataFlow, AdDetailsStateHandler(this, 2))
        // A paused or resumed ad is loaded again to show its new status.
        observe(viewModel.toggleAdStatusResult) { if (it is SuccessState) viewModel.fetchAdDetails(adId ?: "") }
    }

    /** Opens the extra budget sheet once the user's wallet is loaded. */
    fun openEditAd() {
        isGarteTia = false
        viewModel.fetchUserData()
    }

    /** Opens the extra budget sheet as a repeat of the (finished) ad once the user's wallet is loaded. */
    fun repeatAd() {
        isGarteTia = true
        viewModel.fetchUserData()
    }

    /** Asks for the finish reason; the chosen value reloads the details with a message. */
    fun dorlaNo() {
        val dialog = DorlaNoDialog()
        dialog.adDetails = adDetailsResponse?.ad
        dialog.onDurationSelected = AdDetailsStateHandler(this, 0)
        dialog.show(supportFragmentManager, "FinishAd2Dialog")
    }

    fun onDialogClosed() {
        dismissProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun start(context: Context?, adId: String?) {
            context ?: return
            val intent = Intent(context, DetailsActivity::class.java)
            MultiActionLambda(11, adId ?: "").invoke(intent)
            context.startActivity(intent)
        }
    }
}
