// Stand-in for the OTP input library's OtpTextView (in.aabhasjindal:otptextview, not served): a frame holding one
// plain text field, that tells its listener about every edit and about a complete code of 6 characters.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText

class OtpTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val length = 6

    val otpField = AppCompatEditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }

    init {
        addView(otpField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var otp: String?
        get() = otpField.text?.toString()
        set(value) = otpField.setText(value)

    fun setOtpListener(listener: OTPListener) {
        otpField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                listener.onInteractionListener()
                if (s?.length == length) listener.onOTPComplete(s.toString())
            }
        })
    }
}
