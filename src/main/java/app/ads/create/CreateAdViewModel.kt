package app.ads.create

import androidx.lifecycle.viewModelScope
import app.dialog.CreateAdState
import app.ui.base.BaseViewModel
import org.koin.core.get
import state.StateHolder
import co.melnoDex.app.data.local.entities.CreateAdEntity
import co.melnoDex.app.data.remote.Conversion
import co.melnoDex.app.data.remote.CreateAdRequest
import co.melnoDex.app.data.remote.Targets
import co.melnoDex.app.data.remote.UserResponse

/**
 * Builds an ad request from a CreateAdEntity and sends it through the repository's userApi.
 */
class CreateAdViewModel(val repository: AdRepository) : BaseViewModel(repository) {

    val loadingState = StateHolder<Any>()
    val successState = StateHolder<Any>()
    val resultState = StateHolder<Any>()

    var pendingAdIds = ArrayList<String>()

    /** The stored user (wallet, currency, flags) for the summary screen. */
    val userRepository = repository

    fun submitCreateAd(entity: CreateAdEntity?) {
        // A null entity sends nothing and never touches loadingState.
        entity ?: return

        // Sales goals carry the conversion details; the first text/title is primary, the rest are variants
        val conversion = if (entity.goal?.type == "OUTCOME_SALES") {
            // conversionEntity may be null: primaries become null and the variant lists become
            // empty. For mainText ["A","B","C"], the primary is "A" and the secondary is
            // ["B","C"].
            with(entity.conversionEntity) {
                Conversion(
                    optimizationEvent = entity.optimizationEvents?.id,
                    callToAction = entity.callToActions?.id,
                    websiteUrl = entity.conversionUrl,
                    media = this?.media?.id,
                    defaultPrimaryText = this?.mainText?.firstOrNull(),
                    optionalPrimaryText = this?.mainText.orEmpty().drop(1),
                    defaultHeadline = this?.mainTitle?.firstOrNull(),
                    optionalHeadline = this?.mainTitle.orEmpty().drop(1),
                    defaultDescription = this?.description
                )
            }
        } else null

        // The request is built inside the repo block, so entity fields are read when that block
        // runs.
        launchRequest(
            dataSource = {
                with(entity) {
                    // For a channel of type id 2, the post id goes in instagramPostId and postId stays null;
                    // any other type, or a null channel, does the reverse. Null id lists become
                    // empty lists, but specialCategories stays null. An image attachment sends all
                    // its data, a video only the first item.
                    CreateAdRequest(
                        channelId = this.channel?.id,
                        cities = this.cities ?: arrayListOf(),
                        areas = this.areas ?: arrayListOf(),
                        budget = this.budget,
                        goalId = this.goal?.id,
                        days = this.duration,
                        postId = if (channel?.type?.id != 2) this.post?.id else null,
                        instagramPostId = if (channel?.type?.id == 2) this.post?.id else null,
                        interests = ArrayList(
                            this.selectedInterests?.getSelectedInterests()?.map { it.id }
                                ?: emptyList()
                        ),
                        images = this.post?.attachment?.takeIf { it.type == "image" }?.data,
                        video = this.post?.attachment?.takeIf { it.type == "video" }?.data?.firstOrNull(),
                        message = this.post?.message,
                        destination = this.goal?.destination,
                        minAge = this.minAge?.toFloat(),
                        maxAge = this.maxAge?.toFloat(),
                        countryId = this.selectedCountry?.id,
                        demographics = ArrayList(
                            this.selectedDemographics?.map { it.id } ?: emptyList()
                        ),
                        behaviours = ArrayList(
                            this.selectedBehaviours?.map { it.id } ?: emptyList()
                        ),
                        type = this.budgetType,
                        gender = this.gender,
                        specialCategories = this.specialCategories?.map { it.id }
                            ?.let { ArrayList(it) },
                        conversion = conversion,
                        points = this.points,
                        pageId = this.channel?.connectedAccount?.page?.id,
                        pageName = this.channel?.connectedAccount?.page?.name,
                        categoryId = this.channel?.connectedAccount?.category?.id,
                        redeemId = this.coupon?.redeemId,
                    )
                }.run { repository.apiCalls.createAd(this) }
            },
            stateHolder = loadingState
        )
    }

    /** The suggestions screen's states: user detail (file1), created ad (file2), reach estimate (file3). */
    val file1 = StateHolder()
    val file2 get() = loadingState
    val file3 = StateHolder()

    /** The ad being created (the shared CreateAdState's entity). */
    val entity: CreateAdEntity? get() = repository.get<CreateAdState>().entity

    /** The stored user, read when the view model is made. */
    val userDetail = StateHolder<UserResponse?>().apply { value = repository.getCurrentUser() }

    fun getUserDetail() = launchRequest(FetchUserDataLambda(this), file1)

    fun createAds(entity: CreateAdEntity?) = submitCreateAd(entity)

    suspend fun deleteDraft(entity: CreateAdEntity?) = DeleteAdLambda(entity, this).invoke()

    suspend fun saveDraft(entity: CreateAdEntity?) = SaveAdIdLambda(entity, this).invoke(viewModelScope)

    /** Targets picked in the open search sheet; each search sends their ids as preselected. */
    var pendingTargets = ArrayList<Targets>()

    fun fetchBehaviours(search: String?, preSelected: List<String?>) =
        launchRequest({ repository.apiCalls.getBehaviours(search.orEmpty(), ArrayList(preSelected)) }, successState)

    fun fetchDemographics(search: String?, preSelected: List<String?>) =
        launchRequest({ repository.apiCalls.getDemographics(search.orEmpty(), ArrayList(preSelected)) }, successState)
}
