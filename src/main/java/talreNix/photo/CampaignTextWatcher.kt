package talreNix.photo

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import app.ui.binding.FormBinding
import app.ui.binding.PostBinding
import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity
import com.hbb20.CountryCodePicker
/* Left out: import of the hbb20 internals below; see README
import ht.e_2
*/

/**
 * kind 0 updates brand and preview, 1 and 2 report text plus adapter position to a Function2, and
 * any other kind syncs a CountryCodePicker. For that last kind, callback holds the last text
 * handled.
 */
class CampaignTextWatcher(
    val kind: Int,
    var callback: Any?,
    val owner: Any
) : TextWatcher {
    /**
     * callback starts null, so the first change is never treated as a repeat.
     */
    constructor(picker: CountryCodePicker) : this(3, null, picker)

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0, 1, 2 -> {
                // no operation.
            }
            /* Left out: hbb20 CountryCodePicker internals (its own number watcher; members private or obfuscated in com.hbb20); see README
            else -> {
                // Switches the picker to the country that matches the leading digits of the typed number.
                val picker = owner as CountryCodePicker
                val textWatcherEGateCheckLatestTextChanged = CountryCodePicker.a(picker)
                // Skips repeated text, a null result from CountryCodePicker.a, and a picker whose
                // b3 is false; these returns also leave callback unchanged.
                if (textWatcherEGateCheckLatestTextChanged == null ||
                    ((callback as String?)?.let { it == s.toString() } ?: false) ||
                    !picker.b3) return
                picker.m3?.let { cpp ->
                    val phoneNumberValueWithoutCode =
                        picker.editText_registeredCarrierNumber.text.toString()
                    if (phoneNumberValueWithoutCode.length >= cpp.b) {
                        val digits = e_2.r(phoneNumberValueWithoutCode)
                        // Rechecked on the e_2.r result, so substring(0, cpp.b) never runs past
                        // its end.
                        if (digits.length >= cpp.b) {
                            val selectionStartCode = digits.substring(0, cpp.b)
                            // Only a prefix different from c3 triggers a country lookup.
                            if (selectionStartCode != picker.c3) {
                                val currentCountryFromNumber = cpp.a(picker.e, picker.languageToApply, selectionStartCode)
                                if (currentCountryFromNumber != textWatcherEGateCheckLatestTextChanged) {
                                    picker.e3 = true
                                    // d3 keeps the cursor end of s; e3 and d3 are set before
                                    // setSelectedCountry runs.
                                    picker.d3 = Selection.getSelectionEnd(s)
                                    picker.setSelectedCountry(currentCountryFromNumber)
                                }
                                // Stored even when the country stays the same, so that prefix is
                                // not looked up again.
                                picker.c3 = selectionStartCode
                            }
                        }
                    }
                }
                callback = s.toString()
            }
            */
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                if (s != null)
                    (callback as DesignCampaignAdActivity).viewModel.brand = s.toString()
                else
                    (callback as DesignCampaignAdActivity).viewModel.brand = ""
                (callback as DesignCampaignAdActivity).viewModel.validateInputs()
                ((owner as FormBinding).postPreview as PostBinding).tvPostDescription.text = s.toString()
            }
            // bindingAdapterPosition is -1 (NO_POSITION) when the holder is unbound; it is passed
            // on unchanged.
            1 -> {
                (callback as Function2<String, Int, Unit>).invoke(s.toString(), (owner as MainContentViewHolder).bindingAdapterPosition)
            }
            2 -> {
                (callback as Function2<String, Int, Unit>).invoke(s.toString(), (owner as TitleViewHolder).bindingAdapterPosition)
            }
        }
    }

}
