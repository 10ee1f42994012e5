/*
 * Wraps one ChannelsActivity operation as a no-argument function. invoke picks the operation from
 * the fixed action index: 0 to 3 each call their own activity member. Every other value, including
 * negatives, falls through to dismissProgress.
 */
package app.channels2

import co.melnoDex.app.ui.createAd.facebook.channels.ChannelsActivity

class ChannelsActionLambda(
    val activity: ChannelsActivity,
    val action: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> activity.performAction0()
            1 -> activity.performAction1()
            2 -> activity.performAction2()
            3 -> activity.performAction3()
            else -> activity.performAction4()
        }
    }

    private fun ChannelsActivity.performAction0() {
        retry2()
    }

    private fun ChannelsActivity.performAction1() {
        getGoalData()
    }

    private fun ChannelsActivity.performAction2() {
        viewModel.createAdAccountRequest()
    }

    private fun ChannelsActivity.performAction3() {
        setActionJob = false
    }

    private fun ChannelsActivity.performAction4() {
        dismissProgress()
    }
}
