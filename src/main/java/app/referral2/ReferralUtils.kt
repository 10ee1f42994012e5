/*
 * Holds helpers for digit conversion, timestamps turned into "day month year" text, password
 * checks, opening URLs and building an AppsFlyer invite link. The link is shared through
 * ReferralShareListener. The two date formatters rely on the parse functions, which return -1 on
 * failure, and turn that into an empty string.
 */
package app.referral2

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.melnoDex.app.data.remote.User
import cg.BudgetLimits
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.ShareInviteHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.toLatinDigits(): String {
    val arabicToLatinMap = mapOf(
        '٠' to '0',
        '١' to '1',
        '٢' to '2',
        '٣' to '3',
        '٤' to '4',
        '٥' to '5',
        '٦' to '6',
        '٧' to '7',
        '٨' to '8',
        '٩' to '9'
    )

    // Characters outside the map are kept, so "١٢a" becomes "12a".
    return this.map { char ->
        arabicToLatinMap[char] ?: char
    }.joinToString("")
}


fun formatDateTime(dateTimeStr: String): String {
    val dayFormat = SimpleDateFormat("dd", Locale.ENGLISH)
    // Only the month name follows the device locale; day and year always use English digits.
    val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
    val yearFormat = SimpleDateFormat("yyyy", Locale.ENGLISH)

    // The same input is parsed up to four times, each giving the same epoch millis.
    return if (parseDateTime(dateTimeStr) != -1L) {
        "${dayFormat.format(Date(parseDateTime(dateTimeStr)))} ${monthFormat.format(Date(parseDateTime(dateTimeStr)))} ${yearFormat.format(Date(parseDateTime(dateTimeStr)))}"
    } else {
        ""
    }
}

fun formatIsoDateTime(dateTimeStr: String): String {
    val dayFormat = SimpleDateFormat("dd", Locale.ENGLISH)
    val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
    val yearFormat = SimpleDateFormat("yyyy", Locale.ENGLISH)

    return if (parseIsoDateTime(dateTimeStr) != -1L) {
        "${dayFormat.format(Date(parseIsoDateTime(dateTimeStr)))} ${monthFormat.format(Date(parseIsoDateTime(dateTimeStr)))} ${yearFormat.format(Date(parseIsoDateTime(dateTimeStr)))}"
    } else {
        ""
    }
}

fun parseDateTime(dateTimeStr: String): Long {
    // No zone is set, so the text is read in the device's default time zone.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return try {
        inputFormat.parse(dateTimeStr)!!.time
    } catch (e: ParseException) {
        -1L  // Return -1 if parsing fails
    }
}

fun parseIsoDateTime(dateTimeStr: String): Long {
    // Needs a fraction and a trailing Z, read as UTC; digits past the third are cut because S
    // counts milliseconds. Anything else gives -1.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
    return try {
        // For example ".1234567Z" is cut to ".123Z" before parsing.
        inputFormat.parse(dateTimeStr.replace(Regex("(\\.\\d{3})\\d*Z$"), "\$1Z"))!!.time
    } catch (e: ParseException) {
        -1L  // Return -1 if parsing fails
    }
}

fun String.isStrongPassword(): Boolean {
    // Needs an ASCII letter, a digit and at least eight characters: "abcdefg1" passes, "abcdefgh"
    // fails.
    return this.matches(Regex("^(?=.*[A-Za-z])(?=.*\\d).+\$")) && this.length >= 8
}

fun openUrl(ctx: Context, url: String) {
    try {
        // Any failure to start the activity, such as no app handling the URL, is ignored.
        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) { }
}


fun shareReferralLink(
    referrerName: String?,
    context: Context,
    user: User?,
    limitsHelper: BudgetLimits
) {
    AppsFlyerLib.getInstance().setAppInviteOneLink("ONELINK_TEMPLATE_ID")

    val inviteLinkGenerator = ShareInviteHelper.generateInviteUrl(context)
    val inviteId = user?.identifier ?: ""

    inviteLinkGenerator.addParameter("deep_link_sub2", inviteId)
    inviteLinkGenerator.addParameter("deep_link_value", "main")
    inviteLinkGenerator.setCampaign("referral_link")
    inviteLinkGenerator.setChannel("referral_link")
    // Sharing happens only in the listener's callback once a link is produced.
    inviteLinkGenerator.generateLink(context, ReferralShareListener(context, limitsHelper, referrerName))
}

/**
 * The JvmName keeps this extension's JVM signature apart from the top-level function of the same
 * name.
 */
@JvmName("formatDateTimeOf")
fun String.formatDateTime(): String = formatDateTime(this)

@JvmName("formatIsoDateTimeOf")
fun String.formatIsoDateTime(): String = formatIsoDateTime(this)
