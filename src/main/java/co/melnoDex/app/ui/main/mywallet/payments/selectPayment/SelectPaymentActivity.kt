/*
 * Shows the add-balance screen for one payment method passed in by intent. onCreate inflates
 * activity_select_payment, checks that each required child view exists, builds the shared
 * ActivityGetAiSuggestionsBinding from them and sets it as content before calling the base class.
 * setupViews decodes the PaymentItem and budget extras and uses the item to fill the image and the
 * label. setupObservers wires the toolbar and button clicks, and loadData watches the view model's
 * loading state. setupViews and setupObservers both read binding, which onCreate assigns before
 * calling super.onCreate.
 */
package co.melnoDex.app.ui.main.mywallet.payments.selectPayment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.ActivityGetAiSuggestionsBinding
import app.ui.binding.DetailsBinding
import app.ui.callbacks.TaggedCallback
import co.melnoDex.app.data.remote.PaymentItem
import com.hbb20.CountryCodePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import `in`.converted.flyerz.R
import app.auth.UiCallback
import recharge.RechargeViewModel
import recharge.SelectPaymentClickListener
import ui.LiveDataExtensions
import ui.ViewUtils
import app.intro.country.ViewModelInitializer

// The screen's names for the views of the shared binding (its btn_confirm/et_country variant).
val ActivityGetAiSuggestionsBinding.toolbarBinding get() = lToolbar
/**
 * Each getter only forwards to one binding property; the casts at the call sites pick the view
 * type, so a mismatch fails at runtime with ClassCastException.
 */
val ActivityGetAiSuggestionsBinding.firstContainer get() = aiAnimation
val ActivityGetAiSuggestionsBinding.ccp get() = layoutTopBar
val ActivityGetAiSuggestionsBinding.etPhone get() = tvSkip
val ActivityGetAiSuggestionsBinding.subtitleText get() = tvText1
val ActivityGetAiSuggestionsBinding.labelView get() = viewStep2

class SelectPaymentActivity : BaseActivity() {

    /**
     * Assigned in onCreate only when every required view was found; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityGetAiSuggestionsBinding

    /**
     * Decoded in setupViews from the JSON string extra "PaymentItem" and null when that extra is
     * absent; its identifier id feeds the image and its name feeds the label.
     */
    var paymentItem: PaymentItem? = null

    /**
     * Bundle.getInt gives 0 for a missing "budget" key, so this is null only when the intent
     * carries no extras at all.
     */
    var budget: Int? = null

    /**
     * Created in setupViews with this activity as context; as a lateinit it throws if read before
     * that.
     */
    lateinit var helper: PhoneNumberUtil

    /**
     * The JvmName keeps this getter from being named getViewModel, which would clash at JVM level
     * with the override below that returns BaseViewModel. The lazy block runs on first access and
     * does no locking.
     */
    @get:JvmName("rechargeViewModel")
    val viewModel: RechargeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelInitializer(this, 13).invoke() as RechargeViewModel
    }

    /**
     * Registered while the activity is constructed, because the activity-result API requires
     * registration before the activity is started; results go to TaggedCallback with tag 28.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaggedCallback(this, 28) as ActivityResultCallback<ActivityResult>)

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Attaches SelectPaymentClickListener with tag 0 to the toolbar's primary image and with tag 1
     * to the firstContainer button; the two instances are told apart only by that tag.
     */
    override fun setupObservers() {
        ((binding.toolbarBinding as DetailsBinding).primaryView as AppCompatImageView)
            .setOnClickListener(SelectPaymentClickListener(this, 0))
        (binding.firstContainer as AppCompatButton).setOnClickListener(SelectPaymentClickListener(this, 1))
    }

    /**
     * With no payment item, the image call receives a null id and the label is formatted with a
     * null name.
     */
    override fun setupViews() {
        val extras = getIntent().getExtras()
        paymentItem =
            LiveDataExtensions.fromJson(extras?.getString("PaymentItem"), PaymentItem::class.java) as PaymentItem?
        val extras2 = getIntent().getExtras()
        budget = extras2?.getInt("budget")
        helper = PhoneNumberUtil.createInstance(this)
        // loadImage is given the item's identifier id, which is null when the item or its
        // identifier is missing.
        ViewUtils.loadImage(
            binding.subtitleText as ImageView,
            paymentItem?.identifier?.id
        )
        (binding.labelView as TextView).setText(
            getString(R.string.add_balance_with, paymentItem?.name)
        )
    }

    /**
     * Only loadingState is observed here, with this activity as owner; updates go to UiCallback
     * with tag 7.
     */
    override fun loadData() {
        LiveDataExtensions.observe(
            this,
            viewModel.loadingState,
            UiCallback(this, 7)
        )
    }

    /**
     * Looks up ten required child views in a fixed order, each found view opening the next nested
     * check, and passes them to the binding constructor in that same order after the root.
     */
    override fun onCreate(bundle: Bundle?) {
        val view: View =
            getLayoutInflater().inflate(R.layout.activity_select_payment, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.btn_confirm
        val materialButton = ViewBindings.findChildViewById(view, R.id.btn_confirm) as AppCompatButton?
        if (materialButton != null) {
            id = R.id.et_country
            val countryCodePicker = ViewBindings.findChildViewById(view, R.id.et_country) as CountryCodePicker?
            if (countryCodePicker != null) {
                id = R.id.et_phone_number
                val appCompatEditText = ViewBindings.findChildViewById(view, R.id.et_phone_number) as AppCompatEditText?
                if (appCompatEditText != null) {
                    id = R.id.img_logo
                    val imageView = ViewBindings.findChildViewById(view, R.id.img_logo) as ImageView?
                    if (imageView != null) {
                        id = R.id.l_toolbar
                        val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.l_toolbar)
                        if (toolbarView != null) {
                            // The toolbar view goes through DetailsBinding.bindToolbar, and the
                            // resulting DetailsBinding, not the raw view, is stored in the screen
                            // binding; setupObservers reads its primaryView.
                            val bindToolbar: DetailsBinding = DetailsBinding.bindToolbar(toolbarView)
                            id = R.id.ll_phone_number
                            val linearLayoutCompat = ViewBindings.findChildViewById(view, R.id.ll_phone_number) as LinearLayoutCompat?
                            if (linearLayoutCompat != null) {
                                id = R.id.tv_phone_hint
                                val textView = ViewBindings.findChildViewById(view, R.id.tv_phone_hint) as TextView?
                                if (textView != null) {
                                    id = R.id.tv_phone_label
                                    val textView2 = ViewBindings.findChildViewById(view, R.id.tv_phone_label) as TextView?
                                    if (textView2 != null) {
                                        id = R.id.tv_title
                                        val textView3 = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                        if (textView3 != null) {
                                            id = R.id.tv_title_2
                                            val textView4 = ViewBindings.findChildViewById(view, R.id.tv_title_2) as TextView?
                                            if (textView4 != null) {
                                                binding = ActivityGetAiSuggestionsBinding(
                                                    view as ConstraintLayout,
                                                    materialButton,
                                                    countryCodePicker,
                                                    appCompatEditText,
                                                    imageView,
                                                    bindToolbar,
                                                    linearLayoutCompat,
                                                    textView,
                                                    textView2,
                                                    textView3,
                                                    textView4
                                                )
                                                // Content is set before super.onCreate, so binding
                                                // and its views already exist when the base class
                                                // runs.
                                                setContentView(binding.getRootLayout())
                                                super.onCreate(bundle)
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id names the first missing view. Example:
        // if img_logo is absent, the first three checks pass, id is set to img_logo, and the
        // message ends in its full resource name in package:id/img_logo form.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
