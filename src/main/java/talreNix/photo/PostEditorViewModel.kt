/*
 * Holds the post editor's form: the text fields, lists of content and title strings, a chosen
 * media item, and observable states for results, loading, content and submit availability.
 * updateField writes one named field and then revalidates, so submitEnabled follows each edit made
 * through it. generateSuggestion sends content to the AI endpoint through launchRequest, together
 * with loadingState.
 */
package talreNix.photo

import app.core.database.UserApiHolder
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.Media
import co.melnoDex.app.data.remote.conversionPost.GeneratePostContentBody
import state.StateHolder

class PostEditorViewModel(val repository: UserApiHolder) : BaseViewModel(repository) {

    val resultState = StateHolder<Any>()
    val loadingState = StateHolder<Any>()
    val submitEnabled = StateHolder<Boolean>()
    val contentState = StateHolder<Any>()

    /**
     * Same object as repository, exposed under a second name.
     */
    val userStore = repository

    val contentItems = arrayListOf<String>()
    val titleItems = arrayListOf<String>()

    var postTitle = ""
    var mediaItem: Media? = null
    var productName = ""
    var productUrl = ""
    var category = ""
    var brand = ""
    var isProcessing = false
    var isSubmitting = false
    /** Set once a field took a chosen text. */
    var hasChanges = false

    /** The post's text field named [fieldName] (postTitle, productName, productUrl, category, brand) takes [content]. */
    fun updateField(content: String, fieldName: String) {
        // An unrecognised fieldName changes nothing, but validation still runs.
        when (fieldName) {
            "postTitle" -> postTitle = content
            "productName" -> productName = content
            "productUrl" -> productUrl = content
            "category" -> category = content
            "brand" -> brand = content
        }
        validateInputs()
    }

    fun generateSuggestion(content: String, contentType: String?) {
        launchRequest(
            {
                repository.api.generatePostSuggestionByAI(
                    GeneratePostContentBody(content, contentType)
                )
            },
            loadingState
        )
    }

    // Submit is enabled only when none of the required fields is blank
    fun validateInputs() {
        // category is not required: with every other field filled and category blank, submit is
        // still enabled. Text made only of whitespace counts as blank.
        submitEnabled.value =
            !productUrl.isBlank() &&
                    !postTitle.isBlank() &&
                    !productName.isBlank() && !brand.isBlank()
    }
}
