package ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseViewModel
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object LiveDataExtensions {

    /** Clears the stored user and validations and the session of [viewModel], then restarts [activity] from the splash screen. */
    fun signOut(activity: Activity, viewModel: BaseViewModel) {
        viewModel.appState.getSession().preferences.apply {
            put("user", null)
            put("validations", null)
        }
        viewModel.clearSession()
        // The launch screen is the splash screen.
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            ?.let(activity::startActivity)
        activity.finishAffinity()
    }

    /** Home's options action (FragmentClickListener 2): no screen registers it and its caller names no options, so it shows none. */
    fun showOptions(context: android.content.Context, viewModel: BaseViewModel) {}

    /** Runs [action] with each value of [liveData] while [owner] is active; a null [liveData] is ignored. */
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>?, action: (T) -> Unit) {
        liveData?.observe(owner) { action(it) }
    }

    /** A missing amount shows as 0.00. */
    fun format(amount: Double?): String = (amount ?: 0.0).formatAmount()

    fun formatAmount(amount: Double): String = amount.formatAmount()

    fun toJson(value: Any?): String = Gson().toJson(value)

    fun serialize(value: Any?): String = Gson().toJson(value)

    fun <T> fromJson(json: String?, type: Class<T>): T? = Gson().fromJson(json, type)

    /** Media type of a file from its name, e.g. "image/jpeg" for "a.jpg"; null when unknown. */
    fun getMediaType(path: String): String? = URLConnection.guessContentTypeFromName(path)

    fun mimeTypeOf(path: String): String? = getMediaType(path)

    /** A multipart file part named [key] holding [file] sent as [mediaType]. */
    fun createFilePart(key: String, file: File, mediaType: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(key, file.name, file.asRequestBody(mediaType.toMediaTypeOrNull()))
}

fun <T> LifecycleOwner.observe(liveData: LiveData<T>?, action: (T) -> Unit) =
    LiveDataExtensions.observe(this, liveData, action)
