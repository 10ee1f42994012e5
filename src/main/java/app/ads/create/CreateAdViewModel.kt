package app.ads.create

import app.ui.base.BaseViewModel
import state.StateHolder
import co.melnoDex.app.data.local.entities.CreateAdEntity
import co.melnoDex.app.data.remote.Conversion
import co.melnoDex.app.data.remote.CreateAdRequest
import co.melnoDex.app.data.remote.Targets

/**
 * Builds an ad request from a CreateAdEntity and sends it through the repository's userApi.
 */
class CreateAdViewModel(val repository: AdRepository) : BaseViewModel(repository) {

    val loadingState = StateHolder<Any>()
    val errorState = StateHolder<Any>()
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
                    optimizationEvents = entity.optimizationEvents?.id,
                    callToActions = entity.callToActions?.id,
                    conversionUrl = entity.conversionUrl,
                    address = this?.media?.id,
                    mainTextPrimary = this?.mainText?.firstOrNull(),
                    mainTextSecondary = this?.mainText.orEmpty().drop(1),
                    mainTitlePrimary = this?.mainTitle?.firstOrNull(),
                    mainTitleSecondary = this?.mainTitle.orEmpty().drop(1),
                    mainDescription = this?.description
                )
            }
        } else null

        // The request is built inside the repo block, so entity fields are read when that block
        // runs.
        launchRequest(
            repo = {
                with(entity) {
                    // For a channel of type id 2, the post id goes in postId and post stays null;
                    // any other type, or a null channel, does the reverse. Null id lists become
                    // empty lists, but specialCategories stays null. An image attachment sends all
                    // its data, a video only the first item.
                    CreateAdRequest(
                        channel = this.channel?.id,
                        cities = this.cities ?: arrayListOf(),
                        areaIds = this.areas ?: arrayListOf(),
                        budget = this.budget,
                        goal = this.goal?.id,
                        duration = this.duration,
                        post = if (channel?.type?.id != 2) this.post?.id else null,
                        postId = if (channel?.type?.id == 2) this.post?.id else null,
                        interests = ArrayList(
                            this.selectedInterests?.selectedInterests?.map { it.id }
                                ?: emptyList()
                        ),
                        images = this.post?.attachment?.takeIf { it.type == "image" }?.data,
                        videos = this.post?.attachment?.takeIf { it.type == "video" }?.data?.firstOrNull(),
                        postText = this.post?.message,
                        callToAction = this.goal?.destination,
                        minAge = this.minAge?.toFloat(),
                        maxAge = this.maxAge?.toFloat(),
                        country = this.selectedCountry?.id,
                        demographics = ArrayList(
                            this.selectedDemographics?.map { it.id } ?: emptyList()
                        ),
                        behaviour = ArrayList(
                            this.selectedBehaviours?.map { it.id } ?: emptyList()
                        ),
                        budgetType = this.budgetType,
                        gender = this.gender,
                        specialCategories = this.specialCategories?.map { it.id }
                            ?.let { ArrayList(it) },
                        conversion = conversion,
                        points = this.points,
                        pageId = this.channel?.connectedAccount?.page?.id,
                        pageName = this.channel?.connectedAccount?.page?.name,
                        category = this.channel?.connectedAccount?.category?.id,
                        coupon = this.coupon?.redeemId,
                    )
                }.run { repository.userApi.createAd(this) }
            },
            stateHolder = loadingState
        )
    }

    /** Targets picked in the open search sheet; each search sends their ids as preselected. */
    var pendingTargets = ArrayList<Targets>()

    fun fetchBehaviours(search: String?, preSelected: List<String?>) =
        launchRequest({ repository.apiCalls.getBehaviours(search.orEmpty(), ArrayList(preSelected)) }, successState)

    fun fetchDemographics(search: String?, preSelected: List<String?>) =
        launchRequest({ repository.apiCalls.getDemographics(search.orEmpty(), ArrayList(preSelected)) }, successState)
}
