package dialer

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the phone's dialer, messages or WhatsApp on a number; nothing opens when no app handles it. */
object PhoneDialerUtils {

    fun call(context: Context, number: String?) =
        open(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (number ?: ""))))

    fun sms(context: Context, number: String) =
        open(context, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))

    fun whatsApp(context: Context, number: String) =
        open(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number")))

    fun setPhoneNumber(context: Context, number: String?) = call(context, number)

    /** [viaWhatsApp] opens the WhatsApp chat instead of the dialer. */
    fun openDialer(context: Context, number: String, viaWhatsApp: Boolean) =
        if (viaWhatsApp) whatsApp(context, number) else call(context, number)

    fun dialNumber(context: Context, number: String, viaWhatsApp: Boolean) = openDialer(context, number, viaWhatsApp)

    fun trackPhoneAction(context: Context, number: String, viaWhatsApp: Boolean) = openDialer(context, number, viaWhatsApp)

    private fun open(context: Context, intent: Intent) {
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
