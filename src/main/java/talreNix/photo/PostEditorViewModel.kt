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

    /**
     * Sends the content and the optional type to the AI suggestion endpoint. The request runs
     * through generatePost with loadingState as its state holder.
     */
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
        // isBlank counts whitespace-only input as empty. category and mediaItem play no part in
        // enabling submit.
        submitEnabled.value =
            !productUrl.isBlank() &&
                    !postTitle.isBlank() &&
                    !productName.isBlank() && !brand.isBlank()
    }
}
