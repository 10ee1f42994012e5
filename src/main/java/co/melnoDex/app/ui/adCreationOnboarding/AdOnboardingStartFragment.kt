/*
 * Shows the opening screen of the ad onboarding flow from the ad_onboarding_start_fragment layout.
 * onCreateView looks up each required child view by hand and wraps them in a
 * FlexibleLayoutBinding, and setupListeners then attaches StartFragmentClickListener instances to
 * two of its buttons. The AdTargetsViewModel comes from the activity's ViewModelProvider, so it is
 * the same instance the later onboarding steps use. The host must be an AdOnboardingActivity,
 * because the toolbar is hidden on each resume and shown again when the view is destroyed.
 */
package co.melnoDex.app.ui.adCreationOnboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import com.google.android.material.button.MaterialButton
import app.ui.binding.FlexibleLayoutBinding
import `in`.converted.flyerz.R
import ad.onboarding.AdTargetsViewModel
import ad.onboarding.StartFragmentClickListener

class AdOnboardingStartFragment : BaseFragment() {

    /**
     * Created on first access without locking, so that access must happen on one thread and after
     * the fragment is attached, since requireActivity throws otherwise.
     */
    val viewModel: AdTargetsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[AdTargetsViewModel::class.java]
    }
    /**
     * Non-null only between onCreateView and onDestroyView; setupListeners dereferences it with
     * !!, so it must run inside that span.
     */
    private var binding: FlexibleLayoutBinding? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupListeners() {
        (this.binding!!.fbBtn as MaterialButton).setOnClickListener(StartFragmentClickListener(this, 0))
        (this.binding!!.btnFacebookLogin as TextView).setOnClickListener(StartFragmentClickListener(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.ad_onboarding_start_fragment, container, false)
        // Tracks the view that is looked up, to name it if it is missing
        var i = R.id.btn_start
        val btnStart = ViewBindings.findChildViewById(root, R.id.btn_start) as MaterialButton?
        if (btnStart != null) {
            i = R.id.imageView13
            val imageView13 = ViewBindings.findChildViewById(root, R.id.imageView13) as ImageView?
            if (imageView13 != null) {
                i = R.id.imageView14
                val imageView14 = ViewBindings.findChildViewById(root, R.id.imageView14) as ImageView?
                if (imageView14 != null) {
                    i = R.id.tv_skip
                    val tvSkip = ViewBindings.findChildViewById(root, R.id.tv_skip) as TextView?
                    if (tvSkip != null) {
                        binding = FlexibleLayoutBinding(root as ConstraintLayout, btnStart, imageView13, imageView14, tvSkip, 5)
                        val docRoot = binding!!.asConstraintLayout()

                        return docRoot
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(i)
        // i holds the ID of the first view that was not found. For example, if btn_start exists
        // but imageView13 does not, the message names imageView13.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {

    }

    override fun loadData() {

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself may still be kept on the back stack.
        binding = null
        (requireActivity() as AdOnboardingActivity).showToolbar()
    }
    override fun onResume() {
        super.onResume()
        (requireActivity() as AdOnboardingActivity).hideToolbar()
    }
}
