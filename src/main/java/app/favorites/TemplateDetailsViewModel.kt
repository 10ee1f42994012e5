/*
 * Holds the details screen's state: the fetch result, the ratio list, the continue flag, the video
 * URL and the CustomConversionTemplate filled in as choices are made. Continue is enabled only
 * when a non-blank ratio id is selected and template.videoLanguage is not -1.
 */
package app.favorites

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.conversionPost.CustomConversionTemplate
import app.data.repository.UserViewModel
import state.StateHolder
import co.melnoDex.app.data.remote.videoCreation.Ratio as VideoAspectRatioResponse

class TemplateDetailsViewModel(
    private val repository: UserViewModel,
) : BaseViewModel(repository) {
    var templateId = -1L
    val detailsState = StateHolder()
    val continueEnabled = MutableLiveData<Boolean>()
    val ratios = MutableLiveData<List<VideoAspectRatioResponse>?>()
    val videoUrl = MutableLiveData<String?>()
    val template = CustomConversionTemplate()

    private var selectedRatioId: String? = null

    /**
     * A blank id clears the selection but leaves template.templateId at its last value; for
     * example, selectRatio("") always ends with continueEnabled false.
     */
    fun selectRatio(ratioId: String) {
        val isValid = ratioId.isNotBlank()
        when {
            isValid -> {
                selectedRatioId = ratioId
                template.templateId = ratioId
            }
            else -> selectedRatioId = null
        }
        updateContinueState()
    }

    fun updateContinueState() {
        val ratioId = selectedRatioId
        val isValid = ratioId != null &&
            ratioId.isNotBlank() &&
            template.videoLanguage != -1
        continueEnabled.value = isValid
    }

    fun getVideoTemplateDetails(templateId: Long) {
        launchRequest(
            { repository.apiCalls.getVideoTemplateDetails(templateId) },
            detailsState
        )
    }
}
