/*
 * Holds the state of an ad creation form, uploads picked media and checks the entered fields. Each
 * upload method runs in viewModelScope. It sets loadingState to true, awaits the repository
 * upload, keeps the response data (or null when an IOException or JsonParseException is thrown),
 * then sets loadingState back to false. validateInputs reads the text fields, creativeType,
 * callToAction and the app fields, and posts one Boolean to validationResult, so those fields must
 * be set before it is called.
 */
package app.welmetix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import state.SuccessState
import java.io.File
import com.google.gson.JsonParseException
import java.io.IOException

import app.api.UserApiHolder
import state.StateHolder
import app.ui.base.BaseViewModel

import co.melnoDex.app.data.remote.WelmeTix
import co.melnoDex.app.data.remote.GoalCallToActions
import co.melnoDex.app.data.remote.Media

import java.util.regex.Pattern

class AdCreationViewModel(val repository: UserApiHolder) : BaseViewModel(repository) {
    var creativeType: WelmeTix? = null
    /** The creative types the ad's goal allows, offered by the ad type sheet. */
    var creativeList: List<WelmeTix> = emptyList()
    var callToAction: GoalCallToActions? = null
    var destinationUrl: String? = null
    var appTitle: String? = null
    var appStoreUrl: String? = null
    var appPackageName: String? = null
    var canSubmit = false
    var primaryMedia: Media? = null
    var secondaryMedia: Media? = null

    val loadingState = StateHolder<Boolean>()
    val uploadState = StateHolder()
    val validationResult = MutableLiveData<Boolean>()

    var websiteUrl:String = ""
    var displayUrl:String = ""
    var headline:String = ""
    var description:String = ""
    var appDeveloper: String = ""
    var appCategory: String = ""

    /**
     * Uploads the picked app icon, which then stands in secondaryMedia (null when the upload
     * failed). uploadState is set once, when the upload has ended.
     */
    fun uploadImageToServer(type: String, file: File) = viewModelScope.launch {
        loadingState.value = true
        secondaryMedia = try {
            repository.apiCalls.uploadFile(type, file).body()?.data
        } catch (e: IOException) {
            null
        } catch (e: JsonParseException) {
            null
        }
        loadingState.value = false
        // A SuccessState is posted even when secondaryMedia is null, so observers must check the
        // payload to tell a failed upload from a good one.
        uploadState.value = SuccessState(secondaryMedia)
    }

    /** Uploads the picked ad media, which then stands in primaryMedia (null when the upload failed). */
    fun uploadMedia(type: String, file: File) = viewModelScope.launch {
        loadingState.value = true
        // Unlike uploadImageToServer, nothing is posted to uploadState here; the result shows only
        // through primaryMedia once loadingState turns false.
        primaryMedia = try { uploadFile(type, file).body()?.data } catch (e: IOException) { null } catch (e: JsonParseException) { null }
        loadingState.value = false
    }

    fun validateInputs() {
        val isValid = !headline.isBlank() &&
                headline.length <= 32 &&
                !description.isBlank() &&
                description.length <= 34 &&
                headline != description &&
                !websiteUrl.isBlank() &&
                !displayUrl.isBlank() &&
                when (creativeType?.key) {
                    "APP_INSTALL" -> {
                        // The three alternatives reduce to two cases: a package name that passes
                        // isValidPackageName, with or without a store URL, or a store URL with no
                        // package name. A store URL paired with an invalid package name such as
                        // "1app" fails.
                        callToAction != null &&
                                !appTitle.isNullOrBlank() &&
                                !appDeveloper.isBlank() &&
                                !appCategory.isBlank() &&
                                // At least one of store URL or package name must be present
                                (
                                        (!appStoreUrl.isNullOrBlank() && !appPackageName.isNullOrBlank() &&
                                                appPackageName?.let { isValidPackageName(it) } == true) ||
                                                (appStoreUrl.isNullOrBlank() && !appPackageName.isNullOrBlank() &&
                                                        appPackageName?.let { isValidPackageName(it) } == true) ||
                                                (!appStoreUrl.isNullOrBlank() && appPackageName.isNullOrBlank())
                                        )
                    }
                    else -> {
                        // Other creative types need a call to action and an http(s) URL
                        callToAction != null &&
                                !destinationUrl.isNullOrBlank() &&
                                Pattern.compile("^https?://(\\S+)").matcher(destinationUrl!!).matches()
                    }
                }

        validationResult.value = isValid
    }
    /**
     * Needs at least two dot-separated segments, each starting with a letter followed by letters,
     * digits or underscores: "com.shop_1.app" passes, "app" has no dot and fails, and "com.1app"
     * fails.
     */
    fun isValidPackageName(packageName: String): Boolean {
        return packageName.matches(Regex("^([A-Za-z][A-Za-z\\d_]*\\.)+[A-Za-z][A-Za-z\\d_]*$"))
    }


}
