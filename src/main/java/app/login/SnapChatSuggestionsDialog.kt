/*
 * A dialog fragment whose three views each get a DialogClickListener with index 0, 1 or 2. The
 * listener reads the public lazy view models here and calls buildMinimumBudget and dismiss on this
 * dialog.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseDialogFragment
import app.ui.binding.TargetsSheetBinding
import co.melnoDex.app.data.remote.CurrencyItem
import co.melnoDex.app.data.remote.MinimumBudget
import app.validations.ValidationsViewModel
import app.dialog.CreateAdState
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class SnapChatSuggestionsDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! accesses hold only while the
     * view exists.
     */
    private var binding: TargetsSheetBinding? = null
    /**
     * These are initialized without locking, so concurrent first reads from several threads are
     * not guarded. The login view model is shared with the host activity through Koin.
     */
    val userViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(LoginViewModel::class, null, null)
    }
    val adEntityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        get<CreateAdState>()
    }

    val validationsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[ValidationsViewModel::class.java]
    }

    override fun getViewModel() = userViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TargetsSheetBinding.inflateTargetsSheet(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun observeData() {
    }

    override fun setupViews() {
        binding!!.createAiText.setOnClickListener(DialogClickListener(0, this))
        binding!!.manualText.setOnClickListener(DialogClickListener(1, this))
        binding!!.closeIcon.setOnClickListener(DialogClickListener(2, this))
    }

    /**
     * Pairs the Snapchat recommended budget with the user's currency. With no recommendation the
     * amount is 0, and with no loaded user the currency is null.
     */
    fun buildMinimumBudget(): MinimumBudget {
        val userData = userViewModel.userRepository.loadUser()
        val userCurrency: CurrencyItem? = userData?.user?.currency

        val minimumBudget =
            validationsViewModel.validations()
                ?.recommendations
                ?.snapchat
                ?.recommendedBudget ?: 0
        return MinimumBudget(minimumBudget, userCurrency)
    }
}
