/*
 * Holds the ad onboarding flow's fixed catalogues of platforms, goals and three budget tiers, plus
 * the user's picks. The chosen platform id and progress go into LiveData for observers, while goal
 * and budget sit in plain properties. Requests go through the base class's launchRequest, with one
 * started at creation and one on demand.
 */
package ad.onboarding

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import state.StateHolder
import `in`.converted.flyerz.R

class AdTargetsViewModel(
    val repository: UserApiViewModel
) : BaseViewModel(repository) {

    val progressState = MutableLiveData<Int>()
    val userDataState = MutableLiveData<Int?>()
    val navigationEvents = StateHolder<Int>()
    val demoViewedEvents = StateHolder()

    /**
     * Ids 1 to 3 have their own images in AdCreatedUiLambda, and ids 4 to 6 all fall to its last
     * branch.
     */
    val targets = listOf(
        PlatformItem(1, R.string.facebook, R.drawable.ic_facebook_3, true),
        PlatformItem(2, R.string.instagram, R.drawable.ic_instagram_3, true),
        PlatformItem(3, R.string.facebook_and_instagram, R.drawable.ic_facebook_and_instagram_2, true),
        PlatformItem(4, R.string.snapchat, R.drawable.ic_snapchat_2, false),
        PlatformItem(5, R.string.google, R.drawable.ic_google, false),
        PlatformItem(6, R.string.tiktok, R.drawable.ic_tiktok_2, false)
    )

    val objectives = listOf(
        GoalItem(R.string.increase_post_engagement, R.drawable.ic_message_matte),
        GoalItem(R.string.increase_page_likes, R.drawable.ic_like_matte),
        GoalItem(R.string.increase_page_messages, R.drawable.ic_comment_matte)
    )

    val budgetOptions = listOf(
        BudgetOption(1000, 7, true),
        BudgetOption(500, 7, false),
        BudgetOption(350, 3, false)
    )

    val lowBudgetOptions = listOf(
        BudgetOption(250, 7, true),
        BudgetOption(150, 7, false),
        BudgetOption(75, 3, false)
    )

    val highBudgetOptions = listOf(
        BudgetOption(1300, 7, true),
        BudgetOption(800, 7, false),
        BudgetOption(400, 3, false)
    )

    init {
        // The user data is loaded into a holder that is not kept.
        launchRequest({ repository.api.getUserData() }, StateHolder())
    }

    fun markDemoViewed() {
        // demoViewedEvents is handed to launchRequest as the holder for this request's outcome.
        launchRequest({ repository.api.adDemoViewed() }, demoViewedEvents)
    }

    var goal: GoalItem? = null
    /**
     * Renames the property's JVM setter so it does not clash with the setBudget function, which
     * has the same JVM signature.
     */
    @set:JvmName("assignBudget")
    var budget: BudgetOption? = null

    /** Keeps the chosen platform id; the created screen shows its image. */
    fun setPlatform(id: Int) {
        userDataState.value = id
    }

    fun setGoal(position: Int) {
        // Out-of-range positions give null, so position 3 or -1 clears the goal.
        goal = objectives.getOrNull(position)
    }

    fun setBudget(option: BudgetOption?) {
        budget = option
    }

    fun setProgress(progress: Int) {
        progressState.value = progress
    }
}
