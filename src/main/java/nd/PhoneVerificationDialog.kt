/*
 * Dialog for entering a phone verification code. onCreateView inflates the layout and keeps a
 * Binding of the code field and error text while the view exists, and onDestroyView drops it. The
 * view model comes from Koin and is handed to the base class. showLoading and hideLoading forward
 * to the base progress calls.
 */
package nd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.editprofile.UserDataViewModel
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Dialog where the user enters the code sent to the phone number. */
class PhoneVerificationDialog : BaseDialogFragment() {

    /**
     * Looks up both views as soon as it is built, so a missing id throws inside onCreateView.
     */
    class Binding(val root: View) {
        val etCode: EditText = root.findViewById(R.id.et_code)!!
        val tvCodeError: TextView = root.findViewById(R.id.tv_code_error)!!
    }

    /**
     * Null before onCreateView and after onDestroyView, so callers must reach the views through
     * binding?.
     */
    var binding: Binding? = null
    val userDataViewModel by viewModel<UserDataViewModel>()

    /**
     * Gives BaseDialogFragment the Koin-provided UserDataViewModel.
     */
    override fun getViewModel(): BaseViewModel = userDataViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_phone_verification, container, false)
        binding = Binding(view)
        return view
    }

    override fun setupViews() {}

    override fun observeData() {}

    fun showLoading() = showProgress()

    fun hideLoading() = dismissProgress()

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view tree.
        binding = null
    }
}
